/*
 * Holds the resource location for the cabinet background, built when the class loads from a domain
 * and path decrypted with Blowfish. The integer table is filled first, because it supplies the
 * string table's size, the slot indices and the cipher mode. The string table follows, and only
 * then is the location built.
 */
package ru.quateria.cabinet;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

public   class Manager_Resource_Registry {
    private static int[] ints;
    @PreLoadableResource
    public static final ResourceLocation background;
    private static String[] strings;

    static {
        initIntTable();
        initStringTable();
        // The domain comes from slot ints[0] and the path from slot ints[1]. A failed decryption
        // leaves null in the corresponding slot.
        background = new ResourceLocation(strings[ints[0]], strings[ints[1]]);
    }

    private static String decryptBlowfish(String cipherText, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            // ints[2] holds 2, which equals Cipher.DECRYPT_MODE, so the cipher is set up to
            // decrypt.
            cipher.init(ints[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static void initIntTable() {
        ints = new int[3];
        ints[0] = (0x83 ^ 0xbd) & ~(0x92 ^ 0xac);
        ints[1] = " ".length();
        ints[2] = "  ".length();
    }

    private static void initStringTable() {
        strings = new String[ints[2]];
        strings[ints[0]] = decryptBlowfish("", "");
        strings[ints[1]] = decryptBlowfish("", "");
    }
}
