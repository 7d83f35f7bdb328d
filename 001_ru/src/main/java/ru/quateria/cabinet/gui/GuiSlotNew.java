/*
 * Draws one item slot. A base rounded rectangle is always drawn; when an ItemStack is set, the
 * slot also shows a hover overlay that fades in and out, the item icon, and a right-aligned count
 * when the count is above one. The stack is held by reference through setStack and getStack, and
 * drawScreen reads it each frame. The animation only advances while a stack is present, so
 * clearing the stack freezes animAlfa at its last level until a new stack is set.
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

public class GuiSlotNew extends GuiSmallScreen {
    private static int[] intConstants;

    static {
        initIntConstants();
    }

    /**
     * Null means an empty slot, which draws only the base rectangle.
     */
    private ItemStack stack;
    private float animAlfa = 0f;

    public ItemStack getStack() {
        return this.stack;
    }

    public GuiSlotNew(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static boolean isGreater(int first, int second) {
        return first > second;
    }

    private static int compareFloatsDesc(float first, float second) {
        return first > second ? 1 : first == second ? 0 : -1;
    }

    private static int compareFloatsAsc(float first, float second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    /**
     * Each call moves the fade by a tenth of the animation speed, up while hovered and down
     * otherwise, then clamps it to 0..1. At a speed of 1, ten hovered frames take it from 0 to 1.
     */
    protected void updateAnimation(boolean hovered) {
        if (isNonZero(hovered ? 1 : 0)) {
            this.animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (isPositive(compareFloatsDesc(this.animAlfa, 1.0f))) {
                this.animAlfa = 1.0f;
            }
        } else {
            this.animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (isNegative(compareFloatsAsc(this.animAlfa, 0.0f))) {
                this.animAlfa = 0.0f;
            }
        }
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    private static void initIntConstants() {
        intConstants = new int[8];
        intConstants[0] = -(~0x1352 & 0x5353) & (~0x21d0 & 0xb75ff);
        intConstants[1] = -(~0x2621 & 0x772f) & (~0x2080 & 0x37fbd);
        intConstants[2] = 0xae ^ 0xaa ^ "   ".length();
        intConstants[3] = " ".length();
        intConstants[4] = 18 + 114 - 107 + 108 ^ 92 + 37 - 24 + 40;
        intConstants[5] = 0x79 ^ 0x6e ^ (0x42 ^ 0x53);
        intConstants[6] = 68 + 124 - 177 + 137 ^ 8 + 23 - -119 + 32;
        intConstants[7] = -" ".length() & (~0 & 0xffffff);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The rectangle is inset by 2 on every side, so its size shrinks by 4 in each direction.
        GuiDrawUtils.drawRoundedRect(xPosition + 2.0F, yPosition + 2.0F, width - 4.0F, height - 4.0F, 0, intConstants[0], 1f);
        if (isNotNull(stack)) {
            boolean hovered = GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY);
            // Calling this only inside the null check is what stops the fade from changing while
            // the slot is empty.
            updateAnimation(hovered);
            GuiDrawUtils.drawRoundedRect(xPosition + 2.0F, yPosition + 2.0F, width - 4.0F, height - 4.0F, 0, intConstants[1], animAlfa);
            GuiUtils.drawItemStackIntoGUINew(stack, xPosition + ScaleGui.get(7.0f), yPosition + ScaleGui.get(intConstants[2]), ScaleGui.get(3.5f));
            // intConstants[3] is " ".length(), which is 1, so a stack of one shows no number.
            if (isGreater(stack.field_77994_a, intConstants[3])) {
                // The count is right-aligned against the slot's right edge, minus a scaled offset
                // of intConstants[5].
                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[4]), String.valueOf(stack.field_77994_a), xPosition + width - ScaleGui.get(intConstants[5]), yPosition + ScaleGui.get(intConstants[6]), 1.0f, intConstants[7]);
            }
        }
    }
}
