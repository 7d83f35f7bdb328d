// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.GuiMainMenu, the title screen.
package net.minecraft.client.gui;

public class GuiMainMenu extends GuiScreen {
}
