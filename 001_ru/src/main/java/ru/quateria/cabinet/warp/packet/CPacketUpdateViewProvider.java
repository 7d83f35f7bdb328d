/*
 * Registers CPacketUpdateView with the networking library. getPacketClass names the packet class,
 * and modid returns a mod id worked out once, when the class loads, by the DES decrypt helper.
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
public class CPacketUpdateViewProvider implements IPacketProvider {

    /**
     * Set during class initialisation; if the helper catches an exception it returns null, and
     * then modid returns null too.
     */
    private static final String MOD_ID = decrypt("", "");

    // Decodes a Base64 DES-encrypted string; the key is derived from a digest of the given key text
    private static String decrypt(String data, String key) {
        try {
            // Only the first 8 bytes of the digest are kept because a DES key spec needs 8 bytes;
            // Arrays.copyOf pads with zero bytes if the digest is shorter.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketUpdateView.class;
    }
    
    public String modid() {
        return MOD_ID;
    }
}
