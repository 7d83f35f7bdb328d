/*
 * Carries an edited ShopItem from client to server, together with a timeEdit flag and the
 * lastCategories string, with value semantics over these three fields. equals checks them in order
 * (shopItem, timeEdit, lastCategories) and treats two nulls as a match; hashCode folds them into
 * one int in the same order. toString interleaves the field values with four text pieces from a
 * static strings table. Both tables are filled once at class load, and initConstants must run
 * before initStrings, which takes slot indices, table size and cipher mode from constants. Each
 * piece comes from decrypt or xorDecrypt.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.shop.ShopItem;

@ElegantPacket
public final class PacketEditShopItem implements ClientToServerPacket {
    /**
     * Third and last field in equals, hashCode and toString. It may be null, and all three handle
     * that case.
     */
    private final String lastCategories;
    /**
     * Adds constants[4] to the hash when true and constants[5] when false, instead of using
     * Boolean.hashCode.
     */
    private final boolean timeEdit;
    /**
     * First field checked by equals and first folded into the hash. Its own equals and hashCode
     * decide for non-null values.
     */
    private final ShopItem shopItem;
    // Obfuscated string and constant tables, filled by the static initializer
    private static String[] strings;
    private static int[] constants;

    static {
        // Must run before initStrings, which reads constants for the table size, the slots and the
        // cipher mode.
        initConstants();
        initStrings();
    }

    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {
        });
    }

    public ShopItem getShopItem() {
        return this.shopItem;
    }

    public boolean isTimeEdit() {
        return this.timeEdit;
    }

    public String getLastCategories() {
        return this.lastCategories;
    }

    public PacketEditShopItem(ShopItem shopItem, boolean timeEdit, String lastCategories) {
        this.shopItem = shopItem;
        this.timeEdit = timeEdit;
        this.lastCategories = lastCategories;
    }

    @Override
    public int hashCode() {
        int result = PacketEditShopItem.constants[2];
        // Starts at constants[0], which is one. Each field step multiplies the running hash by p =
        // constants[2] and adds the field's part, giving h = ((p + a) * p + b) * p + c. Here a is
        // the item hash (constants[3] if null), b is constants[4] or constants[5], and c is the
        // category hash (constants[3] if null). Overflow wraps silently.
        int hash = PacketEditShopItem.constants[0];
        final Object shopItem = this.getShopItem();
        final int scaledItem = hash * PacketEditShopItem.constants[2];
        final int itemHash;
        if (isNull(shopItem)) {
            itemHash = PacketEditShopItem.constants[3];
            "".length();
            if ((194 + 46 - 228 + 184 ^ 102 + 22 - 100 + 168) <= -" ".length()) {
                return (46 + 68 - -54 + 17 ^ 124 + 94 - 213 + 127) & (0xc0 ^ 0xa1 ^ (0x18 ^ 0x44) ^ -" ".length());
            }
        }
        else {
            itemHash = shopItem.hashCode();
        }
        hash = scaledItem + itemHash;
        // The boolean step uses the same multiplier, so swapping field order would change every
        // hash.
        final int scaledTimeEdit = hash * PacketEditShopItem.constants[2];
        final int timeEditHash;
        if (isNonZero(this.isTimeEdit() ? 1 : 0)) {
            timeEditHash = PacketEditShopItem.constants[4];
            "".length();
            if ((0x6d ^ 0x40 ^ (0x2a ^ 3)) <= (" ".length() & (" ".length() ^ -" ".length()))) {
                return (129 + 81 - 61 + 7 ^ 122 + 64 - 153 + 129) & (0x3d ^ 0x24 ^ (0xbf ^ 0x98) ^ -" ".length());
            }
        }
        else {
            timeEditHash = PacketEditShopItem.constants[5];
        }
        hash = scaledTimeEdit + timeEditHash;
        final Object lastCategories = this.getLastCategories();
        final int scaledCategories = hash * PacketEditShopItem.constants[2];
        final int categoriesHash;
        if (isNull(lastCategories)) {
            // A null category adds the same constants[3] as a null item.
            categoriesHash = PacketEditShopItem.constants[3];
            "".length();
            if (null != null) {
                return (0x4e ^ 0x1d) & ~(0x97 ^ 0xc4);
            }
        }
        else {
            categoriesHash = lastCategories.hashCode();
        }
        hash = scaledCategories + categoriesHash;
        return hash;
    }

    private static boolean isSame(Object o, Object o2) {
        return o == o2;
    }

    private static String xorDecrypt(String data, final String key) {
        // Base64-decodes the input and reads the bytes as UTF-8 text, so the XOR below works on
        // chars rather than bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = PacketEditShopItem.constants[1];
        final char[] dataChars = data.toCharArray();
        for (int length = dataChars.length, i = PacketEditShopItem.constants[1]; isLess(i, length); ++i) {
            final char c = dataChars[i];
            // Each char is XORed with the key char at keyIndex modulo the key length, so the key
            // repeats. With a two-char key, successive chars alternate between its two chars. An
            // empty key makes the modulo throw ArithmeticException, which this method does not
            // catch.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if ("  ".length() == ((170 + 201 - 251 + 84 ^ 51 + 45 - -34 + 0) & (0xa4 ^ 0x89 ^ (0x21 ^ 0x42) ^ -" ".length()))) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean notEqual(final int n, final int n2) {
        return n != n2;
    }

    private static void initConstants() {
        constants = new int[9];
        PacketEditShopItem.constants[0] = " ".length();
        PacketEditShopItem.constants[1] = (0x78 ^ 0x4f ^ (0xce ^ 0xbc)) & (0xa0 ^ 0x90 ^ (0xfc ^ 0x89) ^ -" ".length())
                & ((0x69 ^ 0x42 ^ (0x23 ^ 0x15)) & (0x6e ^ 0x76 ^ (0x9e ^ 0x9b) ^ -" ".length()) ^ -" ".length());
        PacketEditShopItem.constants[2] = 3 ^ 0x38;
        PacketEditShopItem.constants[3] = 156 + 159 - 235 + 88 ^ 108 + 85 - 143 + 81;
        PacketEditShopItem.constants[4] = 0xed ^ 0xc6 ^ (0xc5 ^ 0xa1);
        PacketEditShopItem.constants[5] = 0xad ^ 0xbb ^ (0x33 ^ 0x44);
        // Two. It is Cipher.DECRYPT_MODE for decrypt and the slot of the third text piece.
        PacketEditShopItem.constants[6] = "  ".length();
        // Three: the slot of the last text piece.
        PacketEditShopItem.constants[7] = "   ".length();
        PacketEditShopItem.constants[8] = 160 + 31 - 76 + 64 ^ 25 + 113 - -23 + 22;
    }

    private static String decrypt(final String data, final String key) {
        try {
            // The whole digest of the key text becomes the key for the algorithm named by the
            // string, and the same name selects the Cipher.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher instance = Cipher.getInstance("");
            // Mode constants[6] is two, which is Cipher.DECRYPT_MODE.
            instance.init(PacketEditShopItem.constants[6], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // Any failure prints its trace and leaves the slot null, so toString shows the text
            // null there.
            return null;
        }
    }

    private static void initStrings() {
        // Sized by constants[8]. The filled slots are constants[1], then one, two and three.
        strings = new String[PacketEditShopItem.constants[8]];
        PacketEditShopItem.strings[PacketEditShopItem.constants[1]] = decrypt("", "");
        // Only this piece goes through xorDecrypt, which has no try block. An exception there
        // propagates out of the static initializer and fails class loading.
        PacketEditShopItem.strings[PacketEditShopItem.constants[0]] = xorDecrypt("", "");
        PacketEditShopItem.strings[PacketEditShopItem.constants[6]] = decrypt("", "");
        PacketEditShopItem.strings[PacketEditShopItem.constants[7]] = decrypt("", "");
    }

    @Override
    public String toString() {
        // Appends prefix, shopItem, piece, timeEdit, piece, lastCategories, then the closing
        // piece, reading the slots in the order initStrings fills them.
        return String.valueOf(new StringBuilder().append(PacketEditShopItem.strings[PacketEditShopItem.constants[1]]).append(this.getShopItem()).append(PacketEditShopItem.strings[PacketEditShopItem.constants[0]]).append(this.isTimeEdit()).append(PacketEditShopItem.strings[PacketEditShopItem.constants[6]]).append(this.getLastCategories()).append(PacketEditShopItem.strings[PacketEditShopItem.constants[7]]));
    }

    @Override
    public boolean equals(final Object o) {
        if (isSame(o, this)) {
            // The same reference is equal at once. constants[0] is one, so this is true.
            return PacketEditShopItem.constants[0] != 0;
        }
        if (isZero(o instanceof PacketEditShopItem ? 1 : 0)) {
            // Non-instances, null included, return the constants[1] flag before the cast.
            return PacketEditShopItem.constants[1] != 0;
        }
        final PacketEditShopItem other = (PacketEditShopItem)o;
        final Object shopItem = this.getShopItem();
        final Object otherShopItem = other.getShopItem();
        if (isNull(shopItem)) {
            if (isNotNull(otherShopItem)) {
                "".length();
                if ("  ".length() != "  ".length()) {
                    return ((0x26 ^ 0xe ^ " ".length()) & (99 + 159 - 252 + 157 ^ 40 + 19 - -49 + 30 ^ -" ".length()) & 1) != 0;
                }
                // A null item matches only another null item; otherwise the constants[1] flag is
                // returned.
                return PacketEditShopItem.constants[1] != 0;
            }
        }
        else if (isZero(shopItem.equals(otherShopItem) ? 1 : 0)) {
            // A non-null item lets ShopItem.equals decide.
            return PacketEditShopItem.constants[1] != 0;
        }
        // The flags are compared as 0 or 1, so any difference returns the constants[1] flag.
        if (notEqual(this.isTimeEdit() ? 1 : 0, other.isTimeEdit() ? 1 : 0)) {
            return PacketEditShopItem.constants[1] != 0;
        }
        final Object lastCategories = this.getLastCategories();
        final Object otherLastCategories = other.getLastCategories();
        // Same null rule as shopItem: two nulls pass, one null fails.
        if (isNull(lastCategories)) {
            if (isNotNull(otherLastCategories)) {
                "".length();
                if ("  ".length() <= 0) {
                    return ((0x29 ^ 0x70 ^ (0x8b ^ 0x81)) & (26 + 168 - 78 + 127 ^ 63 + 26 - -67 + 4 ^ -" ".length()) & 1) != 0;
                }
                return PacketEditShopItem.constants[1] != 0;
            }
        }
        else if (isZero(lastCategories.equals(otherLastCategories) ? 1 : 0)) {
            // A non-null category lets String.equals decide.
            return PacketEditShopItem.constants[1] != 0;
        }
        // All three fields matched. constants[0] is one, so the result is true.
        return PacketEditShopItem.constants[0] != 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }
}
