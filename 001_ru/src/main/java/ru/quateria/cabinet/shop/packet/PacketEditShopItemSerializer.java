/*
 * Writes a PacketEditShopItem into a Netty ByteBuf and rebuilds it from one. Each public entry
 * point passes through a Generic method to a Concretic one, which writes or reads fields in a
 * fixed order: the ShopItem fields, then the time-edit flag, then the last-categories string.
 * Reading carries no field tags of its own, so the read order must match the write order exactly.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.shop.ShopItem;

@SerializerMark(
   packetClass = PacketEditShopItem.class
)
public class PacketEditShopItemSerializer implements ISerializer<PacketEditShopItem> {
   @Override
   public void serialize(PacketEditShopItem packet, ByteBuf buf) {
      this.serialize_PacketEditShopItem_Generic(packet, buf);
   }
   
   @Override
   public PacketEditShopItem unserialize(ByteBuf buf) {
      return this.unserialize_PacketEditShopItem_Generic(buf);
   }
   
   PacketEditShopItem unserialize_PacketEditShopItem_Generic(ByteBuf buf) {
      return this.unserialize_PacketEditShopItem_Concretic(buf);
   }
   
   void serialize_PacketEditShopItem_Generic(PacketEditShopItem packet, ByteBuf buf) {
      this.serialize_PacketEditShopItem_Concretic(packet, buf);
   }
   
   PacketEditShopItem unserialize_PacketEditShopItem_Concretic(ByteBuf buf) {
      // Java evaluates constructor arguments left to right, so the buffer is read as ShopItem,
      // boolean, string, the same order serialize_PacketEditShopItem_Concretic writes.
      PacketEditShopItem packet = new PacketEditShopItem(this.unserialize_ShopItem_Generic(buf), this.unserialize_Boolean_Generic(buf), this.unserialize_String_Generic(buf));
      return packet;
   }
   
   void serialize_ShopItem_Generic(ShopItem item, ByteBuf buf) {
      this.serialize_ShopItem_Concretic(item, buf);
   }
   
   void serialize_PacketEditShopItem_Concretic(PacketEditShopItem packet, ByteBuf buf) {
      this.serialize_ShopItem_Generic(packet.getShopItem(), buf);
      this.serialize_Boolean_Generic(packet.isTimeEdit(), buf);
      this.serialize_String_Generic(packet.getLastCategories(), buf);
   }
   
   ShopItem unserialize_ShopItem_Generic(ByteBuf buf) {
      return this.unserialize_ShopItem_Concretic(buf);
   }
   
   /**
    * Field order here is the wire format: id, categories, stack, skidka, timeSkidka, moneyCost. A
    * field added or moved here must be added or moved at the same spot in
    * unserialize_ShopItem_Concretic.
    */
   void serialize_ShopItem_Concretic(ShopItem item, ByteBuf buf) {
      this.serialize_Int_Generic(item.getId(), buf);
      this.serialize_String_Generic(item.getCategories(), buf);
      this.serialize_ItemStack_Generic(item.getStack(), buf);
      this.serialize_Int_Generic(item.getSkidka(), buf);
      this.serialize_Long_Generic(item.getTimeSkidka(), buf);
      this.serialize_Int_Generic(item.getMoneyCost(), buf);
   }
   
   ShopItem unserialize_ShopItem_Concretic(ByteBuf buf) {
      // A fresh ShopItem is filled through setters, and each read consumes the next value in the
      // write order above.
      ShopItem item = new ShopItem();
      item.setId(this.unserialize_Int_Generic(buf));
      item.setCategories(this.unserialize_String_Generic(buf));
      item.setStack(this.unserialize_ItemStack_Generic(buf));
      item.setSkidka(this.unserialize_Int_Generic(buf));
      item.setTimeSkidka(this.unserialize_Long_Generic(buf));
      item.setMoneyCost(this.unserialize_Int_Generic(buf));
      return item;
   }
}
