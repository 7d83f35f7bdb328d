/*
 * Tells the networking library which packet class this provider stands for and which mod id it
 * belongs to. getPacketClass returns the PacketCreateCategories class, and modid returns the
 * single entry of a static string table that is decrypted once when the class loads. The static
 * block at the end runs initConstants before initStrings, because the string table takes its size,
 * slot index and cipher parameters from constants.
 */
package ru.quateria.cabinet.shop.packet;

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
public class PacketCreateCategoriesProvider implements IPacketProvider
{
    private static String[] strings;
    private static int[] constants;

    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The cast through the raw Class type skips the compile-time check against the generic
        // bound. The object returned is still PacketCreateCategories.class.
        return (Class<? extends IByteBufSerializable>) (Class) PacketCreateCategories.class;
    }

    public String modid() {
        // This can be null, because decryptDes returns null rather than throwing when it fails at
        // class load.
        return PacketCreateCategoriesProvider.strings[PacketCreateCategoriesProvider.constants[0]];
    }

    private static void initStrings() {
        // constants[1] is one, so the table holds exactly one string.
        strings = new String[PacketCreateCategoriesProvider.constants[1]];
        PacketCreateCategoriesProvider.strings[PacketCreateCategoriesProvider.constants[0]] = decryptDes("", "");
    }

    private static void initConstants() {
        constants = new int[4];
        PacketCreateCategoriesProvider.constants[0] = (0x95 ^ 0x88) & ~(0xaa ^ 0xb7);
        PacketCreateCategoriesProvider.constants[1] = " ".length();
        PacketCreateCategoriesProvider.constants[2] = 169 + 111 - 216 + 109 ^ 10 + 128 - 41 + 68;
        // Two, which equals Cipher.DECRYPT_MODE, the mode decryptDes passes to init.
        PacketCreateCategoriesProvider.constants[3] = "  ".length();
    }

    private static String decryptDes(final String data, final String key) {
        try {
            // The key is the first constants[2] bytes of the digest of the key text's UTF-8 bytes.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), PacketCreateCategoriesProvider.constants[2]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            instance.init(PacketCreateCategoriesProvider.constants[3], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure prints its trace and yields null, which leaves the string slot null.
            ex.printStackTrace();
            return null;
        }
    }

    static {
        // This must run first, because initStrings reads the constants table for its size and
        // index.
        initConstants();
        initStrings();
    }
}
