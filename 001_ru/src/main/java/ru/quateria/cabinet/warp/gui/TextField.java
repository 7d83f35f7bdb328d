/*
 * Draws a single-line text input as a rounded, outlined box and tracks whether the mouse is over
 * it. Each render call refreshes the hover flag through isHovered, then picks the outline color
 * from that flag, the active flag and the inherited focus state. It then draws either the
 * inherited placeholder text or the entered text with a suffix.
 */
package ru.quateria.cabinet.warp.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.gui.GuiTextFieldV;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class TextField extends GuiTextFieldV {

    // When the entered text equals this value, the background text is drawn instead
    private static final String BACKGROUND_TEXT_MATCH = decryptDes("", "");
    // Appended to the entered text when it is drawn
    private static final String TEXT_SUFFIX = decryptBlowfish("", "YNcog");

    /**
     * Set only from outside; while true, hovering no longer selects the light-grey outline, so
     * drawing falls through to the focused or default branch.
     */
    private boolean active;
    private boolean hover;

    public TextField(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    @Override
    public void render(int mouseX, int mouseY) {
        hover = isHovered(mouseX, mouseY);

        if (isHover() && !active) {
            GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, ScaleGui.get(5), 0xE0E0E0, 1.0);
            // The inner fill is inset by one unit on each side, leaving a one-unit outline of the
            // outer color; a 100 by 20 box at (10, 10) gets a 98 by 18 fill at (11, 11).
            GuiDrawUtils.drawRoundedRect(xPosition + 1.0F, yPosition + 1.0F, width - 2.0F, height - 2.0F, ScaleGui.get(5), 0x192B62, 1.0);
        } else if (isFocused()) {
            GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, ScaleGui.get(5), 0xFFFFFF, 1.0);
            GuiDrawUtils.drawRoundedRect(xPosition + 1.0F, yPosition + 1.0F, width - 2.0F, height - 2.0F, ScaleGui.get(5), 0x192B62, 1.0);
        } else {
            GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, ScaleGui.get(5), 0xFFFFFF, 1.0);
            GuiDrawUtils.drawRoundedRect(xPosition + 1.0F, yPosition + 1.0F, width - 2.0F, height - 2.0F, ScaleGui.get(5), 0x192B62, 1.0);
        }

        String string;
        int colorText;
        // The placeholder is shown only when the entered text equals the decrypted match value; if
        // decryption returned null, equals yields false and the entered text is always drawn.
        if (text.equals(BACKGROUND_TEXT_MATCH)) {
            string = backgroundText;
            colorText = this.colorText;
        } else {
            string = text + TEXT_SUFFIX;
            colorText = this.colorTextActive;
        }

        if (font != null) {
            GuiDrawUtils.drawStringNoScaleGui(getFont(), string, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(12), scaleText, colorText);
        }
    }

    @Override
    protected boolean isHovered(int mouseX, int mouseY) {
        // Left and top edges are inclusive, right and bottom exclusive: with xPosition 10 and
        // width 100, mouseX 10 to 109 is inside and 110 is not. The result is also stored in
        // hover.
        return hover = mouseX >= xPosition && mouseY >= yPosition && mouseX < xPosition + this.width && mouseY < yPosition + this.height;
    }

    public void setHover(boolean hover) {
        this.hover = hover;
    }

    public boolean isHover() {
        return hover;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    // Decodes a Base64 string encrypted with Blowfish, keyed by a digest of the given key
    private static String decryptBlowfish(String encoded, String key) {
        try {
            // The whole digest output becomes the key bytes. Any failure in digest, cipher setup
            // or Base64 decoding is caught, printed and turned into null, so class loading
            // continues with a null field.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string encrypted with DES, keyed by the first 8 bytes of a digest of the given key
    private static String decryptDes(String encoded, String key) {
        try {
            // DES takes an 8-byte key, so only the first 8 digest bytes are kept; failures are
            // handled as in decryptBlowfish.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }
}
