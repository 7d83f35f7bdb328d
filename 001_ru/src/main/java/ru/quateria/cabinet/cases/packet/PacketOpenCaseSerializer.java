/*
 * Writes and reads PacketOpenCase as its single int case id. The public serialize and unserialize
 * methods forward through Generic methods to Concretic ones. The id is the only field, so both
 * sides stay in step as long as each handles exactly one int.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenCase.class)
public class PacketOpenCaseSerializer implements ISerializer<PacketOpenCase>
{
    @Override
    public void serialize(PacketOpenCase packet, ByteBuf buf) {
        serialize_PacketOpenCase_Generic(packet, buf);
    }

    PacketOpenCase unserialize_PacketOpenCase_Generic(ByteBuf buf)
    {
        return unserialize_PacketOpenCase_Concretic(buf);
    }

    @Override
    public PacketOpenCase unserialize(ByteBuf buf) {
        return unserialize_PacketOpenCase_Generic(buf);
    }

    void serialize_PacketOpenCase_Generic(PacketOpenCase obj, ByteBuf buf)
    {
        serialize_PacketOpenCase_Concretic(obj, buf);
    }

    void serialize_PacketOpenCase_Concretic(PacketOpenCase var, ByteBuf buf) {
        // Only the case id is written, and unserialize_PacketOpenCase_Concretic reads exactly one
        // int back.
        serialize_Int_Generic(var.getCaseId(), buf);

    }

    PacketOpenCase unserialize_PacketOpenCase_Concretic(ByteBuf buf)
    {
        // The packet is built through its constructor because caseId is final, so the id must be
        // read before the object exists.
        PacketOpenCase var = new PacketOpenCase(

                unserialize_Int_Generic(buf)
        );

        return var;
    }
}
