/*
 * Writes and reads PacketOpenEditorCase as its caseID int alone. The serialize and unserialize
 * overrides enter through the Generic methods, which forward to the Concretic ones. On reading,
 * the int is handed straight to the all-args constructor.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenEditorCase.class)
public class PacketOpenEditorCaseSerializer implements ISerializer<PacketOpenEditorCase> {
    void serialize_PacketOpenEditorCase_Generic(ru.quateria.cabinet.module.cases.packet.PacketOpenEditorCase value, ByteBuf acc) {
        serialize_PacketOpenEditorCase_Concretic(value, acc);
    }

    ru.quateria.cabinet.module.cases.packet.PacketOpenEditorCase unserialize_PacketOpenEditorCase_Generic(ByteBuf buf) {
        return unserialize_PacketOpenEditorCase_Concretic(buf);
    }

    void serialize_PacketOpenEditorCase_Concretic(ru.quateria.cabinet.module.cases.packet.PacketOpenEditorCase value, ByteBuf acc) {
        // The getter is getCaseID because Lombok's @Value builds it from the upper-case field name
        // caseID. Renaming that field changes this getter name as well.
        serialize_Int_Generic(value.getCaseID(), acc);
    }

    ru.quateria.cabinet.module.cases.packet.PacketOpenEditorCase unserialize_PacketOpenEditorCase_Concretic(ByteBuf buf) {
        ru.quateria.cabinet.module.cases.packet.PacketOpenEditorCase value = new ru.quateria.cabinet.module.cases.packet.PacketOpenEditorCase(unserialize_Int_Generic(buf));
        return value;
    }

    @Override
    public void serialize(PacketOpenEditorCase value, ByteBuf acc) {
        serialize_PacketOpenEditorCase_Generic(value, acc);
    }

    @Override
    public PacketOpenEditorCase unserialize(ByteBuf buf) {
        return unserialize_PacketOpenEditorCase_Generic(buf);
    }
}
