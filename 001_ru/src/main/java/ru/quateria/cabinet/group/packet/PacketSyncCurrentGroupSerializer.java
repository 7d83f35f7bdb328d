/*
 * Writes and reads PacketSyncCurrentGroup as a single string field. serialize passes through the
 * Generic method to the Concretic one, which writes getGroup() with serialize_String_Generic.
 * unserialize follows the mirror path and builds the packet from one unserialize_String_Generic
 * read.
 */
package ru.quateria.cabinet.group.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = PacketSyncCurrentGroup.class
)
public class PacketSyncCurrentGroupSerializer implements ISerializer<PacketSyncCurrentGroup> {

    PacketSyncCurrentGroup unserialize_PacketSyncCurrentGroup_Generic(ByteBuf byteBuf) {
        return unserialize_PacketSyncCurrentGroup_Concretic(byteBuf);
    }

    void serialize_PacketSyncCurrentGroup_Concretic(PacketSyncCurrentGroup obj, ByteBuf byteBuf) {
        // The write order here must match the read order in
        // unserialize_PacketSyncCurrentGroup_Concretic, or the receiving side gets the wrong
        // value.
        this.serialize_String_Generic(obj.getGroup(), byteBuf);
    }

    @Override
    public void serialize(PacketSyncCurrentGroup obj, ByteBuf byteBuf) {
        this.serialize_PacketSyncCurrentGroup_Generic(obj, byteBuf);
    }

    @Override
    public PacketSyncCurrentGroup unserialize(ByteBuf byteBuf) {
        return unserialize_PacketSyncCurrentGroup_Generic(byteBuf);
    }

    PacketSyncCurrentGroup unserialize_PacketSyncCurrentGroup_Concretic(ByteBuf byteBuf) {
        PacketSyncCurrentGroup obj = new PacketSyncCurrentGroup(this.unserialize_String_Generic(byteBuf));
        return obj;
    }

    void serialize_PacketSyncCurrentGroup_Generic(PacketSyncCurrentGroup obj, ByteBuf byteBuf) {
        this.serialize_PacketSyncCurrentGroup_Concretic(obj, byteBuf);
    }
}
