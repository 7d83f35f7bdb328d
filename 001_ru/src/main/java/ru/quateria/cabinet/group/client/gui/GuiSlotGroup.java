/*
 * Draws one square slot of a group screen: a background panel and, once an item is set, a hover
 * highlight that fades in and out, the item icon scaled up, and the stack count when it is above
 * one. The caller supplies the item through setStack, then calls drawScreen each frame. drawScreen
 * tells updateAnimation whether the mouse lies inside the slot bounds, so the fade moves one step
 * for each drawn frame.
 */
package ru.quateria.cabinet.group.client.gui;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;

public class GuiSlotGroup extends GuiSmallScreen {
    private ItemStack stack;
    /**
     * Highlight opacity, held between 0 and 1 and kept across frames so that the fade is gradual.
     */
    private float animAlfa = 0f;

    public GuiSlotGroup(float xPosition, float yPosition, float width, float height) {
        super(xPosition, yPosition, width, height);
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    public ItemStack getStack() {
        return stack;
    }

    /**
     * Moves the opacity by 0.1 times the animation speed on each call and clamps it at the ends.
     * At speed 1 a full fade in or out takes ten frames.
     */
    protected void updateAnimation(boolean hood){
        if (hood) {
            animAlfa += 0.1f * AnimationHelper.getAnimationSpeed();
            if (animAlfa > 1){
                animAlfa=1;
            }
        } else {
            animAlfa -= 0.1f * AnimationHelper.getAnimationSpeed();
            if (animAlfa < 0){
                animAlfa=0;
            }
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        GuiDrawUtils.drawRoundedRect(xPosition + 2, yPosition + 2, width - 4, height - 4, 0, 0xB142F, 1.0);
        // With no stack only the background is drawn, and the opacity stays frozen at its last
        // value.
        if (stack != null) {
            boolean hood = GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY);
            updateAnimation(hood);
            GuiDrawUtils.drawRoundedRect(xPosition + 2, yPosition + 2, width - 4, height - 4, 0, 0x30E30, animAlfa);
            GuiUtils.drawItemStackIntoGUINew(stack, xPosition + ScaleGui.get(7f), yPosition + ScaleGui.get(7), ScaleGui.get(3.5f));
            // A single item shows no count, so the number appears only from two upward.
            if (stack.field_77994_a > 1) {
                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 20), String.valueOf(stack.field_77994_a), xPosition + width - ScaleGui.get(6), yPosition + ScaleGui.get(46), 1, 0xFFFFFF);
            }
        }
    }
}
