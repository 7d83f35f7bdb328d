/*
 * A text input that draws, left to right, a rounded background, an optional inner fill, coloured
 * prefix segments, the typed text or a background text, an optional underline and coloured suffix
 * segments. Each segment advances a running x offset by its font width times the text scale, so a
 * longer prefix shifts where the text and suffix appear. writeText appends characters at the end
 * only while the field is focused and under its length limit. Static constants and strings are
 * built before any instance exists.
 */
package ru.quateria.cabinet.shop.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ChatAllowedCharacters;

import ru.quateria.Utils.gui.GuiTextFieldV;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiTextFieldPrefix extends GuiTextFieldV {
    private float rounded;
    /**
     * Segments drawn before the field text. The setter stores the caller's list rather than
     * copying it, so later changes to that list show up in rendering.
     */
    private ArrayList<ComponentText> doText;
    private ArrayList<ComponentText> lastText;
    /**
     * Horizontal inset from xPosition where the first segment starts.
     */
    private float xPosText;
    private boolean drawLine;
    /**
     * The value -1 (constants[2]) means no inner fill; any other colour is drawn one pixel inside
     * the border.
     */
    private int color2;
    private static String[] strings;
    private static int[] constants;

    public void setLastText(final ArrayList<ComponentText> lastText) {
        this.lastText = lastText;
    }

    public void setColor2(final int color2) {
        this.color2 = color2;
    }

    public void setDoText(final ArrayList<ComponentText> doText) {
        this.doText = doText;
    }

    public void setDrawLine(final boolean drawLine) {
        this.drawLine = drawLine;
    }

    @Override
    public void render() {
        GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounded, this.getColorBackground(), 1.0);
        if (this.color2 != GuiTextFieldPrefix.constants[2]) {
            GuiDrawUtils.drawRoundedRect(this.xPosition + 1.0f, this.yPosition + 1.0f, this.width - 2.0f, this.height - 2.0f, this.rounded, this.color2, 1.0);
        }
        // offsetX adds up scaled widths. Example: prefix segments 10 and 15 font units wide at
        // scale 2 start the field text at startX + 50.
        final float startX = this.xPosition + this.xPosText;
        float offsetX = 0.0f;
        final Iterator<ComponentText> iterator = this.doText.iterator();
        while (iterator.hasNext()) {
            final ComponentText componentText = iterator.next();
            // Each piece's y is the field's vertical middle minus that piece's own font height.
            GuiDrawUtils.drawStringNoScaleGui(this.getFont(), componentText.getText(), startX + offsetX, this.yPosition + this.height / 2.0f - this.getFont().height(componentText.text), this.getScaleText(), componentText.color);
            offsetX += this.getFont().width(componentText.text) * this.getScaleText();
        }
        // Uses the background text in getColorText, unless the current text differs from
        // strings[0]; in that case the typed text is drawn in the active colour.
        String displayText = this.getBackgroundText();
        int displayColor = this.getColorText();
        float textWidth = 0.0f;
        if (!this.getText().equals(GuiTextFieldPrefix.strings[GuiTextFieldPrefix.constants[3]])) {
            displayText = this.getText();
            displayColor = this.getColorTextActive();
        }
        // textWidth sizes the underline: the line starts a third of textWidth past the text start
        // and spans a quarter of it. Example: a 59-unit text at scale 1 gives textWidth 60, so the
        // line starts 20 units in and is 15 wide.
        textWidth = this.getFont().width(displayText) * this.scaleText + 1.0f;
        // constants[0] is 20 and constants[3] is 0, so this condition is just drawLine. The line
        // sits ScaleGui.get(20) minus 1 below the middle, is ScaleGui.get(2) tall and uses colour
        // value 0xFFFFFF.
        if (this.drawLine ? (GuiTextFieldPrefix.constants[0] != 0) : (GuiTextFieldPrefix.constants[3] != 0)) {
            GuiUtils.drawRectS(startX + offsetX + textWidth / 3.0f, this.yPosition + this.height / 2.0f - 1.0f + ScaleGui.get(GuiTextFieldPrefix.constants[0]), textWidth / 4.0f, ScaleGui.get(GuiTextFieldPrefix.constants[4]), GuiTextFieldPrefix.constants[5], 1.0);
        }
        GuiDrawUtils.drawStringNoScaleGui(this.getFont(), displayText, startX + offsetX, this.yPosition + this.height / 2.0f - this.getFont().height(displayText), this.getScaleText(), displayColor);
        offsetX += this.getFont().width(displayText) * this.getScaleText();
        // Suffix segments continue from the offset reached after the field text.
        final Iterator<ComponentText> iterator2 = this.lastText.iterator();
        while (iterator2.hasNext()) {
            final ComponentText componentText2 = iterator2.next();
            GuiDrawUtils.drawStringNoScaleGui(this.getFont(), componentText2.text, startX + offsetX, this.yPosition + this.height / 2.0f - this.getFont().height(componentText2.text), this.getScaleText(), componentText2.color);
            offsetX += this.getFont().width(componentText2.text) * this.getScaleText();
        }
    }

    public float getXPosText() {
        return this.xPosText;
    }

    @Override
    public void writeText(final String input, final int keyCode) {
        // Input is ignored entirely unless the field is focused.
        if (this.isFocused() ? (GuiTextFieldPrefix.constants[0] != 0) : (GuiTextFieldPrefix.constants[3] != 0)) {
            switch (keyCode) {
                case 14: {
                    // Key code 14 calls deleteWord(1) instead of inserting anything.
                    this.deleteWord(GuiTextFieldPrefix.constants[1]);
                    break;
                }
                default: {
                    // Length is checked before appending, so with a maximum of 20 the text can
                    // grow from 19 to 20 characters. An input of several characters could still
                    // pass the limit in one call.
                    if (this.getText().length() < this.getMaxStringLength()) {
                        // Appends to the end of text, after passing the input through
                        // ChatAllowedCharacters, whatever the cursor position.
                        this.text = String.valueOf(new StringBuilder().append(this.text).append(ChatAllowedCharacters.func_71565_a(input)));
                        break;
                    }
                    break;
                }
            }
        }
    }

    public ArrayList<ComponentText> getDoText() {
        return this.doText;
    }

    public ArrayList<ComponentText> getLastText() {
        return this.lastText;
    }

    public float getRounded() {
        return this.rounded;
    }

    public boolean isDrawLine() {
        return this.drawLine;
    }

    public void setRounded(final float rounded) {
        this.rounded = rounded;
    }

    public void setXPosText(final float xPosText) {
        this.xPosText = xPosText;
    }

    public int getColor2() {
        return this.color2;
    }

    static {
        // initConstants runs first, because initStrings and decode read constants for the array
        // size, cipher mode and key length.
        initConstants();
        initStrings();
    }

    public GuiTextFieldPrefix(final float x, final float y, final float width, final float height) {
        super(x, y, width, height);
        // Defaults: empty segment lists, rounding of ScaleGui.get(20), underline on and no inner
        // fill.
        this.doText = new ArrayList<ComponentText>();
        this.lastText = new ArrayList<ComponentText>();
        this.rounded = ScaleGui.get(GuiTextFieldPrefix.constants[0]);
        this.drawLine = (GuiTextFieldPrefix.constants[1] != 0);
        this.color2 = GuiTextFieldPrefix.constants[2];
    }

    private static void initConstants() {
        (constants = new int[7])[0] = (0xa6 ^ 0xb2);
        GuiTextFieldPrefix.constants[1] = " ".length();
        GuiTextFieldPrefix.constants[2] = -" ".length();
        GuiTextFieldPrefix.constants[3] = ((0x32 ^ 3) & ~(0x38 ^ 9));
        GuiTextFieldPrefix.constants[4] = "  ".length();
        GuiTextFieldPrefix.constants[5] = -" ".length() & (~0 & 0xffffff);
        GuiTextFieldPrefix.constants[6] = (0x98 ^ 0xa4 ^ (0x79 ^ 0x4d));
    }

    private static void initStrings() {
        (strings = new String[GuiTextFieldPrefix.constants[1]])[GuiTextFieldPrefix.constants[3]] = decode("", "");
    }

    // Decrypts a Base64 string with a DES key derived from the digest of the given key
    private static String decode(final String encoded, final String key) {
        // The digest is cut to constants[6] = 8 bytes, the key length DES requires, and
        // constants[4] = 2 is Cipher.DECRYPT_MODE. Any exception is printed and returns null.
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiTextFieldPrefix.constants[6]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(GuiTextFieldPrefix.constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Text-and-colour pair with no setters; render reads its package-private fields directly.
     */
    public static class ComponentText
    {
        String text;
        int color;

        public String getText() {
            return this.text;
        }

        public int getColor() {
            return this.color;
        }

        public ComponentText(final String text, final int color) {
            this.text = text;
            this.color = color;
        }
    }
}
