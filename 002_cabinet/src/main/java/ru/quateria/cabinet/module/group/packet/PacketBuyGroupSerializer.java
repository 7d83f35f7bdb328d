/*
 * Writes and reads PacketBuyGroup as two fields: the group string, then the month int. The public
 * serialize and unserialize each pass through a Generic method to a Concretic method that does the
 * field-level reads and writes.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketBuyGroup.class)
public class PacketBuyGroupSerializer implements ISerializer<PacketBuyGroup> {
    @Override
    public void serialize(PacketBuyGroup value, ByteBuf acc) {
        serialize_PacketBuyGroup_Generic(value, acc);
    }

    @Override
    public PacketBuyGroup unserialize(ByteBuf buf) {
        return unserialize_PacketBuyGroup_Generic(buf);
    }

    void serialize_PacketBuyGroup_Generic(PacketBuyGroup value, ByteBuf acc) {
        serialize_PacketBuyGroup_Concretic(value, acc);
    }

    PacketBuyGroup unserialize_PacketBuyGroup_Generic(ByteBuf buf) {
        return unserialize_PacketBuyGroup_Concretic(buf);
    }

    void serialize_PacketBuyGroup_Concretic(PacketBuyGroup value, ByteBuf acc) {
        serialize_String_Generic(value.getGroup(), acc);
        serialize_Int_Generic(value.getMonth(), acc);
    }

    PacketBuyGroup unserialize_PacketBuyGroup_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the string is read before the
        // int, matching the write order in serialize_PacketBuyGroup_Concretic; reordering either
        // side would corrupt both fields.
        PacketBuyGroup value = new PacketBuyGroup(unserialize_String_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
