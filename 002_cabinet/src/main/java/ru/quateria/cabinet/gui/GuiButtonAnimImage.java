/*
 * Draws a rounded button with left-aligned text, an optional image and an accent colour.
 * drawButton steps the hover fade, fills the whole button with a colour chosen by state, then adds
 * the accent as a thin strip above the button and as an overlay whose opacity follows the hover.
 * The image is placed by offsets and a size set through the setters, which start at 0. drawText is
 * overridden to colour the label by state and to place it at a fixed scaled inset from the left
 * edge.
 */
package ru.quateria.cabinet.gui;

import ru.quateria.Utils.CustomFont.CustomFontRenderer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiButtonAnimImage extends GuiButtonAdvanced
{
    /**
     * -1 means no accent, and both the top strip and the hover overlay are skipped.
     */
    private int animColor = -1;
    /**
     * Overlay opacity in 0..1 that persists between draws so the fade is gradual.
     */
    private float animAlfa = 0;
    private float hTexture;
    private float yTexturePos;
    private float wTexture;
    private float xTexturePos;

    public void setWTexture(float wTexture) {
        this.wTexture = wTexture;
    }

    public void setXTexturePos(float xTexturePos) {
        this.xTexturePos = xTexturePos;
    }

    /**
     * Рисует текст кнопки цветом, соответствующим её состоянию
     */
    @Override
    protected void drawText() {
        // Text is drawn only when colorText is not -1 and a font is set; the other state colours
        // are used as they are, without a -1 check.
        int color = -1;

        if (colorText != -1)
        {
            // Disabled wins over hover, hover counts only when the button is not active, and
            // active wins over the normal colour.
            if (!enabled)
            {
                color = colorTextDisable;
            }
            else if (isHovered() && !active)
            {
                color = colorTextHover;
            }
            else if (active)
            {
                color = colorTextActive;
            }
            else
            {
                color = colorText;
            }

            if (this.font != null)
            {
                // Subtracting the full string height from the vertical centre raises the text;
                // with a height of 40 and a text height of 12, y becomes yPosition + 8.
                float textHeight = CustomFontRenderer.getStringHeight(font, displayString, -1.0F);
                // The left inset goes through ScaleGui.get like the other fixed sizes here, so it
                // follows the GUI scale rather than staying at a raw 15.
                GuiDrawUtils.drawStringNoScale(this.font, displayString, xPosition + ScaleGui.get(15), yPosition + height / 2.0F - textHeight, textScale, color);
            }
        }
    }

    public GuiButtonAnimImage(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText, float textScale)
    {
        super(buttonId, x, y, widthIn, heightIn, buttonText, textScale);
    }

    public GuiButtonAnimImage(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText)
    {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
    }

    /**
     * Рисует кнопку и все её анимации
     */
    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (visible)
        {
            boolean isHovered = isHovered(mouseX, mouseY);
            if (isHovered && !hovered)
            {

            }

            hovered = isHovered;
            // Stepped before drawing so the overlay below already uses this frame's opacity.
            updateAnimation(isHovered);

            if (colorBackground != -1)
            {
                // The state fill covers the whole button here, so unlike GuiButtonCategories no
                // frame of the accent colour shows around it.
                if (!enabled && colorDisableBackground != -1)
                {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, colorDisableBackground, 1.0);
                }
                else if (isHovered() && colorHoverBackground != -1 && !active)
                {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, colorHoverBackground, 1.0);
                }
                else if (active && colorActiveBackground != -1)
                {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, colorActiveBackground, 1.0);
                }
                else
                {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, colorBackground, 1.0);
                }
                if (this.animColor != -1)
                {
                    // A 2-unit-high bar in the accent colour sits just above the top edge, at
                    // yPosition - 2, at full opacity whether or not the cursor is over the button.
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition - 2.0F, width, 2.0F, rounted, animColor, 1.0);
                    // Full-size overlay at animAlfa, so hovering gradually tints the chosen state
                    // fill with the accent colour.
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, animColor, animAlfa);
                }
            }

            if (texture != null)
            {
                // Same state priority as the fill; a missing state image falls back to the base
                // texture.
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
            // With a helper speed of 1.0 this adds 0.1 per hovered frame and reaches the 1.0 cap
            // after ten frames.
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1F;
            if (animAlfa > 1.0F)
            {
                animAlfa = 1.0F;
            }
        }
        else
        {
            // Fades back at the same rate when the cursor is not over the button, stopping at 0.
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1F;
            if (animAlfa < 0.0F)
            {
                animAlfa = 0.0F;
            }
        }
    }
}
