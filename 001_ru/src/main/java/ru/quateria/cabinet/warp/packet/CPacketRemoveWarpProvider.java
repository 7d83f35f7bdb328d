/*
 * Registers CPacketRemoveWarp with the elegant networking library by reporting its packet class
 * and a mod id. The mod id is decoded once by decrypt in the static initializer and cached in
 * strings, and modid only reads that cached value.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class CPacketRemoveWarpProvider implements IPacketProvider {
    /**
     * A single slot holding the decoded mod id, filled when the class loads and before any
     * instance method can run.
     */
    private static String[] strings;

    static {
        strings = new String[1];
        strings[0] = decrypt("", "");
    }

    @Override
    public String modid() {
        return strings[0];
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketRemoveWarp.class;
    }

    // Decodes a Blowfish-encrypted string constant; returns null on failure
    private static String decrypt(String encoded, String key) {
        try {
            // The key bytes are the digest of the key string's UTF-8 bytes, so the key length
            // equals the digest length.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Base64 is undone before the cipher runs, and the decrypted bytes are read back as
            // UTF-8 text.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
