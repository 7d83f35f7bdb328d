/*
 * Client-to-server packet carrying a warp id; on receipt it hands a task to Invoke.server.
 * Equality and hashing depend only on the id. toString wraps the id between two strings decrypted
 * at class load. initIndices must run before initStrings, because table size, slots, key length
 * and cipher mode all come from the index table.
 */
package ru.quateria.cabinet.module.warp.packet;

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
public final class SPacketDeleteWarp implements ClientToServerPacket {
    private final int id;

    public SPacketDeleteWarp(int id) {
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
    indices = new int[5];
    indices[0] = " ".length();
    // 0x43 ^ 0x18 and 0xde ^ 0x85 are both 0x5B, so this is 0x5B & ~0x5B, which is zero.
    indices[1] = (0x43 ^ 0x18) & ~(0xde ^ 0x85);
    indices[2] = 0xB0 ^ 0x8b;
    indices[3] = "  ".length();
    indices[4] = 0xB1 ^ 0xb9;
}

@Override
public String toString() {
    // A slot left null by a failed decode shows up as "null" in the concatenation.
    return (strings[indices[1]] + getId() + strings[indices[0]]);
}

@Override
public int hashCode() {
    // indices[2] is 0xB0 ^ 0x8b = 59 and indices[0] is 1, so id 5 hashes to 64, and equal ids give
    // equal hashes as equals requires.
    int result = indices[2];
    result = indices[0] * result + getId();
    return result;
}

@Override
public boolean equals(Object other) {
    // With indices[0] = 1 and indices[1] = 0, these returns mean true and false; null or another
    // type fails instanceof before the cast.
    if (isSameReference(other, this))
        return ((indices[0]) != 0);
    if (isZero(other instanceof SPacketDeleteWarp ? indices[0] : indices[1]))
        return ((indices[1]) != 0);
    SPacketDeleteWarp invokeThis = (SPacketDeleteWarp) other;
    if (isNotEqual(getId(), invokeThis.getId()))
        return ((indices[1]) != 0);
    return ((indices[0]) != 0);
}

private static String[] strings;
private static void initStrings() {
    strings = new String[indices[3]];
    strings[indices[1]] = decryptDesTruncatedKey("", "");
    strings[indices[0]] = decryptDesFullKey("", "");
}

/**
 * Truncates the hashed key to indices[4] bytes (0xB1 ^ 0xb9 = 8, the DES key size), then decrypts
 * in mode 2, Cipher.DECRYPT_MODE; any exception is printed and gives null.
 */
private static String decryptDesTruncatedKey(String encoded, String key) {
    try {
        SecretKeySpec secretKey = new SecretKeySpec(
                Arrays.copyOf(
                        MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                        indices[4]
                ),
                "DES"
        );
        Cipher cipher = Cipher.getInstance("DES");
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

/**
 * Unlike decryptDesTruncatedKey, this uses the whole digest as the key, so the key length follows
 * the digest output.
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
		initIndices();
		initStrings();
	}
}
