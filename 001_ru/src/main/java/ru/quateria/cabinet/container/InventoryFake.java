/*
 * Fixed-size item inventory backed by a plain ItemStack array and implementing IInventory, so
 * stacks can be placed, split, saved to NBT and loaded back. Its default name and NBT keys sit in
 * stringConstants, which the static initializer decrypts from Base64 text with Blowfish or DES.
 * intConstants must be filled first, because the string setup sizes and indexes its array through
 * it. The setter and the splitting method both call the empty change hook after editing a slot.
 */
package ru.quateria.cabinet.container;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryFake implements IInventory {
    private static int[] intConstants;
    private static String[] stringConstants;
    public final ItemStack[] inventory;
    /**
     * Default name comes from the decrypted constants; setName replaces it.
     */
    private String name = stringConstants[intConstants[0]];

    public int func_70302_i_() {
        return this.inventory.length;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Saves each non-null slot as a compound that records its index as a short, and collects these
     * in one list stored under a decrypted key; empty slots are skipped, so the list can be
     * shorter than the inventory.
     */
    public void writeToNBT(NBTTagCompound compound) {
        NBTTagList nbttaglist = new NBTTagList();
        int i = intConstants[0];
        while (lessThan(i, this.inventory.length)) {
            ItemStack stack = this.inventory[i];
            if (isNotNull(stack)) {
                NBTTagCompound nbttagcompound = new NBTTagCompound();
                nbttagcompound.func_74777_a(stringConstants[intConstants[1]], (short)i);
                stack.func_77955_b(nbttagcompound);
                nbttaglist.func_74742_a(nbttagcompound);
            }
            ++i;
        }
        compound.func_74782_a(stringConstants[intConstants[3]], nbttaglist);
    }

    public void func_70296_d() {
    }

    public void func_70295_k_() {
    }

    /**
     * True when "the stack is non-null and above its own maximum size" has the same truth value as
     * "the first int constant is non-zero".
     */
    public boolean func_94041_b(int slot, ItemStack slotStack) {
        return (isNotNull(slotStack) && !lessOrEqual(slotStack.field_77994_a, slotStack.func_77976_d())) == (intConstants[0] != 0);
    }

    /**
     * An index at or beyond the length gives null; a negative index still reaches the array and
     * throws ArrayIndexOutOfBoundsException.
     */
    public ItemStack func_70301_a(int i) {
        return greaterThan(this.inventory.length, i) ? this.inventory[i] : null;
    }

    /**
     * Always true: the constant it tests is the length of a one-space string, which is 1.
     * func_70300_a returns the same.
     */
    public boolean func_145818_k_() {
        return intConstants[1] != 0;
    }

    /**
     * The array length fixes the slot count for the object's lifetime, and every slot starts null.
     */
    public InventoryFake(final int amount) {
        this.inventory = new ItemStack[amount];
    }

    public ItemStack func_70304_b(int slot) {
        return null;
    }

    public boolean func_70300_a(EntityPlayer player) {
        return intConstants[1] != 0;
    }

    /**
     * An index at or past the length is ignored without error.
     */
    public void func_70299_a(int i, ItemStack stack) {
        if (greaterThan(this.inventory.length, i)) {
            this.inventory[i] = stack;
            this.func_70296_d();
        }
    }

    /**
     * Takes up to amount items from a slot. If the stack holds no more than amount, the whole
     * stack is returned and the slot is emptied. Otherwise func_77979_a splits amount off: for 10
     * items and amount 4, it returns 4 and leaves 6. A slot left at zero is cleared, and an empty
     * slot returns null.
     */
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = this.func_70301_a(slot);
        if (isNotNull(stack)) {
            if (lessOrEqual(this.inventory[slot].field_77994_a, amount)) {
                stack = this.inventory[slot];
                this.inventory[slot] = null;
            } else {
                stack = this.inventory[slot].func_77979_a(amount);
                if (isZero(this.inventory[slot].field_77994_a)) {
                    this.inventory[slot] = null;
                }
            }
            this.func_70296_d();
        }
        return stack;
    }

    public void func_70305_f() {
    }

    /**
     * Proceeds only if func_74764_b is true for one decrypted key. It then reads the list of
     * compound tags (NBT type 10) under another key and places each stack at the slot stored in
     * it. Slots not named in the list keep their contents, and a stored index outside the array
     * throws.
     */
    public void readFromNBT(NBTTagCompound compound) {
        if (isNonZero(compound.func_74764_b(stringConstants[intConstants[4]]) ? 1 : 0)) {
            NBTTagList list = compound.func_150295_c(stringConstants[intConstants[5]], intConstants[6]);
            int i = intConstants[0];
            while (lessThan(i, list.func_74745_c())) {
                NBTTagCompound nbttagcompound = list.func_150305_b(i);
                this.inventory[nbttagcompound.func_74765_d(stringConstants[intConstants[7]])] = ItemStack.func_77949_a(nbttagcompound);
                ++i;
            }
        }
    }

    public int func_70297_j_() {
        return intConstants[2];
    }

    public String getName() {
        return this.name;
    }

    public String func_145825_b() {
        return this.name;
    }

    /**
     * Builds the key from the MD5 of the UTF-8 key text, cut to the 8 bytes DES needs. It then
     * Base64-decodes the input and decrypts it in mode 2, Cipher.DECRYPT_MODE. Any failure prints
     * the stack trace and returns null.
     */
    private static String decryptDes(final String encryptedData, final String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("MD5");
            final byte[] bytesOfMessage = key.getBytes(StandardCharsets.UTF_8);
            final byte[] passwordMD5 = sha.digest(bytesOfMessage);
            final byte[] truncated = Arrays.copyOf(passwordMD5, intConstants[9]);
            final SecretKeySpec secretKey = new SecretKeySpec(truncated, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[3], secretKey);
            final byte[] decodedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDes, but the full 16-byte MD5 digest serves as the Blowfish key.
     */
    private static String decryptBlowfish(final String encryptedData, final String key) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("MD5");
            final byte[] bytesOfMessage = key.getBytes(StandardCharsets.UTF_8);
            final byte[] passwordMD5 = sha.digest(bytesOfMessage);
            final SecretKeySpec secretKey = new SecretKeySpec(passwordMD5, "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(intConstants[3], secretKey);
            final byte[] decodedBytes = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            return new String(cipher.doFinal(decodedBytes), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Small comparison helpers that the class uses in place of inline operators.
     */
    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean lessOrEqual(final int n, final int n2) {
        return n <= n2;
    }

    private static boolean greaterThan(final int n, final int n2) {
        return n > n2;
    }

    private static boolean lessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Must run before initStringConstants. Index 3 also serves as the cipher mode, and index 9 as
     * the DES key length.
     */
    private static void initIntConstants() {
        (InventoryFake.intConstants = new int[10])[0] = ((0x1C ^ 0x10) & ~(0x69 ^ 0x65));
        InventoryFake.intConstants[1] = " ".length();
        InventoryFake.intConstants[2] = 64;
        InventoryFake.intConstants[3] = "  ".length();
        InventoryFake.intConstants[4] = "   ".length();
        InventoryFake.intConstants[5] = 4;
        InventoryFake.intConstants[6] = 10;
        InventoryFake.intConstants[7] = 5;
        InventoryFake.intConstants[8] = 6;
        InventoryFake.intConstants[9] = 8;
    }

    // Decrypts the encoded string constants (inventory name and NBT keys).
    private static void initStringConstants() {
        (InventoryFake.stringConstants = new String[InventoryFake.intConstants[8]])[InventoryFake.intConstants[0]] = decryptBlowfish("eZqjOcis9HE=", "peYoK");
        InventoryFake.stringConstants[InventoryFake.intConstants[1]] = decryptBlowfish("6OicL92MpFs=", "RFvFk");
        InventoryFake.stringConstants[InventoryFake.intConstants[3]] = decryptDes("X6Cxvo7mVdCRDv/LnaruKQ==", "JRHSi");
        InventoryFake.stringConstants[InventoryFake.intConstants[4]] = decryptBlowfish("sGX/Hm+6rPuqCuPMjCMVKg==", "fwapA");
        InventoryFake.stringConstants[InventoryFake.intConstants[5]] = decryptDes("5oyam6uiTtzSXAZLnMVNlg==", "wWczQ");
        InventoryFake.stringConstants[InventoryFake.intConstants[7]] = decryptBlowfish("MA2DNi8UPe4=", "UOMqV");
    }

    static {
        initIntConstants();
        initStringConstants();
    }
}
