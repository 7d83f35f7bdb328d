/*
 * Registers PacketSyncMoney with the networking library by giving its class and the mod id it
 * belongs to. The mod id is decrypted once at class load and cached in stringConstants. Every
 * index and cipher parameter is read from intConstants, so the static block must fill that table
 * before the strings are built.
 */
package ru.quateria.cabinet.money;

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
public class PacketSyncMoneyProvider implements IPacketProvider {
    private static String[] stringConstants;
    private static int[] intConstants;
    static {
        // This order is required: initStrings indexes intConstants, so running it first would
        // throw a NullPointerException during class initialization.
        initInts();
        initStrings();
    }
    private static void initInts() {
        intConstants = new int[4];
        intConstants[0] = 0;
        intConstants[1] = 1;
        intConstants[2] = 8;
        intConstants[3] = 2;
    }

    public PacketSyncMoneyProvider() {
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The double cast through the raw Class lets PacketSyncMoney.class be returned as the
        // wildcard type the interface requires.
        return (Class<? extends IByteBufSerializable>) (Class) PacketSyncMoney.class;
    }

    @Override
    public String modid() {
        // Returns the cached value and does not decrypt again; it is null if decryption failed at
        // load.
        return stringConstants[intConstants[0]];
    }
    private static void initStrings() {
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = PacketSyncMoneyProvider.decryptDes("", "");
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            // The key string's digest is cut or zero-padded to intConstants[2] = 8 bytes, which is
            // the length that DES keys use.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(md.digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[3] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure, such as a bad algorithm, key or Base64 input, is printed, and null is
            // returned instead of throwing.
            e.printStackTrace();
            return null;
        }
    }
}
