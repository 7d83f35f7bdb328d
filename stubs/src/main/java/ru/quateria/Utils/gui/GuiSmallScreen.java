// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.GuiSmallScreen, a card at x, y,
// width, height with its own buttons; its holder draws it and hands it clicks. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class GuiSmallScreen {
    public float xPosition;
    public float yPosition;
    public float width;
    public float height;
    /** The y the card was made at; a scrolled card is placed from it. */
    protected float yBase;
    /** The screen holding the card, where its holder sets it. */
    public GuiScreen parentScreen;
    protected Minecraft mc = Minecraft.func_71410_x();
    protected List<GuiButtonNew> buttonList = new ArrayList<>();

    public GuiSmallScreen(float x, float y, float width, float height) {
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.yBase = y;
    }

    /** Clears the buttons; subclasses add theirs after calling it. */
    public void initGui() {
        mc = Minecraft.func_71410_x();
        buttonList.clear();
    }

    /** Draws nothing itself: subclasses draw, then call drawButtons. */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
    }

    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        for (GuiButtonNew button : new ArrayList<>(buttonList)) {
            button.drawButton(mouseX, mouseY);
        }
    }

    /** A left click presses the first visible, enabled button hit (onPress, then actionPerformed). */
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return;
        }
        for (GuiButtonNew button : new ArrayList<>(buttonList)) {
            if (button.mousePressed(mc, mouseX, mouseY)) {
                button.func_146113_a(mc.func_147118_V());
                button.onPress();
                actionPerformed(button);
                return;
            }
        }
    }

    protected void actionPerformed(GuiButtonNew button) {
    }

    public float getXPosition() {
        return xPosition;
    }

    public float getYPosition() {
        return yPosition;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getYBase() {
        return yBase;
    }
}
