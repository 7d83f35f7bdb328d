/*
 * Serializes PacketSyncCategories as a set of category names: an int count, then one string per
 * category. Reading rebuilds each ShopCategories from its name alone, so any other state a
 * category holds is not carried across.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import ru.quateria.cabinet.module.shop.ShopCategories;

@SerializerMark(packetClass = PacketSyncCategories.class)
public class PacketSyncCategoriesSerializer implements ISerializer<PacketSyncCategories> {
    @Override
    public void serialize(PacketSyncCategories message, ByteBuf acc) {
        serialize_PacketSyncCategories_Generic(message, acc);
    }

    @Override
    public PacketSyncCategories unserialize(ByteBuf buf) {
        return unserialize_PacketSyncCategories_Generic(buf);
    }

    /**
     * Elements go out in the set's iteration order. The count is taken from size() before the loop
     * so that the reader knows how many names follow.
     */
    void serialize_Set_of_ShopCategories_Generic(Set<ShopCategories> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (ShopCategories e : value) {
            serialize_ShopCategories_Generic(e, acc);
        }
    }

    /**
     * Collects into a HashSet, so categories that are equal under ShopCategories equality collapse
     * into one. The set can therefore end up smaller than the count read.
     */
    Set<ShopCategories> unserialize_Set_of_ShopCategories_Generic(ByteBuf buf) {
        int size = buf.readInt();
        Set<ShopCategories> value = new HashSet<>();
        for (int i = 0; i < size; i++) {
            ShopCategories e = unserialize_ShopCategories_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_ShopCategories_Generic(ShopCategories value, ByteBuf acc) {
        serialize_ShopCategories_Concretic(value, acc);
    }

    ShopCategories unserialize_ShopCategories_Generic(ByteBuf buf) {
        return unserialize_ShopCategories_Concretic(buf);
    }

    /**
     * Only getName() is written, and this single string is the whole wire form of a category.
     */
    void serialize_ShopCategories_Concretic(ShopCategories value, ByteBuf acc) {
        serialize_String_Generic(value.getName(), acc);
    }

    /**
     * Uses the one-argument constructor with the name just read.
     */
    ShopCategories unserialize_ShopCategories_Concretic(ByteBuf buf) {
        ShopCategories value = new ShopCategories(unserialize_String_Generic(buf));

        return value;
    }

    void serialize_PacketSyncCategories_Generic(PacketSyncCategories value, ByteBuf acc) {
        serialize_PacketSyncCategories_Concretic(value, acc);
    }

    PacketSyncCategories unserialize_PacketSyncCategories_Generic(ByteBuf buf) {
        return unserialize_PacketSyncCategories_Concretic(buf);
    }

    void serialize_PacketSyncCategories_Concretic(PacketSyncCategories value, ByteBuf acc) {
        serialize_Set_of_ShopCategories_Generic(value.getShopCategories(), acc);
    }

    PacketSyncCategories unserialize_PacketSyncCategories_Concretic(ByteBuf buf) {
        PacketSyncCategories value = new PacketSyncCategories(
            unserialize_Set_of_ShopCategories_Generic(buf));

        return value;
    }
}
