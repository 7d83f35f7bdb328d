/*
 * Writes and reads PacketAddShopItem, whose only content is one ShopItem. Each Generic method
 * delegates to its Concretic counterpart, and reading must follow the exact field order used for
 * writing.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.module.shop.ShopItem;

/**
 * Internal serializer of {@link PacketAddShopItem}
 *
 */
@SerializerMark(packetClass = PacketAddShopItem.class)
public class PacketAddShopItemSerializer implements ISerializer<PacketAddShopItem> {

    @Override
    public void serialize(PacketAddShopItem value, ByteBuf acc) {
        serialize_PacketAddShopItem_Generic(value, acc);
    }

    @Override
    public PacketAddShopItem unserialize(ByteBuf buf) {
        return unserialize_PacketAddShopItem_Generic(buf);
    }

    void serialize_ShopItem_Generic(ShopItem value, ByteBuf acc) {
        serialize_ShopItem_Concretic(value, acc);
    }

    ShopItem unserialize_ShopItem_Generic(ByteBuf buf) {
        return unserialize_ShopItem_Concretic(buf);
    }

    /**
     * Wire order is id, categories, stack, skidka, timeSkidka, moneyCost, the same layout
     * PacketAddItemClientSerializer uses for its ShopItem part. The reader below must keep this
     * order.
     */
    void serialize_ShopItem_Concretic(ShopItem value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
        serialize_String_Generic(value.getCategories(), acc);
        serialize_ItemStack_Generic(value.getStack(), acc);
        serialize_Int_Generic(value.getSkidka(), acc);
        serialize_Long_Generic(value.getTimeSkidka(), acc);
        serialize_Int_Generic(value.getMoneyCost(), acc);
    }

    ShopItem unserialize_ShopItem_Concretic(ByteBuf buf) {
        // Builds the item through the no-argument constructor and setters, consuming fields in the
        // write order.
        ShopItem value = new ShopItem();
        value.setId(unserialize_Int_Generic(buf));
        value.setCategories(unserialize_String_Generic(buf));
        value.setStack(unserialize_ItemStack_Generic(buf));
        value.setSkidka(unserialize_Int_Generic(buf));
        value.setTimeSkidka(unserialize_Long_Generic(buf));
        value.setMoneyCost(unserialize_Int_Generic(buf));
        return value;
    }

    void serialize_PacketAddShopItem_Generic(PacketAddShopItem value, ByteBuf acc) {
        serialize_PacketAddShopItem_Concretic(value, acc);
    }

    PacketAddShopItem unserialize_PacketAddShopItem_Generic(ByteBuf buf) {
        return unserialize_PacketAddShopItem_Concretic(buf);
    }

    void serialize_PacketAddShopItem_Concretic(PacketAddShopItem value, ByteBuf acc) {
        serialize_ShopItem_Generic(value.getShopItem(), acc);
    }

    PacketAddShopItem unserialize_PacketAddShopItem_Concretic(ByteBuf buf) {
        // With a single field, this packet's bytes are exactly the ShopItem layout with nothing
        // before it.
        PacketAddShopItem value = new PacketAddShopItem(unserialize_ShopItem_Generic(buf));
        return value;
    }

}
