// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.GuiMainMenu. Only the members the cabinet mod calls.
package net.minecraft.client.gui;

public class GuiMainMenu {
}
