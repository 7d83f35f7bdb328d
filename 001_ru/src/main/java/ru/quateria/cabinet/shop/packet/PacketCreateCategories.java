/*
 * Carries one ShopCategories from client to server as an ElegantPacket, with value semantics over
 * that single field. equals and hashCode compare and combine only shopCategories, and toString
 * places it between a prefix string and a suffix string. Comparisons and text read from two static
 * tables, constants and strings, which the static block fills once when the class loads.
 * initConstants must run before initStrings, because the string table's size and slot indices come
 * from the constants table. Each string slot comes from a decrypt helper that returns null if
 * anything in its work throws.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.shop.ShopCategories;

@ElegantPacket
public final class PacketCreateCategories implements ClientToServerPacket {
    // Obfuscated constant and string tables, filled by the static initializer
    private static int[] constants;
    private static String[] strings;
    /**
     * The only payload. It is final and set only by the constructor, and it is the value the
     * serializer writes and reads.
     */
    private final ShopCategories shopCategories;

    static {
        // Order matters: initStrings sizes and indexes its array with entries from constants.
        // Running it first would hit a null constants array and fail class initialisation.
        initConstants();
        initStrings();
    }

    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {
        });
    }

    public ShopCategories getShopCategories() {
        return this.shopCategories;
    }

    public PacketCreateCategories(ShopCategories shopCategories) {
        this.shopCategories = shopCategories;
    }

    private static boolean isSame(Object o, Object o2) {
        return o == o2;
    }

    private static void initConstants() {
        constants = new int[6];
        // One. It is the starting hash value, the slot of the suffix string, and the flag equals
        // returns as true.
        PacketCreateCategories.constants[0] = " ".length();
        PacketCreateCategories.constants[1] = (0xfd ^ 0x91 ^ (0x78 ^ 0x3a)) & (0x3d ^ 0x1a ^ (0x83 ^ 0x8a) ^ -" ".length());
        PacketCreateCategories.constants[2] = 0x63 ^ 0x58;
        PacketCreateCategories.constants[3] = 151 + 16 - -12 + 12 ^ 102 + 142 - 103 + 7;
        // Two. It is the size of the strings table and the Cipher mode passed to init, which
        // equals Cipher.DECRYPT_MODE.
        PacketCreateCategories.constants[4] = "  ".length();
        PacketCreateCategories.constants[5] = 0x5f ^ 0x57;
    }

    @Override
    public int hashCode() {
        // With the start value constants[0] being one, the result is 1 * constants[2] + fieldHash.
        // A null field adds constants[3] instead of calling hashCode, and int arithmetic wraps on
        // overflow.
        final int prime = PacketCreateCategories.constants[2];
        int result = PacketCreateCategories.constants[0];
        final Object shopCategories = this.getShopCategories();
        // The running value is scaled before the null check, so each branch only supplies the
        // field's part.
        final int scaled = result * PacketCreateCategories.constants[2];
        final int fieldHash;
        if (isNull(shopCategories)) {
            fieldHash = PacketCreateCategories.constants[3];
            "".length();
            if ("  ".length() < 0) {
                return (0x41 ^ 0x50) & ~(0x6e ^ 0x7f);
            }
        } else {
            fieldHash = shopCategories.hashCode();
        }
        result = scaled + fieldHash;
        return result;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Override
    public String toString() {
        // Appends the prefix slot, the field and the suffix slot. StringBuilder.append writes the
        // text null for a null field or a null slot, so a failed decryption still gives a string
        // here.
        return String.valueOf(new StringBuilder().append(PacketCreateCategories.strings[PacketCreateCategories.constants[1]]).append(this.getShopCategories()).append(PacketCreateCategories.strings[PacketCreateCategories.constants[0]]));
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference is equal at once. constants[0] is one, so this returns true.
        if (isSame(o, this)) {
            return PacketCreateCategories.constants[0] != 0;
        }
        // Anything that is not a PacketCreateCategories, null included, returns the constants[1]
        // flag before any cast is attempted.
        if (isZero(o instanceof PacketCreateCategories ? 1 : 0)) {
            return PacketCreateCategories.constants[1] != 0;
        }
        final PacketCreateCategories other = (PacketCreateCategories)o;
        final Object shopCategories = this.getShopCategories();
        final Object otherShopCategories = other.getShopCategories();
        // Two null fields count as a match and fall through to the final result. A null field
        // against a non-null one returns the constants[1] flag.
        if (isNull(shopCategories)) {
            if (isNotNull(otherShopCategories)) {
                "".length();
                if (((0xcf ^ 0xb9 ^ (0x32 ^ 0x7a)) & (0xd1 ^ 0xa6 ^ (0x16 ^ 0x5f) ^ -" ".length())) > " ".length()) {
                    return ((0xc3 ^ 0xab ^ (0x5c ^ 0x3b)) & (76 + 33 - 81 + 124 ^ 118 + 118 - 90 + 5 ^ -" ".length()) & 1) != 0;
                }
                return PacketCreateCategories.constants[1] != 0;
            }
        }
        else if (isZero(shopCategories.equals(otherShopCategories) ? 1 : 0)) {
            // A non-null field lets ShopCategories.equals decide.
            return PacketCreateCategories.constants[1] != 0;
        }
        // Every check passed. constants[0] is one, so the result is true.
        return PacketCreateCategories.constants[0] != 0;
    }

    private static String decryptDes(final String data, final String key) {
        try {
            // Hashes the UTF-8 bytes of the key text with MessageDigest and keeps the first
            // constants[5] bytes as the DES key. Arrays.copyOf pads with zero bytes if the digest
            // is shorter.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), PacketCreateCategories.constants[5]), "DES");
            final Cipher instance = Cipher.getInstance("DES");
            // Mode constants[4] is two, which is Cipher.DECRYPT_MODE, so doFinal reverses the
            // encryption of the Base64-decoded bytes.
            instance.init(PacketCreateCategories.constants[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            // Any failure, such as bad Base64, bad padding or an unknown algorithm, is printed and
            // turned into null instead of being thrown.
            ex.printStackTrace();
            return null;
        }
    }

    private static String decryptBlowfish(final String data, final String key) {
        try {
            // Unlike decryptDes, the whole digest becomes the Blowfish key, with no truncation.
            final SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher instance = Cipher.getInstance("Blowfish");
            instance.init(PacketCreateCategories.constants[4], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static void initStrings() {
        // Two slots: the prefix goes at constants[1] and the suffix at constants[0], which is one,
        // matching the order toString reads them.
        strings = new String[PacketCreateCategories.constants[4]];
        PacketCreateCategories.strings[PacketCreateCategories.constants[1]] = decryptDes("", "");
        PacketCreateCategories.strings[PacketCreateCategories.constants[0]] = decryptBlowfish("", "");
    }
}
