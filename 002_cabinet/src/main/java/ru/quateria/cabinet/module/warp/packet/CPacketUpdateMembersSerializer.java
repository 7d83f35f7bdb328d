/*
 * Converts a CPacketUpdateMembers to and from a Netty ByteBuf. The public serialize and
 * unserialize calls pass through Generic wrappers to Concretic methods, which handle the fields in
 * a fixed order: the id, then the member-name set. The write order and the read order must match
 * exactly, because the buffer holds no field tags.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

@SerializerMark(packetClass = CPacketUpdateMembers.class)
public class CPacketUpdateMembersSerializer implements ISerializer<CPacketUpdateMembers> {
    @Override
    public void serialize(CPacketUpdateMembers value, ByteBuf acc) {
        serialize_CPacketUpdateMembers_Generic(value, acc);
    }

    @Override
    public CPacketUpdateMembers unserialize(ByteBuf buf) {
        return unserialize_CPacketUpdateMembers_Generic(buf);
    }

    /**
     * Writes a four-byte count and then each name, so an empty set becomes just a count of 0.
     */
    void serialize_HashSet_of_String_Generic(java.util.HashSet<java.lang.String> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (java.lang.String e : value) {
            serialize_String_Generic(e, acc);
        }
    }

    /**
     * Reads the count first and then exactly that many strings. Duplicate names collapse in the
     * set, so its final size can be smaller than the count read.
     */
    java.util.HashSet<java.lang.String> unserialize_HashSet_of_String_Generic(ByteBuf buf) {
        int size = buf.readInt();
        java.util.HashSet<java.lang.String> value = new java.util.HashSet();
        for (int i = 0; i < size; i++) {
            java.lang.String e = unserialize_String_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_CPacketUpdateMembers_Generic(CPacketUpdateMembers value, ByteBuf acc) {
        serialize_CPacketUpdateMembers_Concretic(value, acc);
    }

    CPacketUpdateMembers unserialize_CPacketUpdateMembers_Generic(ByteBuf buf) {
        return unserialize_CPacketUpdateMembers_Concretic(buf);
    }

    void serialize_CPacketUpdateMembers_Concretic(CPacketUpdateMembers value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
        serialize_HashSet_of_String_Generic(value.getMembers(), acc);
    }

    CPacketUpdateMembers unserialize_CPacketUpdateMembers_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the id is read before the set,
        // matching the write order.
        CPacketUpdateMembers value = new CPacketUpdateMembers(unserialize_Int_Generic(buf), unserialize_HashSet_of_String_Generic(buf));
        return value;
    }
}
