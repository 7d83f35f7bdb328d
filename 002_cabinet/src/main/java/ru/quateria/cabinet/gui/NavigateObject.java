/*
 * Holds a label together with its GuiButtonAdvanced.IPressable action. Both fields are public and
 * are also exposed through getters and setters, and the constructor requires both values, so
 * neither field has a default.
 */
package ru.quateria.cabinet.gui;

import ru.quateria.Utils.gui.GuiButtonAdvanced;

public class NavigateObject {
    public String name;
    public GuiButtonAdvanced.IPressable pressable;

    public NavigateObject(String name, GuiButtonAdvanced.IPressable pressable){
        this.name = name;
        this.pressable = pressable;
    }

    public String getName() {
        return name;
    }

    public GuiButtonAdvanced.IPressable getPressable() {
        return pressable;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPressable(GuiButtonAdvanced.IPressable pressable) {
        this.pressable = pressable;
    }
}
