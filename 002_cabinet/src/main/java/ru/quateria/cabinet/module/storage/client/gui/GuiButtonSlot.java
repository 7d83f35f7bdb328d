/*
 * Draws one storage item as a clickable square. The square has a fixed frame, an inner fill whose
 * alpha follows the hover animation, the item icon and its stack count. It carries the item's
 * storage id so its owner can gather selected ids. Selection is the button's active flag, which
 * the owner toggles. When hovered, it hands its stack to an ITooltipGui owner, which draws the
 * tooltip later.
 */
package ru.quateria.cabinet.module.storage.client.gui;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.ITooltipGui;

public class GuiButtonSlot extends GuiButtonAdvanced {

    private ItemStack stack;
    /**
     * Key of this stack in StorageClientHandler.ITEMS, which is sent to the server when the item
     * is taken.
     */
    private int idItem;
    private ITooltipGui guiModuleStorage;
    private float animAlfa = 0;

    public GuiButtonSlot(int id, float x, float y, float width, float height, String text) {
        super(id, x, y, width, height, text);
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (this.visible) {
            // Hover is recomputed every frame and also stored in the inherited field.
            boolean hovered = this.hovered = GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY);
            updateAnimation(hovered);

            GuiUtils.drawRectS(xPosition, yPosition, width, height, 1649506, 1);
            GuiUtils.drawRectS(xPosition + 1, yPosition + 1, width - 2, height - 2, 1056328, animAlfa);
            // A selected slot gets the outer rectangle redrawn at full alpha over the animated
            // fill.
            if (active) {
                GuiUtils.drawRectS(xPosition, yPosition, width, height, 1649506, 1);
            }

            if (stack != null) {
                GuiUtils.drawItemStackIntoGUINew(stack, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(14.0F), ScaleGui.get(6.0F));

                // field_77994_a is the stack size, drawn centred near the slot's lower-right
                // corner.
                GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 24), String.valueOf(stack.field_77994_a), xPosition + width - ScaleGui.get(25), yPosition + ScaleGui.get(80), 1, 0xFFFFFF);

                // A tooltip is requested only while the cursor is over a non-empty slot and an
                // owner was set; without an owner, hovering shows nothing.
                if (hovered && guiModuleStorage != null) {
                    guiModuleStorage.setToolTip(stack, mouseX, mouseY);
                }
            }
        }
    }

    @Override
    protected void drawText() {
        super.drawText();
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

    public int getIdItem() {
        return idItem;
    }

    public void setGuiModuleStorage(ITooltipGui guiModuleStorage) {
        this.guiModuleStorage = guiModuleStorage;
    }

    public ITooltipGui getGuiModuleStorage() {
        return guiModuleStorage;
    }
}
