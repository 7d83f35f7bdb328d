/*
 * A button that draws an item stack over its base look, at an offset and size relative to the
 * button. On hover it reports the stack to an ITooltipGui so that screen can draw the tooltip.
 * That target is set with setGuiModuleStorage after construction, and until then hovering shows
 * nothing.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.cabinet.gui.ITooltipGui;

public class GuiButtonSubItem extends GuiButtonAdvanced {
    private ItemStack stack;
    /**
     * Offsets from the button's top-left corner, added to xPosition and yPosition each frame.
     */
    private float xStack, yStack;
    private float sizeStack;
    private ITooltipGui guiModuleStorage;

    public GuiButtonSubItem(int id, float x, float y, float width, float height, ItemStack stack, float xStack, float yStack, float size) {
        super(id, x, y, width, height, "");
        this.stack = stack;
        this.xStack = xStack;
        this.yStack = yStack;
        this.sizeStack = size;
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        // The base is drawn first so the item sits on top of it.
        super.drawButton(mouseX, mouseY);
        GuiUtils.drawItemStackIntoGUINew(stack, xPosition + xStack, yPosition + yStack, sizeStack);
        boolean hovered = GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY);
        // The tooltip goes to the screen given by setGuiModuleStorage. Hover uses the full button
        // box, not just the item area.
        if(hovered && guiModuleStorage != null) {
            guiModuleStorage.setToolTip(stack, mouseX, mouseY);
        }
    }

    public ItemStack getStack() {
        return stack;
    }

    public void setGuiModuleStorage(ITooltipGui guiModuleStorage) {
        this.guiModuleStorage = guiModuleStorage;
    }

    public ITooltipGui getGuiModuleStorage() {
        return guiModuleStorage;
    }
}
