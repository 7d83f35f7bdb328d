/*
 * Navigation button that registers a click only when it falls inside a fixed area of its
 * GuiModuleGlav as well as inside its own bounds.
 */
package ru.quateria.cabinet.gui;

import net.minecraft.client.Minecraft;

import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiButtonNavigateGlav extends GuiButtonNavigate {

    public GuiButtonNavigateGlav(int id, float x, float y, float width, float height, String textKey) {
        super(id, x, y, width, height, textKey);
    }

    private GuiModuleGlav guiModuleGlav;

    /**
     * guiModuleGlav must be set before clicks arrive, because the area is measured from its
     * position: it starts 1345 by 80 scaled units from the module origin and spans 375 by 210.
     */
    public boolean mousePressed(Minecraft minecraft, int mouseX, int mouseY) {
        // Only reacts to clicks inside the navigation area of the main module
        if (GuiUtils.isInBox(guiModuleGlav.getX() + ScaleGui.get(1345), guiModuleGlav.getY() + ScaleGui.get(80), ScaleGui.get(375), ScaleGui.get(210), mouseX, mouseY)) {
            // Inside that area the usual rule applies: enabled, visible, and the point within the
            // half-open box of the button.
            return this.enabled && this.visible && mouseX >= this.xPosition && mouseY >= this.yPosition && mouseX < this.xPosition + this.width && mouseY < this.yPosition + this.height;
        }
        return false;
    }

    public GuiModuleGlav getGuiModuleGlav() {
        return guiModuleGlav;
    }

    public void setGuiModuleGlav(GuiModuleGlav guiModuleGlav) {
        this.guiModuleGlav = guiModuleGlav;
    }
}
