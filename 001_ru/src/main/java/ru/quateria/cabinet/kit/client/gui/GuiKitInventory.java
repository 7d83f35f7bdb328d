/*
 * Container screen that hands its container to GuiContainer and draws no background layer of its
 * own.
 */
package ru.quateria.cabinet.kit.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

public class GuiKitInventory extends GuiContainer {

    public GuiKitInventory(Container inventorySlotsIn) {
        super(inventorySlotsIn);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {

    }
}
