/*
 * Encodes PacketGetItem on a ByteBuf as an int count followed by that many ints, one per id in the
 * set, and decodes the same layout back. serialize and unserialize go through Generic and
 * Concretic layers that end in the two HashSet helpers.
 */
package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

@SerializerMark(packetClass = PacketGetItem.class)
public class PacketGetItemSerializer implements ISerializer<PacketGetItem> {
    @Override
    public void serialize(PacketGetItem packetGetItem, ByteBuf acc) {
        serialize_PacketGetItem_Generic(packetGetItem, acc);
    }

    @Override
    public PacketGetItem unserialize(ByteBuf buf) {
        return unserialize_PacketGetItem_Generic(buf);
    }


    void serialize_HashSet_of_Int_Generic(HashSet<Integer> value, ByteBuf acc) {
        // The count goes first so the reader knows how many ints follow; an empty set writes only
        // the count 0.
        acc.writeInt(value.size());
        for (Integer e : value) {
            serialize_Int_Generic(e, acc);
        }
    }

    HashSet<Integer> unserialize_HashSet_of_Int_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashSet value = new HashSet<>();
        // Example: a count of 3 followed by 5, 7 and 9 rebuilds the set {5, 7, 9}; an id repeated
        // in the stream still uses up one read but adds no second entry.
        for (int i = 0; i < size; i++) {
            Integer e = unserialize_Int_Generic(buf);
            value.add(e);
        }
        return value;
    }


    void serialize_PacketGetItem_Generic(PacketGetItem value, ByteBuf acc) {
        serialize_PacketGetItem_Concretic(value, acc);
    }

    PacketGetItem unserialize_PacketGetItem_Generic(ByteBuf buf) {
        return unserialize_PacketGetItem_Concretic(buf);
    }

    void serialize_PacketGetItem_Concretic(PacketGetItem value, ByteBuf acc) {
        serialize_HashSet_of_Int_Generic(value.getItemIds(), acc);
    }

    PacketGetItem unserialize_PacketGetItem_Concretic(ByteBuf buf) {
        PacketGetItem value = new PacketGetItem(unserialize_HashSet_of_Int_Generic(buf));
        return value;
    }


}
