// A stand-in for Minecraft 1.7.10: net.minecraft.block.Block; a block placed as an item is the item of the same name.
package net.minecraft.block;

public class Block {
    private final String name;

    public Block(String name) {
        this.name = name;
    }

    public String func_149739_a() {
        return name;
    }
}
