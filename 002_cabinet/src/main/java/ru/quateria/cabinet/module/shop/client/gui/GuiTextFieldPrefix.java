/*
 * Text input field drawn as a rounded box holding one left-to-right row: coloured prefix segments,
 * then the typed text or a placeholder, an optional short underline, then coloured suffix
 * segments. render measures each piece with the field's font and text scale, so the next piece
 * starts where the last one ended. writeText reacts only while the field is focused: backspace
 * goes to deleteWord, and other input is appended while the text is under the length limit. The
 * prefix and suffix lists are handed out directly by their getters and can be swapped by the
 * setters.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import java.util.ArrayList;

import net.minecraft.util.ChatAllowedCharacters;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.gui.GuiTextFieldV;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiTextFieldPrefix extends GuiTextFieldV {


    /**
     * Segments drawn before the entered text. getDoText returns this same list, so callers can add
     * to it in place. It must not be null when render runs, because the for-each loop would throw.
     */
    private ArrayList<ComponentText> doText = new ArrayList<>();
    /**
     * Segments drawn after the entered text; the same sharing and non-null rules as doText apply.
     */
    private ArrayList<ComponentText> lastText = new ArrayList<>();



    /**
     * Corner radius used by both background rects, set to ScaleGui.get(20) in the constructor.
     */
    private float rounded;
    private float xPosText;
    private boolean drawLine = true;
    /**
     * Inner fill colour. The value -1 means no inner rect is drawn, so a real colour equal to -1
     * (0xFFFFFFFF) cannot be shown.
     */
    private int color2 = -1;

    public GuiTextFieldPrefix(float x, float y, float w, float h) {
        super(x, y, w, h);
        rounded = ScaleGui.get(20);
    }

    @Override
    public void render() {
        GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounded, this.getColorBackground(), 1);
        // Inset by one pixel on each side, so width and height shrink by 2 and the background
        // colour shows as a border.
        if (color2 != -1)
            GuiDrawUtils.drawRoundedRect(xPosition + 1, yPosition + 1, width - 2, height - 2, rounded, color2, 1);
        // xPosText shifts the whole row from the left edge. currentX adds up the scaled width of
        // each segment, so the next segment starts where the previous one ended.
        float xPos = xPosition + xPosText;
        float currentX = 0;
        for (ComponentText component : doText) {
            // Each segment sits at the field's mid-height minus that segment's own font height.
            GuiDrawUtils.drawStringNoScaleGui(this.getFont(), component.getText(), xPos + currentX, yPosition + this.height / 2.0F - this.getFont().height(component.text), this.getScaleText(), component.color);
            currentX += this.getFont().width(component.text) * this.getScaleText();
        }
        String renderText = this.getBackgroundText();
        int colorText = this.getColorText();
        float lenght = 0;
        // An empty field shows the placeholder from getBackgroundText in the normal colour;
        // otherwise the typed text is shown in the active colour.
        if (!getText().equals("")) {
            renderText = this.getText();
            colorText = this.getColorTextActive();
        }
            // Scaled width of whichever string is shown, plus one; for example, a 90-unit string
            // at scale 1 gives 91.
            lenght = this.getFont().width(renderText) * scaleText + 1;
        // The underline starts a third of the way along the shown text and spans a quarter of its
        // width: with lenght 120 it begins 40 after the text start and is 30 long. It sits
        // ScaleGui.get(20) below mid-height and is ScaleGui.get(2) thick.
        if (drawLine)
                GuiUtils.drawRectS(xPos + currentX + lenght / 3, this.yPosition + this.height / 2.0F - 1 + ScaleGui.get(20), lenght / 4, ScaleGui.get(2), 0xFFFFFF, 1);
        GuiDrawUtils.drawStringNoScaleGui(this.getFont(), renderText, xPos + currentX, this.yPosition + this.height / 2.0F - this.getFont().height(renderText), this.getScaleText(), colorText);
            // Advances by the unpadded width rather than lenght, so the suffix starts right where
            // the shown text ends.
            currentX += this.getFont().width(renderText) * this.getScaleText();
        for (ComponentText component : lastText) {
            GuiDrawUtils.drawStringNoScaleGui(this.getFont(), component.text, xPos + currentX, this.yPosition + this.height / 2.0F - this.getFont().height(component.text), this.getScaleText(), component.color);
            currentX += this.getFont().width(component.text) * this.getScaleText();
        }
        }


    @Override
    public void writeText(String text, int key) {
        // While the field is not focused, every key is ignored.
        if (this.isFocused())
            switch (key) {
                // Backspace is routed to deleteWord(1) instead of trimming text here.
                case Keyboard.KEY_BACK:
                    this.deleteWord(1);
                    break;
                default:
                    // The limit is checked against the current length, before the new piece is
                    // appended.
                    if (this.getText().length() < this.getMaxStringLength())
                        super.text = super.text + ChatAllowedCharacters.func_71565_a(text);
                    break;
            }
    }

    /**
     * One coloured piece of the prefix or suffix row; render reads its text and color fields
     * directly.
     */
    public static class ComponentText {
        String text;
        int color;

        public String getText() {
            return text;
        }

        public int getColor() {
            return color;
        }

        public ComponentText(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    public ArrayList<ComponentText> getDoText() {
        return doText;
    }

    public ArrayList<ComponentText> getLastText() {
        return lastText;
    }

    public float getRounded() {
        return rounded;
    }

    public float getXPosText() {
        return xPosText;
    }

    public boolean isDrawLine() {
        return drawLine;
    }

    public int getColor2() {
        return color2;
    }

    public void setDoText(ArrayList<ComponentText> doText) {
        this.doText = doText;
    }

    public void setLastText(ArrayList<ComponentText> lastText) {
        this.lastText = lastText;
    }

    public void setRounded(float rounded) {
        this.rounded = rounded;
    }

    public void setXPosText(float xPosText) {
        this.xPosText = xPosText;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }

    public void setColor2(int color2) {
        this.color2 = color2;
    }
}
