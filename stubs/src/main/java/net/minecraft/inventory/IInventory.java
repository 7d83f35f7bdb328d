// A stand-in for Minecraft 1.7.10: net.minecraft.inventory.IInventory. Only the members the cabinet mod calls.
package net.minecraft.inventory;

public interface IInventory {
}
