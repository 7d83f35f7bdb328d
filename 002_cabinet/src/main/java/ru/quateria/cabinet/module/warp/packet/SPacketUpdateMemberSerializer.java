/*
 * Serializes SPacketUpdateMember as an int id followed by a set of member names. The public
 * serialize and unserialize calls route through Generic to Concretic helpers. It uses the same
 * id-then-set layout as CPacketUpdateMembersSerializer, but each packet type has its own
 * serializer.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

@SerializerMark(packetClass = SPacketUpdateMember.class)
public class SPacketUpdateMemberSerializer implements ISerializer<SPacketUpdateMember> {
    @Override
    public void serialize(SPacketUpdateMember value, ByteBuf acc) {
        serialize_SPacketUpdateMember_Generic(value, acc);
    }

    @Override
    public SPacketUpdateMember unserialize(ByteBuf buf) {
        return unserialize_SPacketUpdateMember_Generic(buf);
    }

    void serialize_HashSet_of_String_Generic(java.util.HashSet<java.lang.String> value, ByteBuf acc) {
        // The count comes first so the reader knows how many strings follow. An empty set is
        // encoded as a count of 0 and nothing else.
        acc.writeInt(value.size());
        for (java.lang.String e : value) {
            serialize_String_Generic(e, acc);
        }
    }

    java.util.HashSet<java.lang.String> unserialize_HashSet_of_String_Generic(ByteBuf buf) {
        int size = buf.readInt();
        java.util.HashSet<java.lang.String> value = new java.util.HashSet();
        // A negative count read from the buffer makes this loop run zero times, which yields an
        // empty set.
        for (int i = 0; i < size; i++) {
            java.lang.String e = unserialize_String_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_SPacketUpdateMember_Generic(SPacketUpdateMember value, ByteBuf acc) {
        serialize_SPacketUpdateMember_Concretic(value, acc);
    }

    SPacketUpdateMember unserialize_SPacketUpdateMember_Generic(ByteBuf buf) {
        return unserialize_SPacketUpdateMember_Concretic(buf);
    }

    void serialize_SPacketUpdateMember_Concretic(SPacketUpdateMember value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
        serialize_HashSet_of_String_Generic(value.getMembers(), acc);
    }

    SPacketUpdateMember unserialize_SPacketUpdateMember_Concretic(ByteBuf buf) {
        // The id argument is evaluated before the set argument, matching the write order in the
        // method above.
        SPacketUpdateMember value = new SPacketUpdateMember(unserialize_Int_Generic(buf), unserialize_HashSet_of_String_Generic(buf));
        return value;
    }
}
