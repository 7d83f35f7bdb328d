// A stand-in for Minecraft 1.7.10: net.minecraft.item.Item: items by numeric id, each with a name, a stack size and its subtypes
// (damage values 0 .. subtypes - 1).
package net.minecraft.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.creativetab.CreativeTabs;

public class Item {
    private static final Map<Integer, Item> byId = new HashMap<>();
    private static final Map<Item, Integer> ids = new HashMap<>();
    private static final Map<Block, Item> byBlock = new HashMap<>();
    private final String name;
    private int subtypes = 1;

    public Item(String name) {
        this.name = name;
    }

    public static Item register(int id, Item item) {
        byId.put(id, item);
        ids.put(item, id);
        return item;
    }

    public static void registerBlock(int id, Block block) {
        byBlock.put(block, register(id, new Item(block.func_149739_a())));
    }

    public static int func_150891_b(Item item) {
        Integer id = item == null ? null : ids.get(item);
        return id == null ? 0 : id;
    }

    public static Item func_150899_d(int id) {
        return byId.get(id);
    }

    public static Item func_150898_a(Block block) {
        return byBlock.get(block);
    }

    public Item setSubtypes(int subtypes) {
        this.subtypes = subtypes;
        return this;
    }

    public int func_77639_j() {
        return 64;
    }

    public String func_77653_i(ItemStack stack) {
        return subtypes > 1 ? name + " #" + stack.func_77960_j() : name;
    }

    public void func_150895_a(Item item, CreativeTabs tab, List list) {
        for (int damage = 0; damage < subtypes; damage++) {
            list.add(new ItemStack(item, 1, damage));
        }
    }

    public FontRenderer getFontRenderer(ItemStack stack) {
        return Minecraft.func_71410_x() == null ? null : Minecraft.func_71410_x().field_71466_p;
    }
}
