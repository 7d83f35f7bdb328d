/*
 * Converts PacketRemoveShopItem to and from a Netty ByteBuf. The public serialize and unserialize
 * calls pass through Generic wrappers to Concretic methods, which handle the packet's two fields.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketRemoveShopItem.class)
public class PacketRemoveShopItemSerializer implements ISerializer<PacketRemoveShopItem> {
    @Override
    public void serialize(PacketRemoveShopItem message, ByteBuf acc) {
        serialize_PacketRemoveShopItem_Generic(message, acc);
    }

    @Override
    public PacketRemoveShopItem unserialize(ByteBuf buf) {
        return unserialize_PacketRemoveShopItem_Generic(buf);
    }

    void serialize_PacketRemoveShopItem_Generic(PacketRemoveShopItem value, ByteBuf acc) {
        serialize_PacketRemoveShopItem_Concretic(value, acc);
    }

    PacketRemoveShopItem unserialize_PacketRemoveShopItem_Generic(ByteBuf buf) {
        return unserialize_PacketRemoveShopItem_Concretic(buf);
    }

    /**
     * The wire order is the categories string, then the int id. The reader must consume the fields
     * in exactly this order, or the id bytes would be read as part of the string.
     */
    void serialize_PacketRemoveShopItem_Concretic(PacketRemoveShopItem value, ByteBuf acc) {
        serialize_String_Generic(value.getCategories(), acc);
        serialize_Int_Generic(value.getId(), acc);
    }

    PacketRemoveShopItem unserialize_PacketRemoveShopItem_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the string is read before the
        // int, matching the write order.
        PacketRemoveShopItem value = new PacketRemoveShopItem(unserialize_String_Generic(buf),
            unserialize_Int_Generic(buf));

        return value;
    }
}
