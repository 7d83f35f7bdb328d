/*
 * Encodes PacketSyncStorage on a ByteBuf as an int entry count and then, for each map entry, its
 * int key followed by its ItemStack, and decodes the same layout back into a HashMap. serialize
 * and unserialize pass through Generic and Concretic methods down to the two HashMap helpers.
 */
package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

@SerializerMark(packetClass = PacketSyncStorage.class)
public class PacketSyncStorageSerializer implements ISerializer<PacketSyncStorage> {
    @Override
    public void serialize(PacketSyncStorage syncStorage, ByteBuf acc) {
        serialize_PacketSyncStorage_Generic(syncStorage, acc);
    }

    @Override
    public PacketSyncStorage unserialize(ByteBuf buf) {
        return unserialize_PacketSyncStorage_Generic(buf);
    }


    void serialize_HashMap_of_Int_ItemStack_Generic(HashMap<Integer, ItemStack> value, ByteBuf acc) {
        // The size goes first so the reader stops after the right number of pairs; an empty map
        // writes only the count 0.
        acc.writeInt(value.size());
        for (Map.Entry<Integer, ItemStack> e : value.entrySet()) {
            Integer k = e.getKey();
            ItemStack v = e.getValue();
            // Key and stack are written back to back for each entry, so the reader must take a key
            // and then a stack for every pair, never all keys first.
            serialize_Int_Generic(k, acc);
            serialize_ItemStack_Generic(v, acc);
        }
    }

    HashMap<Integer, ItemStack> unserialize_HashMap_of_Int_ItemStack_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashMap value = new HashMap();
        // Example: a count of 2 followed by (4, stackA) and (9, stackB) rebuilds {4=stackA,
        // 9=stackB}; a key repeated in the stream keeps the last stack read for it.
        for (int i = 0; i < size; i++) {
            Integer k = unserialize_Int_Generic(buf);
            ItemStack v = unserialize_ItemStack_Generic(buf);
            value.put(k, v);
        }
        return value;
    }


    void serialize_PacketSyncStorage_Generic(PacketSyncStorage value, ByteBuf acc) {
        serialize_PacketSyncStorage_Concretic(value, acc);
    }

    PacketSyncStorage unserialize_PacketSyncStorage_Generic(ByteBuf buf) {
        return unserialize_PacketSyncStorage_Concretic(buf);
    }

    void serialize_PacketSyncStorage_Concretic(PacketSyncStorage value, ByteBuf acc) {
        serialize_HashMap_of_Int_ItemStack_Generic(value.getStorage(), acc);
    }

    PacketSyncStorage unserialize_PacketSyncStorage_Concretic(ByteBuf buf) {
        PacketSyncStorage value = new PacketSyncStorage(unserialize_HashMap_of_Int_ItemStack_Generic(buf));
        return value;
    }


}
