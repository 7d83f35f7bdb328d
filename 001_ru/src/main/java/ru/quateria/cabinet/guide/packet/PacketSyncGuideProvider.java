/*
 * Registers PacketSyncGuide with the networking library by reporting its class and a mod id. The
 * mod id is decrypted once, at class load, with the same DES scheme the packet uses. If that
 * decryption fails, modid returns null.
 */
package ru.quateria.cabinet.guide.packet;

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
public class PacketSyncGuideProvider
        implements IPacketProvider {
    private static String[] STRINGS;
    private static int[] CONSTANTS;

    private static String decryptDes(String encrypted, String key) {
        try {
            // Hashes the key and cuts or zero-pads the digest to CONSTANTS[2] (8) bytes to form
            // the DES key; any exception is printed and gives null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), CONSTANTS[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(CONSTANTS[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        // Unchecked cast through the raw Class type; this provider only ever reports
        // PacketSyncGuide.
        return (Class<? extends IByteBufSerializable>) (Class) PacketSyncGuide.class;
    }

    public String modid() {
        // Returns the value decrypted at class load, so it is not decrypted again on each call.
        return STRINGS[CONSTANTS[0]];
    }

    static {
        PacketSyncGuideProvider.initConstants();
        // Constants first, because initStrings uses them for the array size, the index, the key
        // length and the cipher mode.
        PacketSyncGuideProvider.initStrings();
    }

    private static void initConstants() {
        // 0 is the string index, 1 the string count, 8 the key length, and 2 the cipher mode.
        CONSTANTS = new int[4];
        PacketSyncGuideProvider.CONSTANTS[0] = 0;
        PacketSyncGuideProvider.CONSTANTS[1] = 1;
        PacketSyncGuideProvider.CONSTANTS[2] = 8;
        PacketSyncGuideProvider.CONSTANTS[3] = 2;
    }

    private static void initStrings() {
        STRINGS = new String[CONSTANTS[1]];
        STRINGS[CONSTANTS[0]] = PacketSyncGuideProvider.decryptDes("", "");
    }
}
