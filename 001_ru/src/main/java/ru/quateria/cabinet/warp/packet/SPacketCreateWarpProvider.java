/*
 * Registers SPacketCreateWarp with the Elegant Networking library through a provider marked for
 * discovery. It also supplies a mod id string that the static initializer decodes once when the
 * class loads. initIndices must run before initStrings, because the string table's size and slot
 * both come from the index table.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class SPacketCreateWarpProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SPacketCreateWarp.class;
    }

private static int[] indices;
private static String[] strings;


private static void initIndices() {
    indices = new int[4];
    // 0x4D ^ 0x7 and 0x7c ^ 0x36 are both 0x4A, so this is 0x4A & ~0x4A, which is zero: slot 0
    // holds the decoded string.
    indices[0] = (0x4D ^ 0x7) & ~(0x7c ^ 0x36);
    indices[1] = " ".length();
    indices[2] = 0x7B ^ 0x73;
    indices[3] = "  ".length();
}

public String modid() {
    // Returns whatever initStrings stored, which is null if decoding threw.
    return strings[indices[0]];
}

private static void initStrings() {
    strings = new String[indices[1]];
    strings[indices[0]] = decryptDesTruncatedKey("", "");
}

/**
 * Hashes the key, keeps the first indices[2] bytes (0x7B ^ 0x73 = 8, the DES key size) as the key,
 * decrypts the Base64-decoded text in mode indices[3] = 2 (Cipher.DECRYPT_MODE) and reads the
 * result as UTF-8.
 */
private static String decryptDesTruncatedKey(String encoded, String key) {
    try {
        SecretKeySpec secretKey = new SecretKeySpec(
            Arrays.copyOf(
                MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                indices[2]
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
        // Any failure in hashing, key setup, Base64 or decryption is printed and yields null
        // instead of breaking class loading.
        e.printStackTrace();
        return null;
    }
}

	static {
		initIndices();
		initStrings();
	}
}
