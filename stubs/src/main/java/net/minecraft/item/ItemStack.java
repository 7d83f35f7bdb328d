// A stand-in for Minecraft 1.7.10: net.minecraft.item.ItemStack. Only the members the cabinet mod calls.
package net.minecraft.item;

public class ItemStack {
}
