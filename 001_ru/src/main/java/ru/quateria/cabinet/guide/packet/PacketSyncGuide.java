/*
 * Server-to-client packet that carries the whole guide list. When received, it replaces the
 * contents of GuideClientHandler's list through Invoke.client. equals and hashCode compare packets
 * by their list, and toString wraps the list between two static strings. The static initializer
 * fills CONSTANTS first because initStrings uses it for the array size, the indices and the cipher
 * settings.
 */
package ru.quateria.cabinet.guide.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.guide.GuideObject;
import ru.quateria.cabinet.guide.client.GuideClientHandler;

@ElegantPacket
public final class PacketSyncGuide
        implements ServerToClientPacket {
    /**
     * Values 1 and 0 give equals its true and false results; 59 and 43 feed hashCode; 2 is both
     * the string count and the cipher mode; 8 is the DES key length in bytes.
     */
    private static int[] CONSTANTS;
    private static String[] STRINGS;
    /**
     * Stored as given, not copied, so changes the caller makes after construction show up in the
     * packet.
     */
    private final ArrayList<GuideObject> guideList;

    public PacketSyncGuide(ArrayList<GuideObject> guideList) {
        this.guideList = guideList;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isSame(Object object, Object other) {
        return object == other;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeString(String encoded, String key) {
        // Uses the same char-wise XOR with a wrapping key position as the screen class.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (PacketSyncGuide.isLessThan(i, length)) {
            char c = chars[i];
            stringBuilder.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            // The key text is hashed and the digest is cut or zero-padded to 8 bytes by
            // Arrays.copyOf, which gives the DES key length.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CONSTANTS[5]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is the Cipher decrypt mode.
            cipher.init(CONSTANTS[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure is printed and turns into a null result, so a STRINGS entry can be null.
            e.printStackTrace();
            return null;
        }
    }

    public ArrayList<GuideObject> getGuideList() {
        return this.guideList;
    }

    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            // Clearing before addAll leaves the client list holding exactly this packet's entries,
            // with no leftovers from earlier syncs.
            GuideClientHandler.getInstance().guideList.clear();
            GuideClientHandler.getInstance().guideList.addAll(this.guideList);
        });
    }

    @Override
    public String toString() {
        // Gives STRINGS[1], then the list, then STRINGS[0]; a null entry is appended as the text
        // "null".
        return String.valueOf(new StringBuilder().append(STRINGS[CONSTANTS[1]]).append(this.getGuideList()).append(STRINGS[CONSTANTS[0]]));
    }

    @Override
    public boolean equals(Object object) {
        // The same reference is always equal.
        if (PacketSyncGuide.isSame(object, this)) {
            return CONSTANTS[0] != 0;
        }
        // A null argument also ends here, because instanceof is false for null.
        if (PacketSyncGuide.isZero(object instanceof PacketSyncGuide ? 1 : 0)) {
            return CONSTANTS[1] != 0;
        }
        PacketSyncGuide packetSyncGuide = (PacketSyncGuide)object;
        Object thisGuideList = this.getGuideList();
        Object otherGuideList = packetSyncGuide.getGuideList();
        // Two null lists are equal, and one null list is not; otherwise the lists' own equals
        // decides.
        if (PacketSyncGuide.isNull(thisGuideList)) {
            if (PacketSyncGuide.isNotNull(otherGuideList)) {
                return CONSTANTS[1] != 0;
            }
        } else if (PacketSyncGuide.isZero(thisGuideList.equals(otherGuideList) ? 1 : 0)) {
            return CONSTANTS[1] != 0;
        }
        return CONSTANTS[0] != 0;
    }

    @Override
    public int hashCode() {
        int prime = CONSTANTS[2];
        // Gives 59 * 1 plus the list's hash, or 59 + 43 = 102 when the list is null; the sum is
        // boxed to an Object and unboxed on return.
        Object object = prime * CONSTANTS[0] + ((object = this.getGuideList()) == null ? CONSTANTS[3] : object.hashCode());
        return ((Integer)object).intValue();
    }

    static {
        PacketSyncGuide.initConstants();
        PacketSyncGuide.initStrings();
    }

    private static void initConstants() {
        CONSTANTS = new int[6];
        CONSTANTS[0] = 1;
        CONSTANTS[1] = 0;
        CONSTANTS[2] = 59;
        CONSTANTS[3] = 43;
        CONSTANTS[4] = 2;
        CONSTANTS[5] = 8;
    }

    private static void initStrings() {
        // Index 0 is the toString suffix and index 1 is the prefix.
        STRINGS = new String[CONSTANTS[4]];
        PacketSyncGuide.STRINGS[CONSTANTS[1]] = PacketSyncGuide.decodeString("", "");
        PacketSyncGuide.STRINGS[CONSTANTS[0]] = PacketSyncGuide.decryptDes("", "");
    }
}
