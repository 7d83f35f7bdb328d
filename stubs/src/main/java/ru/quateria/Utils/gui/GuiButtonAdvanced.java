// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.GuiButtonAdvanced, a button with
// colours, a font, textures by state, an active flag, a press handler and an update handler. -1 as a colour means
// "not set". Only the members the cabinet mod calls.
package ru.quateria.Utils.gui;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.CustomFont.CustomFontRenderer;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;

public class GuiButtonAdvanced extends GuiButtonNew {

    /** What a button does when pressed. */
    public interface IPressable {
        void onPress(GuiButtonAdvanced button);
    }

    /** The y the button was made at; scrolled buttons are placed from it. */
    public float yBase;
    protected boolean active;
    protected float textScale = 1F;
    protected float rounted;
    protected FontContainer font;
    protected int colorBackground = -1;
    protected int colorHoverBackground = -1;
    protected int colorActiveBackground = -1;
    protected int colorDisableBackground = -1;
    protected int colorText = 0xFFFFFF;
    protected int colorTextHover = -1;
    protected int colorTextActive = -1;
    protected int colorTextDisable = -1;
    protected ResourceLocation texture;
    protected ResourceLocation textureHover;
    protected ResourceLocation textureActive;
    protected ResourceLocation textureDisable;
    private IPressable onPress;
    private Runnable onUpdate;

    public GuiButtonAdvanced(int id, float x, float y, float width, float height, String text) {
        super(id, x, y, width, height, text);
        this.yBase = y;
    }

    public GuiButtonAdvanced(int id, float x, float y, float width, float height, String text, float textScale) {
        this(id, x, y, width, height, text);
        this.textScale = textScale;
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (!visible) {
            return;
        }
        hovered = isHovered(mouseX, mouseY);
        updateAnimation(hovered);
        if (colorBackground != -1) {
            GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, stateColor(colorBackground,
                    colorHoverBackground, colorActiveBackground, colorDisableBackground), 1.0);
        }
        ResourceLocation stateTexture = !enabled && textureDisable != null ? textureDisable
                : hovered && !active && textureHover != null ? textureHover
                : active && textureActive != null ? textureActive : texture;
        if (stateTexture != null) {
            GuiUtils.drawImageNew(stateTexture, xPosition, yPosition, width, height, 1.0);
        }
        drawText();
    }

    /** The text, centred in the box, in the colour of the button's state. */
    protected void drawText() {
        if (font != null && colorText != -1) {
            float x = xPosition + width / 2F - font.width(displayString) * textScale / 2F;
            float y = yPosition + height / 2F - CustomFontRenderer.getStringHeight(font, displayString, textScale) / 2F;
            GuiDrawUtils.drawStringNoScale(font, displayString, x, y, textScale,
                    stateColor(colorText, colorTextHover, colorTextActive, colorTextDisable));
        }
    }

    /** Called with the hover state each time the button is drawn; the base button has no animation. */
    protected void updateAnimation(boolean hover) {
    }

    private int stateColor(int normal, int hover, int activeColor, int disable) {
        if (!enabled && disable != -1) {
            return disable;
        }
        if (hovered && !active && hover != -1) {
            return hover;
        }
        return active && activeColor != -1 ? activeColor : normal;
    }

    @Override
    public void onPress() {
        if (onPress != null) {
            onPress.onPress(this);
        }
    }

    @Override
    public void onUpdate() {
        if (onUpdate != null) {
            onUpdate.run();
        }
    }

    /** Places the button at its base y moved by the offset (for scrolling). */
    public void addYPosition(float offset) {
        yPosition = yBase + offset;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setOnPress(IPressable onPress) {
        this.onPress = onPress;
    }

    public void setOnUpdate(Runnable onUpdate) {
        this.onUpdate = onUpdate;
    }

    public void setFont(FontContainer font) {
        this.font = font;
    }

    public void setTextScale(float textScale) {
        this.textScale = textScale;
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public void setColorHoverBackground(int colorHoverBackground) {
        this.colorHoverBackground = colorHoverBackground;
    }

    public void setColorActiveBackground(int colorActiveBackground) {
        this.colorActiveBackground = colorActiveBackground;
    }

    public void setColorText(int colorText) {
        this.colorText = colorText;
    }

    public void setColorTextHover(int colorTextHover) {
        this.colorTextHover = colorTextHover;
    }

    public void setColorTextActive(int colorTextActive) {
        this.colorTextActive = colorTextActive;
    }

    public void setTexture(ResourceLocation texture) {
        this.texture = texture;
    }

    public void setTextureActive(ResourceLocation textureActive) {
        this.textureActive = textureActive;
    }
}
