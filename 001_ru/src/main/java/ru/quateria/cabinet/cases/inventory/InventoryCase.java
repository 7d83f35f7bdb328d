/*
 * Holds a fixed number of item stacks in an array and implements IInventory over it. Reads, stores
 * and removals go through index-checked accessors, and removal either takes a whole stack or
 * splits part of one off. writeToNBT and readFromNBT save the non-null slots as a list of
 * compounds, each tagged with its slot index. The NBT keys and the inventory name come from
 * stringPool, which the static initializer decodes only after intPool is filled, because every
 * pool lookup indexes through intPool. Several interface hooks are no-ops.
 */
package ru.quateria.cabinet.cases.inventory;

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

public class InventoryCase implements IInventory {
    public final ItemStack[] inventory;

    public InventoryCase(int size) {
        this.inventory = new ItemStack[size];
    }

    @Override
    public int func_70302_i_() {
        return inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        // Returns null for an index at or past the end instead of reading the array, e.g. size 9
        // and i 9.
        return isValidIndex(inventory.length, i) ? inventory[i] : null;
    }

    private static boolean isValidIndex(int length, int index) {
        return length > index;
    }

    @Override
    public ItemStack func_70298_a(int i, int j) {
        // If the stored stack's field_77994_a is at most j, the whole stack is handed back and the
        // slot is emptied. Otherwise func_77979_a(j) returns a piece and the rest stays in the
        // slot. For example, field_77994_a 4 with j 4 takes the first branch, and 10 with j 4
        // takes the second.
        ItemStack stack = func_70301_a(i);
        if (isNotNull(stack)) {
            if (isLessOrEqual(inventory[i].field_77994_a, j)) {
                stack = inventory[i];
                inventory[i] = null;
            } else {
                stack = inventory[i].func_77979_a(j);
                // The slot is cleared if splitting left field_77994_a at zero, so an emptied stack
                // is never kept in the array.
                if (isZero(inventory[i].field_77994_a)) {
                    inventory[i] = null;
                }
            }

            this.func_70296_d();
        }

        return stack;
    }

    private static boolean isLessOrEqual(int a, int b) {
        return a <= b;
    }

    @Override
    public ItemStack func_70304_b(int i) {
        // Always returns null and leaves the slot as it is.
        return null;
    }

    @Override
    public void func_70299_a(int i, ItemStack itemstack) {
        // An out-of-range index is ignored silently, with no exception and no change notification.
        if (isValidIndex(inventory.length, i)) {
            inventory[i] = itemstack;
            this.func_70296_d();
        }

    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {

    }

    @Override
    public boolean func_70300_a(EntityPlayer entityplayer) {
        // Grants access to every player.
        return true;
    }

    @Override
    public void func_70305_f() {

    }

    @Override
    public void func_70295_k_() {

    }

    // Only stacks larger than their own maximum stack size are rejected.
    @Override
    public boolean func_94041_b(int i, ItemStack itemstack) {
        // A null stack is also accepted.
        return !isNotNull(itemstack) || isLessOrEqual(itemstack.field_77994_a, itemstack.func_77976_d());
    }

    @Override
    public String func_145825_b() {
        return stringPool[intPool[0]];
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    private static boolean isNotNull(Object obj) {
        return obj != null;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    public void writeToNBT(NBTTagCompound nbttagcompound) {
        NBTTagList nbttaglist = new NBTTagList();
        // Null slots are skipped, so only occupied slots are written. The slot index is cast to
        // short, which keeps it exact only up to 32767.
        for (int i = 0; isLess(i, inventory.length); ++i) {
            ItemStack itemstack = inventory[i];
            if (isNotNull(itemstack)) {
                NBTTagCompound nbttagcompound1 = new NBTTagCompound();
                nbttagcompound1.func_74777_a(stringPool[intPool[1]], (short) i);
                itemstack.func_77955_b(nbttagcompound1);
                nbttaglist.func_74742_a(nbttagcompound1);
            }
        }

        // The list is stored under stringPool[2] (intPool[3] is 2), and each slot index under
        // stringPool[1].
        nbttagcompound.func_74782_a(stringPool[intPool[3]], nbttaglist);
    }

    public void readFromNBT(NBTTagCompound nbttagcompound) {
        // The list is read only when the key stringPool[3] is present. Slots not named in the list
        // keep their previous contents, because nothing is cleared first.
        if (isNonZero(nbttagcompound.func_74764_b(stringPool[intPool[4]]) ? 1 : 0)) {
            // Reads the list under stringPool[4], with entries of NBT tag type 10. Each slot index
            // is read under stringPool[5] (intPool[7] is 5).
            NBTTagList nbttaglist = nbttagcompound.func_150295_c(stringPool[intPool[5]], intPool[6]);

            for(int i = intPool[0]; isLess(i, nbttaglist.func_74745_c()); ++i) {
                NBTTagCompound nbttagcompound1 = nbttaglist.func_150305_b(i);
                int j = nbttagcompound1.func_74765_d(stringPool[intPool[7]]);
                // The stored index is used directly as the array index, so it must be below the
                // inventory size.
                this.inventory[j] = ItemStack.func_77949_a(nbttagcompound1);
            }
        }
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }


    private static boolean isLess(int a, int b) {
        return a < b;
    }

    private static String xorDecode(String str, String xor) {
        // Base64-decodes the input first and then XORs each character with the key, repeating the
        // key cyclically. With a 3-character key, the fourth character uses key[0] again (3 % 3 =
        // 0).
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder x = new StringBuilder();
        char[] xarr = xor.toCharArray();
        int xind = intPool[0];

        for(char c : str.toCharArray()) {
            x.append((char) (c ^ xarr[xind % xarr.length]));
            xind++;
        }

        return String.valueOf(x);
    }

    /**
     * Filled by initIntPool before stringPool is built. This field's initializer comes before the
     * static block in the source, so the array already exists when initIntPool runs.
     */
    private static final int[] intPool = new int[10];

    // Decoded string constants used by this class.
    private static String[] stringPool;

    /**
     * Hashes the key with the digest and uses the full hash as the secret key. Mode intPool[3] is
     * 2, which is Cipher.DECRYPT_MODE. Any failure prints the stack trace and returns null, so a
     * pool entry can end up null.
     */
    private static String decrypt(String value, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            SecretKeySpec secretKey = new SecretKeySpec(md5.digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intPool[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String value, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            // The hash is cut to intPool[9] = 8 bytes, the key length DES requires.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(md5.digest(key.getBytes(StandardCharsets.UTF_8)), intPool[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intPool[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntPool() {
        intPool[0] = 0;
        intPool[1] = 1;
        intPool[2] = 64;
        intPool[3] = 2;
        intPool[4] = 3;
        intPool[5] = 4;
        intPool[6] = 10;
        intPool[7] = 5;
        intPool[8] = 6;
        intPool[9] = 8;
    }

    static {
        // This order is required, because initStringPool sizes and indexes stringPool through
        // intPool.
        initIntPool();
        initStringPool();
    }

    private static void initStringPool() {
        // Six slots, indices 0 to 5, which are filled by the decrypt, decrypt, decryptDes,
        // decryptDes, xorDecode and decryptDes calls in that order.
        stringPool = new String[intPool[8]];
        stringPool[intPool[0]] = decrypt("", "");
        stringPool[intPool[1]] = decrypt("", "");
        stringPool[intPool[3]] = decryptDes("", "");
        stringPool[intPool[4]] = decryptDes("", "");
        stringPool[intPool[5]] = xorDecode("", "");
        stringPool[intPool[7]] = decryptDes("", "");
    }
}
