/*
 * Draws a rounded category button that has an accent frame and a hover fade. drawButton first
 * steps the fade through updateAnimation, then draws a full-size rectangle in animColor. It then
 * draws an inset fill and an optional image, both chosen by state, and lays a translucent
 * animColor overlay on top. Image offsets and sizes are relative to the button and start at 0
 * until their setters are called.
 */
package ru.quateria.cabinet.gui;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;

public class GuiButtonCategories extends GuiButtonAdvanced
{
    /**
     * Colour of the outer frame and of the hover overlay; while it is -1, only the overlay step is
     * skipped.
     */
    private int animColor = -1;
    /**
     * Overlay opacity, kept in 0..1 and kept between draws so the fade builds up over several
     * frames.
     */
    private float animAlfa = 0;
    /**
     * Image size and offsets are added to xPosition/yPosition when drawing; as unset floats they
     * are 0.
     */
    private float hTexture;
    private float yTexturePos;
    private float wTexture;
    private float xTexturePos;

    public void setWTexture(float wTexture) {
        this.wTexture = wTexture;
    }

    public GuiButtonCategories(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText)
    {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
    }

    public GuiButtonCategories(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText, float textScale)
    {
        super(buttonId, x, y, widthIn, heightIn, buttonText, textScale);
    }

    /**
     * Рисует кнопку с рамкой цвета animColor и все её анимации
     */
    @Override
    public void drawButton(int mouseX, int mouseY)
    {
        if (visible)
        {
            boolean isHovered = isHovered(mouseX, mouseY);
            if (isHovered && !hovered)
            {

            }

            hovered = isHovered;
            // The fade is stepped before any drawing, so the overlay below already uses this
            // frame's opacity.
            updateAnimation(isHovered);

            if (colorBackground != -1)
            {
                // The state fill below is inset by 2 on every side, so a 2-unit border of this
                // rectangle stays visible as a frame.
                GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, this.animColor, 1.0);

                // State priority is disabled, then hovered but not active, then active, then the
                // plain background; a state whose colour is -1 falls through to the next test.
                if (!enabled && colorDisableBackground != -1)
                {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2.0F, yPosition + 2.0F, width - 4.0F, height - 4.0F, rounted, colorDisableBackground, 1.0);
                }
                else if (isHovered() && colorHoverBackground != -1 && !active)
                {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2.0F, yPosition + 2.0F, width - 4.0F, height - 4.0F, rounted, colorHoverBackground, 1.0);
                }
                else if (active && colorActiveBackground != -1)
                {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2.0F, yPosition + 2.0F, width - 4.0F, height - 4.0F, rounted, colorActiveBackground, 1.0);
                }
                else
                {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2.0F, yPosition + 2.0F, width - 4.0F, height - 4.0F, rounted, colorBackground, 1.0);
                }

                if (this.animColor != -1)
                {
                    // Drawn over the inset fill, so the accent tints whichever state colour was
                    // chosen, at the current fade opacity.
                    GuiDrawUtils.drawRoundedRect(xPosition + 2.0F, yPosition + 2.0F, width - 4.0F, height - 4.0F, rounted, this.animColor, animAlfa);
                }
            }

            if (texture != null)
            {
                // Same priority as the fill; each state image is optional and falls back to the
                // base texture.
                if (!enabled && textureDisable != null)
                {
                    GuiUtils.drawImageNew(textureDisable, (double) xPosition + xTexturePos, (double) yPosition + yTexturePos, wTexture, hTexture, 1.0);
                }
                else if (isHovered() && textureHover != null && !active)
                {
                    GuiUtils.drawImageNew(textureHover, (double) xPosition + xTexturePos, (double) yPosition + yTexturePos, wTexture, hTexture, 1.0);
                }
                else if (active && textureActive != null)
                {
                    GuiUtils.drawImageNew(textureActive, (double) xPosition + xTexturePos, (double) yPosition + yTexturePos, wTexture, hTexture, 1.0);
                }
                else
                {
                    GuiUtils.drawImageNew(texture, (double) xPosition + xTexturePos, (double) yPosition + yTexturePos, wTexture, hTexture, 1.0);
                }
            }

            drawText();
        }
    }

    public void setAnimColor(int animColor)
    {
        this.animColor = animColor;
    }

    public void setXTexturePos(float xTexturePos) {
        this.xTexturePos = xTexturePos;
    }

    public void setYTexturePos(float yTexturePos) {
        this.yTexturePos = yTexturePos;
    }

    public void setHTexture(float hTexture) {
        this.hTexture = hTexture;
    }

    /**
     * Анимация на основе данных полученных из @see AnimationHelper
     *
     * @param hovered состояние наведения курсора на кнопку
     */
    protected void updateAnimation(boolean hovered)
    {
        if (hovered)
        {
            // Opacity rises by a tenth of the helper speed per draw; with a speed of 1.0 it
            // reaches the 1.0 cap after ten hovered frames.
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1F;
            if (animAlfa > 1.0F)
            {
                animAlfa = 1.0F;
            }
        }
        else
        {
            // Falls at the same rate once the cursor leaves, clamped at 0 so the next hover starts
            // from transparent.
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1F;
            if (animAlfa < 0.0F)
            {
                animAlfa = 0.0F;
            }
        }
    }
}
