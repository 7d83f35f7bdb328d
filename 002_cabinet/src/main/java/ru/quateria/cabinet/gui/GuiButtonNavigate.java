/*
 * Navigation button that keeps the framed fill, image and hover fade of GuiButtonCategories but
 * draws its label left-aligned. The label colour follows the same priority: disabled, hovered but
 * not active, active, then normal.
 */
package ru.quateria.cabinet.gui;

import ru.quateria.Utils.CustomFont.CustomFontRenderer;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiButtonNavigate extends GuiButtonCategories {
    public GuiButtonNavigate(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText) {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
    }

    /**
     * Рисует текст кнопки цветом, соответствующим её состоянию
     */
    @Override
    protected void drawText() {
        int color = -1;

        if (colorText != -1) {
            if (!enabled) {
                color = colorTextDisable;
            } else if (isHovered() && !active) {
                color = colorTextHover;
            } else if (active) {
                color = colorTextActive;
            } else {
                color = colorText;
            }

            if (this.font != null) {
                float textHeight = CustomFontRenderer.getStringHeight(font, displayString, -1.0F);
                // x is truncated to int after adding the scaled 10-unit inset; y is half the
                // height minus the full text height, as in GuiButtonAnimImage.
                GuiDrawUtils.drawStringNoScale(font, displayString, (int) (xPosition + ScaleGui.get(10)), yPosition + height / 2.0F - textHeight, textScale, color);
            }
        }
    }
}
