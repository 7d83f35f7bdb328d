/*
 * Converts PacketAddItemClient to and from a Netty ByteBuf. The public serialize and unserialize
 * pass through the Generic methods to the Concretic ones. The category string is written first,
 * then the ShopItem's fields in a fixed order. The per-type helpers such as serialize_Int_Generic
 * are inherited from ISerializer. Because reads must consume the fields in exactly the order they
 * were written, any field change must be made to both directions together.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.shop.ShopItem;

@SerializerMark(packetClass = PacketAddItemClient.class)
public class PacketAddItemClientSerializer implements ISerializer<PacketAddItemClient> {
    void serialize_ShopItem_Concretic(ShopItem self, ByteBuf __buf) {


        serialize_Int_Generic(self.getId(), __buf);


        serialize_String_Generic(self.getCategories(), __buf);


        serialize_ItemStack_Generic(self.getStack(), __buf);


        serialize_Int_Generic(self.getSkidka(), __buf);


        serialize_Long_Generic(self.getTimeSkidka(), __buf);


        serialize_Int_Generic(self.getMoneyCost(), __buf);

    }

    /**
     * Builds the item with the no-arg constructor and then the setters. The reads mirror
     * serialize_ShopItem_Concretic field by field, so reading a type out of order would misalign
     * every later field.
     */
    ShopItem unserialize_ShopItem_Concretic(ByteBuf __buf) {
        ShopItem self0 = new ShopItem();


        self0.setId(unserialize_Int_Generic(__buf));


        self0.setCategories(unserialize_String_Generic(__buf));


        self0.setStack(unserialize_ItemStack_Generic(__buf));


        self0.setSkidka(unserialize_Int_Generic(__buf));


        self0.setTimeSkidka(unserialize_Long_Generic(__buf));


        self0.setMoneyCost(unserialize_Int_Generic(__buf));
        return self0;
    }

    ShopItem unserialize_ShopItem_Generic(ByteBuf obj) {
        return unserialize_ShopItem_Concretic(obj);
    }

    void serialize_ShopItem_Generic(ShopItem obj, ByteBuf buf) {
        serialize_ShopItem_Concretic(obj, buf);
    }

    PacketAddItemClient unserialize_PacketAddItemClient_Concretic(ByteBuf __buf) {
        // Java evaluates constructor arguments left to right, so the category string is read
        // before the ShopItem. This matches the write order in
        // serialize_PacketAddItemClient_Concretic.
        PacketAddItemClient self0 = new PacketAddItemClient(unserialize_String_Generic(__buf), unserialize_ShopItem_Generic(__buf));
        return self0;
    }

    PacketAddItemClient unserialize_PacketAddItemClient_Generic(ByteBuf obj) {
        return unserialize_PacketAddItemClient_Concretic(obj);
    }

    void serialize_PacketAddItemClient_Concretic(PacketAddItemClient self, ByteBuf __buf) {


        serialize_String_Generic(self.getCategories(), __buf);


        serialize_ShopItem_Generic(self.getShopItem(), __buf);

    }

    void serialize_PacketAddItemClient_Generic(PacketAddItemClient obj, ByteBuf buf) {
        serialize_PacketAddItemClient_Concretic(obj, buf);
    }

    @Override
    public void serialize(PacketAddItemClient self, ByteBuf __buf) {
        serialize_PacketAddItemClient_Generic(self, __buf);
    }

    @Override
    public PacketAddItemClient unserialize(ByteBuf __buf) {
        return unserialize_PacketAddItemClient_Generic(__buf);
    }
}
