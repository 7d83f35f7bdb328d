/*
 * Registers the PacketBuyGroup class with the networking library under a mod id that is worked out
 * once, when the class loads, by decrypting a stored value. decryptDes hashes the passphrase,
 * keeps the first eight digest bytes as the DES key, Base64-decodes the input, decrypts it and
 * reads the result as UTF-8.
 */
package ru.quateria.cabinet.group.packet;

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
public class PacketBuyGroupProvider implements IPacketProvider {
    /**
     * Set once in the static initializer, so if decryption throws, modid returns null for the life
     * of the class.
     */
    private static final String MOD_ID = decryptDes("", "");

    @Override
    public String modid() {
        return MOD_ID;
    }

    // Decodes a Base64 DES-encrypted string with a key derived from the given passphrase
    private static String decryptDes(String encoded, String key) {
        // Any failure along the way is printed and becomes a null result rather than a thrown
        // exception.
        try {
            // DES takes an eight-byte key, so the digest is cut down to that length.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketBuyGroup.class;
    }
}
