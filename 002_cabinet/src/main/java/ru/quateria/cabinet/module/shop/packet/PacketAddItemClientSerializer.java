/*
 * Writes and reads PacketAddItemClient as the category string followed by the ShopItem fields.
 * Each Generic method only delegates to its Concretic counterpart, and each Concretic pair must
 * read fields in exactly the order it writes them.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.module.shop.ShopItem;

/**
 * Internal serializer of {@link PacketAddItemClient}
 *
 */
@SerializerMark(packetClass = PacketAddItemClient.class)
public class PacketAddItemClientSerializer implements ISerializer<PacketAddItemClient> {

    @Override
    public void serialize(PacketAddItemClient value, ByteBuf acc) {
        serialize_PacketAddItemClient_Generic(value, acc);
    }

    @Override
    public PacketAddItemClient unserialize(ByteBuf buf) {
        return unserialize_PacketAddItemClient_Generic(buf);
    }

    void serialize_ShopItem_Generic(ShopItem value, ByteBuf acc) {
        serialize_ShopItem_Concretic(value, acc);
    }

    ShopItem unserialize_ShopItem_Generic(ByteBuf buf) {
        return unserialize_ShopItem_Concretic(buf);
    }

    /**
     * Wire order is id, categories, stack, skidka, timeSkidka, moneyCost. Any change here needs
     * the same change in unserialize_ShopItem_Concretic, or every field read after the change
     * shifts.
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
        // Starts from the no-argument ShopItem and fills it through setters, reading in the write
        // order.
        ShopItem value = new ShopItem();
        value.setId(unserialize_Int_Generic(buf));
        value.setCategories(unserialize_String_Generic(buf));
        value.setStack(unserialize_ItemStack_Generic(buf));
        value.setSkidka(unserialize_Int_Generic(buf));
        value.setTimeSkidka(unserialize_Long_Generic(buf));
        value.setMoneyCost(unserialize_Int_Generic(buf));
        return value;
    }

    void serialize_PacketAddItemClient_Generic(PacketAddItemClient value, ByteBuf acc) {
        serialize_PacketAddItemClient_Concretic(value, acc);
    }

    PacketAddItemClient unserialize_PacketAddItemClient_Generic(ByteBuf buf) {
        return unserialize_PacketAddItemClient_Concretic(buf);
    }

    void serialize_PacketAddItemClient_Concretic(PacketAddItemClient value, ByteBuf acc) {
        serialize_String_Generic(value.getCategories(), acc);
        serialize_ShopItem_Generic(value.getShopItem(), acc);
    }

    PacketAddItemClient unserialize_PacketAddItemClient_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the category string is read
        // before the ShopItem, matching the order used when writing.
        PacketAddItemClient value = new PacketAddItemClient(unserialize_String_Generic(buf), unserialize_ShopItem_Generic(buf));
        return value;
    }

}
