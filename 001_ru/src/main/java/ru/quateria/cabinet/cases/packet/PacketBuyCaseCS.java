/*
 * Client-to-server message carrying two ints, a case ID and an amount, which
 * PacketBuyCaseCSSerializer writes and reads in caseID-then-amount order. The static block fills
 * constants before strings because initStrings sizes and indexes its array from constants. Running
 * them in the other order would throw a NullPointerException during class loading. equals,
 * hashCode and toString read both fields through the getters. On receipt, onReceive hands a lambda
 * to Invoke.server.
 */
package ru.quateria.cabinet.cases.packet;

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
public final class PacketBuyCaseCS implements ClientToServerPacket {

  /**
   * Set once in the constructor; equals and hashCode depend on exactly this field and amount.
   */
  private final int caseID;
  private final int amount;
  /**
   * Filled by initConstants: index 0 is 1 and index 1 is 0, read as true and false through "!= 0";
   * index 2 is the hash multiplier 59; index 3 is 2 and index 4 is 3; index 5 is 8, the DES key
   * length in bytes.
   */
  private static int[] constants;
  /**
   * Three text fragments that toString places around caseID and amount.
   */
  private static String[] strings;

  private static void initConstants() {
    constants = new int[6];
    PacketBuyCaseCS.constants[0] = (" ".length());
    PacketBuyCaseCS
        .constants[1] = (((87 + 123 - 122 + 75 ^ 54 + 66 - 37 + 39) & 19 + 110 - 67 + 12 ^ 70 + 67 - 108 + 71) & "".length());
    PacketBuyCaseCS.constants[2] = 0x3a ^ 1;
    PacketBuyCaseCS.constants[3] = "  ".length();
    PacketBuyCaseCS.constants[4] = "   ".length();
    PacketBuyCaseCS.constants[5] = 0x86 ^ 0x91 ^ (0x89 ^ 0x96);
  }

  @Override
  public boolean equals(Object obj) {
    // Identity shortcut: the same reference is equal without comparing fields.
    if (isSame(obj, this)) {
      return PacketBuyCaseCS.constants[0] != 0;
    }
    // Rejects null and other types, since instanceof is false for null, before the cast below.
    if (isZero(obj instanceof PacketBuyCaseCS ? 1 : 0)) {
      return PacketBuyCaseCS.constants[1] != 0;
    }
    PacketBuyCaseCS other = (PacketBuyCaseCS) obj;
    // Both ints must match; the first mismatch returns false.
    if (differs(this.getCaseID(), other.getCaseID())) {
      return PacketBuyCaseCS.constants[1] != 0;
    }
    if (differs(this.getAmount(), other.getAmount())) {
      return PacketBuyCaseCS.constants[1] != 0;
    }
    return PacketBuyCaseCS.constants[0] != 0;
  }

  public int getCaseID() {
    return this.caseID;
  }

  public int getAmount() {
    return this.amount;
  }

  public PacketBuyCaseCS(int caseID, int amount) {
    this.caseID = caseID;
    this.amount = amount;
  }

  public void onReceive(EntityPlayerMP sender) {
    Invoke.server(() -> {
    });
  }

  private static boolean isSame(Object o, Object o1) {
    return o == o1;
  }

  @Override
  public int hashCode() {
    int PRIME = PacketBuyCaseCS.constants[2];
    int result = PacketBuyCaseCS.constants[0];
    // Starts at 1 and multiplies by 59 before each field, so caseID 2 and amount 3 give
    // (1*59+2)*59+3 = 3602.
    result = result * PacketBuyCaseCS.constants[2] + this.getCaseID();
    result = result * PacketBuyCaseCS.constants[2] + this.getAmount();
    return result;
  }

  @Override
  public String toString() {
    // Builds strings[0] + caseID + strings[1] + amount + strings[2], using the indices held in
    // constants 1, 0 and 3.
    return String.valueOf(new StringBuilder().append(PacketBuyCaseCS.strings[PacketBuyCaseCS.constants[1]])
        .append(this.getCaseID()).append(PacketBuyCaseCS.strings[PacketBuyCaseCS.constants[0]])
        .append(this.getAmount()).append(PacketBuyCaseCS.strings[PacketBuyCaseCS.constants[3]]));
  }

  private static boolean isZero(int n) {
    return n == 0;
  }

  private static boolean differs(int n, int n2) {
    return n != n2;
  }

  private static boolean lessThan(int n, int n2) {
    return n < n2;
  }

  /**
   * Base64-decodes the input to UTF-8 text, then XORs each char with the key char at the same
   * position modulo the key length, so the key repeats: a 3-char key is used as chars
   * 0,1,2,0,1,... The key must be non-empty whenever the decoded text is not.
   */
  private static String decodeXor(String encodedData, String key) {
    encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] keyArray = key.toCharArray();
    int k = PacketBuyCaseCS.constants[1];
    char[] c;
    int n = (c = encodedData.toCharArray()).length;
    int variant = PacketBuyCaseCS.constants[1];
    while (lessThan(variant, n)) {
      char toEnc = c[variant];
      builder.append((char) (toEnc ^ keyArray[k % keyArray.length]));
      k++;
      variant++;
    }
    return String.valueOf(builder);
  }

  /**
   * Hashes secretKey, keeps the first 8 digest bytes as the DES key, and decrypts the Base64 input
   * in mode 2 (Cipher.DECRYPT_MODE); any exception is printed and null is returned.
   */
  private static String decryptDes(String encodedString, String secretKey) {
    try {
      SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), PacketBuyCaseCS
          .constants[5]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(PacketBuyCaseCS.constants[3], key);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  private static void initStrings() {
    // Three slots, filled at indices 0, 1 and 2: slot 1 goes through DES, the other two through
    // XOR.
    PacketBuyCaseCS.strings = new String[PacketBuyCaseCS.constants[4]];
    PacketBuyCaseCS.strings[PacketBuyCaseCS.constants[1]] = decodeXor("", "");
    PacketBuyCaseCS.strings[PacketBuyCaseCS.constants[0]] = decryptDes("", "");
    PacketBuyCaseCS.strings[PacketBuyCaseCS.constants[3]] = decodeXor("", "");
  }

  static {
    initConstants();
    initStrings();
  }

}
