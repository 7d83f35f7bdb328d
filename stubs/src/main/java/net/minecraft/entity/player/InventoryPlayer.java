// A stand-in for Minecraft 1.7.10: net.minecraft.entity.player.InventoryPlayer: 36 slots, the first 9 the hotbar.
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public EntityPlayer field_70458_d;
    public ItemStack[] field_70462_a = new ItemStack[36];
    public int field_70461_c;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }

    public ItemStack func_70448_g() {
        return field_70462_a[field_70461_c];
    }

    @Override
    public int func_70302_i_() {
        return field_70462_a.length;
    }

    @Override
    public ItemStack func_70301_a(int slot) {
        return field_70462_a[slot];
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        ItemStack stack = field_70462_a[slot];
        if (stack == null) {
            return null;
        }
        if (stack.field_77994_a <= amount) {
            field_70462_a[slot] = null;
            return stack;
        }
        return stack.func_77979_a(amount);
    }

    @Override
    public ItemStack func_70304_b(int slot) {
        return null;
    }

    @Override
    public void func_70299_a(int slot, ItemStack stack) {
        field_70462_a[slot] = stack;
    }

    @Override
    public String func_145825_b() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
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
    public boolean func_94041_b(int slot, ItemStack stack) {
        return true;
    }
}
