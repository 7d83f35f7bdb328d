/*
 * Draws a report panel: a bordered box whose inner fill fades toward the border colour while the
 * mouse is over it, a bold title, wrapped body text and a clipped picture. One button covering the
 * whole box opens another screen, found by class name, when pressed. All numbers and texts come
 * from two static tables filled when the class loads. The strings are decoded from Base64 by XOR
 * or DES at that time. initGui must run before drawScreen so that buttonList holds the button that
 * drawButtons renders at the end of each frame.
 */
package ru.quateria.cabinet.gui;

import java.lang.reflect.Constructor;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;

public class GuiScreenReport extends GuiSmallScreen {
    /**
     * Hover fade level, kept per instance between frames and held within 0 to 1 by the clamps in
     * drawScreen.
     */
    private float animAlfa = 0f;

    /**
     * Shared by every instance and written only by the static initialiser.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        // The order matters because initStringConstants reads intConstants for the array size, the
        // slot indices, the DES key length and the cipher mode. The strings could not be built
        // before the ints are filled.
        initIntConstants();
        initStringConstants();
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    private static boolean isPositive(int value) {
        return value > 0;
    }

    private static int compareFloatsDesc(float first, float second) {
        return first > second ? 1 : first == second ? 0 : -1;
    }

    private static boolean isNegative(int value) {
        return value < 0;
    }

    private static int compareFloatsAsc(float first, float second) {
        return first < second ? -1 : first == second ? 0 : 1;
    }

    // Decodes a Base64 DES-encrypted string; the key is derived from a digest of the given key text
    private static String decryptDes(String encrypted, String key) {
        try {
            // Arrays.copyOf truncates or zero-pads the digest to intConstants[17] bytes, and that
            // byte array is used as the DES key material.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[17]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // intConstants[8] is "  ".length(), which is 2, the value Cipher defines for
            // DECRYPT_MODE.
            cipher.init(intConstants[8], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and null is returned, so the stringConstants slot being
            // filled stays null.
            e.printStackTrace();
        }
        return null;
    }

    public GuiScreenReport(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    @Override
    public void initGui() {
        super.initGui();
        // The button's bounds are the panel's own bounds, so a click anywhere in the box presses
        // it.
        GuiButtonAnim reportButton = new GuiButtonAnim(intConstants[0], xPosition, yPosition, width, height, stringConstants[intConstants[0]]);
        reportButton.setOnPress(button -> {
            try {
                // Opens the target screen by its class name through reflection
                Class<?> clazz = Class.forName(stringConstants[intConstants[15]]);
                // getConstructor only finds a public no-argument constructor. A missing class or
                // constructor throws here and is caught below, so the press just prints a trace.
                Constructor<?> constructor = clazz.getConstructor();
                Object instance = constructor.newInstance();
                // A loaded class that is not a GuiScreen fails this cast with ClassCastException,
                // which the same catch absorbs.
                mc.func_147108_a((GuiScreen) instance);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Registering the button here is what lets drawButtons at the end of drawScreen draw it.
        buttonList.add(reportButton);

    }

    private static boolean isLess(int first, int second) {
        return first < second;
    }

    // Decodes a Base64 string and XORs it with the repeating key
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 first, so the XOR works on chars rather than raw
        // bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] kchars = key.toCharArray();
        int counter = intConstants[0];
        char[] echars = encoded.toCharArray();
        int elen = echars.length;
        int index = intConstants[0];

        while (isLess(index, elen)) {
            char ech = echars[index];
            // The key repeats by taking counter modulo the key length. With a 3-char key, the
            // fifth char is XORed with key char 1, since 4 % 3 = 1.
            result.append((char) (ech ^ kchars[counter % kchars.length]));
            ++counter;
            ++index;
        }

        return String.valueOf(result);
    }

    private static void initIntConstants() {
        // Sized 18 to hold indices 0 through 17, which all later reads stay within.
        intConstants = new int[18];
        intConstants[0] = (24 + 58 - -30 + 68 ^ 86 + 16 - -22 + 29) & (90 + 109 - 85 + 61 ^ 126 + 106 - 110 + 8 ^ -" ".length());
        intConstants[1] = ~0x1d & 0x192b7f;
        intConstants[2] = -(104 + 75 - 36 + 7) & (~0x4122 & 0x105fff);
        intConstants[3] = 17 + 111 - 42 + 50 ^ 96 + 46 - 74 + 83;
        intConstants[4] = " ".length();
        intConstants[5] = 0xed ^ 0x81 ^ (0xe8 ^ 0x8b);
        intConstants[6] = ~0 & 0xffffff;
        intConstants[7] = 70 + 48 - 4 + 22 ^ 123 + 88 - 168 + 115;
        intConstants[8] = "  ".length();
        intConstants[9] = 0x81 ^ 0xbf;
        intConstants[10] = ~0x2c0a & 0x2d5f;
        intConstants[11] = -(~0x6058 & 0x74fa) & (~0x2a02 & 0x3fbb);
        intConstants[12] = 0xa8 ^ 0xc2;
        intConstants[13] = 72 + 41 - 107 + 123;
        intConstants[14] = 0xfd ^ 0xa3;
        intConstants[15] = "   ".length();
        intConstants[16] = 0x9f ^ 0x9b;
        intConstants[17] = 87 + 87 - 173 + 180 ^ 126 + 48 - 54 + 69;
    }

    private static void initStringConstants() {
        // The array length is intConstants[16]. Slots 1, 2 and 3 are addressed through
        // intConstants[4], [8] and [15], which are " ".length(), "  ".length() and "   ".length().
        stringConstants = new String[intConstants[16]];
        stringConstants[intConstants[0]] = xorDecode("", "");
        stringConstants[intConstants[4]] = decryptDes("", "");
        stringConstants[intConstants[8]] = xorDecode("", "");
        stringConstants[intConstants[15]] = decryptDes("", "");
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The hover test is mapped to one of two constants and checked for nonzero, so the fade
        // rises only while the cursor is inside the panel.
        if (isNonZero(GuiUtils.isInBox(this.xPosition, this.yPosition, this.width, this.height, mouseX, mouseY) ? intConstants[4] : intConstants[0])) {
            // The fade moves by a tenth of the animation speed each frame. At a speed of 2 it
            // gains 0.2 per frame, so it goes from 0 to 1 in five frames before being clamped.
            this.animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (isPositive(compareFloatsDesc(this.animAlfa, 1.0f))) {
                this.animAlfa = 1.0f;
            }
        } else {
            this.animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (isNegative(compareFloatsAsc(this.animAlfa, 0.0f))) {
                this.animAlfa = 0.0f;
            }
        }
        final double alpha = 1.0;
        // Three layers are drawn: a full box in colour intConstants[1], an inner box inset by 1 in
        // intConstants[2], and the same inner box again in the border colour at animAlfa. Hovering
        // therefore tints the inside toward the border.
        GuiUtils.drawRectS(this.getXPosition(), this.getYPosition(), this.getWidth(), this.getHeight(), intConstants[1], alpha);
        GuiUtils.drawRectS(this.getXPosition() + 1.0f, this.getYPosition() + 1.0f, this.getWidth() - 2.0f, this.getHeight() - 2.0f, intConstants[2], alpha);
        GuiUtils.drawRectS(this.getXPosition() + 1.0f, this.getYPosition() + 1.0f, this.getWidth() - 2.0f, this.getHeight() - 2.0f, intConstants[1], this.animAlfa);
        FontContainer bf = FontAPI.getFontContainer(ResourceVariables.sansBold, intConstants[3]);
        // The title is placed at the same scaled inset intConstants[5] on both axes.
        GuiDrawUtils.drawStringNoScaleGui(bf, stringConstants[intConstants[4]], this.xPosition + ScaleGui.get(intConstants[5]), this.yPosition + ScaleGui.get(intConstants[5]), 1.0f, intConstants[6]);
        FontContainer fc = FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[7]);
        String text = stringConstants[intConstants[8]];
        // The body text sits below the title at offset intConstants[9] and wraps at the scaled
        // width intConstants[10].
        GuiDrawUtils.drawSplittedStringNoScale(fc, text, this.xPosition + ScaleGui.get(intConstants[5]), this.yPosition + ScaleGui.get(intConstants[9]), 1.0f, ScaleGui.get(intConstants[10]), 1.0f, intConstants[6], EnumStringRenderType.DEFAULT);
        // Clipping to the panel bounds cuts off any part of the picture drawn past the edges.
        GuiUtils.glScissorNew((int) this.xPosition, (int) this.yPosition, (int) this.width, (int) this.height, intConstants[0] != 0);
        GuiUtils.drawImageNew(ResourceVariables.report, this.xPosition + ScaleGui.get(intConstants[11]), this.yPosition + ScaleGui.get(intConstants[12]), ScaleGui.get(intConstants[13]), ScaleGui.get(intConstants[14]), 1.0d);
        // Clipping is turned off again so the buttons and anything drawn later are not cut to this
        // box.
        GuiUtils.disableGlScissor();
        // The buttons are drawn last so they sit on top of the panel graphics.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

}
