/*
 * Writes a PacketOpenEditMenu as its single int id and reads it back into a new packet. The public
 * entry points route through Generic wrappers to Concretic methods, the same layout
 * PacketKitDataServerSerializer uses.
 */
package ru.quateria.cabinet.kit.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenEditMenu.class)
public class PacketOpenEditMenuSerializer implements ISerializer<PacketOpenEditMenu> {
    @Override
    public void serialize(PacketOpenEditMenu packetOpenEditMenu, ByteBuf buf) {
        serialize_PacketOpenEditMenu_Generic(packetOpenEditMenu, buf);
    }

    @Override
    public PacketOpenEditMenu unserialize(ByteBuf buf) {
        return unserialize_PacketOpenEditMenu_Generic(buf);
    }

    PacketOpenEditMenu unserialize_PacketOpenEditMenu_Generic(ByteBuf buf) {
        return unserialize_PacketOpenEditMenu_Concretic(buf);
    }

    void serialize_PacketOpenEditMenu_Generic(PacketOpenEditMenu packetOpenEditMenu, ByteBuf buf) {
        serialize_PacketOpenEditMenu_Concretic(packetOpenEditMenu, buf);
    }

    void serialize_PacketOpenEditMenu_Concretic(PacketOpenEditMenu packetOpenEditMenu, ByteBuf buf) {
        // The id is the only value on the wire, so the reader must consume exactly one int and
        // nothing else.
        serialize_Int_Generic(packetOpenEditMenu.getId(), buf);
    }

    PacketOpenEditMenu unserialize_PacketOpenEditMenu_Concretic(ByteBuf buf) {
        // The id is handed to the constructor because the packet has no setter for it.
        PacketOpenEditMenu packet = new PacketOpenEditMenu(unserialize_Int_Generic(buf));
        return packet;
    }

}
