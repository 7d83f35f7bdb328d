/*
 * Writes and reads PacketOpenEditorCase as its single int case id. The public serialize and
 * unserialize methods forward through Generic methods to Concretic ones, which do the field work.
 * With one int field, the writer and reader stay symmetric only while each handles exactly one int
 * in the same place.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenEditorCase.class)
public class PacketOpenEditorCaseSerializer implements ISerializer<PacketOpenEditorCase>
{
    PacketOpenEditorCase unserialize_PacketOpenEditorCase_Concretic(ByteBuf buf)
    {
        // The packet is built through its constructor because caseID is final, so the int is read
        // first and passed in.
        PacketOpenEditorCase var = new PacketOpenEditorCase(

                unserialize_Int_Generic(buf)
        );

        return var;
    }

    PacketOpenEditorCase unserialize_PacketOpenEditorCase_Generic(ByteBuf buf)
    {
        return unserialize_PacketOpenEditorCase_Concretic(buf);
    }

    void serialize_PacketOpenEditorCase_Concretic(PacketOpenEditorCase var, ByteBuf buf) {
        // Only caseID is written; the reader expects exactly this one int, so adding a field means
        // changing both Concretic methods together.
        serialize_Int_Generic(var.getCaseID(), buf);

    }

    @Override
    public void serialize(PacketOpenEditorCase packet, ByteBuf buf) {
        serialize_PacketOpenEditorCase_Generic(packet, buf);
    }

    void serialize_PacketOpenEditorCase_Generic(PacketOpenEditorCase obj, ByteBuf buf)
    {
        serialize_PacketOpenEditorCase_Concretic(obj, buf);
    }

    @Override
    public PacketOpenEditorCase unserialize(ByteBuf buf) {
        return unserialize_PacketOpenEditorCase_Generic(buf);
    }
}
