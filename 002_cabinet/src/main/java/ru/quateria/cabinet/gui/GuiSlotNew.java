/*
 * Draws a single item slot with a dark rounded background. When an ItemStack is set, it also draws
 * a hover highlight, the scaled item icon, the stack size if it is above 1, and asks the linked
 * GuiModuleKit for a tooltip. The stack and the module are both supplied through setters; with no
 * stack, only the background is drawn.
 */
package ru.quateria.cabinet.gui;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.module.kit.client.gui.GuiModuleKit;

public class GuiSlotNew extends GuiSmallScreen {
    private ItemStack stack;
    /**
     * Hover highlight alpha, clamped between 0 and 1 by updateAnimation.
     */
    private float animAlfa = 0f;
    /**
     * Optional; when null, hovering draws no tooltip.
     */
    private GuiModuleKit guiModuleStorage;

    public GuiSlotNew(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    public void drawScreen(int x, int y, float renderPartialTicks) {

        {
            // Inset by 2 on every side, leaving a 2-unit margin inside the slot bounds.
            GuiDrawUtils.drawRoundedRect(this.xPosition + 2, this.yPosition + 2, this.width - 4, this.height - 4, 0, 0x0B142F, 1f);
            if (this.stack != null) {
                boolean hovered = GuiUtils.isInBox(this.xPosition, this.yPosition, this.width, this.height, x, y);
                // The hover animation advances only while a stack is present, so an emptied slot
                // keeps its last opacity and a newly filled one resumes from that value.
                updateAnimation(hovered);
                GuiDrawUtils.drawRoundedRect(this.xPosition + 2, this.yPosition + 2, this.width - 4, this.height - 4, 0, 0x030E30, animAlfa);
                GuiUtils.drawItemStackIntoGUINew(this.stack, this.xPosition + ScaleGui.get(7F), this.yPosition + ScaleGui.get(7), ScaleGui.get(3.5F));
                // Count text appears only for stacks larger than one, right-aligned 6 scaled units
                // in from the slot's right edge.
                if (this.stack.field_77994_a > 1) {
                    GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 20), String.valueOf(this.stack.field_77994_a), this.xPosition + this.width - ScaleGui.get(6), this.yPosition + ScaleGui.get(46), 1f, 0xffffff);
                }
                if (hovered && guiModuleStorage != null) {
                    // The tooltip request passes the cursor position, so the module can place the
                    // tooltip next to the pointer.
                    guiModuleStorage.setToolTip(this.stack, x, y);
                }
            }
        }
    }

    /**
     * Steps the alpha by a tenth of the animation speed toward 1 when hovered or toward 0
     * otherwise, clamping at each end.
     */
    protected void updateAnimation(boolean hovered) {
        if (hovered) {
            animAlfa += AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa > 1f)
                animAlfa = 1f;
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa < 0f)
                animAlfa = 0f;
        }
    }


    public ItemStack getStack() {
        return stack;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    public void setGuiModuleStorage(GuiModuleKit guiModuleStorage) {
        this.guiModuleStorage = guiModuleStorage;
    }

    public GuiModuleKit getGuiModuleStorage() {
        return guiModuleStorage;
    }
}
