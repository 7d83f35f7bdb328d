/*
 * Fixed-size IInventory backed by a plain ItemStack array with no owning block or entity. Slots
 * are read and written straight in the array, and changes call func_70296_d, which does nothing
 * here. Contents can be copied to and from an NBT compound as an Inventory list of slot-tagged
 * stacks. The name is a plain field set through setName.
 */
package ru.quateria.cabinet.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;

public class InventoryFake implements IInventory {

    /**
     * The index equals the slot number and null marks an empty slot; the length is fixed by the
     * constructor.
     */
    public final ItemStack[] inventory;
    private String name = "";

    public InventoryFake(int inventorySize) {
        inventory = new ItemStack[inventorySize];
    }

    @Override
    public int func_70302_i_() {
        return inventory.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        // A slot at or past the array length returns null instead of throwing.
        return inventory.length > slot ? inventory[slot] : null;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack itemStack = this.func_70301_a(slot);
        if (itemStack != null) {
            // If the amount covers the whole stack (10 items, amount 16), the slot's own stack
            // object is returned and the slot emptied. Otherwise func_77979_a splits off the
            // amount (10 items, amount 4 leaves 6), and the slot is emptied only if nothing
            // remains.
            if (inventory[slot].field_77994_a <= amount) {
                itemStack = inventory[slot];
                inventory[slot] = null;
            } else {
                itemStack = inventory[slot].func_77979_a(amount);
                if (inventory[slot].field_77994_a == 0) {
                    inventory[slot] = null;
                }
            }
            this.func_70296_d();
        }
        return itemStack;
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        // Writes to a slot at or past the array length are dropped silently.
        if (inventory.length > slot) {
            inventory[slot] = stack;
            this.func_70296_d();
        }

    }

    @Override
    public String func_145825_b() {
        return this.name;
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
    public boolean func_94041_b(int slotIndex, ItemStack itemStack) {
        // Accepts null, or any stack whose size does not exceed its own func_77976_d limit.
        return itemStack == null || itemStack.field_77994_a <= itemStack.func_77976_d();
    }

    public void writeToNBT(NBTTagCompound tagCompound) {
        NBTTagList inventoryTagList = new NBTTagList();
        for (int i = 0; i < inventory.length; i++) {
            ItemStack stack = inventory[i];
            // Only non-null slots are written, each with a short Slot tag, so the list follows
            // slot order and leaves empty slots out.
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
            // Type 10 selects compound entries. Slots absent from the list are not cleared, so
            // reading into a filled inventory keeps its older stacks there.
            NBTTagList inventoryTagList = tagCompound.func_150295_c("Inventory", 10);
            for (int i = 0; i < inventoryTagList.func_74745_c(); i++) {
                NBTTagCompound stackTag = inventoryTagList.func_150305_b(i);
                inventory[stackTag.func_74765_d("Slot")] = ItemStack.func_77949_a(stackTag);
            }
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }
}
