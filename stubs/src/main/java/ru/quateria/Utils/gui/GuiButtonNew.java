// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.GuiButtonNew, a labelled button
// on a float box with a hit test. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.gui.FontRenderer;

public class GuiButtonNew {
    public int id;
    public float xPosition;
    public float yPosition;
    public float width;
    public float height;
    public String displayString;
    public boolean visible = true;
    public boolean enabled = true;
    /** Whether the mouse was over the button when it was last drawn. */
    protected boolean hovered;

    public GuiButtonNew(int id, float x, float y, float width, float height, String text) {
        this.id = id;
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
        this.displayString = text;
    }

    public void drawButton(int mouseX, int mouseY) {
        if (visible) {
            hovered = isHovered(mouseX, mouseY);
            FontRenderer.record(displayString, xPosition, yPosition);
        }
    }

    /** A click at the point presses the button when it is visible and enabled and the point is in its box. */
    public boolean mousePressed(Minecraft mc, int mouseX, int mouseY) {
        return enabled && visible && isHovered(mouseX, mouseY);
    }

    public boolean isHovered(int mouseX, int mouseY) {
        return mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }

    public boolean isHovered() {
        return hovered;
    }

    /** Called when a click presses the button, before the screen hears of it. */
    public void onPress() {
    }

    /** Called each tick of the screen holding the button. */
    public void onUpdate() {
    }

    /** Plays the click sound. */
    public void func_146113_a(SoundHandler soundHandler) {
    }
}
