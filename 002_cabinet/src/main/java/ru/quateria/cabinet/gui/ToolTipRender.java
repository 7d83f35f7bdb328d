/*
 * Captures one tooltip request (screen, stack, mouse position and scale) so that a later call to
 * render can draw it, wrapped in its own matrix push and pop. render casts the stored ITooltipGui
 * to GuiScreen, so it throws ClassCastException unless that object is a screen.
 */
package ru.quateria.cabinet.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.opengl.GL11;

public class ToolTipRender{
    ITooltipGui guiModuleAuctionView;
    public int mouseX;
    public int mouseY;
    public ItemStack item;
    public float scale;

    public void render(){
        GL11.glPushMatrix();
        guiModuleAuctionView.renderToolTip((GuiScreen) guiModuleAuctionView, item, mouseX, mouseY, scale);
        GL11.glPopMatrix();
    }

    public ToolTipRender(ITooltipGui guiModuleAuctionView, int mouseX, int mouseY, ItemStack item, float scale){
        this.guiModuleAuctionView = guiModuleAuctionView;
        this.mouseX = mouseX;
        this.mouseY = mouseY;
        this.item = item;
        this.scale = scale;
    }
}
