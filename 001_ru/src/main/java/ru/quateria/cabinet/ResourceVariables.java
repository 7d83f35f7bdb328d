/*
 * Builds the 34 ResourceLocation constants for the cabinet screens from strings that are decoded
 * at class load rather than written as literals. The static block first fills intTable, whose
 * entries serve as indices and parameters everywhere else, then fills stringTable by passing
 * Base64 text to one of three decoders, and only then builds each location from two consecutive
 * table strings. Each decoder reads intTable, so that table must be filled before anything is
 * decoded. Both tables stay as static fields after loading, and the constants are fixed from then
 * on.
 */
package ru.quateria.cabinet;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.resouces.PreLoadableResource;

@PreLoadableResource
public class ResourceVariables {
    // Base64-decodes the input, then XORs it with the repeating key
    private static String decodeXor(String xor, String key) {
        // The input is Base64-decoded and the bytes are read back as UTF-8 before XORing, so the
        // key is applied to chars, not to raw bytes.
        xor = new String(Base64.getDecoder().decode(xor.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] chars = key.toCharArray();
        // The key index starts at intTable[0], which is 0, so the first char of the text pairs
        // with the first key char; this needs intTable to be filled already, or the read throws a
        // NullPointerException.
        int i = intTable[0];
        for (char c : xor.toCharArray()) {
            // The modulo wraps the key: with a 3-char key, text chars 0, 1, 2, 3 use key chars 0,
            // 1, 2, 0.
            stringBuilder.append((char) (c ^ chars[i++ % chars.length]));
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Decrypts Base64 text with DES, using a key derived from a digest of keystr, and returns the
     * plaintext as a UTF-8 string.
     */
    private static String decryptDes(String cipher, String keystr) {
        try {
            // The digest is cut or zero-padded to intTable[8], which is 8 bytes, the length a DES
            // key spec takes; a 32-byte digest keeps only its first 8 bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keystr.getBytes(StandardCharsets.UTF_8)), intTable[8]), "DES");
            Cipher cipher1 = Cipher.getInstance("DES");
            // intTable[2] is 2, the value of Cipher.DECRYPT_MODE, so the cipher is set to decrypt.
            cipher1.init(intTable[2], secretKeySpec);
            // Base64-decodes the input, decrypts it in a single doFinal call, and reads the
            // plaintext as UTF-8.
            return new String(cipher1.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            // Any failure, such as a bad algorithm name, wrong padding or invalid Base64, is
            // printed and turned into a null result, so the caller gets null in that table slot
            // instead of an exception.
            exception.printStackTrace();
            return null;
        }
    }

    /**
     * Follows the same decrypt path as decryptDes, but the whole digest becomes the key, and the
     * key and cipher algorithm are taken from the names passed here, not fixed to DES.
     */
    private static String decryptDesVariant(String cipher, String keystr) {
        try {
            // The digest is not truncated here, so the key length equals the digest length and
            // must be one the named cipher accepts, or init throws and null is returned.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(keystr.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher1 = Cipher.getInstance("");
            // Uses the same decrypt mode, 2, taken from intTable[2].
            cipher1.init(intTable[2], secretKeySpec);
            return new String(cipher1.doFinal(Base64.getDecoder().decode(cipher.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    //region Table inits
    private static String[] stringTable;
    /**
     * Holds 69 ints in which every entry equals its own index, from 0 to 68; the other code reads
     * its indices and numeric parameters through this table.
     */
    private static int[] intTable;

    /**
     * Must run before initStringTable and before any decoder, since all of them read this table.
     */
    private static void initIntTable() {
        // Sized 69 so that index 68 exists; slot 68 holds the stringTable length.
        intTable = new int[69];
        intTable[0] = 0;
        intTable[1] = 1;
        // Slots 2 and 3 are built from earlier slots: 1 + 1 gives 2, and 1 + 2 gives 3. This only
        // works because slots 1 and 2 are assigned first.
        intTable[2] = (intTable[1] + 1);
        intTable[3] = (intTable[1] + intTable[2]);
        // Several slots are written as XORs of two constants that still give the index itself: 199
        // ^ 195 is 4, and 67 ^ 73 below is 10.
        intTable[4] = (199 ^ 195);
        intTable[5] = 5;
        intTable[6] = 6;
        intTable[7] = 7;
        intTable[8] = 8;
        intTable[9] = 9;
        intTable[10] = (67 ^ 73);
        intTable[11] = 11;
        intTable[12] = (72 ^ 68);
        intTable[13] = (80 ^ 93);
        intTable[14] = 14;
        intTable[15] = (30 ^ 17);
        // Nested XOR: 46 ^ 63 is 17, and 1 ^ 17 is 16, matching the slot index.
        intTable[16] = (intTable[1] ^ (46 ^ 63));
        intTable[17] = 17;
        intTable[18] = 18;
        intTable[19] = 19;
        intTable[20] = 20;
        intTable[21] = (17 ^ 4);
        intTable[22] = (210 ^ 196);
        intTable[23] = (82 ^ 69);
        intTable[24] = 24;
        intTable[25] = (156 ^ 133);
        intTable[26] = 26;
        intTable[27] = 27;
        intTable[28] = (149 ^ 137);
        intTable[29] = 29;
        intTable[30] = 30;
        intTable[31] = 31;
        intTable[32] = 32;
        intTable[33] = 33;
        intTable[34] = 34;
        intTable[35] = (24 ^ 59);
        intTable[36] = (181 ^ 145);
        intTable[37] = 37;
        intTable[38] = (154 ^ 188);
        intTable[39] = (139 ^ 172);
        intTable[40] = 40;
        intTable[41] = (24 ^ 49);
        intTable[42] = (182 ^ 156);
        intTable[43] = 43;
        intTable[44] = 44;
        intTable[45] = 45;
        intTable[46] = 46;
        intTable[47] = (179 ^ 156);
        intTable[48] = (118 ^ 70);
        intTable[49] = 49;
        intTable[50] = 50;
        intTable[51] = 51;
        intTable[52] = 52;
        intTable[53] = 53;
        intTable[54] = 54;
        intTable[55] = 55;
        intTable[56] = 56;
        intTable[57] = 57;
        intTable[58] = 58;
        intTable[59] = 59;
        intTable[60] = 60;
        intTable[61] = 61;
        intTable[62] = 62;
        intTable[63] = 63;
        intTable[64] = 64;
        intTable[65] = 65;
        intTable[66] = 66;
        intTable[67] = 67;
        // 193 ^ 133 is 68, which becomes the stringTable length, one slot for each decoded string.
        intTable[68] = (193 ^ 133);
    }

    /**
     * Fills slots 0 to 67 exactly once each, choosing a decoder for each slot; a slot whose
     * decoder fails holds null.
     */
    private static void initStringTable() {
        // The length intTable[68] is 68, which gives 34 namespace-and-path pairs for the 34
        // ResourceLocation fields.
        stringTable = new String[intTable[68]];
        // Even slots hold a namespace and the following odd slot holds a path; the static block
        // pairs slot 2k with slot 2k+1.
        stringTable[intTable[0]] = decryptDes("", "");
        stringTable[intTable[1]] = decryptDesVariant("", "");
        stringTable[intTable[2]] = decryptDesVariant("", "");
        stringTable[intTable[3]] = decryptDesVariant("", "");
        stringTable[intTable[4]] = decryptDesVariant("", "");
        stringTable[intTable[5]] = decryptDesVariant("", "");
        stringTable[intTable[6]] = decryptDes("", "");
        stringTable[intTable[7]] = decryptDes("", "");
        // Slots 8 and 9 use the XOR decoder, which has no try/catch, so a failure there stops the
        // class from initializing instead of leaving a null.
        stringTable[intTable[8]] = decodeXor("", "");
        stringTable[intTable[9]] = decodeXor("", "");
        stringTable[intTable[10]] = decryptDes("", "");
        stringTable[intTable[11]] = decryptDesVariant("", "");
        stringTable[intTable[12]] = decryptDesVariant("", "");
        stringTable[intTable[13]] = decryptDesVariant("", "");
        stringTable[intTable[14]] = decryptDes("", "");
        stringTable[intTable[15]] = decryptDesVariant("", "");
        stringTable[intTable[16]] = decryptDes("", "");
        stringTable[intTable[17]] = decryptDesVariant("", "");
        stringTable[intTable[18]] = decodeXor("", "");
        stringTable[intTable[19]] = decodeXor("", "");
        stringTable[intTable[20]] = decryptDesVariant("", "");
        stringTable[intTable[21]] = decodeXor("", "");
        stringTable[intTable[22]] = decryptDes("", "");
        stringTable[intTable[23]] = decryptDes("", "");
        stringTable[intTable[24]] = decryptDes("", "");
        stringTable[intTable[25]] = decryptDesVariant("", "");
        stringTable[intTable[26]] = decryptDesVariant("", "");
        stringTable[intTable[27]] = decryptDesVariant("", "");
        stringTable[intTable[28]] = decodeXor("", "");
        stringTable[intTable[29]] = decodeXor("", "");
        stringTable[intTable[30]] = decryptDesVariant("", "");
        stringTable[intTable[31]] = decryptDes("", "");
        stringTable[intTable[32]] = decryptDes("", "");
        stringTable[intTable[33]] = decryptDes("", "");
        stringTable[intTable[34]] = decryptDes("", "");
        stringTable[intTable[35]] = decryptDes("", "");
        stringTable[intTable[36]] = decodeXor("", "");
        stringTable[intTable[37]] = decodeXor("", "");
        stringTable[intTable[38]] = decodeXor("", "");
        stringTable[intTable[39]] = decodeXor("", "");
        stringTable[intTable[40]] = decryptDesVariant("", "");
        stringTable[intTable[41]] = decryptDesVariant("", "");
        stringTable[intTable[42]] = decryptDesVariant("", "");
        stringTable[intTable[43]] = decodeXor("", "");
        stringTable[intTable[44]] = decryptDes("", "");
        stringTable[intTable[45]] = decryptDes("", "");
        stringTable[intTable[46]] = decryptDes("", "");
        stringTable[intTable[47]] = decryptDesVariant("", "");
        stringTable[intTable[48]] = decodeXor("", "");
        stringTable[intTable[49]] = decryptDes("", "");
        stringTable[intTable[50]] = decryptDes("", "");
        stringTable[intTable[51]] = decryptDesVariant("", "");
        stringTable[intTable[52]] = decryptDesVariant("", "");
        stringTable[intTable[53]] = decryptDes("", "");
        stringTable[intTable[54]] = decryptDesVariant("", "");
        stringTable[intTable[55]] = decryptDesVariant("", "");
        stringTable[intTable[56]] = decryptDes("", "");
        stringTable[intTable[57]] = decodeXor("", "");
        stringTable[intTable[58]] = decryptDesVariant("", "");
        stringTable[intTable[59]] = decryptDes("", "");
        stringTable[intTable[60]] = decryptDesVariant("", "");
        stringTable[intTable[61]] = decodeXor("", "");
        stringTable[intTable[62]] = decryptDes("", "");
        stringTable[intTable[63]] = decryptDes("", "");
        stringTable[intTable[64]] = decryptDes("", "");
        stringTable[intTable[65]] = decryptDesVariant("", "");
        stringTable[intTable[66]] = decryptDesVariant("", "");
        // Slot 67 is the last one, the path for iconGameMoney.
        stringTable[intTable[67]] = decodeXor("", "");
    }
    //endregion
    //---------------------------------------------------------//
    public static final ResourceLocation avatar;
    public static final ResourceLocation battlepass;
    public static final ResourceLocation casetext;
    public static final ResourceLocation copy;
    public static final ResourceLocation discord;
    public static final ResourceLocation exit;
    public static final ResourceLocation exitbutton;
    public static final ResourceLocation glavtext;
    public static final ResourceLocation golos;
    public static final ResourceLocation guide;
    public static final ResourceLocation kittext;
    public static final ResourceLocation kvesti;
    public static final ResourceLocation logo;
    public static final ResourceLocation privtext;
    public static final ResourceLocation report;
    public static final ResourceLocation setting;
    public static final ResourceLocation shoptext;
    public static final ResourceLocation warptext;
    public static final ResourceLocation calendar;
    public static final ResourceLocation rarityCommon;
    public static final ResourceLocation rarityRare;
    public static final ResourceLocation rarityEpic;
    public static final ResourceLocation rarityLegend;
    @PreLoadableResource
    public static final ResourceLocation openningBorder;
    public static final ResourceLocation vector;
    public static final ResourceLocation vectorMinus;
    public static final ResourceLocation vector1;
    public static final ResourceLocation vector2;
    public static final ResourceLocation sansBold;
    public static final ResourceLocation sansRegular;
    public static final ResourceLocation button_slider_active;
    public static final ResourceLocation button_slider_disable;
    @PreLoadableResource
    public static final ResourceLocation iconAlaCoin;
    @PreLoadableResource
    public static final ResourceLocation iconGameMoney;

    static {
        // The order matters: the decoders and initStringTable read intTable, and every constant
        // below reads stringTable.
        initIntTable();
        // Every static final field below must be assigned exactly once in this block, which Java
        // checks at compile time.
        initStringTable();
        // The k-th field gets namespace stringTable[2k] and path stringTable[2k+1]; here k is 0,
        // so avatar uses slots 0 and 1.
        avatar = new ResourceLocation(stringTable[intTable[0]], stringTable[intTable[1]]);
        battlepass = new ResourceLocation(stringTable[intTable[2]], stringTable[intTable[3]]);
        casetext = new ResourceLocation(stringTable[intTable[4]], stringTable[intTable[5]]);
        copy = new ResourceLocation(stringTable[intTable[6]], stringTable[intTable[7]]);
        discord = new ResourceLocation(stringTable[intTable[8]], stringTable[intTable[9]]);
        exit = new ResourceLocation(stringTable[intTable[10]], stringTable[intTable[11]]);
        exitbutton = new ResourceLocation(stringTable[intTable[12]], stringTable[intTable[13]]);
        glavtext = new ResourceLocation(stringTable[intTable[14]], stringTable[intTable[15]]);
        golos = new ResourceLocation(stringTable[intTable[16]], stringTable[intTable[17]]);
        guide = new ResourceLocation(stringTable[intTable[18]], stringTable[intTable[19]]);
        kittext = new ResourceLocation(stringTable[intTable[20]], stringTable[intTable[21]]);
        kvesti = new ResourceLocation(stringTable[intTable[22]], stringTable[intTable[23]]);
        logo = new ResourceLocation(stringTable[intTable[24]], stringTable[intTable[25]]);
        privtext = new ResourceLocation(stringTable[intTable[26]], stringTable[intTable[27]]);
        report = new ResourceLocation(stringTable[intTable[28]], stringTable[intTable[29]]);
        setting = new ResourceLocation(stringTable[intTable[30]], stringTable[intTable[31]]);
        shoptext = new ResourceLocation(stringTable[intTable[32]], stringTable[intTable[33]]);
        warptext = new ResourceLocation(stringTable[intTable[34]], stringTable[intTable[35]]);
        calendar = new ResourceLocation(stringTable[intTable[36]], stringTable[intTable[37]]);
        rarityCommon = new ResourceLocation(stringTable[intTable[38]], stringTable[intTable[39]]);
        rarityRare = new ResourceLocation(stringTable[intTable[40]], stringTable[intTable[41]]);
        rarityEpic = new ResourceLocation(stringTable[intTable[42]], stringTable[intTable[43]]);
        rarityLegend = new ResourceLocation(stringTable[intTable[44]], stringTable[intTable[45]]);
        // openningBorder is field 23, so it reads slots 46 and 47. It is one of three fields
        // carrying the PreLoadableResource annotation.
        openningBorder = new ResourceLocation(stringTable[intTable[46]], stringTable[intTable[47]]);
        vector = new ResourceLocation(stringTable[intTable[48]], stringTable[intTable[49]]);
        vectorMinus = new ResourceLocation(stringTable[intTable[50]], stringTable[intTable[51]]);
        vector1 = new ResourceLocation(stringTable[intTable[52]], stringTable[intTable[53]]);
        vector2 = new ResourceLocation(stringTable[intTable[54]], stringTable[intTable[55]]);
        sansBold = new ResourceLocation(stringTable[intTable[56]], stringTable[intTable[57]]);
        sansRegular = new ResourceLocation(stringTable[intTable[58]], stringTable[intTable[59]]);
        button_slider_active = new ResourceLocation(stringTable[intTable[60]], stringTable[intTable[61]]);
        button_slider_disable = new ResourceLocation(stringTable[intTable[62]], stringTable[intTable[63]]);
        iconAlaCoin = new ResourceLocation(stringTable[intTable[64]], stringTable[intTable[65]]);
        // The last pair, slots 66 and 67, finishes all 68 strings; a null slot is passed to the
        // ResourceLocation constructor as is.
        iconGameMoney = new ResourceLocation(stringTable[intTable[66]], stringTable[intTable[67]]);
    }
}
