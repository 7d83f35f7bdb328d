/*
 * Encodes and decodes PacketRemoveCaseSC, whose whole payload is a single int id, written with
 * serialize_Int_Generic and read back with unserialize_Int_Generic. Each public method forwards to
 * a Generic method, which forwards to a Concretic one that touches the buffer.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketRemoveCaseSC.class)
public class PacketRemoveCaseSCSerializer implements ISerializer<PacketRemoveCaseSC> {
    public void serialize(PacketRemoveCaseSC value, ByteBuf acc) {
        serialize_PacketRemoveCaseSC_Generic(value, acc);
    }

    public PacketRemoveCaseSC unserialize(ByteBuf buf) {
        return unserialize_PacketRemoveCaseSC_Generic(buf);
    }

    void serialize_PacketRemoveCaseSC_Generic(PacketRemoveCaseSC value, ByteBuf acc) {
        serialize_PacketRemoveCaseSC_Concretic(value, acc);
    }

    PacketRemoveCaseSC unserialize_PacketRemoveCaseSC_Generic(ByteBuf buf) {
        return unserialize_PacketRemoveCaseSC_Concretic(buf);
    }

    void serialize_PacketRemoveCaseSC_Concretic(PacketRemoveCaseSC value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
    }

    PacketRemoveCaseSC unserialize_PacketRemoveCaseSC_Concretic(ByteBuf buf) {
        // The packet is built through its constructor from the one int read, so this read must
        // stay in step with the single write in serialize_PacketRemoveCaseSC_Concretic.
        PacketRemoveCaseSC value = new PacketRemoveCaseSC(unserialize_Int_Generic(buf));
        return value;
    }
}
