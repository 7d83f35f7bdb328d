/*
 * Server-to-client message carrying one CaseItem. On receipt, onReceive passes a lambda to
 * Invoke.client that stores the item in CaseClientHandler.WON_ITEM. It then calls openCase only
 * when mc.field_71462_r holds a GuiCore whose active module is a GuiModuleCase. equals and
 * hashCode handle a null item, and toString wraps the item between two entries of strings. The
 * static block builds constants before strings because initStrings sizes and indexes its array
 * from constants.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.cabinet.cases.CaseItem;
import ru.quateria.cabinet.cases.client.CaseClientHandler;
import ru.quateria.cabinet.cases.client.gui.GuiModuleCase;
import ru.quateria.cabinet.gui.GuiCore;

@ElegantPacket
public final class PacketOpenBuyCaseSC implements ServerToClientPacket {

  /**
   * May be null; equals, hashCode and toString each accept a null item.
   */
  private final CaseItem caseItem;
  /**
   * Index 0 is 1 and index 1 is 0, read as true and false; index 2 is the hash multiplier 59;
   * index 3 is 43, the hash term for a null item; index 4 is 2, used both as the strings length
   * and as the DES cipher mode; index 5 is 8, the DES key length in bytes.
   */
  private static int[] constants;
  private static String[] strings;

  private static void initConstants() {
    constants = new int[6];
    PacketOpenBuyCaseSC.constants[0] = (" ".length());
    PacketOpenBuyCaseSC
        .constants[1] = (((0x71 ^ 0x4A ^ (0xA0 ^ 0xB5)) & (171 + 249 - 147 + 10 ^ 52 + 10 - 29 + 143 ^ -" ".length())) & "".length());
    PacketOpenBuyCaseSC.constants[2] = 0x7d ^ 0x3b ^ (0x4b ^ 0x36);
    PacketOpenBuyCaseSC.constants[3] = 0x83 ^ 0xa8;
    PacketOpenBuyCaseSC.constants[4] = "  ".length();
    PacketOpenBuyCaseSC.constants[5] = 140 + 90 - 131 + 88 ^ 161 + 42 - 169 + 145;
  }

  private static boolean isZero(int n) {
    return n == 0;
  }

  private static boolean isNonZero(int n) {
    return n != 0;
  }

  @Override
  public boolean equals(Object obj) {
    if (isSame(obj, this)) {
      return PacketOpenBuyCaseSC.constants[0] != 0;
    }
    // Rejects null and other types, since instanceof is false for null, before the cast.
    if (isZero(obj instanceof PacketOpenBuyCaseSC ? 1 : 0)) {
      return PacketOpenBuyCaseSC.constants[1] != 0;
    }
    PacketOpenBuyCaseSC other = (PacketOpenBuyCaseSC) obj;
    Object this$caseItem = this.getCaseItem();
    Object other$caseItem = other.getCaseItem();
    // Null-aware comparison: two null items are equal, a null against a non-null is not, and
    // otherwise CaseItem.equals decides.
    if (this$caseItem == null) {
      if (other$caseItem != null) {
        return PacketOpenBuyCaseSC.constants[1] != 0;
      }
    } else if (isZero(this$caseItem.equals(other$caseItem) ? 1 : 0)) {
      return PacketOpenBuyCaseSC.constants[1] != 0;
    }
    return PacketOpenBuyCaseSC.constants[0] != 0;
  }

  @Override
  public int hashCode() {
    int PRIME = PacketOpenBuyCaseSC.constants[2];
    int result = PacketOpenBuyCaseSC.constants[0];
    Object $caseItem = this.getCaseItem();
    // Starts at 1 and multiplies by 59, then adds 43 for a null item, giving 1*59+43 = 102;
    // otherwise it adds the item's own hash to 59.
    result = result * PacketOpenBuyCaseSC.constants[2] + (($caseItem == null)
        ? PacketOpenBuyCaseSC.constants[3]
        : $caseItem.hashCode());
    return result;
  }

  @Override
  public String toString() {
    // Builds strings[0] + caseItem + strings[1]; StringBuilder appends a null item as the text
    // "null".
    return String
        .valueOf(new StringBuilder().append(PacketOpenBuyCaseSC.strings[PacketOpenBuyCaseSC.constants[1]]).append(this.getCaseItem())
            .append(PacketOpenBuyCaseSC.strings[PacketOpenBuyCaseSC.constants[0]]));
  }

  public CaseItem getCaseItem() {
    return this.caseItem;
  }

  public PacketOpenBuyCaseSC(CaseItem caseItem) {
    this.caseItem = caseItem;
  }

  private static boolean isSame(Object o, Object o1) {
    return o == o1;
  }

  private static boolean lessThan(int n, int n2) {
    return n < n2;
  }

  public void onReceive(Minecraft mc) {
    Invoke.client(() -> {
      // Stored before the screen checks, so it is updated even when no case screen is open.
      CaseClientHandler.WON_ITEM = this.caseItem;
      // Any screen that is not a GuiCore, null included, fails instanceof and skips the rest.
      if (isNonZero(mc.field_71462_r instanceof GuiCore ? 1 : 0)) {
        GuiCore gui = (GuiCore) mc.field_71462_r;
        final GuiModule activeModule = gui.getActiveModule();
        if (isNonZero(activeModule instanceof GuiModuleCase ? 1 : 0)) {
          GuiModuleCase caseModule = (GuiModuleCase) activeModule;
          // WON_ITEM is already set when this runs.
          caseModule.openCase();
        }
      }
    });
  }

  private static void initStrings() {
    // Two slots: index 0 is decoded by XOR and index 1 by DES.
    PacketOpenBuyCaseSC.strings = new String[PacketOpenBuyCaseSC.constants[4]];
    PacketOpenBuyCaseSC.strings[PacketOpenBuyCaseSC.constants[1]] = decodeXor("", "");
    PacketOpenBuyCaseSC.strings[PacketOpenBuyCaseSC.constants[0]] = decryptDes("", "");
  }

  /**
   * Base64-decodes the input, then XORs each char with the key char at the same index modulo the
   * key length, repeating the key. The key must be non-empty whenever the decoded text is not.
   */
  private static String decodeXor(String encodedData, String key) {
    encodedData = new String(Base64.getDecoder().decode(encodedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder builder = new StringBuilder();
    char[] keyArray = key.toCharArray();
    int k = PacketOpenBuyCaseSC.constants[1];
    char[] c;
    int n = (c = encodedData.toCharArray()).length;
    int variant = PacketOpenBuyCaseSC.constants[1];
    while (lessThan(variant, n)) {
      char toEnc = c[variant];
      builder.append((char) (toEnc ^ keyArray[k % keyArray.length]));
      ++k;
      ++variant;
    }
    return String.valueOf(builder);
  }

  /**
   * Hashes secretKey and truncates the digest to 8 bytes for the DES key. Then decrypts in mode 2
   * (Cipher.DECRYPT_MODE), printing any exception and returning null.
   */
  private static String decryptDes(String encodedString, String secretKey) {
    try {
      SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), PacketOpenBuyCaseSC
          .constants[5]), "DES");
      Cipher cipher = Cipher.getInstance("DES");
      cipher.init(PacketOpenBuyCaseSC.constants[4], key);
      return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return null;
  }

  static {
    // initStrings reads constants, so initConstants must run first.
    initConstants();
    initStrings();
  }

}
