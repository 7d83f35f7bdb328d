/*
 * Converts a PacketSyncData to and from a Netty ByteBuf: three ints come first, then a map from
 * int keys to RewardItem entries, each written as a stack followed by a one-byte type. Every
 * *_Generic method just forwards to its *_Concretic counterpart, and the int and item-stack
 * helpers come from outside this class. Reading must consume fields in exactly the order writing
 * produced them, so a field added on one side has to be added on the other at the same position.
 */
package ru.quateria.cabinet.reward.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import ru.quateria.cabinet.reward.RewardItem;
import ru.quateria.cabinet.reward.RewardItemType;

@SerializerMark(packetClass = PacketSyncData.class)
public class PacketSyncDataSerializer implements ISerializer<PacketSyncData> {
    @Override
    public void serialize(PacketSyncData message, ByteBuf buf) {
        serialize_PacketSyncData_Generic(message, buf);
    }

    @Override
    public PacketSyncData unserialize(ByteBuf buf) {
        return unserialize_PacketSyncData_Generic(buf);
    }

    void serialize_PacketSyncData_Generic(PacketSyncData message, ByteBuf buf) {
        serialize_PacketSyncData_Concretic(message, buf);
    }

    void serialize_PacketSyncData_Concretic(PacketSyncData message, ByteBuf buf) {
        serialize_Int_Generic(message.getCurrentDay(), buf);
        serialize_Int_Generic(message.getCurrentMonth(), buf);
        serialize_Int_Generic(message.getMaxMonthDay(), buf);
        serialize_HashMap_of_Int_RewardItem_Generic(message.getRewardItemHashMap(), buf);
    }

    void serialize_HashMap_of_Int_RewardItem_Generic(HashMap<Integer, RewardItem> message, ByteBuf buf) {
        // The entry count goes first so the reader knows how many key/value pairs follow; an empty
        // map writes only this int.
        buf.writeInt(message.size());
        for (Map.Entry<Integer, RewardItem> entry : message.entrySet()) {
            Integer k = entry.getKey();
            RewardItem v = entry.getValue();
            serialize_Int_Generic(k, buf);
            serialize_RewardItem_Generic(v, buf);
        }
    }

    HashMap<Integer, RewardItem> unserialize_HashMap_of_Int_RewardItem_Generic(ByteBuf buf) {
        int length = buf.readInt();
        // The map is filled fresh on read, so the sender's HashMap iteration order does not
        // matter, and a key repeated in the stream keeps its last value.
        HashMap<Integer, RewardItem> result = new HashMap();
        for (int q = 0; q < length; q++) {
            Integer k = unserialize_Int_Generic(buf);
            RewardItem v = unserialize_RewardItem_Generic(buf);
            result.put(k, v);
        }
        return result;
    }

    void serialize_RewardItem_Generic(RewardItem message, ByteBuf buf) {
        serialize_RewardItem_Concretic(message, buf);
    }

    void serialize_RewardItem_Concretic(RewardItem message, ByteBuf buf) {
        serialize_ItemStack_Generic(message.stack, buf);
        serialize_RewardItemType_Generic(message.rewardItemType, buf);
    }

    void serialize_RewardItemType_Generic(RewardItemType message, ByteBuf buf) {
        // Only the ordinal is sent, so both sides need the same RewardItemType constant order;
        // reordering the constants changes which type is decoded.
        int ordinal = message.ordinal();
        buf.writeByte(ordinal);
    }

    PacketSyncData unserialize_PacketSyncData_Generic(ByteBuf buf) {
        return unserialize_PacketSyncData_Concretic(buf);
    }

    PacketSyncData unserialize_PacketSyncData_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the three ints and then the map are read in
        // the order they were written.
        PacketSyncData result = new PacketSyncData(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_Int_Generic(buf), unserialize_HashMap_of_Int_RewardItem_Generic(buf));
        return result;
    }

    RewardItem unserialize_RewardItem_Generic(ByteBuf buf) {
        return unserialize_RewardItem_Concretic(buf);
    }

    RewardItem unserialize_RewardItem_Concretic(ByteBuf buf) {
        RewardItem result = new RewardItem();
        result.stack = unserialize_ItemStack_Generic(buf);
        result.rewardItemType = unserialize_RewardItemType_Generic(buf);
        return result;
    }

    RewardItemType unserialize_RewardItemType_Generic(ByteBuf buf) {
        // readByte returns a signed value, so the round trip holds only for ordinals 0 through
        // 127.
        int ordinal = buf.readByte();
        RewardItemType result = RewardItemType.values()[ordinal];
        return result;
    }
}
