/*
 * Serializer for PacketOpenMenu, which has no fields, so the packet adds no bytes of its own to
 * the buffer.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenMenu.class)
public class PacketOpenMenuSerializer implements ISerializer<PacketOpenMenu> {
    void serialize_PacketOpenMenu_Generic(ru.quateria.cabinet.module.cases.packet.PacketOpenMenu value, ByteBuf acc) {
        serialize_PacketOpenMenu_Concretic(value, acc);
    }

    ru.quateria.cabinet.module.cases.packet.PacketOpenMenu unserialize_PacketOpenMenu_Generic(ByteBuf buf) {
        return unserialize_PacketOpenMenu_Concretic(buf);
    }

    /**
     * Writes nothing, and unserialize_PacketOpenMenu_Concretic reads nothing, so the two sides
     * stay in step with zero bytes each.
     */
    void serialize_PacketOpenMenu_Concretic(ru.quateria.cabinet.module.cases.packet.PacketOpenMenu value, ByteBuf acc) {
    }

    ru.quateria.cabinet.module.cases.packet.PacketOpenMenu unserialize_PacketOpenMenu_Concretic(ByteBuf buf) {
        // Each received packet is a fresh instance from the no-argument constructor, since there
        // is no state to restore.
        ru.quateria.cabinet.module.cases.packet.PacketOpenMenu value = new ru.quateria.cabinet.module.cases.packet.PacketOpenMenu();
        return value;
    }

    @Override
    public void serialize(PacketOpenMenu value, ByteBuf acc) {
        serialize_PacketOpenMenu_Generic(value, acc);
    }

    @Override
    public PacketOpenMenu unserialize(ByteBuf buf) {
        return unserialize_PacketOpenMenu_Generic(buf);
    }
}
