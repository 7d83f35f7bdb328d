/*
 * Writes a PacketRemoveShopItem to a ByteBuf as its categories string followed by its int id, and
 * reads it back in the same order through Generic and Concretic delegate methods.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
   packetClass = PacketRemoveShopItem.class
)
public class PacketRemoveShopItemSerializer implements ISerializer<PacketRemoveShopItem> {
   @Override
   public PacketRemoveShopItem unserialize(ByteBuf buf) {
      return this.unserialize_PacketRemoveShopItem_Generic(buf);
   }
   
   @Override
   public void serialize(PacketRemoveShopItem packet, ByteBuf buf) {
      this.serialize_PacketRemoveShopItem_Generic(packet, buf);
   }
   
   void serialize_PacketRemoveShopItem_Generic(PacketRemoveShopItem packet, ByteBuf buf) {
      this.serialize_PacketRemoveShopItem_Concretic(packet, buf);
   }
   
   PacketRemoveShopItem unserialize_PacketRemoveShopItem_Generic(ByteBuf buf) {
      return this.unserialize_PacketRemoveShopItem_Concretic(buf);
   }
   
   void serialize_PacketRemoveShopItem_Concretic(PacketRemoveShopItem packet, ByteBuf buf) {
      this.serialize_String_Generic(packet.getCategories(), buf);
      this.serialize_Int_Generic(packet.getId(), buf);
   }
   
   PacketRemoveShopItem unserialize_PacketRemoveShopItem_Concretic(ByteBuf buf) {
      // Constructor arguments are evaluated left to right, so the string is read before the int,
      // matching the write order in serialize_PacketRemoveShopItem_Concretic; swapping either side
      // alone would misread the buffer.
      PacketRemoveShopItem packet = new PacketRemoveShopItem(this.unserialize_String_Generic(buf), this.unserialize_Int_Generic(buf));
      return packet;
   }
}
