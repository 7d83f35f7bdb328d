// A stand-in for Minecraft 1.7.10: net.minecraft.init.Items, the items the cabinet mod names.
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
    public static final Item field_151034_e = Item.register(260, new Item("apple"));
    public static final Item field_151122_aG = Item.register(340, new Item("book"));
}
