// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.GuiExtended, a screen holding
// modules (GuiModule) and GuiButtonNew buttons in field_146292_n. One module at a time is active: it is drawn by
// drawModules, ticked, and gets the mouse (clicks, drags, releases, the wheel) and the keys. A left click presses the
// first of the screen's own buttons hit (onPress, then actionPerformedNew) unless it falls in the active module's box
// (or the module is focused, which makes it take all clicks). Escape closes the screen unless the active module has a
// module of its own open. Only the members the cabinet mod calls, plus what they need.
package ru.quateria.Utils.gui;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiExtended extends GuiScreen {
    protected ArrayList<GuiModule> modules = new ArrayList<>();
    /** The screen this one came from: the screen open when it was made, or the module's holder. */
    protected GuiScreen parentScreen;

    public GuiExtended() {
        Minecraft mc = Minecraft.func_71410_x();
        this.parentScreen = mc == null ? null : mc.field_71462_r;
    }

    protected GuiExtended(GuiScreen parentScreen) {
        this.parentScreen = parentScreen;
    }

    public GuiScreen getParentScreen() {
        return parentScreen;
    }

    /** Sets ScaleGui to fit the 1920 x 1080 design into the display. */
    public void setDefaultScale() {
        ScaleGui.update(ScaleGui.FULL_HD);
    }

    /** Clears the buttons and the modules; subclasses add theirs after calling it. */
    @Override
    public void func_73866_w_() {
        field_146292_n.clear();
        modules.clear();
    }

    public void addModule(GuiModule module) {
        module.parentScreen = this;
        modules.add(module);
    }

    /** Makes the module the only active one and (re)initialises it with this screen's client and size. */
    public void activateModule(GuiModule module) {
        for (GuiModule m : modules) {
            m.setActive(m == module);
        }
        if (module != null && field_146297_k != null) {
            module.func_146280_a(field_146297_k, field_146294_l, field_146295_m);
        }
    }

    public GuiModule getActiveModule() {
        for (GuiModule module : modules) {
            if (module.isActive()) {
                return module;
            }
        }
        return null;
    }

    public ArrayList<GuiModule> getModules() {
        return modules;
    }

    /** Draws nothing itself: subclasses draw, then call drawButtons and drawModules. */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    public void drawButtons(int mouseX, int mouseY, float partialTicks) {
        for (Object o : new ArrayList<Object>(field_146292_n)) {
            if (o instanceof GuiButtonNew) {
                ((GuiButtonNew) o).drawButton(mouseX, mouseY);
            }
        }
    }

    public void drawModules(int mouseX, int mouseY, float partialTicks) {
        for (GuiModule module : new ArrayList<>(modules)) {
            if (module.isActive()) {
                module.func_73863_a(mouseX, mouseY, partialTicks);
            }
        }
    }

    /** Ticks the buttons' update handlers and the modules. */
    @Override
    public void func_73876_c() {
        for (Object o : new ArrayList<Object>(field_146292_n)) {
            if (o instanceof GuiButtonNew) {
                ((GuiButtonNew) o).onUpdate();
            }
        }
        updateModule();
    }

    /** Ticks the active module. */
    public void updateModule() {
        GuiModule active = getActiveModule();
        if (active != null) {
            active.func_73876_c();
        }
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        GuiModule active = getActiveModule();
        if (active != null) {
            active.func_73864_a(mouseX, mouseY, mouseButton);
        }
        if (mouseButton == 0 && (active == null || !active.takesClick(mouseX, mouseY))) {
            pressButton(mouseX, mouseY);
        }
    }

    /** Presses the first visible, enabled button hit, if any. */
    private void pressButton(int mouseX, int mouseY) {
        for (Object o : new ArrayList<Object>(field_146292_n)) {
            if (o instanceof GuiButtonNew && ((GuiButtonNew) o).mousePressed(field_146297_k, mouseX, mouseY)) {
                GuiButtonNew button = (GuiButtonNew) o;
                button.func_146113_a(field_146297_k.func_147118_V());
                button.onPress();
                actionPerformedNew(button);
                return;
            }
        }
    }

    /** Called when a click presses one of the screen's own buttons, after its press handler. */
    protected void actionPerformedNew(GuiButtonNew button) {
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int state) {
        GuiModule active = getActiveModule();
        if (active != null) {
            active.func_146286_b(mouseX, mouseY, state);
        }
    }

    @Override
    protected void func_146273_a(int mouseX, int mouseY, int clickedButton, long timeSinceLastClick) {
        GuiModule active = getActiveModule();
        if (active != null) {
            active.func_146273_a(mouseX, mouseY, clickedButton, timeSinceLastClick);
        }
    }

    /** Turns the mouse event into a click, release or drag here, then hands the event to the active module. */
    @Override
    public void func_146274_d() {
        super.func_146274_d();
        handleModuleMouse();
    }

    /** Hands the mouse event now in the queue (the wheel, for one) to the active module. */
    void handleModuleMouse() {
        GuiModule active = getActiveModule();
        if (active != null) {
            active.func_146274_d();
        }
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        GuiModule active = getActiveModule();
        boolean moduleOpenInside = active != null && active.getActiveModule() != null;
        if (active != null) {
            active.func_73869_a(typedChar, keyCode);
        }
        if (!moduleOpenInside) {
            super.func_73869_a(typedChar, keyCode);
        }
    }
}
