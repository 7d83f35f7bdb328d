/*
 * Writes and reads SPacketUpdateMember on a Netty ByteBuf: first the id as an int, then the member
 * set as an int count followed by each string. The public serialize and unserialize each pass
 * through a Generic method that delegates to a Concretic one. Reading must follow exactly the
 * order used for writing, because the buffer carries no field tags.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Iterator;

@SerializerMark(
        packetClass = SPacketUpdateMember.class
)
public class SPacketUpdateMemberSerializer implements ISerializer<SPacketUpdateMember> {
    public SPacketUpdateMemberSerializer() {
    }

    public void serialize(SPacketUpdateMember obj, ByteBuf buf) {
        this.serialize_SPacketUpdateMember_Generic(obj, buf);
    }

    SPacketUpdateMember unserialize_SPacketUpdateMember_Generic(ByteBuf buf) {
        return this.unserialize_SPacketUpdateMember_Concretic(buf);
    }

    void serialize_SPacketUpdateMember_Concretic(SPacketUpdateMember obj, ByteBuf buf) {
        this.serialize_Int_Generic(obj.getId(), buf);
        this.serialize_HashSet_of_String_Generic(obj.getMembers(), buf);
    }

    void serialize_SPacketUpdateMember_Generic(SPacketUpdateMember obj, ByteBuf buf) {
        this.serialize_SPacketUpdateMember_Concretic(obj, buf);
    }

    HashSet<String> unserialize_HashSet_of_String_Generic(ByteBuf buf) {
        // The count comes straight from the buffer, so a negative value gives an empty set because
        // the loop body never runs.
        int size = buf.readInt();
        HashSet<String> array = new HashSet<>();

        for(int i = 0; i < size; ++i) {
            String obj = this.unserialize_String_Generic(buf);
            // Equal strings collapse in the HashSet, so the result can hold fewer entries than the
            // count read.
            array.add(obj);
        }

        return array;
    }

    void serialize_HashSet_of_String_Generic(HashSet<String> array, ByteBuf buf) {
        buf.writeInt(array.size());
        Iterator iterator = array.iterator();

        while(iterator.hasNext()) {
            // Strings are written in HashSet iteration order, which is unspecified, but the reader
            // rebuilds a set, so the order does not matter.
            String obj = (String)iterator.next();
            this.serialize_String_Generic(obj, buf);
        }

    }

    SPacketUpdateMember unserialize_SPacketUpdateMember_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the id is read before the set,
        // matching the write order.
        SPacketUpdateMember obj = new SPacketUpdateMember(this.unserialize_Int_Generic(buf), this.unserialize_HashSet_of_String_Generic(buf));
        return obj;
    }

    public SPacketUpdateMember unserialize(ByteBuf buf) {
        return this.unserialize_SPacketUpdateMember_Generic(buf);
    }
}
