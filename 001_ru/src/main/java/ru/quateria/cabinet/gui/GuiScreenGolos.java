/*
 * Renders a clickable panel that shows a bold title, a wrapped description and a clipped image
 * over two stacked rectangles, and opens a browser link when pressed. Its labels and link come
 * from a static string table that is decoded from encoded literals when the class loads, using
 * Base64 plus XOR, a digest-keyed cipher, or DES. drawScreen eases a hover overlay in and out each
 * frame through the shared animAlfa field. initGui adds one button covering the whole panel, so
 * clicks anywhere on it trigger the link.
 */
package ru.quateria.cabinet.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.utils.HttpUtils;

public class GuiScreenGolos extends GuiSmallScreen {
    /**
     * Lookup table for every index, size, color and offset in the class; it must be filled before
     * any other member reads it.
     */
    private static int[] intConstants;
    /**
     * Hover overlay opacity, kept within 0.0 to 1.0 by drawScreen.
     */
    public float animAlfa = 0.0f;
    /**
     * Decoded labels and link, indexed through intConstants. Slots not assigned in initStringTable
     * stay null.
     */
    private static String[] stringTable;

    static {
        // Must run first: initStringTable sizes and indexes its array through intConstants.
        GuiScreenGolos.initIntConstants();
        GuiScreenGolos.initStringTable();
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    // Decodes the encoded UI strings once at class load
    private static void initStringTable() {
        stringTable = new String[intConstants[17]];
        GuiScreenGolos.stringTable[intConstants[0]] = GuiScreenGolos.decryptWithDigestKey("", "");
        GuiScreenGolos.stringTable[intConstants[5]] = GuiScreenGolos.xorDecodeBase64("", "");
        GuiScreenGolos.stringTable[intConstants[9]] = GuiScreenGolos.xorDecodeBase64("", "");
        GuiScreenGolos.stringTable[intConstants[16]] = GuiScreenGolos.decryptDes("", "");
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    @Override
    public void initGui() {
        super.initGui();
        // The button spans the panel's full bounds, so the whole panel is the click target.
        GuiButtonAnim button = new GuiButtonAnim(intConstants[0], this.xPosition, this.yPosition, this.width, this.height, stringTable[intConstants[0]]);
        button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[1]));
        button.setOnPress(sender -> {
            // The link is read from the table when clicked, not when the button is created.
            HttpUtils.openBrowse(stringTable[intConstants[16]]);
        });
        this.buttonList.add(button);
        "".length();
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // isInBox's boolean is turned into 1 or 0 and back, so the overlay fades in while the
        // cursor is inside the panel.
        if (GuiScreenGolos.isNonZero(GuiUtils.isInBox(this.xPosition, this.yPosition, this.width, this.height, mouseX, mouseY) ? 1 : 0)) {
            // The fade step scales with the animation speed. For example, a speed of 0.5 adds 0.05
            // per frame, so a full fade takes 20 frames.
            this.animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            // compareFloats(1.05f, 1.0f) returns 1, so an overshoot is clamped back to exactly
            // 1.0. A NaN value returns -1 and is not clamped.
            if (GuiScreenGolos.isPositive(GuiScreenGolos.compareFloats(this.animAlfa, 1.0f))) {
                this.animAlfa = 1.0f;
                "".length();
                if ((0xD ^ 9) <= " ".length()) {
                    return;
                }
            }
        } else {
            this.animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            // compareFloatsReversed(-0.02f, 0.0f) returns -1, so an undershoot is clamped to 0.0.
            if (GuiScreenGolos.isNegative(GuiScreenGolos.compareFloatsReversed(this.animAlfa, 0.0f))) {
                this.animAlfa = 0.0f;
            }
        }
        // The outer rectangle, with the inner one inset by 1 on each side, leaves a one-unit
        // border in the first color.
        GuiUtils.drawRectS(this.getXPosition(), this.getYPosition(), this.getWidth(), this.getHeight(), intConstants[2], 1.0);
        GuiUtils.drawRectS(this.getXPosition() + 1.0f, this.getYPosition() + 1.0f, this.getWidth() - 2.0f, this.getHeight() - 2.0f, intConstants[3], 1.0);
        // The overlay reuses the border color at animAlfa opacity, so hovering tints the inner
        // area toward the border color.
        GuiUtils.drawRectS(this.getXPosition() + 1.0f, this.getYPosition() + 1.0f, this.getWidth() - 2.0f, this.getHeight() - 2.0f, intConstants[2], this.animAlfa);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, intConstants[4]);
        // Title and description are offset from the panel's corner through ScaleGui, so the layout
        // follows the GUI scale.
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, stringTable[intConstants[5]], this.xPosition + ScaleGui.get(intConstants[6]), this.yPosition + ScaleGui.get(intConstants[6]), 1.0f, intConstants[7]);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[8]);
        String description = stringTable[intConstants[9]];
        GuiDrawUtils.drawSplittedStringNoScale(fontContainer, description, this.xPosition + ScaleGui.get(intConstants[6]), this.yPosition + ScaleGui.get(intConstants[10]), 1.0f, ScaleGui.get(intConstants[11]), 1.0f, intConstants[7], EnumStringRenderType.DEFAULT);
        "".length();
        // Scissoring clips the image to the panel so any part drawn past its edges is hidden.
        GuiUtils.glScissorNew((int)this.xPosition, (int)this.yPosition, (int)this.width, (int)this.height, intConstants[0] != 0);
        GuiUtils.drawImageNew(ResourceVariables.golos, this.xPosition + ScaleGui.get(intConstants[12]), this.yPosition + ScaleGui.get(intConstants[13]), ScaleGui.get(intConstants[14]), ScaleGui.get(intConstants[15]), 1.0);
        // Must follow the image draw, or the clip would also cut off the buttons and anything
        // drawn later.
        GuiUtils.disableGlScissor();
        // Buttons are drawn last so they sit on top of the panel artwork.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    private static String decryptWithDigestKey(String encoded, String key) {
        try {
            // The key bytes are the digest of the key string's UTF-8 bytes, not the string itself.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(intConstants[9], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // Any failure, such as a bad Base64 input, padding or algorithm, is printed and yields
            // null, which is stored in the table as is.
            return null;
        }
    }

    // Base64-decodes the input, then XORs it with the repeating key
    private static String xorDecodeBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = intConstants[0];
        while (GuiScreenGolos.isLessThan(i, length)) {
            char ch = chars[i];
            // The key repeats. With a three-character key, the fourth input char is XORed with the
            // key's first char again.
            sb.append((char)(ch ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (((22 + 181 - 44 + 33 ^ 105 + 76 - 170 + 148) & (0x10 ^ 0x42 ^ (0x42 ^ 0x4f) ^ -" ".length())) == 0) continue;
            return null;
        }
        // The result is built from chars of the Base64-decoded UTF-8 text, not from raw bytes.
        return String.valueOf(sb);
    }

    /**
     * Position and size go straight to GuiSmallScreen. Buttons are only created later, in initGui.
     */
    public GuiScreenGolos(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    private static void initIntConstants() {
        intConstants = new int[19];
        intConstants[0] = (0x65 ^ 0x60) & ~(0x44 ^ 0x41);
        intConstants[1] = 0xa ^ 0x1a;
        intConstants[2] = -(~0x62c0 & 0x76d9) & (~0x4080 & 0x197ffa);
        intConstants[3] = ~0xb5 & 0x101efd;
        intConstants[4] = 0 ^ 0x1F;
        intConstants[5] = " ".length();
        intConstants[6] = 0x3f ^ 0x2e ^ (0x9d ^ 0x83);
        intConstants[7] = ~0 & 0xffffff;
        intConstants[8] = 0x4f ^ 0x72 ^ (0x9a ^ 0xb1);
        intConstants[9] = " ".length() << " ".length();
        intConstants[10] = 0xd4 ^ 0xbd ^ (0x96 ^ 0xc1);
        intConstants[11] = -(~0x28f8 & 0x3cfb) & (~0xa08 & 0x1f5f);
        intConstants[12] = ~0x1687 & 0x179f;
        intConstants[13] = 0xd4 ^ 0xbe;
        intConstants[14] = 61 + 18 - 0 + 50;
        intConstants[15] = 0x53 ^ 0xd;
        intConstants[16] = "   ".length();
        intConstants[17] = 22 + 53 - -9 + 103 ^ 36 + 116 - 70 + 109;
        intConstants[18] = 0xcc ^ 0xc4;
    }

    private static String decryptDes(String encoded, String key) {
        try {
            // The digest is cut down or zero-padded to the length in intConstants[18] before it is
            // used as the DES key.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[18]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[9], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            // As in decryptWithDigestKey, errors are printed and turned into null rather than
            // thrown.
            return null;
        }
    }

    /**
     * Returns 1, 0 or -1. Because it tests a > b first, a NaN argument falls through to -1.
     */
    private static int compareFloats(float a, float b) {
        return a > b ? 1 : (a == b ? 0 : -1);
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    /**
     * Mirrors compareFloats but tests a < b first, so a NaN argument falls through to 1 instead.
     */
    private static int compareFloatsReversed(float a, float b) {
        return a < b ? -1 : (a == b ? 0 : 1);
    }
}
