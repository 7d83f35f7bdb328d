/*
 * Writes and reads PacketCreateCategories for the networking library, which finds this class
 * through @SerializerMark. Each type has a Generic method that forwards to a Concretic one, and
 * the Concretic methods do the work. A packet is written as its ShopCategories, and a
 * ShopCategories as its name, so the packet's content on the wire is that one string. Reading
 * mirrors this: it takes a string, builds a ShopCategories from it, then builds the packet, so
 * both directions must keep the same field order.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.shop.ShopCategories;

@SerializerMark(
        packetClass = PacketCreateCategories.class
)
public class PacketCreateCategoriesSerializer implements ISerializer<PacketCreateCategories> {
    PacketCreateCategories unserialize_PacketCreateCategories_Generic(ByteBuf buf) {
        return unserialize_PacketCreateCategories_Concretic(buf);
    }

    void serialize_ShopCategories_Generic(ShopCategories shopCategories, ByteBuf buf) {
        serialize_ShopCategories_Concretic(shopCategories, buf);
    }

    ShopCategories unserialize_ShopCategories_Concretic(ByteBuf buf) {
        // Only the name is read back, and the category is rebuilt through its String constructor.
        ShopCategories result = new ShopCategories(unserialize_String_Generic(buf));
        return result;
    }

    void serialize_PacketCreateCategories_Generic(PacketCreateCategories packet, ByteBuf buf) {
        serialize_PacketCreateCategories_Concretic(packet, buf);
    }

    void serialize_PacketCreateCategories_Concretic(PacketCreateCategories packet, ByteBuf buf) {
        // Nothing but the categories object is written, matching the single read in
        // unserialize_PacketCreateCategories_Concretic.
        serialize_ShopCategories_Generic(packet.getShopCategories(), buf);
    }

    @Override
    public void serialize(PacketCreateCategories packet, ByteBuf buf) {
        serialize_PacketCreateCategories_Generic(packet, buf);
    }

    @Override
    public PacketCreateCategories unserialize(ByteBuf buf) {
        return unserialize_PacketCreateCategories_Generic(buf);
    }

    ShopCategories unserialize_ShopCategories_Generic(ByteBuf buf) {
        return unserialize_ShopCategories_Concretic(buf);
    }

    PacketCreateCategories unserialize_PacketCreateCategories_Concretic(ByteBuf buf) {
        // Reading the category first and then constructing the packet mirrors the write path step
        // for step.
        PacketCreateCategories result = new PacketCreateCategories(unserialize_ShopCategories_Generic(buf));
        return result;
    }

    void serialize_ShopCategories_Concretic(ShopCategories shopCategories, ByteBuf buf) {
        // getName is called directly on the field, so a packet holding a null ShopCategories makes
        // serialisation throw NullPointerException.
        serialize_String_Generic(shopCategories.getName(), buf);
    }
}
