/*
 * Converts PacketSyncCurrentGroup to and from a ByteBuf that holds a single string, the value of
 * getGroup. Serialize and unserialize each pass through a Generic wrapper to a Concretic method
 * that handles the field.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSyncCurrentGroup.class)
public class PacketSyncCurrentGroupSerializer implements ISerializer<PacketSyncCurrentGroup> {
    @Override
    public void serialize(PacketSyncCurrentGroup value, ByteBuf acc) {
        serialize_PacketSyncCurrentGroup_Generic(value, acc);
    }

    @Override
    public PacketSyncCurrentGroup unserialize(ByteBuf buf) {
        return unserialize_PacketSyncCurrentGroup_Generic(buf);
    }

    void serialize_PacketSyncCurrentGroup_Generic(PacketSyncCurrentGroup value, ByteBuf acc) {
        serialize_PacketSyncCurrentGroup_Concretic(value, acc);
    }

    PacketSyncCurrentGroup unserialize_PacketSyncCurrentGroup_Generic(ByteBuf buf) {
        return unserialize_PacketSyncCurrentGroup_Concretic(buf);
    }

    void serialize_PacketSyncCurrentGroup_Concretic(PacketSyncCurrentGroup value, ByteBuf acc) {
        // The group string is the only field on the wire, so any field added to the packet must be
        // written here and read at the same position in
        // unserialize_PacketSyncCurrentGroup_Concretic.
        serialize_String_Generic(value.getGroup(), acc);
    }

    PacketSyncCurrentGroup unserialize_PacketSyncCurrentGroup_Concretic(ByteBuf buf) {
        PacketSyncCurrentGroup value = new PacketSyncCurrentGroup(unserialize_String_Generic(buf));
        return value;
    }
}
