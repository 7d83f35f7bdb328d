/*
 * Writes a PacketSyncShopItem into a Netty ByteBuf and reads it back for the elegant networking
 * serializer registry. The wire layout is a category string followed by an int-counted list of
 * shop items. Each item is written as id, categories, stack, skidka, timeSkidka and money cost.
 * Each Generic method simply delegates to its Concretic counterpart. Reading must consume fields
 * in exactly the order they were written, because the buffer carries no field tags.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.cabinet.module.shop.ShopItem;

@SerializerMark(packetClass = PacketSyncShopItem.class)
public class PacketSyncShopItemSerializer implements ISerializer<PacketSyncShopItem> {
    @Override
    public void serialize(PacketSyncShopItem value, ByteBuf acc) {
        serialize_PacketSyncShopItem_Generic(value, acc);
    }

    @Override
    public PacketSyncShopItem unserialize(ByteBuf buf) {
        return unserialize_PacketSyncShopItem_Generic(buf);
    }

    void serialize_ArrayList_of_ShopItem_Generic(ArrayList<ShopItem> value, ByteBuf acc) {
        // The element count goes first so the reader knows how many items follow; an empty list
        // writes only a 0.
        acc.writeInt(value.size());
        for (ShopItem e : value) {
            serialize_ShopItem_Generic(e, acc);
        }
    }

    ArrayList<ShopItem> unserialize_ArrayList_of_ShopItem_Generic(ByteBuf buf) {
        // A zero or negative count makes the loop below skip, giving an empty list.
        int size = buf.readInt();
        ArrayList<ShopItem> value = new ArrayList();
        for (int i = 0; i < size; i++) {
            ShopItem e = unserialize_ShopItem_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_ShopItem_Generic(ShopItem value, ByteBuf acc) {
        serialize_ShopItem_Concretic(value, acc);
    }

    ShopItem unserialize_ShopItem_Generic(ByteBuf buf) {
        return unserialize_ShopItem_Concretic(buf);
    }

    void serialize_ShopItem_Concretic(ShopItem value, ByteBuf acc) {
        // This field order must stay identical to the setter order in
        // unserialize_ShopItem_Concretic, or every following field is read misaligned.
        serialize_Int_Generic(value.getId(), acc);
        serialize_String_Generic(value.getCategories(), acc);
        serialize_ItemStack_Generic(value.getStack(), acc);
        serialize_Int_Generic(value.getSkidka(), acc);
        serialize_Long_Generic(value.getTimeSkidka(), acc);
        serialize_Int_Generic(value.getMoneyCost(), acc);
    }

    ShopItem unserialize_ShopItem_Concretic(ByteBuf buf) {
        ShopItem value = new ShopItem();
        value.setId(unserialize_Int_Generic(buf));
        value.setCategories(unserialize_String_Generic(buf));
        value.setStack(unserialize_ItemStack_Generic(buf));
        value.setSkidka(unserialize_Int_Generic(buf));
        value.setTimeSkidka(unserialize_Long_Generic(buf));
        value.setMoneyCost(unserialize_Int_Generic(buf));
        return value;
    }

    void serialize_PacketSyncShopItem_Generic(PacketSyncShopItem value, ByteBuf acc) {
        serialize_PacketSyncShopItem_Concretic(value, acc);
    }

    PacketSyncShopItem unserialize_PacketSyncShopItem_Generic(ByteBuf buf) {
        return unserialize_PacketSyncShopItem_Concretic(buf);
    }

    void serialize_PacketSyncShopItem_Concretic(PacketSyncShopItem value, ByteBuf acc) {
        serialize_String_Generic(value.getCategories(), acc);
        serialize_ArrayList_of_ShopItem_Generic(value.getShopItems(), acc);
    }

    PacketSyncShopItem unserialize_PacketSyncShopItem_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the categories string is read
        // before the item list, matching the write order.
        PacketSyncShopItem value = new PacketSyncShopItem(unserialize_String_Generic(buf), unserialize_ArrayList_of_ShopItem_Generic(buf));
        return value;
    }
}
