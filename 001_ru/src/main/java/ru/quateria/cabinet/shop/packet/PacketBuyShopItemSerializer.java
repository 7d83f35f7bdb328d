/*
 * Converts PacketBuyShopItem to and from a ByteBuf as three fields in a fixed order: id int,
 * categories string, count int. Each entry point goes from a Generic method to a Concretic method,
 * so both directions share one place that defines the order.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketBuyShopItem.class)
public class PacketBuyShopItemSerializer implements ISerializer<PacketBuyShopItem> {

    @Override
    public void serialize(PacketBuyShopItem packetBuyShopItem, ByteBuf byteBuf) {
        this.serialize_PacketBuyShopItem_Generic(packetBuyShopItem, byteBuf);
    }

    @Override
    public PacketBuyShopItem unserialize(ByteBuf byteBuf) {
        return this.unserialize_PacketBuyShopItem_Generic(byteBuf);
    }
    void serialize_PacketBuyShopItem_Generic(PacketBuyShopItem packetBuyShopItem, ByteBuf byteBuf) {
        this.serialize_PacketBuyShopItem_Concretic(packetBuyShopItem, byteBuf);
    }

    PacketBuyShopItem unserialize_PacketBuyShopItem_Generic(ByteBuf byteBuf) {
        return this.unserialize_PacketBuyShopItem_Concretic(byteBuf);
    }

    PacketBuyShopItem unserialize_PacketBuyShopItem_Concretic(ByteBuf byteBuf){
        // Java evaluates constructor arguments left to right, so the three reads happen in the
        // order serialize_PacketBuyShopItem_Concretic writes them. Reordering the arguments would
        // put wire values into the wrong fields.
        PacketBuyShopItem packetAddShopItem = new PacketBuyShopItem(this.unserialize_Int_Generic(byteBuf), this.unserialize_String_Generic(byteBuf), this.unserialize_Int_Generic(byteBuf));
        return packetAddShopItem;
    }

    void serialize_PacketBuyShopItem_Concretic(PacketBuyShopItem packetBuyShopItem, ByteBuf byteBuf) {
        this.serialize_Int_Generic(packetBuyShopItem.getId(), byteBuf);
        this.serialize_String_Generic(packetBuyShopItem.getCategories(), byteBuf);
        this.serialize_Int_Generic(packetBuyShopItem.getCount(), byteBuf);
    }
}
