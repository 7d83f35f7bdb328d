/*
 * Writes and reads PacketSyncData as a flat byte sequence: three ints (day, month, last day of
 * month) followed by the reward map. The map is written as a size int and then key/value pairs.
 * Each value is an ItemStack followed by a one-byte RewardItemType ordinal. The public serialize
 * and unserialize methods pass through Generic to Concretic helpers, and the read order must
 * mirror the write order exactly, because nothing in the stream marks where one field ends.
 */
package ru.quateria.cabinet.module.reward.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;

import ru.quateria.cabinet.module.reward.RewardItem;
import ru.quateria.cabinet.module.reward.RewardItemType;

@SerializerMark(
packetClass = PacketSyncData.class)
public class PacketSyncDataSerializer implements ISerializer<PacketSyncData>{
    public void serialize(PacketSyncData value, ByteBuf acc) {
        serialize_PacketSyncData_Generic(value, acc);
    }

    public PacketSyncData unserialize(ByteBuf buf) {
        return unserialize_PacketSyncData_Generic(buf);
    }

    void serialize_HashMap_of_Int_RewardItem_Generic(HashMap<java.lang.Integer, RewardItem> value, ByteBuf acc) {
        // The count goes first so the reader knows how many pairs follow; an empty map writes only
        // a count of 0.
        acc.writeInt(value.size());
        for(java.util.Map.Entry<java.lang.Integer, RewardItem> entry : value.entrySet()) {
            java.lang.Integer k = entry.getKey();
            RewardItem v = entry.getValue();
            serialize_Int_Generic(k, acc);
            serialize_RewardItem_Generic(v, acc);
        }
    }

    HashMap<java.lang.Integer, RewardItem> unserialize_HashMap_of_Int_RewardItem_Generic(ByteBuf buf) {
        // Reads the count, then exactly that many pairs; if a key repeats, the later put
        // overwrites the earlier entry.
        int size = buf.readInt();
        HashMap<java.lang.Integer, RewardItem>value = new HashMap<java.lang.Integer, RewardItem>();
        for(int i = 0; i < size; i++) {
            java.lang.Integer k = unserialize_Int_Generic(buf);
            RewardItem v = unserialize_RewardItem_Generic(buf);
            value.put(k, v);
        }
        return value;
    }

    void serialize_RewardItem_Generic(RewardItem value, ByteBuf acc) {
        serialize_RewardItem_Concretic(value, acc);
    }

    RewardItem unserialize_RewardItem_Generic(ByteBuf buf) {
        return unserialize_RewardItem_Concretic(buf);
    }

    void serialize_RewardItem_Concretic(RewardItem value, ByteBuf acc) {
        serialize_ItemStack_Generic(value.stack, acc);
        serialize_RewardItemType_Generic(value.rewardItemType, acc);
    }

    RewardItem unserialize_RewardItem_Concretic(ByteBuf buf) {
        // The item is built empty and its fields are filled in the same order
        // serialize_RewardItem_Concretic wrote them: stack first, then type.
        RewardItem value = new RewardItem();
        value.stack = unserialize_ItemStack_Generic(buf);
        value.rewardItemType = unserialize_RewardItemType_Generic(buf);
        return value;
    }

    void serialize_RewardItemType_Generic(RewardItemType value, ByteBuf acc) {
        // The enum travels as its ordinal in one byte, so both ends must declare the
        // RewardItemType constants in the same order.
        acc.writeByte(value.ordinal());
    }

    RewardItemType unserialize_RewardItemType_Generic(ByteBuf buf) {
        // Indexes values() by the byte read; for example, byte 1 selects the second declared
        // constant.
        return RewardItemType.values()[buf.readByte()];
    }

    void serialize_PacketSyncData_Generic(PacketSyncData value, ByteBuf acc) {
        serialize_PacketSyncData_Concretic(value, acc);
    }

    PacketSyncData unserialize_PacketSyncData_Generic(ByteBuf buf) {
        return unserialize_PacketSyncData_Concretic(buf);
    }

    void serialize_PacketSyncData_Concretic(PacketSyncData value, ByteBuf acc) {
        serialize_Int_Generic(value.getCurrentDay(), acc);
        serialize_Int_Generic(value.getCurrentMonth(), acc);
        serialize_Int_Generic(value.getMaxMonthDay(), acc);
        serialize_HashMap_of_Int_RewardItem_Generic(value.getRewardItemHashMap(), acc);
    }

    PacketSyncData unserialize_PacketSyncData_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the three ints are read as day,
        // month and last day, the field order of the @Data constructor, before the map.
        PacketSyncData value = new PacketSyncData(
            unserialize_Int_Generic(buf),
            unserialize_Int_Generic(buf),
            unserialize_Int_Generic(buf),
            unserialize_HashMap_of_Int_RewardItem_Generic(buf)
        );
        return value;
    }
}
