/*
 * Client-to-server request carrying an item id, a categories string and a count. It has
 * value-based equals, hashCode and toString over those three fields. The static block fills
 * intTable before stringTable, because the string table's size and slots are indices from intTable
 * and both decode helpers read intTable too. splitStack divides an item stack into copies no
 * larger than a per-stack limit.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
public final class PacketBuyShopItem implements ClientToServerPacket {
    private final int id;
    private final String categories;
    private final int count;

    /**
     * Computed values 1, 0, 59, 43, 2, 3 and 4 in slots 0 to 6; they serve as indices, as hash
     * constants and as the cipher mode.
     */
    private static int[] intTable;
    private static String[] stringTable;

    static {
        initIntTable();
        initStringTable();
    }

    @Override
    public int hashCode() {
        int n = intTable[2];
        // Starts from 1 and, for each field, multiplies by 59 and adds the field's hash; a null
        // categories adds 43. For id 2, null categories and count 3, this gives
        // ((1*59+2)*59+43)*59+3 = 214881.
        int n2 = intTable[0];
        n2 = n2 * intTable[2] + this.getId();
        Object object = this.getCategories();
        n2 *= intTable[2];
        int n3 = PacketBuyShopItem.isNull(object) ? intTable[3] : object.hashCode();
        n2 = n2 + n3;
        n2 = n2 * intTable[2] + this.getCount();
        return n2;
    }

    private static boolean isNull(Object object) {
        return object == null;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    @Override
    public String toString() {
        // Joins the four strings from stringTable slots 1, 0, 2 and 3 around id, categories and
        // count.
        return String.valueOf(new StringBuilder().append(stringTable[intTable[1]]).append(this.getId()).append(stringTable[intTable[0]]).append(this.getCategories()).append(stringTable[intTable[4]]).append(this.getCount()).append(stringTable[intTable[5]]));
    }

    private static boolean isSame(Object object, Object object2) {
        return object == object2;
    }

    public int getCount() {
        return this.count;
    }

    /**
     * Makes copies with func_77946_l, setting each copy's field_77994_a to the smaller of the
     * remaining count and func_77976_d's result, until the remaining count is no longer positive.
     * A count of 100 with a limit of 64 gives copies of 64 and 36, and a count of 0 or less gives
     * an empty list. The input stack is only read.
     */
    public List<ItemStack> splitStack(ItemStack itemStack) {
        ArrayList<ItemStack> arrayList = new ArrayList<ItemStack>();
        int n = itemStack.field_77994_a;
        int n2 = itemStack.func_77976_d();
        while (PacketBuyShopItem.isPositive(n)) {
            ItemStack itemStack2 = itemStack.func_77946_l();
            itemStack2.field_77994_a = Math.min(n, n2);
            arrayList.add(itemStack2);
            "".length();
            n -= n2;
            "".length();
            if ("  ".length() < 0) {
                return null;
            }
        }
        return arrayList;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    /**
     * Hashes the key text with MessageDigest and uses the digest as the secret key. It then
     * decrypts the Base64-decoded text in mode 2, which is Cipher.DECRYPT_MODE. Any exception is
     * printed and gives null.
     */
    private static String decryptDesString(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intTable[4], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public boolean equals(Object object) {
        // intTable[0] is 1, so these returns yield true, and intTable[1] is 0, so those yield
        // false. Equality needs the same type, the same id, categories both null or equal, and the
        // same count.
        if (PacketBuyShopItem.isSame(object, this)) {
            return intTable[0] != 0;
        }
        if (PacketBuyShopItem.isZero(object instanceof PacketBuyShopItem ? 1 : 0)) {
            return intTable[1] != 0;
        }
        PacketBuyShopItem packetBuyShopItem = (PacketBuyShopItem)object;
        if (PacketBuyShopItem.notEquals(this.getId(), packetBuyShopItem.getId())) {
            return intTable[1] != 0;
        }
        Object object2 = this.getCategories();
        Object object3 = packetBuyShopItem.getCategories();
        if (PacketBuyShopItem.isNull(object2)) {
            if (PacketBuyShopItem.isNotNull(object3)) {
                "".length();
                return -1 >= 0;
            }
        } else if (PacketBuyShopItem.isZero(object2.equals(object3) ? 1 : 0)) {
            return intTable[1] != 0;
        }
        if (PacketBuyShopItem.notEquals(this.getCount(), packetBuyShopItem.getCount())) {
            return intTable[1] != 0;
        }
        return intTable[0] != 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    /**
     * Same repeating-key XOR as the provider's helper, applied after Base64 decoding; the loop
     * starts at index intTable[1], which is 0.
     */
    private static String decodeXorString(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intTable[1];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = intTable[1];
        while (PacketBuyShopItem.lessThan(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            "".length();
            ++n;
            ++n3;
            "".length();
            if (196 != 192) continue;
            return null;
        }
        return String.valueOf(stringBuilder);
    }

    private static void initIntTable() {
        intTable = new int[7];
        intTable[0] = " ".length();
        intTable[1] = (0x3E ^ 0x3B) & ~(0x31 ^ 0xC);
        intTable[2] = 0x51 ^ 0x57 ^ (0x56 ^ 0x6b);
        intTable[3] = 0x8F ^ 0xA4;
        intTable[4] = "  ".length();
        intTable[5] = "   ".length();
        intTable[6] = 0x74 ^ 0x70;
    }

    private static boolean notEquals(int n, int n2) {
        return n != n2;
    }

    private static void initStringTable() {
        // Size 4. Slots 0 to 2 come from decryptDesString and slot 3 from decodeXorString, which
        // gives the four pieces toString joins.
        stringTable = new String[intTable[6]];
        stringTable[intTable[1]] = PacketBuyShopItem.decryptDesString("", "");
        stringTable[intTable[0]] = PacketBuyShopItem.decryptDesString("", "");
        stringTable[intTable[4]] = PacketBuyShopItem.decryptDesString("", "");
        stringTable[intTable[5]] = PacketBuyShopItem.decodeXorString("", "");
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    public int getId() {
        return this.id;
    }

    public String getCategories() {
        return this.categories;
    }

    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {

        });
    }

    /**
     * All three fields are final, so a packet never changes after it is created, which keeps
     * equals and hashCode stable.
     */
    public PacketBuyShopItem(int id, String categories, int count) {
        this.id = id;
        this.categories = categories;
        this.count = count;
    }
}
