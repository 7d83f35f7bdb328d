// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.GuiTextFieldV, a one-line text
// field on a float box: a click in the box focuses it (a click outside unfocuses it), and while focused writeText
// types within the maximum length, backspace deleting. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui;

import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;

public class GuiTextFieldV {
    public float xPosition;
    public float yPosition;
    public float width;
    public float height;
    public String text = "";
    protected String backgroundText = "";
    protected int colorText = 0xFFFFFF;
    protected int colorTextActive = 0xFFFFFF;
    protected int colorBackground = -1;
    protected FontContainer font;
    protected float scaleText = 1F;
    private int maxStringLength = 32;
    private boolean focused;

    public GuiTextFieldV(float x, float y, float width, float height) {
        this.xPosition = x;
        this.yPosition = y;
        this.width = width;
        this.height = height;
    }

    /** Draws the text, or the background text while there is none. */
    public void render() {
        if (font != null) {
            boolean empty = text.isEmpty();
            GuiDrawUtils.drawStringNoScaleGui(font, empty ? backgroundText : text, xPosition, yPosition, scaleText,
                    empty ? colorText : colorTextActive);
        }
    }

    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        focused = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + width && mouseY < yPosition + height;
    }

    /** Types the text of one key (backspace deletes one character) while the field is focused. */
    public void writeText(String typed, int key) {
        if (!focused) {
            return;
        }
        if (key == Keyboard.KEY_BACK) {
            deleteWord(1);
            return;
        }
        String allowed = ChatAllowedCharacters.func_71565_a(typed);
        int room = maxStringLength - text.length();
        if (room > 0) {
            text = text + allowed.substring(0, Math.min(room, allowed.length()));
        }
    }

    /** Deletes the last count characters. */
    public void deleteWord(int count) {
        text = text.substring(0, Math.max(0, text.length() - count));
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text.length() > maxStringLength ? text.substring(0, maxStringLength) : text;
    }

    public boolean isFocused() {
        return focused;
    }

    public void setFocused(boolean focused) {
        this.focused = focused;
    }

    public int getMaxStringLength() {
        return maxStringLength;
    }

    public void setMaxStringLength(int maxStringLength) {
        this.maxStringLength = maxStringLength;
    }

    public String getBackgroundText() {
        return backgroundText;
    }

    public void setBackgroundText(String backgroundText) {
        this.backgroundText = backgroundText;
    }

    public int getColorText() {
        return colorText;
    }

    public void setColorText(int colorText) {
        this.colorText = colorText;
    }

    public int getColorTextActive() {
        return colorTextActive;
    }

    public void setColorTextActive(int colorTextActive) {
        this.colorTextActive = colorTextActive;
    }

    public int getColorBackground() {
        return colorBackground;
    }

    public void setColorBackground(int colorBackground) {
        this.colorBackground = colorBackground;
    }

    public FontContainer getFont() {
        return font;
    }

    public void setFont(FontContainer font) {
        this.font = font;
    }

    public float getScaleText() {
        return scaleText;
    }

    public void setScaleText(float scaleText) {
        this.scaleText = scaleText;
    }
}
