/*
 * Registers PacketRemoveShopItem with the networking library in the same way as the edit-item
 * provider: it reports a packet class plus a mod id string that is decoded into a one-slot array
 * during class loading.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketRemoveShopItemProvider implements IPacketProvider {
   private static String[] strings;
   private static int[] ints;
   
   public String modid() {
      return strings[ints[0]];
   }
   
   public Class<? extends IByteBufSerializable> getPacketClass() {
      // The raw Class cast skips the compile-time check that the packet class implements
      // IByteBufSerializable.
      return (Class<? extends IByteBufSerializable>) (Class) PacketRemoveShopItem.class;
   }
   
   private static void loadStrings() {
      strings = new String[ints[1]];
      strings[ints[0]] = xorDecode("", "");
   }
   
   // Base64-decodes the text, then XORs it with the repeating key
   private static String xorDecode(String encoded, String key) {
      encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyChars = key.toCharArray();
      int keyIndex = ints[0];
      char[] chars;
      int length = (chars = encoded.toCharArray()).length;
      
      // Both the loop counter and the key index start at ints[0], which init sets to 0, so
      // decoding begins at the first char of both the text and the key.
      for (int i = ints[0]; isLess(i, length); ++i) {
         char c = chars[i];
         result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
         ++keyIndex;
      }
      
      return String.valueOf(result);
   }
   
   private static boolean isLess(int left, int right) {
      return left < right;
   }
   
   private static void init() {
      ints = new int[2];
      ints[0] = 0;
      ints[1] = 1;
   }
   
   static {
      // init must run before loadStrings, even though it is declared later, because loadStrings
      // sizes and indexes strings through ints.
      init();
      loadStrings();
   }
}
