/*
 * Writes and reads PacketSyncCategories as a 4-byte count followed by each category's name. The
 * public serialize and unserialize methods pass through Generic and Concretic layers, down to the
 * set and then to each single category. The reader must consume fields in exactly the order the
 * writer emits them, or every later value is misread.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Set;

import ru.quateria.cabinet.shop.ShopCategories;

@SerializerMark(packetClass = PacketSyncCategories.class)
public class PacketSyncCategoriesSerializer implements ISerializer<PacketSyncCategories> {

    @Override
    public void serialize(PacketSyncCategories packet, ByteBuf buf) {
        serialize_PacketSyncCategories_Generic(packet, buf);
    }

    @Override
    public PacketSyncCategories unserialize(ByteBuf buf) {
        return unserialize_PacketSyncCategories_Generic(buf);
    }

    void serialize_PacketSyncCategories_Generic(PacketSyncCategories instance, ByteBuf buf) {
        serialize_PacketSyncCategories_Concretic(instance, buf);
    }


    PacketSyncCategories unserialize_PacketSyncCategories_Generic(ByteBuf buf) {
        return unserialize_PacketSyncCategories_Concretic(buf);
    }

    void serialize_PacketSyncCategories_Concretic(PacketSyncCategories instance, ByteBuf buf) {
        // The set is the packet's only field, so the packet body is nothing but this
        // count-prefixed list.
        serialize_Set_of_ShopCategories_Generic(instance.getShopCategories(), buf);
    }

    PacketSyncCategories unserialize_PacketSyncCategories_Concretic(ByteBuf buf) {
        return new PacketSyncCategories(unserialize_Set_of_ShopCategories_Generic(buf));
    }


    Set<ShopCategories> unserialize_Set_of_ShopCategories_Generic(ByteBuf buf) {
        // The count is read as a signed int. A negative value skips the loop and gives an empty
        // set.
        int size = buf.readInt();
        // A HashSet keeps no order, and it collapses entries that ShopCategories.equals treats as
        // equal. For example, three names written where two are equal come back as two entries.
        HashSet result = new HashSet();
        for (int i = 0; i < size; i++) {
            ShopCategories val = unserialize_ShopCategories_Generic(buf);
            result.add(val);
        }
        return result;
    }


    void serialize_Set_of_ShopCategories_Generic(Set<ShopCategories> instance, ByteBuf buf) {
        // With two categories, the output is the int 2 followed by the two encoded names, in the
        // set's iteration order.
        buf.writeInt(instance.size());
        for (ShopCategories val : instance) {
            serialize_ShopCategories_Generic(val, buf);
        }
    }


    void serialize_ShopCategories_Generic(ShopCategories instance, ByteBuf buf) {
        serialize_ShopCategories_Concretic(instance, buf);
    }

    void serialize_ShopCategories_Concretic(ShopCategories instance, ByteBuf buf) {
        // Only the name crosses the wire; no other state of a ShopCategories is sent.
        serialize_String_Generic(instance.getName(), buf);
    }

    ShopCategories unserialize_ShopCategories_Generic(ByteBuf buf) {
        return unserialize_ShopCategories_Concretic(buf);
    }

    ShopCategories unserialize_ShopCategories_Concretic(ByteBuf buf) {
        // Each category is rebuilt from its name alone, through the one-argument constructor.
        return new ShopCategories(unserialize_String_Generic(buf));
    }

}
