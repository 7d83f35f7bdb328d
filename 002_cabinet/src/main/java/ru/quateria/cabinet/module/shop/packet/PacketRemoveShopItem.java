/*
 * Client-to-server packet that holds a categories string and an int id, with value-based equals
 * and hashCode over both fields and a toString that wraps them in three text pieces decoded at
 * class load. Constants come from the static ints table and text from the strings table. The
 * static block fills ints before loadStrings reads it, so every method that indexes either table
 * depends on that order. Entries 0 and 1 of ints serve as true and false in equals and as indexes
 * elsewhere.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
public final class PacketRemoveShopItem implements ClientToServerPacket {
   private static String[] strings;
   private static int[] ints;
   /**
    * Both fields are final and set only by the constructor, so the results of equals and hashCode
    * stay fixed for an instance.
    */
   private final String categories;
   private final int id;
   
   public void onReceive(EntityPlayerMP player) {
      Invoke.server(() -> {
      });
   }
   
   @Override
   public int hashCode() {
      // With prime 59, start 1 and 43 for null categories, a packet with null categories and id 5
      // hashes to (1*59+43)*59+5 = 6023; equal packets give equal hashes because both methods use
      // the same two fields.
      int prime = ints[2];
      int result = ints[0];
      Object categories = this.getCategories();
      result = result * prime + (isNull(categories) ? ints[3] : categories.hashCode());
      result = result * prime + this.getId();
      return result;
   }
   
   @Override
   public boolean equals(Object other) {
      if (isSame(other, this)) {
         // ints[0] is 1 and ints[1] is 0, so these returns mean true and false; a null other fails
         // the instanceof test and gives false.
         return ints[0] != 0;
      } else if (isZero(other instanceof PacketRemoveShopItem ? 1 : 0)) {
         return ints[1] != 0;
      } else {
         PacketRemoveShopItem that = (PacketRemoveShopItem)other;
         Object thisCategories = this.getCategories();
         Object thatCategories = that.getCategories();
         if (isNull(thisCategories)) {
            if (isNotNull(thatCategories)) {
               return ints[1] != 0;
            }
         } else if (isZero(thisCategories.equals(thatCategories) ? 1 : 0)) {
            return ints[1] != 0;
         }
         
         if (notEqual(this.getId(), that.getId())) {
            return ints[1] != 0;
         } else {
            return ints[0] != 0;
         }
      }
   }
   
   @Override
   public String toString() {
      // Appends strings[0], categories, strings[1], id and strings[2] in that order; a slot left
      // null by a failed desDecode prints as null.
      return String.valueOf((new StringBuilder()).append(strings[ints[1]]).append(this.getCategories()).append(strings[ints[0]]).append(this.getId()).append(strings[ints[4]]));
   }
   
   public String getCategories() {
      return this.categories;
   }
   
   public int getId() {
      return this.id;
   }
   
   public PacketRemoveShopItem(String categories, int id) {
      this.categories = categories;
      this.id = id;
   }
   
   private static boolean isSame(Object left, Object right) {
      return left == right;
   }
   
   private static boolean notEqual(int left, int right) {
      return left != right;
   }
   
   private static boolean isNull(Object value) {
      return value == null;
   }
   
   private static void loadStrings() {
      strings = new String[ints[5]];
      strings[ints[1]] = desDecode("", "");
      strings[ints[0]] = xorDecode("", "");
      strings[ints[4]] = desDecode("", "");
   }
   
   private static void init() {
      ints = new int[7];
      ints[0] = 1;
      ints[1] = 0;
      ints[2] = 59;
      ints[3] = 43;
      ints[4] = 2;
      ints[5] = 3;
      ints[6] = 8;
   }
   
   private static boolean isZero(int value) {
      return value == 0;
   }
   
   // Base64-decodes the text, then XORs it with the repeating key
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = ints[1];
      char[] chars;
      int length = (chars = encoded.toCharArray()).length;
      
      for (int i = ints[1]; isLess(i, length); ++i) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }
      
      return String.valueOf(result);
   }
   
   private static boolean isLess(int left, int right) {
      return left < right;
   }
   
   // Decrypts Base64 DES text with a key built from the first 8 bytes of the hashed key text
   private static String desDecode(String encoded, String key) {
      try {
         // The key text is hashed, and Arrays.copyOf keeps the first ints[6] = 8 bytes, the DES
         // key length, padding with zeros if the digest is shorter.
         SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[6]), "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // Mode ints[4] = 2 is Cipher.DECRYPT_MODE.
         cipher.init(ints[4], keySpec);
         return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // Any failure is printed and turned into null, so loadStrings still completes and class
         // loading does not fail at this point.
         e.printStackTrace();
         return null;
      }
   }
   
   private static boolean isNotNull(Object value) {
      return value != null;
   }
   
   static {
      init();
      loadStrings();
   }
}
