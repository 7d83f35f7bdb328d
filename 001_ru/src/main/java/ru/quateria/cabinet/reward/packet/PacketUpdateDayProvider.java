/*
 * Tells the networking library which packet class this provider supplies, PacketUpdateDay, and
 * which mod id it belongs to. The mod id is a string constant decoded once when the class loads.
 */
package ru.quateria.cabinet.reward.packet;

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
public class PacketUpdateDayProvider implements IPacketProvider {
    private static String[] strings;

    static {
        strings = new String[1];
        strings[0] = decrypt("xHzhQE5Hm+U=", "rtemd");
    }

    @Override
    public String modid() {
        // Returns null if decoding failed in the static initializer.
        return strings[0];
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketUpdateDay.class;
    }

    // Decodes an encrypted string constant (DES, key from the first 8 bytes of the MD5 of the given key).
    private static String decrypt(String data, String key) {
        try {
            // DES takes an 8-byte key while MD5 yields 16 bytes, hence the truncation.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            // With no mode or padding named, the JDK's default provider applies ECB with PKCS5
            // padding.
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
