/*
 * Draws a button whose background, texture and text each pick a style in the order disabled,
 * hovered but not active, active, then default. On each draw call it refreshes the hover flag,
 * steps a fade value toward 1 while hovered or toward 0 otherwise, and uses that value as the
 * opacity of an overlay in the optional animation colour, plus a 2-unit strip of that colour above
 * the top edge.
 */
package ru.quateria.cabinet.gui;

import ru.quateria.Utils.CustomFont.CustomFontRenderer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;

public class GuiButtonAnim extends GuiButtonAdvanced {

    /**
     * An animation colour of -1 means neither the overlay nor the top strip is drawn.
     */
    private int animColor = -1;

    /**
     * Overlay opacity, kept between 0 and 1 by updateAnimation.
     */
    private float animAlfa = 0;

    public GuiButtonAnim(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText, float textScale) {
        super(buttonId, x, y, widthIn, heightIn, buttonText, textScale);
    }

    public GuiButtonAnim(int buttonId, float x, float y, float width, float height, String text) {
        super(buttonId, x, y, width, height, text);
    }

    public void setAnimColor(int animColor) {
        this.animColor = animColor;
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (visible) {
            boolean nowHovered = isHovered(mouseX, mouseY);
            if (nowHovered && !hovered) {
            }
            hovered = nowHovered;

            this.updateAnimation(nowHovered);

            // A background colour of -1 skips both the background and the animation overlay, even
            // when an animation colour is set.
            if (colorBackground != -1) {
                if (!enabled && colorDisableBackground != -1) {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, colorDisableBackground, 1.0);
                } else if (isHovered() && colorHoverBackground != -1 && !active) {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, colorHoverBackground, 1.0);
                } else if (active && colorActiveBackground != -1) {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, colorActiveBackground, 1.0);
                } else {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, colorBackground, 1.0);
                }
                if (animColor != -1) {
                    // The strip sits 2 units above yPosition, outside the button's own bounds, at
                    // full opacity.
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition - 2.0F, width, 2.0F, rounted, animColor, 1.0);
                    // The full-size overlay goes over the chosen background with the current fade
                    // value as its opacity.
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, animColor, animAlfa);
                }
            }
            if (texture != null) {
                if (!enabled && textureDisable != null) {
                    GuiUtils.drawImageNew(textureDisable, xPosition, yPosition, width, height, 1.0);
                } else if (isHovered() && textureHover != null && !active) {
                    GuiUtils.drawImageNew(textureHover, xPosition, yPosition, width, height, 1.0);
                } else if (active && textureActive != null) {
                    GuiUtils.drawImageNew(textureActive, xPosition, yPosition, width, height, 1.0);
                } else {
                    GuiUtils.drawImageNew(texture, xPosition, yPosition, width, height, 1.0);
                }
            }

            this.drawText();

        }
    }

    /**
     * Fades the hover overlay in while hovered and out otherwise, keeping it within 0..1.
     */
    protected void updateAnimation(boolean toCall) {
        // Each call moves the value by a tenth of the animation speed; with a speed of 1 it takes
        // ten draws to go from 0 to fully opaque, and the clamp stops overshoot such as 1.05.
        if (toCall) {
            animAlfa += AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa > 1.0F) {
                animAlfa = 1;
            }
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa < 0.0F) {
                animAlfa = 0;
            }
        }
    }

    @Override
    protected void drawText() {
        int color = -1;
        // A text colour of -1 hides the label in every state, whatever the other state colours
        // are.
        if (colorText == -1) {
            return;
        } else if (!enabled) {
            color = colorTextDisable;
        } else if (isHovered() && !active) {
            color = colorTextHover;
        } else if (active) {
            color = colorTextActive;
        } else {
            color = colorText;

        }
        if (font != null) {
            // Horizontal centring subtracts half the text width from the button's centre, e.g. a
            // 100-wide button at x 10 with 40-wide text starts the text at 40; vertically the full
            // string height is subtracted from the middle.
            float h = CustomFontRenderer.getStringHeight(font, displayString, -1.0F);
            GuiDrawUtils.drawStringNoScale(font, displayString, (int) (xPosition + width / 2.0F - font.width(displayString) / 2.0F), yPosition + height / 2.0F - h, textScale, color);
        }
    }
}
