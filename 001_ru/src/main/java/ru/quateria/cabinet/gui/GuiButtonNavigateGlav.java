package ru.quateria.cabinet.gui;

import net.minecraft.client.Minecraft;

import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiButtonNavigateGlav extends GuiButtonNavigate {
    /*
    *Кнопка, связанная с модулем GuiModuleGlav:
    *нажатие срабатывает только в заданной области этого модуля
    * @see GuiButtonNavigate*/

    private GuiModuleGlav guiModuleGlav = null;

    public GuiButtonNavigateGlav(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText) {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
    }

    public void setGuiModuleGlav(GuiModuleGlav guiModuleGlav) {
        this.guiModuleGlav = guiModuleGlav;
    }

    /**
     * Кнопка срабатывает только если курсор находится в заданной области модуля GuiModuleGlav
     */
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        // The click region is fixed relative to the module's origin: offset 1345, 80 and size 375
        // by 210, all scaled. A press counts only inside both that region and the button's own
        // rectangle. setGuiModuleGlav must be called before the first press.
        if (GuiUtils.isInBox(guiModuleGlav.getX() + ScaleGui.get(1345), guiModuleGlav.getY() + ScaleGui.get(80), ScaleGui.get(375), ScaleGui.get(210), mouseX, mouseY)) {
            return enabled && visible && mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
        }

        return false;
    }

    public GuiModuleGlav getGuiModuleGlav() {
        return guiModuleGlav;
    }
}
