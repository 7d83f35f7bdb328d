/*
 * Pairs a display name with the IPressable action tied to it. Both fields are public and mutable,
 * so callers may read or replace them directly or through the accessors.
 */
package ru.quateria.cabinet.gui;

import ru.quateria.Utils.gui.GuiButtonAdvanced;

public class NavigateObject {
    public GuiButtonAdvanced.IPressable pressable;
    public String name;

    public NavigateObject(String name, GuiButtonAdvanced.IPressable pressable) {
        this.name = name;
        this.pressable = pressable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    public void setPressable(GuiButtonAdvanced.IPressable pressable) {
        this.pressable = pressable;
    }

    public GuiButtonAdvanced.IPressable getPressable() {
        return this.pressable;
    }
}
