/*
 * Draws a category tile with a fading hover highlight. Each draw first updates an opacity value
 * from the hover state. It then paints a full-size rounded frame, an inner fill chosen by state,
 * the highlight overlay at that opacity, an optional texture and finally the text. Texture
 * placement and highlight colour are set through setters after construction.
 */
package ru.quateria.cabinet.gui;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;

public class GuiButtonCategories extends GuiButtonAdvanced {

    public GuiButtonCategories(int id, float x, float y, float width, float height, String text) {
        super(id, x, y, width, height, text);
    }

    public GuiButtonCategories(int id, float x, float y, float width, float height, String text, float textScale) {
        super(id, x, y, width, height, text, textScale);
    }

    /**
     * Highlight colour used for the outer frame and the fading overlay; -1 skips the overlay.
     */
    private int animColor = -1;
    /**
     * Overlay opacity, held between 0 and 1 by updateAnimation.
     */
    private float animAlfa = 0;

    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (this.visible) {
            boolean hover = this.isHovered(mouseX, mouseY);
            if(hover && !this.hovered){

            }
            this.hovered = hover;
            updateAnimation(hover);
            if (this.colorBackground != -1) {
                // The outer rect takes the highlight colour; each inner fill is inset by 2 on
                // every side, so a 2-unit frame in that colour stays visible around it.
                GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, this.rounted, animColor, 1.0f);
                // Fill priority is disabled, then hover (only while not active), then active, then
                // plain; a state whose colour is -1 drops through to the next case.
                if (!this.enabled && this.colorDisableBackground != -1) {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2, yPosition + 2, width - 4, height - 4, this.rounted, this.colorDisableBackground, 1.0f);
                } else if (this.isHovered() && this.colorHoverBackground != -1 && !active) {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2, yPosition + 2, width - 4, height - 4, this.rounted, this.colorHoverBackground, 1.0f);
                } else if (active && this.colorActiveBackground != -1) {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2, yPosition + 2, width - 4, height - 4, this.rounted, this.colorActiveBackground, 1.0f);
                } else {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2, yPosition + 2, width - 4, height - 4, this.rounted, this.colorBackground, 1.0f);
                }
                // Painted over the state fill so the highlight fades in on top of it.
                if (animColor != -1) {
                    GuiDrawUtils.drawRoundedRect(xPosition + 2, yPosition + 2, width - 4, height - 4, this.rounted, this.animColor, this.animAlfa);
                }
            }
            if (this.texture != null) {
                // Same priority as the fills; the image sits at the button origin plus the texture
                // offsets, at full opacity.
                if (!this.enabled && this.textureDisable != null) {
                    GuiUtils.drawImageNew(this.textureDisable, (double) this.xPosition + this.xTexturePos, (double) this.yPosition + this.yTexturePos, this.wTexture, this.hTexture, 1.0d);
                } else if (this.isHovered() && this.textureHover != null && !active) {
                    GuiUtils.drawImageNew(this.textureHover, (double) this.xPosition + this.xTexturePos, (double) this.yPosition + this.yTexturePos, this.wTexture, this.hTexture, 1.0d);
                } else if (active && this.textureActive != null) {
                    GuiUtils.drawImageNew(this.textureActive, (double) this.xPosition + this.xTexturePos, (double) this.yPosition + this.yTexturePos, this.wTexture, this.hTexture, 1.0d);
                } else {
                    GuiUtils.drawImageNew(this.texture, (double) this.xPosition + this.xTexturePos, (double) this.yPosition + this.yTexturePos, this.wTexture, this.hTexture, 1.0d);
                }
            }
            drawText();
        }
    }

    @Override
    protected void updateAnimation(boolean hover) {
        if (hover) {
            // Opacity moves a tenth of the animation speed per draw and is clamped; at a speed of
            // 1, hovering takes ten draws to go from 0 to 1, and leaving takes ten to fade out.
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa > 1) {
                animAlfa = 1;
            }
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa < 0) {
                animAlfa = 0;
            }
        }
    }

    public void setAnimColor(int animColor) {
        this.animColor = animColor;
    }

    /**
     * Texture offset from the button origin and drawn size; all stay 0 until set.
     */
    private float xTexturePos, yTexturePos, wTexture, hTexture;

    public void setXTexturePos(float xTexturePos) {
        this.xTexturePos = xTexturePos;
    }

    public void setYTexturePos(float yTexturePos) {
        this.yTexturePos = yTexturePos;
    }

    public void setWTexture(float wTexture) {
        this.wTexture = wTexture;
    }

    public void setHTexture(float hTexture) {
        this.hTexture = hTexture;
    }
}
