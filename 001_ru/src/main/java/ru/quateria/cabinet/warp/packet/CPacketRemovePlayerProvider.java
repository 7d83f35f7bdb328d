/*
 * Registers CPacketRemovePlayer with the networking library and reports its mod id, which is held
 * in a one-slot strings table built in the static initializer. initInts must run first.
 * initStrings sizes the table from ints[1], and decryptBlowfish reads its cipher mode from
 * ints[2].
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
public class CPacketRemovePlayerProvider implements IPacketProvider {
    public String modid() {
        return strings[0];
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketRemovePlayer.class;
    }

    static {
        CPacketRemovePlayerProvider.initInts();
        CPacketRemovePlayerProvider.initStrings();
    }

    /**
     * Uses the full digest of the key as the Blowfish key and decrypts the Base64 payload in mode
     * 2 (decrypt), then returns UTF-8 text. After any exception it prints the trace and returns
     * null.
     */
    private static String decryptBlowfish(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initInts() {
        ints = new int[3];
        // This evaluates to 0: both XORs give 62, and 62 & ~62 is 0.
        CPacketRemovePlayerProvider.ints[0] = (250 ^ 196) & ~(151 ^ 169);
        CPacketRemovePlayerProvider.ints[1] = 1;
        CPacketRemovePlayerProvider.ints[2] = 2;
    }

    private static void initStrings() {
        strings = new String[ints[1]];
        // If decryption fails this slot holds null, and modid returns that null.
        strings[0] = CPacketRemovePlayerProvider.decryptBlowfish("", "");
    }

    private static int[] ints;

    private static String[] strings;
}
