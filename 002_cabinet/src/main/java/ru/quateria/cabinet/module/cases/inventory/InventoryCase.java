/*
 * Fixed-size, array-backed item store that backs ContainerCase's case grid and can be saved to and
 * loaded from an NBT compound. Reads and writes ignore slot numbers at or above the array length,
 * and the change, open and close hooks do nothing. Stacks are saved as an "Inventory" list of
 * compounds, each tagged with its "Slot" index, and loading puts each stack back at that index.
 */
package ru.quateria.cabinet.module.cases.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

public class InventoryCase implements IInventory {

    public final ItemStack[] inventory;

    public InventoryCase(int inventorySize) {
        inventory = new ItemStack[inventorySize];
    }

    @Override
    public int func_70302_i_() {
        return inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        // A slot number at or above the length gives null instead of an array error.
        return inventory.length > slot ? inventory[slot] : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack itemStack = func_70301_a(slot);
        if (itemStack != null) {
            // Takes the whole stack when the amount covers it and splits it otherwise; e.g. 10
            // items with amount 4 returns 4 and leaves 6.
            if (inventory[slot].field_77994_a <= amount) {
                itemStack = inventory[slot];
                inventory[slot] = null;
            } else {
                itemStack = inventory[slot].func_77979_a(amount);
                if (inventory[slot].field_77994_a == 0) {
                    inventory[slot] = null;
                }
            }
            func_70296_d();
        }
        return itemStack;

    }

    @Override
    public ItemStack func_70304_b(int slot) {
        // Always null, so no stack is handed back through this call.
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack itemStack) {
        if (inventory.length > slot) {
            inventory[slot] = itemStack;
            func_70296_d();
        }
    }

    @Override
    public String func_145825_b() {
        return "fake";
    }

    @Override
    public boolean func_145818_k_() {
        return true;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public void func_70296_d() {

    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public void func_70295_k_() {

    }

    @Override
    public void func_70305_f() {

    }

    @Override
    public boolean func_94041_b(int slot, ItemStack itemStack) {
        // Accepts null or any stack whose size is not above its own maximum stack size.
        return itemStack == null || itemStack.field_77994_a <= itemStack.func_77976_d();
    }

    public void writeToNBT(NBTTagCompound tagCompound) {
        NBTTagList inventoryTagList = new NBTTagList();
        for (int i = 0; i < inventory.length; i++) {
            ItemStack stack = inventory[i];
            // Empty slots are skipped, so the list holds only filled slots, and the "Slot" short
            // keeps each one's position.
            if (stack != null) {
                NBTTagCompound slotTag = new NBTTagCompound();
                slotTag.func_74777_a("Slot", (short) i);
                stack.func_77955_b(slotTag);

                inventoryTagList.func_74742_a(slotTag);
            }
        }
        tagCompound.func_74782_a("Inventory", inventoryTagList);
    }

    public void readFromNBT(NBTTagCompound tagCompound) {
        if (tagCompound.func_74764_b("Inventory")) {
            // Only compound entries are read, and slots missing from the list keep their current
            // contents rather than being cleared.
            NBTTagList inventoryTagList = tagCompound.func_150295_c("Inventory", Constants.NBT.TAG_COMPOUND);
            for (int i = 0; i < inventoryTagList.func_74745_c(); ++i) {
                NBTTagCompound stackTag = inventoryTagList.func_150305_b(i);
                this.inventory[stackTag.func_74765_d("Slot")] = ItemStack.func_77949_a(stackTag);
            }
        }
    }
}
