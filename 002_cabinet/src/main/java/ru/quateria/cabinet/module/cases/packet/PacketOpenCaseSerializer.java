/*
 * Writes and reads PacketOpenCase as nothing but its caseId int. The serialize and unserialize
 * overrides are the entry points, and each forwards through a Generic method to a Concretic one,
 * where the field is actually handled.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenCase.class)
public class PacketOpenCaseSerializer implements ISerializer<PacketOpenCase> {
    void serialize_PacketOpenCase_Generic(ru.quateria.cabinet.module.cases.packet.PacketOpenCase value, ByteBuf acc) {
        serialize_PacketOpenCase_Concretic(value, acc);
    }

    ru.quateria.cabinet.module.cases.packet.PacketOpenCase unserialize_PacketOpenCase_Generic(ByteBuf buf) {
        return unserialize_PacketOpenCase_Concretic(buf);
    }

    void serialize_PacketOpenCase_Concretic(ru.quateria.cabinet.module.cases.packet.PacketOpenCase value, ByteBuf acc) {
        serialize_Int_Generic(value.getCaseId(), acc);
    }

    ru.quateria.cabinet.module.cases.packet.PacketOpenCase unserialize_PacketOpenCase_Concretic(ByteBuf buf) {
        // The id read back goes straight into the all-args constructor, so a packet sent with
        // caseId 7 arrives as a new PacketOpenCase with caseId 7.
        ru.quateria.cabinet.module.cases.packet.PacketOpenCase value = new ru.quateria.cabinet.module.cases.packet.PacketOpenCase(unserialize_Int_Generic(buf));
        return value;
    }

    @Override
    public void serialize(PacketOpenCase value, ByteBuf acc) {
        serialize_PacketOpenCase_Generic(value, acc);
    }

    @Override
    public PacketOpenCase unserialize(ByteBuf buf) {
        return unserialize_PacketOpenCase_Generic(buf);
    }
}
