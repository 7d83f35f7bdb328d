/*
 * Converts a PacketSyncGuide to and from a Netty ByteBuf as a count-prefixed list of guide
 * entries, each written as four strings. The public serialize and unserialize methods pass through
 * Generic wrappers to Concretic methods, which call the list and entry helpers. Reading must
 * consume fields in exactly the order writing produced them, so a field added on one side must be
 * added at the same position on the other.
 */
package ru.quateria.cabinet.guide.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Iterator;

import ru.quateria.cabinet.guide.GuideObject;

@SerializerMark(packetClass = PacketSyncGuide.class)
public class PacketSyncGuideSerializer implements ISerializer<PacketSyncGuide> {
   PacketSyncGuide unserialize_PacketSyncGuide_Concretic(ByteBuf buf) {
      PacketSyncGuide packetSyncGuide = new PacketSyncGuide(this.unserialize_ArrayList_of_GuideObject_Generic(buf));
      return packetSyncGuide;
   }

   ArrayList<GuideObject> unserialize_ArrayList_of_GuideObject_Generic(ByteBuf buf) {
      // The count is the int written first by serialize_ArrayList_of_GuideObject_Generic; zero or
      // a negative value leaves the loop unrun and yields an empty list.
      int size = buf.readInt();
      ArrayList<GuideObject> guideList = new ArrayList<>();
      int index = 0;

      while(index < size) {
         GuideObject guideObject = this.unserialize_GuideObject_Generic(buf);
         guideList.add(guideObject);
         ++index;
      }

      return guideList;
   }

   @Override
   public void serialize(PacketSyncGuide packetSyncGuide, ByteBuf buf) {
      this.serialize_PacketSyncGuide_Generic(packetSyncGuide, buf);
   }

   void serialize_PacketSyncGuide_Concretic(PacketSyncGuide packetSyncGuide, ByteBuf buf) {
      this.serialize_ArrayList_of_GuideObject_Generic(packetSyncGuide.getGuideList(), buf);
   }

   void serialize_GuideObject_Concretic(GuideObject guideObject, ByteBuf buf) {
      // Order is name, imageURL, url, category and must match the reads in
      // unserialize_GuideObject_Concretic.
      this.serialize_String_Generic(guideObject.getName(), buf);
      this.serialize_String_Generic(guideObject.getImageURL(), buf);
      this.serialize_String_Generic(guideObject.getUrl(), buf);
      this.serialize_String_Generic(guideObject.getCategory(), buf);
   }

   void serialize_GuideObject_Generic(GuideObject guideObject, ByteBuf buf) {
      this.serialize_GuideObject_Concretic(guideObject, buf);
   }

   PacketSyncGuide unserialize_PacketSyncGuide_Generic(ByteBuf buf) {
      return this.unserialize_PacketSyncGuide_Concretic(buf);
   }

   GuideObject unserialize_GuideObject_Concretic(ByteBuf buf) {
      // Fields are filled one by one through setters, so each read pulls the next string in the
      // write order.
      GuideObject guideObject = new GuideObject();
      guideObject.setName(this.unserialize_String_Generic(buf));
      guideObject.setImageURL(this.unserialize_String_Generic(buf));
      guideObject.setUrl(this.unserialize_String_Generic(buf));
      guideObject.setCategory(this.unserialize_String_Generic(buf));
      return guideObject;
   }

   void serialize_ArrayList_of_GuideObject_Generic(ArrayList<GuideObject> packetSyncGuideGuideList, ByteBuf buf) {
      // Writing the size first tells the reader how many entries follow; two entries produce an
      // int 2 and then eight strings.
      buf.writeInt(packetSyncGuideGuideList.size());
      Iterator iterator = packetSyncGuideGuideList.iterator();

      while(iterator.hasNext()) {
         // The raw Iterator returns Object, so each element is cast back to GuideObject.
         GuideObject guideObject = (GuideObject)iterator.next();
         this.serialize_GuideObject_Generic(guideObject, buf);
      }

   }

   GuideObject unserialize_GuideObject_Generic(ByteBuf buf) {
      return this.unserialize_GuideObject_Concretic(buf);
   }

   @Override
   public PacketSyncGuide unserialize(ByteBuf buf) {
      return this.unserialize_PacketSyncGuide_Generic(buf);
   }

   void serialize_PacketSyncGuide_Generic(PacketSyncGuide packetSyncGuide, ByteBuf buf) {
      this.serialize_PacketSyncGuide_Concretic(packetSyncGuide, buf);
   }
}
