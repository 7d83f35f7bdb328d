/*
 * Carries a MessageType and a message key from server to client, then shows the key, passed
 * through I18n.func_135052_a, either in an open GuiWarp or as a chat line. equals, hashCode and
 * toString work over both fields. A static block builds intConstants, which give indices, sizes
 * and cipher settings, before stringTable is filled by three decoding helpers; a slot whose
 * decoding failed holds null.
 */
package ru.quateria.cabinet.module.warp.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ChatComponentText;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.data.MessageType;
import ru.quateria.cabinet.module.warp.gui.GuiWarp;

@ElegantPacket
public final class CPacketMessage implements ServerToClientPacket {
    private final MessageType messageType;
    private final String message;

    public MessageType getMessageType() {
        return messageType;
    }

    public CPacketMessage(MessageType messageType, String message) {
        this.messageType = messageType;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    private static String[] stringTable;
    private static int[] intConstants;

    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft mcInstance) {
        // The screen test and display run inside the lambda given to Invoke.client, so
        // mcInstance.field_71462_r is read only when that lambda runs.
        Invoke.client(() -> {
            // A GuiWarp screen yields intConstants[0], which is one, so the test passes and the
            // message goes to that screen.
            if (isNonZero(mcInstance.field_71462_r instanceof GuiWarp ? intConstants[0] : intConstants[1])) {
                GuiWarp guiWarp = (GuiWarp) mcInstance.field_71462_r;
                // The first argument is the label in stringTable slot intConstants[5], and the
                // translated key is the second.
                guiWarp.setMessage(stringTable[intConstants[5]], I18n.func_135052_a(message, new Object[intConstants[1]]));
            } else {
                // When the test fails, the translated text goes out as a chat component instead.
                mcInstance.field_71439_g.func_145747_a(
                        new ChatComponentText(I18n.func_135052_a(message, new Object[intConstants[1]]))
                );
            }
        });
    }

    @Override
    public String toString() {
        // A null table slot shows up as the text "null" under string concatenation.
        return stringTable[intConstants[1]] + this.getMessageType() + stringTable[intConstants[0]] + this.getMessage() + stringTable[intConstants[4]];
    }

    @Override
    public boolean equals(Object obj) {
        if (isSame(obj, this)) return true;
        // A CPacketMessage argument yields intConstants[0], which is one, so isZero is false and
        // the field checks go on.
        if (isZero(obj instanceof CPacketMessage ? intConstants[0] : intConstants[1])) return false;
        final CPacketMessage other = (CPacketMessage) obj;
        final Object this$messageType = this.getMessageType();
        final Object other$messageType = other.getMessageType();
        // Null-safe compare: two nulls match, null against non-null fails, otherwise the field's
        // own equals decides.
        if (isNull(this$messageType)) {
            if (isNotNull(other$messageType)) return false;
        } else if (isZero(this$messageType.equals(other$messageType) ? intConstants[0] : intConstants[1])) return false;
        final Object this$message = this.getMessage();
        final Object other$message = other.getMessage();
        if (isNull(this$message)) {
            if (isNotNull(other$message)) return false;
        } else if (isZero(this$message.equals(other$message) ? intConstants[0] : intConstants[1])) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int primeResult = intConstants[2];
        // Starts at one and folds each field as result * intConstants[2] + hash, with
        // intConstants[3] standing in for a null; a null type and message key m give
        // (intConstants[2] + intConstants[3]) * intConstants[2] + m.hashCode().
        int result = intConstants[0];
        final Object $messageType = this.getMessageType();
        result = result * intConstants[2] + (isNull($messageType) ? intConstants[3] : $messageType.hashCode());
        final Object $message = this.getMessage();
        result = result * intConstants[2] + (isNull($message) ? intConstants[3] : $message.hashCode());
        return result;
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = " ".length();
        intConstants[1] = (0x97 ^ 0xa7) & ~(0x3c ^ 0xc);
        intConstants[2] = 0x64 ^ 0x3b ^ (0xd1 ^ 0xb5);
        intConstants[3] = 0x6f ^ 0x58 ^ (0 ^ 0x1c);
        intConstants[4] = "  ".length();
        intConstants[5] = "   ".length();
        intConstants[6] = 0x50 ^ 0x54;
        intConstants[7] = 0x45 ^ 0x4d;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isSame(final Object lhs, final Object rhs) {
        return lhs == rhs;
    }

    private static boolean isNull(final Object object) {
        return object == null;
    }

    private static boolean isNotNull(final Object object) {
        return object != null;
    }

    static {
        initIntConstants();
        initStringTable();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    private static void initStringTable() {
        // Slots intConstants[1], [0], [4] and [5] are filled; [4] and [5] are 2 and 3, the slots
        // that toString and onReceive read.
        stringTable = new String[intConstants[6]];
        stringTable[intConstants[1]] = decryptCipher("", "");
        stringTable[intConstants[0]] = decryptCipher("", "");
        stringTable[intConstants[4]] = xorDecode("", "");
        stringTable[intConstants[5]] = decryptDes("", "");
    }

    private static String xorDecode(String encrypted, final String key) {
        // The Base64 input becomes UTF-8 text before the XOR, so the key acts on chars, not raw
        // bytes.
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int i = intConstants[1];
        final char[] charArray;
        final int length = (charArray = encrypted.toCharArray()).length;
        int j = intConstants[1];
        while (isLess(j, length)) {
            final char c = charArray[j];
            // i and j advance together, so i % keyChars.length cycles through the key once per
            // character.
            result.append((char)(c ^ keyChars[i % keyChars.length]));
            ++i;
            ++j;
        }
        return String.valueOf(result);
    }

    private static String decryptCipher(final String encrypted, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[4] is 2, the value of Cipher.DECRYPT_MODE; any failure in lookup, key
            // setup or decryption is caught below and yields null.
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(final String encrypted, final String key) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to intConstants[7] bytes before it
            // becomes the DES key.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[7]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }
}
