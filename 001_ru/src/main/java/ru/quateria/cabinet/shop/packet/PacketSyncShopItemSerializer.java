/*
 * Converts PacketSyncShopItem to and from a Netty ByteBuf. Each Generic method hands off to a
 * Concretic method, which writes or reads fields in a fixed order: the category string, then an
 * int count, then one record per ShopItem. The read side has to consume fields in exactly the
 * order the write side produced them, or every later field is misread.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.cabinet.shop.ShopItem;

@SerializerMark(packetClass = PacketSyncShopItem.class)
public class PacketSyncShopItemSerializer implements ISerializer<PacketSyncShopItem> {
    @Override
    public void serialize(PacketSyncShopItem packetSyncShopItem, ByteBuf byteBuf) {
        serialize_PacketSyncShopItem_Generic(packetSyncShopItem, byteBuf);
    }

    @Override
    public PacketSyncShopItem unserialize(ByteBuf byteBuf) {
        return unserialize_PacketSyncShopItem_Generic(byteBuf);
    }

    void serialize_PacketSyncShopItem_Generic(PacketSyncShopItem packetSyncShopItem, ByteBuf byteBuf) {
        serialize_PacketSyncShopItem_Concretic(packetSyncShopItem, byteBuf);
    }

    void serialize_PacketSyncShopItem_Concretic(PacketSyncShopItem packetSyncShopItem, ByteBuf byteBuf) {
        String value = packetSyncShopItem.getCategories();
        serialize_String_Generic(value, byteBuf);

        ArrayList<ShopItem> value_1 = packetSyncShopItem.getShopItems();
        serialize_ArrayList_of_ShopItem_Generic(value_1, byteBuf);
    }

    PacketSyncShopItem unserialize_PacketSyncShopItem_Generic(ByteBuf byteBuf) {
        return unserialize_PacketSyncShopItem_Concretic(byteBuf);
    }

    PacketSyncShopItem unserialize_PacketSyncShopItem_Concretic(ByteBuf byteBuf) {
        // The category is read before the list because serialize_PacketSyncShopItem_Concretic
        // writes it first.
        String categories = unserialize_String_Generic(byteBuf);

        ArrayList<ShopItem> shopItem = unserialize_ArrayList_of_ShopItem_Generic(byteBuf);

        return new PacketSyncShopItem(categories, shopItem);
    }

    void serialize_ArrayList_of_ShopItem_Generic(ArrayList<ShopItem> shopItems, ByteBuf byteBuf) {
        // The count prefix tells the reader how many records follow; 2 items give writeInt(2) and
        // then two records, and an empty list writes only 0.
        byteBuf.writeInt(shopItems.size());
        for (ShopItem shopItem : shopItems) {
            serialize_ShopItem_Generic(shopItem, byteBuf);
        }
    }

    ArrayList<ShopItem> unserialize_ArrayList_of_ShopItem_Generic(ByteBuf byteBuf) {
        // A count of 0 yields a new empty list. Each pass of the loop consumes one full item
        // record from the buffer.
        int size = byteBuf.readInt();
        ArrayList<ShopItem> shopItems = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShopItem shopItem = unserialize_ShopItem_Generic(byteBuf);
            shopItems.add(shopItem);
        }
        return shopItems;
    }

    void serialize_ShopItem_Generic(ShopItem shopItem, ByteBuf byteBuf) {
        serialize_ShopItem_Concretic(shopItem, byteBuf);
    }

    void serialize_ShopItem_Concretic(ShopItem shopItem, ByteBuf byteBuf) {
        // The wire order for an item is id, categories, stack, skidka, timeSkidka, moneyCost. Any
        // change here needs the same change in unserialize_ShopItem_Concretic.
        serialize_Int_Generic(shopItem.getId(), byteBuf);
        serialize_String_Generic(shopItem.getCategories(), byteBuf);
        serialize_ItemStack_Generic(shopItem.getStack(), byteBuf);
        serialize_Int_Generic(shopItem.getSkidka(), byteBuf);
        serialize_Long_Generic(shopItem.getTimeSkidka(), byteBuf);
        serialize_Int_Generic(shopItem.getMoneyCost(), byteBuf);
    }

    ShopItem unserialize_ShopItem_Generic(ByteBuf byteBuf) {
        return unserialize_ShopItem_Concretic(byteBuf);
    }

    ShopItem unserialize_ShopItem_Concretic(ByteBuf byteBuf) {
        // The item is built with the no-arg constructor and then filled through setters. Each
        // setter call reads the next field from the buffer, so the order of these calls is the
        // format.
        ShopItem shopItem = new ShopItem();
        shopItem.setId(unserialize_Int_Generic(byteBuf));
        shopItem.setCategories(unserialize_String_Generic(byteBuf));
        shopItem.setStack(unserialize_ItemStack_Generic(byteBuf));
        shopItem.setSkidka(unserialize_Int_Generic(byteBuf));
        shopItem.setTimeSkidka(unserialize_Long_Generic(byteBuf));
        shopItem.setMoneyCost(unserialize_Int_Generic(byteBuf));
        return shopItem;
    }
}
