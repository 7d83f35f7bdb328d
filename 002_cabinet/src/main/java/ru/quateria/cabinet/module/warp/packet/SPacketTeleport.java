/*
 * Client-to-server packet carrying a warp id; on receipt it hands a task to Invoke.server.
 * Equality and hashing use only the id. toString places the id between two strings decoded at
 * class load, one by cipher and one by XOR. initIndices must run before initStrings, because table
 * size, slots and cipher mode come from the index table.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
public final class SPacketTeleport implements ClientToServerPacket {
    private final int id;

    public SPacketTeleport(int id) {
        this.id = id;
    }

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {
        });
    }

    public int getId() {
        return id;
    }

    private static int[] indices;

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isSameReference(Object a, Object b) {
        return a == b;
    }

    private static void initIndices() {
        indices = new int[4];
        indices[0] = " ".length();
        // Both sides reduce to 0x26, the right one complemented by the XOR with -1, giving 0x26 &
        // ~0x26, which is zero.
        indices[1] = (0xE4 ^ 0x9D ^ (0xF0 ^ 0xAF)) & (0x23 ^ 0x13 ^ (0x93 ^ 0x85) ^ -" ".length());
        indices[2] = 0x1D ^ 0x26;
        indices[3] = "  ".length();
    }

    @Override
    public String toString() {
        // If a decode failed, its slot is null and the concatenation shows "null" there.
        return (strings[indices[1]] + getId() + strings[indices[0]]);
    }

    @Override
    public int hashCode() {
        // indices[2] is 0x1D ^ 0x26 = 59 and indices[0] is 1, so id 7 hashes to 66, and matching
        // ids always hash alike.
        int result = indices[2];
        result = indices[0] * result + getId();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // With indices[0] = 1 and indices[1] = 0, these returns mean true and false; a null or
        // other-typed argument fails instanceof and returns false before the cast.
        if (isSameReference(other, this))
            return ((indices[0]) != 0);
        if (isZero(other instanceof SPacketTeleport ? indices[0] : indices[1]))
            return ((indices[1]) != 0);
        SPacketTeleport invokeThis = (SPacketTeleport) other;
        if (isNotEqual(getId(), invokeThis.getId()))
            return ((indices[1]) != 0);
        return ((indices[0]) != 0);
    }

    private static String[] strings;

    private static void initStrings() {
        strings = new String[indices[3]];
        strings[indices[1]] = decryptDesFullKey("", "");
        strings[indices[0]] = decodeXorString("", "");
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    /**
     * Base64-decodes the input, then XORs character i with key character i modulo the key length,
     * starting from indices[1], which is zero.
     */
    private static String decodeXorString(String input, String key) {
        input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        for (int i = indices[1], keyPos = i; isLessThan(i, input.toCharArray().length); i++, keyPos++)
            result.append((char) (input.toCharArray()[i] ^ keyChars[keyPos % keyChars.length]));
        return result.toString();
    }

    /**
     * Uses the key's full digest as the secret key and decrypts in mode indices[3] = 2,
     * Cipher.DECRYPT_MODE; exceptions are printed and give null.
     */
    private static String decryptDesFullKey(String encoded, String key) {
        try {
            SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    ""
            );
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indices[3], secretKey);
            return new String(
                    cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8
            );
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static {
        // The order matters, because initStrings and both decoders read the indices table.
        initIndices();
        initStrings();
    }
}
