// A stand-in for Minecraft 1.7.10: net.minecraft.inventory.Container. Only the members the cabinet mod calls.
package net.minecraft.inventory;

public class Container {
}
