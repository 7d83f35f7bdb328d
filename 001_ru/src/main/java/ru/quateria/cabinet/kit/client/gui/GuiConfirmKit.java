/*
 * Modal confirmation panel for a kit: it dims the screen and draws a framed box with a title, a
 * description line, a block icon, the kit's name, and its client-side price with a coin icon, then
 * two buttons. Every layout offset, size, colour and label index comes from the static constants
 * table. The labels are built from that table in the static initializer. Either button, or key
 * code 1, deactivates the panel through setActive(false). setKit must be called before the first
 * draw.
 */
package ru.quateria.cabinet.kit.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.kit.Kit;

public class GuiConfirmKit extends GuiModule {
    /**
     * Null until setKit is called, and the draw method reads its name and price without a null
     * check.
     */
    private Kit kit;
    /**
     * Five strings, reached through constants entries 0, 11, 14, 22 and 28 (values 0 to 4). They
     * are the left and right button captions, the title, the description line and the suffix after
     * the price.
     */
    private static String[] labels;
    private static int[] constants;

    static {
        // The constants must be filled first, because initLabels sizes its array from
        // constants[33] and both decode helpers index the table.
        GuiConfirmKit.initConstants();
        GuiConfirmKit.initLabels();
    }

    public void setKit(Kit kit) {
        this.kit = kit;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Left button with id 0, placed at the panel origin plus scaled (59, 244), sized 265 by 55
        // and captioned labels[0].
        GuiButtonAnim leftButton = new GuiButtonAnim(constants[0], this.getX() + ScaleGui.get(constants[1]), this.getY() + ScaleGui.get(constants[2]), ScaleGui.get(constants[3]), ScaleGui.get(constants[4]), labels[constants[0]]);
        leftButton.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[5]));
        leftButton.setColorBackground(constants[6]);
        leftButton.setAnimColor(constants[7]);
        leftButton.setColorText(constants[8]);
        // constants[0] is 0, so 0 != 0 passes false and a press deactivates the panel.
        leftButton.setOnPress(((GuiButtonAdvanced button) -> this.setActive(constants[0] != 0)));
        this.field_146292_n.add(leftButton);
        "".length();
        // Shares the left button's id, row, height and styling, but starts at scaled x 338, is 214
        // wide and shows labels[1].
        GuiButtonAnim rightButton = new GuiButtonAnim(constants[0], this.getX() + ScaleGui.get(constants[9]), this.getY() + ScaleGui.get(constants[2]), ScaleGui.get(constants[10]), ScaleGui.get(constants[4]), labels[constants[11]]);
        rightButton.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[5]));
        rightButton.setColorBackground(constants[6]);
        rightButton.setAnimColor(constants[7]);
        rightButton.setColorText(constants[8]);
        // Same false value as the left button, so both buttons close the panel the same way.
        rightButton.setOnPress(((GuiButtonAdvanced button) -> this.setActive(constants[0] != 0)));
        this.field_146292_n.add(rightButton);
        "".length();
    }

    public Kit getKit() {
        return this.kit;
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        // constants[11] is 1, so key code 1 deactivates the panel because ";(".length() is 2 and 2
        // < 1 is false. This method does nothing for any other key.
        if (keyCode == constants[11]) {
            this.setActive(";(".length() < 1);
        }
    }

    private static boolean isLessThan(int a, int b) {
        return a < b;
    }

    private static void initLabels() {
        // constants[33] is 5, one slot per label index 0 to 4.
        GuiConfirmKit.labels = new String[constants[33]];
        labels[constants[0]] = GuiConfirmKit.xorDecode("", "");
        labels[constants[11]] = GuiConfirmKit.desDecrypt("", "");
        labels[constants[14]] = GuiConfirmKit.xorDecode("", "");
        labels[constants[22]] = GuiConfirmKit.desDecrypt("", "");
        labels[constants[28]] = GuiConfirmKit.xorDecode("", "");
    }

    // Base64-decodes the input and XORs it with the repeating key.
    private static String xorDecode(String encoded, String key) {
        StringBuilder builder;
        // The Base64 bytes are turned back into UTF-8 text before the XOR, so the key is applied
        // per char and not per raw byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = constants[0];
        while (GuiConfirmKit.isLessThan(i, length)) {
            char c = chars[i];
            // keyIndex % keyChars.length wraps the key. With a 3-char key, input chars 0, 1, 2 and
            // 3 use key chars 0, 1, 2 and 0. keyIndex and i always advance together.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++i;
            "".length();
            if (-(0x69 ^ 9 ^ (0xC0 ^ 0xA4)) >= 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }

    // Layout offsets and sizes, font sizes, colours, array indices and the DES key length.
    private static void initConstants() {
        constants = new int[35];
        GuiConfirmKit.constants[0] = 0;
        GuiConfirmKit.constants[1] = 59;
        GuiConfirmKit.constants[2] = 244;
        GuiConfirmKit.constants[3] = 265;
        GuiConfirmKit.constants[4] = 55;
        GuiConfirmKit.constants[5] = 30;
        GuiConfirmKit.constants[6] = 0x192B62;
        GuiConfirmKit.constants[7] = 0x26408E;
        GuiConfirmKit.constants[8] = 0xFFFFFF;
        GuiConfirmKit.constants[9] = 338;
        GuiConfirmKit.constants[10] = 214;
        GuiConfirmKit.constants[11] = 1;
        GuiConfirmKit.constants[12] = 0x101E48;
        GuiConfirmKit.constants[13] = 31;
        GuiConfirmKit.constants[14] = 2;
        GuiConfirmKit.constants[15] = 26;
        GuiConfirmKit.constants[16] = 113;
        GuiConfirmKit.constants[17] = 70;
        GuiConfirmKit.constants[18] = 383;
        GuiConfirmKit.constants[19] = 117;
        GuiConfirmKit.constants[20] = 550;
        GuiConfirmKit.constants[21] = 23;
        GuiConfirmKit.constants[22] = 3;
        GuiConfirmKit.constants[23] = 127;
        GuiConfirmKit.constants[24] = 163;
        GuiConfirmKit.constants[25] = 21;
        GuiConfirmKit.constants[26] = 90;
        GuiConfirmKit.constants[27] = 176;
        GuiConfirmKit.constants[28] = 4;
        GuiConfirmKit.constants[29] = 49;
        GuiConfirmKit.constants[30] = 0xF0C000;
        GuiConfirmKit.constants[31] = 172;
        GuiConfirmKit.constants[32] = 219;
        GuiConfirmKit.constants[33] = 5;
        GuiConfirmKit.constants[34] = 8;
    }

    /**
     * Position and size go to GuiModule. The buttons are created later in func_73866_w_, not here.
     */
    public GuiConfirmKit(GuiScreen parentScreen, float x, float y, float width, float height) {
        super(parentScreen, x, y, width, height);
    }

    // Decrypts Base64 DES ciphertext with a key taken from the digest of the given key string.
    private static String desDecrypt(String encoded, String key) {
        try {
            // A DES key is 8 bytes, so Arrays.copyOf keeps only the first constants[34] = 8 bytes
            // of the digest.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[34]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // constants[14] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[14], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            // Any failure in the digest lookup, key setup, Base64 decode or decryption is printed
            // and returns null, so that label slot holds null.
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Dims the whole screen with colour 0 at about 0.7 opacity behind the panel.
        GuiUtils.drawRectS(0.0, 0.0, this.field_146294_l, this.field_146295_m, constants[0], 0.699999988079071);
        // Draws the frame. This rect in constants[6] is overdrawn by an inner one inset 1 pixel on
        // each side, so a 600-wide panel keeps a 1-pixel border around a 598-wide fill.
        GuiUtils.drawRectS(this.getX(), this.getY(), this.getWidthTemp(), this.getHeightTemp(), constants[6], 1.0);
        GuiUtils.drawRectS(this.getX() + 1.0f, this.getY() + 1.0f, this.getWidthTemp() - 2.0f, this.getHeightTemp() - 2.0f, constants[12], 1.0);
        // Title labels[2] is centred on x plus half the width, scaled 26 below the top, in font
        // size 31.
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[13]), labels[constants[14]], this.getX() + this.getWidthTemp() / 2.0f, this.getY() + ScaleGui.get(constants[15]), 1.0f, constants[8]);
        // The vector image is drawn three times with different offsets and widths, at scaled y 70,
        // 117 and 219.
        GuiUtils.drawImageNew(ResourceVariables.vector, this.getX() + ScaleGui.get(constants[16]), this.getY() + ScaleGui.get(constants[17]), ScaleGui.get(constants[18]), 1.0, 1.0);
        GuiUtils.drawImageNew(ResourceVariables.vector, this.getX() + ScaleGui.get(constants[5]), this.getY() + ScaleGui.get(constants[19]), ScaleGui.get(constants[20]), 1.0, 1.0);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[21]), labels[constants[22]], this.getX() + ScaleGui.get(constants[5]), this.getY() + ScaleGui.get(constants[23]), 1.0f, constants[8]);
        // Block item icon at scaled offset (30, 163), drawn at scale ScaleGui.get(3.0f).
        GuiUtils.drawItemStackIntoGUINew(new ItemStack(Blocks.field_150486_ae), this.getX() + ScaleGui.get(constants[5]), this.getY() + ScaleGui.get(constants[24]), ScaleGui.get(3.0f));
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[25]), this.kit.getName(), this.getX() + ScaleGui.get(constants[26]), this.getY() + ScaleGui.get(constants[27]), 1.0f, constants[8]);
        // Shows getCurrentPriceClient() followed by labels[4], right-aligned so it ends scaled 49
        // short of the panel's right edge, in colour constants[30].
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[25]), String.valueOf(new StringBuilder().append(this.kit.getCurrentPriceClient()).append(labels[constants[28]])), this.getX() + this.getWidthTemp() - ScaleGui.get(constants[29]), this.getY() + ScaleGui.get(constants[27]), 1.0f, constants[30]);
        // The coin icon starts at the same x where the price text ends, at scaled y 172, sized 31
        // by 30.
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, this.getX() + this.getWidthTemp() - ScaleGui.get(constants[29]), this.getY() + ScaleGui.get(constants[31]), ScaleGui.get(constants[13]), ScaleGui.get(constants[5]), 1.0);
        GuiUtils.drawImageNew(ResourceVariables.vector, this.getX() + ScaleGui.get(constants[5]), this.getY() + ScaleGui.get(constants[32]), ScaleGui.get(constants[20]), 1.0, 1.0);
        // Buttons are drawn after the panel so they appear on top of it.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
