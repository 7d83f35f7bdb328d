/*
 * Holds the texture locations for the warp GUI as static constants. The static initializer builds
 * an identity index table, fills a string table through three decoding helpers, then builds each
 * ResourceLocation from two consecutive strings, namespace first and path second. The helpers and
 * initStrings read the index table, so initIndices has to run first.
 */
package ru.quateria.cabinet.warp.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

public class WarpResources {
    @PreLoadableResource
    public static final ResourceLocation viewicon;
    
    public static final ResourceLocation buttonplayer_normal;
    @PreLoadableResource
    public static final ResourceLocation buttonplayerremove_normal;
    @PreLoadableResource
    public static final ResourceLocation setting_normal;
    @PreLoadableResource
    public static final ResourceLocation all_normal;
    @PreLoadableResource
    public static final ResourceLocation farm_normal;
    @PreLoadableResource
    public static final ResourceLocation ivent_normal;
    @PreLoadableResource
    public static final ResourceLocation private_normal;
    @PreLoadableResource
    public static final ResourceLocation pvp_normal;
    @PreLoadableResource
    public static final ResourceLocation shop_normal;
    @PreLoadableResource
    public static final ResourceLocation warpAddPlayer;
    /**
     * After initIndices, indices[i] equals i for 0 through 22; entries serve as subscripts, the
     * string-table size (22), the DES key length (8) and the cipher mode (2, the value of
     * Cipher.DECRYPT_MODE).
     */
    private static int[] indices;
    /**
     * Holds 22 decoded strings; each even slot is a namespace and the following odd slot the path
     * of one location.
     */
    private static String[] strings;

    static {
        // initStrings sizes its array with indices[22] and the helpers read indices[2] and
        // indices[8], so running it before initIndices would throw a NullPointerException during
        // class initialization.
        initIndices();
        initStrings();
        buttonplayer_normal = new ResourceLocation(strings[indices[0]], strings[indices[1]]);
        buttonplayerremove_normal = new ResourceLocation(strings[indices[2]], strings[indices[3]]);
        setting_normal = new ResourceLocation(strings[indices[4]], strings[indices[5]]);
        all_normal = new ResourceLocation(strings[indices[6]], strings[indices[7]]);
        farm_normal = new ResourceLocation(strings[indices[8]], strings[indices[9]]);
        ivent_normal = new ResourceLocation(strings[indices[10]], strings[indices[11]]);
        private_normal = new ResourceLocation(strings[indices[12]], strings[indices[13]]);
        pvp_normal = new ResourceLocation(strings[indices[14]], strings[indices[15]]);
        shop_normal = new ResourceLocation(strings[indices[16]], strings[indices[17]]);
        warpAddPlayer = new ResourceLocation(strings[indices[18]], strings[indices[19]]);
        // viewicon takes the last pair although declared first; each static final field only needs
        // to be assigned once here, in any order.
        viewicon = new ResourceLocation(strings[indices[20]], strings[indices[21]]);
    }

    // Decodes a Base64 string encrypted with DES, keyed by the first 8 bytes of a digest of the given key
    private static String decryptDes(String string, String string2) {
        String string3;
        try {
            // indices[8] is 8, so the first 8 digest bytes form the key; indices[2] is 2, which is
            // Cipher.DECRYPT_MODE.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), indices[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(indices[2], secretKeySpec);
            string3 = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // The failure is printed and null is returned, which initStrings stores in its slot as
            // is.
            exception.printStackTrace();
            return null;
        }
        return string3;
    }

    // Decodes a Base64 string encrypted with a cipher keyed by a digest of the given key
    private static String decryptCipher(String string, String string2) {
        String string3;
        try {
            // Unlike decryptDes, the full digest is used as key material with no truncation.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(indices[2], secretKeySpec);
            string3 = new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
        return string3;
    }

    /**
     * Slots are filled in index order, each by one of the three helpers; a failing cipher helper
     * leaves null in its slot.
     */
    private static void initStrings() {
        strings = new String[indices[22]];
        WarpResources.strings[indices[0]] = decryptDes("", "");
        WarpResources.strings[indices[1]] = decryptCipher("", "");
        WarpResources.strings[indices[2]] = decryptDes("", "");
        WarpResources.strings[indices[3]] = decryptXor("", "");
        WarpResources.strings[indices[4]] = decryptCipher("", "");
        WarpResources.strings[indices[5]] = decryptXor("", "");
        WarpResources.strings[indices[6]] = decryptCipher("", "");
        WarpResources.strings[indices[7]] = decryptDes("", "");
        WarpResources.strings[indices[8]] = decryptXor("", "");
        WarpResources.strings[indices[9]] = decryptDes("", "");
        WarpResources.strings[indices[10]] = decryptXor("", "");
        WarpResources.strings[indices[11]] = decryptXor("", "");
        WarpResources.strings[indices[12]] = decryptDes("", "");
        WarpResources.strings[indices[13]] = decryptDes("", "");
        WarpResources.strings[indices[14]] = decryptDes("", "");
        WarpResources.strings[indices[15]] = decryptCipher("", "");
        WarpResources.strings[indices[16]] = decryptDes("", "");
        WarpResources.strings[indices[17]] = decryptXor("", "");
        WarpResources.strings[indices[18]] = decryptDes("", "");
        WarpResources.strings[indices[19]] = decryptDes("", "");
        WarpResources.strings[indices[20]] = decryptDes("", "");
        WarpResources.strings[indices[21]] = decryptDes("", "");
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    private static void initIndices() {
        // Sized 23 so the largest entry, 22, can serve as the length of the strings array.
        indices = new int[23];
        WarpResources.indices[0] = 0;
        WarpResources.indices[1] = 1;
        WarpResources.indices[2] = 2;
        WarpResources.indices[3] = 3;
        WarpResources.indices[4] = 4;
        WarpResources.indices[5] = 5;
        WarpResources.indices[6] = 6;
        WarpResources.indices[7] = 7;
        WarpResources.indices[8] = 8;
        WarpResources.indices[9] = 9;
        WarpResources.indices[10] = 10;
        WarpResources.indices[11] = 11;
        WarpResources.indices[12] = 12;
        WarpResources.indices[13] = 13;
        WarpResources.indices[14] = 14;
        WarpResources.indices[15] = 15;
        WarpResources.indices[16] = 16;
        WarpResources.indices[17] = 17;
        WarpResources.indices[18] = 18;
        WarpResources.indices[19] = 19;
        WarpResources.indices[20] = 20;
        WarpResources.indices[21] = 21;
        WarpResources.indices[22] = 22;
    }

    // Decodes a Base64 string and XORs it with the characters of the given key
    private static String decryptXor(String string, String string2) {
        // Decoding to UTF-8 text first means the key is applied to characters, not raw bytes.
        // There is no try/catch here, so malformed Base64 throws IllegalArgumentException out of
        // the static initializer.
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        // n indexes the key and n3 the text; both start at 0 and rise together, so they stay
        // equal.
        int n = indices[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = indices[0];
        while (lessThan(n3, n2)) {
            char c = cArray2[n3];
            // The key repeats: with a 3-character key, text character 4 is XORed with key
            // character 4 % 3 = 1.
            stringBuilder.append((char) (c ^ cArray[n % cArray.length]));
            "".length();
            ++n;
            ++n3;
            "".length();
            if (-" ".length() != -" ".length()) return null;
        }
        // An input that decodes to no characters skips the loop and returns an empty string.
        return String.valueOf(stringBuilder);
    }
}
