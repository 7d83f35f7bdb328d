/*
 * Text input box drawn as a rounded rectangle with a 1-pixel outline, showing either placeholder
 * text or the typed text with a trailing underscore. Each render call refreshes the hover flag
 * from the pointer. The outline is light grey while the box is hovered and not marked active, and
 * white otherwise.
 */
package ru.quateria.cabinet.module.warp.gui;

import ru.quateria.Utils.gui.GuiTextFieldV;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class TextField extends GuiTextFieldV {
    /**
     * Recomputed on every render call, so a value from setHover lasts only until the next frame.
     */
    private boolean hover;
    /**
     * Changed only through setActive; when true it suppresses the hover outline.
     */
    private boolean active;

    public TextField(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    public void render(int x, int y) {
        hover = isHovered(x, y);
        if (isHover() && !active) {
            GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, ScaleGui.get(5), 0xe0e0e0, 1);
            GuiDrawUtils.drawRoundedRect(xPosition + 1, yPosition + 1, width - 2, height - 2, ScaleGui.get(5), 0x192B62, 1);
        } else if (isFocused()) {
            GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, ScaleGui.get(5), 0xffffff, 1);
            GuiDrawUtils.drawRoundedRect(xPosition + 1, yPosition + 1, width - 2, height - 2, ScaleGui.get(5), 0x192B62, 1);
        } else {
            GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, ScaleGui.get(5), 0xffffff, 1);
            GuiDrawUtils.drawRoundedRect(xPosition + 1, yPosition + 1, width - 2, height - 2, ScaleGui.get(5), 0x192B62, 1);
        }

        // Empty text shows backgroundText in colorText; otherwise the text gets a trailing
        // underscore in colorTextActive, so "ab" renders as "ab_".
        String renderText;
        int renderColor;
        if (text.equals("")) {
            renderText = backgroundText;
            renderColor = colorText;
        } else {
            renderText = text + "_";
            renderColor = colorTextActive;
        }

        // Without a font only the box is drawn.
        if (font != null) {
            GuiDrawUtils.drawStringNoScaleGui(getFont(), renderText, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(12), scaleText, renderColor);
        }

    }

    protected boolean isHovered(int mouseX, int mouseY) {
        // Uses half-open bounds and also stores the result in hover as a side effect.
        return hover = mouseX >= this.xPosition
                && mouseY >= this.yPosition
                && mouseX < this.xPosition + this.width
                && mouseY < this.yPosition + this.height;
    }

    public boolean isHover() {
        return hover;
    }

    public boolean isActive() {
        return active;
    }

    public void setHover(boolean hover) {
        this.hover = hover;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
