// A stand-in for Minecraft 1.7.10: net.minecraft.item.ItemStack: an item, a count, a damage value and an NBT tag.
package net.minecraft.item;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;

public final class ItemStack {
    public int field_77994_a;
    private int itemDamage;
    private Item item;
    public NBTTagCompound field_77990_d;

    public ItemStack(Item item) {
        this(item, 1, 0);
    }

    public ItemStack(Block block) {
        this(Item.func_150898_a(block), 1, 0);
    }

    public ItemStack(Item item, int size, int damage) {
        this.item = item;
        this.field_77994_a = size;
        this.itemDamage = damage;
    }

    private ItemStack() {
    }

    public static ItemStack func_77949_a(NBTTagCompound tag) {
        ItemStack stack = new ItemStack();
        stack.func_77963_c(tag);
        return stack.item == null ? null : stack;
    }

    public Item func_77973_b() {
        return item;
    }

    public int func_77960_j() {
        return itemDamage;
    }

    public int func_77976_d() {
        return item.func_77639_j();
    }

    public ItemStack func_77979_a(int amount) {
        ItemStack split = new ItemStack(item, amount, itemDamage);
        if (field_77990_d != null) {
            split.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        field_77994_a -= amount;
        return split;
    }

    public ItemStack func_77946_l() {
        ItemStack copy = new ItemStack(item, field_77994_a, itemDamage);
        if (field_77990_d != null) {
            copy.field_77990_d = (NBTTagCompound) field_77990_d.func_74737_b();
        }
        return copy;
    }

    public NBTTagCompound func_77955_b(NBTTagCompound tag) {
        tag.func_74777_a("id", (short) Item.func_150891_b(item));
        tag.func_74774_a("Count", (byte) field_77994_a);
        tag.func_74777_a("Damage", (short) itemDamage);
        if (field_77990_d != null) {
            tag.func_74782_a("tag", field_77990_d);
        }
        return tag;
    }

    public void func_77963_c(NBTTagCompound tag) {
        item = Item.func_150899_d(tag.func_74765_d("id"));
        field_77994_a = tag.func_74771_c("Count");
        itemDamage = tag.func_74765_d("Damage");
        field_77990_d = tag.func_74764_b("tag") ? tag.func_74775_l("tag") : null;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a == null || b == null) {
            return a == b;
        }
        return a.field_77994_a == b.field_77994_a && a.item == b.item && a.itemDamage == b.itemDamage
                && Objects.equals(a.field_77990_d, b.field_77990_d);
    }

    public String func_82833_r() {
        if (field_77990_d != null && field_77990_d.func_74775_l("display").func_74764_b("Name")) {
            return field_77990_d.func_74775_l("display").func_74779_i("Name");
        }
        return item.func_77653_i(this);
    }

    public List<String> func_82840_a(EntityPlayer player, boolean advanced) {
        List<String> lines = new ArrayList<>();
        lines.add(func_82833_r());
        return lines;
    }

    public EnumRarity func_77953_t() {
        return EnumRarity.common;
    }

    @Override
    public String toString() {
        return field_77994_a + "x" + func_82833_r() + "@" + itemDamage;
    }
}
