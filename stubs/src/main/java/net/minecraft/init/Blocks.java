// A stand-in for Minecraft 1.7.10: net.minecraft.init.Blocks, the blocks the cabinet mod names.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.item.Item;

public class Blocks {
    public static final Block field_150486_ae = new Block("chest");
    public static final Block field_150477_bB = new Block("ender_chest");

    static {
        Item.registerBlock(54, field_150486_ae);
        Item.registerBlock(130, field_150477_bB);
    }
}
