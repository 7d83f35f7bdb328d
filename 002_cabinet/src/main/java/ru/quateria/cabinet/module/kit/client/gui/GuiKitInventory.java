/*
 * Container screen with an empty background-drawing override, so no background is painted behind
 * the container.
 */
package ru.quateria.cabinet.module.kit.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public class GuiKitInventory extends GuiContainer {

    public GuiKitInventory(Container p_i1072_1_) {
        super(p_i1072_1_);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {

    }
}
