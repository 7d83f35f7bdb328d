/*
 * Draws one square inventory cell that may hold an ItemStack. A hovered cell fades in a darker
 * overlay, shows the stack count when it is above one, and passes the stack to its owner to
 * display a tooltip. The owning screen moves the cell vertically for scrolling through setScrollY.
 */
package ru.quateria.cabinet.module.group.client.gui;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.ITooltipGui;

public class GuiSlotGroup extends GuiSmallScreen {

    private ItemStack stack;
    /**
     * This is the overlay opacity, kept within 0 to 1 by updateAnimation.
     */
    private float animAlfa = 0;

    private ITooltipGui guiModuleStorage;

    public GuiSlotGroup(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    @Override
    public void drawScreen(int x, int y, float partialTick) {
        GuiDrawUtils.drawRoundedRect(xPosition + 2.0f, yPosition + 2.0f, width - 4.0f, height - 4.0f, 0.0f, 0x0B142F, 1D);
        // An empty cell draws only its background and never reports a tooltip.
        if (stack != null) {
            boolean hovered = GuiUtils.isInBox(xPosition, yPosition, width, height, x, y);
            this.updateAnimation(hovered);
            GuiDrawUtils.drawRoundedRect(xPosition + 2.0f, yPosition + 2.0f, width - 4.0f, height - 4.0f, 0.0f, 0x030E30, animAlfa);
            GuiUtils.drawItemStackIntoGUINew(this.stack, this.xPosition + ScaleGui.get(7.0f), this.yPosition + ScaleGui.get(7), ScaleGui.get(3.5F));
            if (this.stack.field_77994_a > 1) {
                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 20), String.valueOf(stack.field_77994_a), this.xPosition + this.width - ScaleGui.get(6), this.yPosition + ScaleGui.get(46), 1F, 0xFFFFFF);
            }
            // Without an owner, the hover still animates but no tooltip is requested.
            if (hovered && this.guiModuleStorage != null) {
                this.guiModuleStorage.setToolTip(stack, x, y);
            }
        }
    }

    /**
     * Sets each position to its base plus the offset instead of adding to the current position, so
     * calling it every frame with the same value keeps cells in place.
     */
    public void setScrollY(float scrollY) {
        for (GuiButtonNew b : this.buttonList) {
            if (b instanceof GuiButtonAdvanced) {
                b.yPosition = ((GuiButtonAdvanced) b).yBase + scrollY;
            }
        }
        this.yPosition = this.getYBase() + scrollY;
    }

    /**
     * Moves opacity toward 1 while hovered and toward 0 otherwise, by a tenth of the animation
     * speed each call. At speed 1, it takes 10 frames to reach full opacity.
     */
    protected void updateAnimation(boolean hovered) {
        if (hovered) {
            this.animAlfa += AnimationHelper.getAnimationSpeed() * 0.1F;
            if (this.animAlfa > 1.0F)
                this.animAlfa = 1F;
        } else {
            this.animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1F;
            if (this.animAlfa < 0F)
                this.animAlfa = 0F;
        }
    }

    public ItemStack getStack() {
        return stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }


    public void setGuiModuleStorage(ITooltipGui guiModuleStorage) {
        this.guiModuleStorage = guiModuleStorage;
    }

    public ITooltipGui getGuiModuleStorage() {
        return guiModuleStorage;
    }
}
