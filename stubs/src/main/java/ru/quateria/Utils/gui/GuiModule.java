// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.GuiModule, a screen at x, y,
// width, height inside a holder (GuiExtended or another module), with its own buttons and modules. It is active or not;
// the holder's activateModule initialises it with the holder's client and size, and its init clears its buttons and
// modules. Input reaches it from its holder only, never from the game. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.gui.drawmodule.GuiUtils;

public class GuiModule extends GuiExtended {
    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private boolean active;
    /** A focused module takes every click while it is active, also those outside its box. */
    private boolean focused;

    public GuiModule(GuiScreen parent, float x, float y, float width, float height) {
        super(parent);
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidthTemp() {
        return width;
    }

    public float getHeightTemp() {
        return height;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    /** Whether a click at the point is this module's alone. */
    boolean takesClick(int mouseX, int mouseY) {
        return focused || GuiUtils.isInBox(x, y, width, height, mouseX, mouseY);
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int clickedButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedButton, timeSinceLastClick);
    }

    /** The holder has already turned the event into a click, release or drag: only hand it on. */
    @Override
    public void func_146274_d() {
        handleModuleMouse();
    }

    /** Keys go to the active module; a module does not close the screen. */
    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        GuiModule active = getActiveModule();
        if (active != null) {
            active.func_73869_a(typedChar, keyCode);
        }
    }
}
