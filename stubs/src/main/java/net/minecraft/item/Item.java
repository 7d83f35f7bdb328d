// A stand-in for Minecraft 1.7.10: net.minecraft.item.Item. Only the members the cabinet mod calls.
package net.minecraft.item;

public class Item {
}
