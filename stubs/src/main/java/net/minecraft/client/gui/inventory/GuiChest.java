// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.inventory.GuiChest. Only the members the cabinet mod calls.
package net.minecraft.client.gui.inventory;

public class GuiChest {
}
