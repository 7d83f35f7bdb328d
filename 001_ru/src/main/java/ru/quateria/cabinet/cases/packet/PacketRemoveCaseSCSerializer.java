/*
 * Writes and reads the remove-case packet as a single int id. The public serialize and unserialize
 * methods each pass through a Generic method to a Concretic method.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketRemoveCaseSC.class)
public class PacketRemoveCaseSCSerializer implements ISerializer<PacketRemoveCaseSC> {

    @Override
    public PacketRemoveCaseSC unserialize(ByteBuf byteBuf) {
        return unserialize_PacketRemoveCaseSC_Generic(byteBuf);
    }

    void serialize_PacketRemoveCaseSC_Generic(PacketRemoveCaseSC self, ByteBuf byteBuf){
        serialize_PacketRemoveCaseSC_Concretic(self, byteBuf);
    }

    @Override
    public void serialize(PacketRemoveCaseSC self, ByteBuf byteBuf) {
        serialize_PacketRemoveCaseSC_Generic(self, byteBuf);
    }

    void serialize_PacketRemoveCaseSC_Concretic(PacketRemoveCaseSC self, ByteBuf byteBuf){
        // The id is the only field on the wire; unserialize_PacketRemoveCaseSC_Concretic reads
        // back exactly this one int.
        serialize_Int_Generic(self.getId(), byteBuf);
    }

    PacketRemoveCaseSC unserialize_PacketRemoveCaseSC_Generic(ByteBuf byteBuf){
        return unserialize_PacketRemoveCaseSC_Concretic(byteBuf);
    }

    PacketRemoveCaseSC unserialize_PacketRemoveCaseSC_Concretic(ByteBuf byteBuf){
        PacketRemoveCaseSC self =
        new PacketRemoveCaseSC(unserialize_Int_Generic(byteBuf));
        return self;
    }
}
