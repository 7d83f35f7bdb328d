/*
 * Converts PacketAddShopItem to and from a ByteBuf by writing its single ShopItem field by field.
 * Each entry point passes through a Generic method to a Concretic method, and the ShopItem is
 * handled the same way. Reading must keep the exact order that writing uses: id int, categories
 * string, stack, skidka int, timeSkidka long, moneyCost int. Changing one side without the other
 * shifts every later field.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.shop.ShopItem;

@SerializerMark(packetClass = PacketAddShopItem.class)
public class PacketAddShopItemSerializer implements ISerializer<PacketAddShopItem> {
    @Override
    public void serialize(PacketAddShopItem packetAddShopItem, ByteBuf byteBuf) {
        this.serialize_PacketAddShopItem_Generic(packetAddShopItem, byteBuf);
    }

    @Override
    public PacketAddShopItem unserialize(ByteBuf byteBuf) {
        return this.unserialize_PacketAddShopItem_Generic(byteBuf);
    }

    void serialize_ShopItem_Generic(ShopItem shopItem, ByteBuf byteBuf) {
        this.serialize_ShopItem_Concretic(shopItem, byteBuf);
    }

    ShopItem unserialize_ShopItem_Generic(ByteBuf byteBuf) {
        return this.unserialize_ShopItem_Concretic(byteBuf);
    }

    /**
     * Builds an empty ShopItem and sets each field as it is read, so the order of these setters is
     * the wire order.
     */
    ShopItem unserialize_ShopItem_Concretic(ByteBuf byteBuf) {
        ShopItem shopItem = new ShopItem();
        shopItem.setId(this.unserialize_Int_Generic(byteBuf));
        shopItem.setCategories(this.unserialize_String_Generic(byteBuf));
        shopItem.setStack(this.unserialize_ItemStack_Generic(byteBuf));
        shopItem.setSkidka(this.unserialize_Int_Generic(byteBuf));
        shopItem.setTimeSkidka(this.unserialize_Long_Generic(byteBuf));
        shopItem.setMoneyCost(this.unserialize_Int_Generic(byteBuf));
        return shopItem;
    }

    void serialize_PacketAddShopItem_Generic(PacketAddShopItem packetAddShopItem, ByteBuf byteBuf) {
        this.serialize_PacketAddShopItem_Concretic(packetAddShopItem, byteBuf);
    }

    PacketAddShopItem unserialize_PacketAddShopItem_Generic(ByteBuf byteBuf) {
        return this.unserialize_PacketAddShopItem_Concretic(byteBuf);
    }

    /**
     * Writes the same six fields in the same order that unserialize_ShopItem_Concretic reads them;
     * the long timeSkidka sits between ints, so its position matters for byte alignment.
     */
    void serialize_ShopItem_Concretic(ShopItem shopItem, ByteBuf byteBuf) {
        this.serialize_Int_Generic(shopItem.getId(), byteBuf);
        this.serialize_String_Generic(shopItem.getCategories(), byteBuf);
        this.serialize_ItemStack_Generic(shopItem.getStack(), byteBuf);
        this.serialize_Int_Generic(shopItem.getSkidka(), byteBuf);
        this.serialize_Long_Generic(shopItem.getTimeSkidka(), byteBuf);
        this.serialize_Int_Generic(shopItem.getMoneyCost(), byteBuf);
    }

    /**
     * The packet carries nothing but the ShopItem, so decoding is one nested read.
     */
    PacketAddShopItem unserialize_PacketAddShopItem_Concretic(ByteBuf byteBuf) {
        PacketAddShopItem packetAddShopItem = new PacketAddShopItem(this.unserialize_ShopItem_Generic(byteBuf));
        return packetAddShopItem;
    }

    void serialize_PacketAddShopItem_Concretic(PacketAddShopItem packetAddShopItem, ByteBuf byteBuf) {
        this.serialize_ShopItem_Generic(packetAddShopItem.getShopItem(), byteBuf);
    }
}
