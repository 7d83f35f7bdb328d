/*
 * Builds and draws a daily-reward panel: four rows of seven reward buttons on the left, a labelled
 * frame behind each row, and a large panel on the right that previews one reward. Layout runs once
 * at init. The day counter from RewardClientHandler picks a variant from 1 to 4, and every button
 * gets that variant. Each button sends a PacketGetReward for its own index when pressed. All
 * sizes, offsets, colours and array slots come from intConstants, which the static initializer
 * fills before anything reads it; the label text is decoded once into decryptedStrings.
 */
package ru.quateria.cabinet.reward.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.reward.client.RewardClientHandler;
import ru.quateria.cabinet.reward.packet.PacketGetReward;

/**
 * A GuiModule whose buttons are rebuilt on each init and whose static drawing reads the shared
 * reward state on every frame.
 */
public class GuiRewardModule extends GuiModule {
    /**
     * Table of layout numbers, colours and array indices; it is read by the static initializer,
     * the instance field default and every method below.
     */
    private static int[] intConstants;
    /**
     * Seven label strings, decoded once per class load; a slot is null if its decode threw.
     */
    private static String[] decryptedStrings;
    /**
     * The variant from 1 to 4 passed to every button; the right panel shows the reward at key
     * currentVariable * 7.
     */
    int currentVariable = intConstants[0];

    static {
        // Must run first: initDecryptedStrings and all three decode helpers index intConstants, so
        // reversing these calls would throw a NullPointerException during class initialization.
        initIntConstants();
        initDecryptedStrings();
    }

    /**
     * Fills all seven slots, 0 through 6, which are reached through intConstants indices 9, 0, 2,
     * 4, 6, 11 and 39.
     */
    private static void initDecryptedStrings() {
        decryptedStrings = new String[intConstants[1]];
        decryptedStrings[intConstants[9]] = decryptAes("", "");
        decryptedStrings[intConstants[0]] = decryptAes("", "");
        decryptedStrings[intConstants[2]] = decryptXor("", "");
        decryptedStrings[intConstants[4]] = decryptDes("", "");
        decryptedStrings[intConstants[6]] = decryptAes("", "");
        decryptedStrings[intConstants[11]] = decryptXor("", "");
        decryptedStrings[intConstants[39]] = decryptDes("", "");
    }

    public GuiRewardModule(GuiScreen guiScreen, float x, float y, float width, float height) {
        super(guiScreen, x, y, width, height);
    }

    /**
     * Picks the variant from the current day, then adds 28 reward buttons to field_146292_n.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Resetting to 1 keeps a re-init from reusing a variant chosen on an earlier call.
        this.currentVariable = intConstants[0];
        // The checks are strict and run in order, so a later match overrides an earlier one: day 7
        // gives 1, day 8 gives 2, day 15 gives 3, day 22 or more gives 4.
        if (isGreater(RewardClientHandler.getInstance().currentDay, intConstants[1])) {
            this.currentVariable = intConstants[2];
        }
        if (isGreater(RewardClientHandler.getInstance().currentDay, intConstants[3])) {
            this.currentVariable = intConstants[4];
        }
        if (isGreater(RewardClientHandler.getInstance().currentDay, intConstants[5])) {
            this.currentVariable = intConstants[6];
        }
        // The grid's top-left corner is 263 by 95 scaled units inside the module, so the first row
        // lines up with the first label frame at y 95.
        float startX = getX() + ScaleGui.get(intConstants[7]);
        float startY = getY() + ScaleGui.get(intConstants[8]);
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        // Column counter from 0 to 6 within the current row.
        int column = intConstants[9];
        // reward buttons are laid out in rows of intConstants[1] entries
        for (int index = intConstants[0]; isLessOrEqual(index, intConstants[10]); index++) {
            // Button id 5 with a square 120-unit scaled face; index runs from 1 to 28 inclusive.
            GuiButtonReward guiButtonReward = new GuiButtonReward(intConstants[11], startX + offsetX, startY + offsetY, ScaleGui.get(intConstants[12]), ScaleGui.get(intConstants[12]), decryptedStrings[intConstants[9]]);
            guiButtonReward.setColorBackground(intConstants[13]);
            // Buttons are keyed by day number, so button 1 gets the map entry for key 1.
            guiButtonReward.setRewardItem(RewardClientHandler.getInstance().rewardItemHashMap.get(Integer.valueOf(index)));
            guiButtonReward.setIdItem(index);
            guiButtonReward.setCurrentVariant(this.currentVariable);
            // The lambda reads the id back from the button at press time rather than capturing the
            // loop variable, which is not effectively final.
            guiButtonReward.setOnPress(abstractGuiButton -> {
                new PacketGetReward(guiButtonReward.getIdItem()).sendToServer();
            });
            field_146292_n.add(guiButtonReward);
            // For example, after index 7 the column reaches 7 and resets, so index 8 starts a new
            // row 140 scaled units lower at x offset 0.
            column++;
            if (isEqual(column, intConstants[1])) {
                column = intConstants[9];
                offsetX = 0.0f;
                offsetY += ScaleGui.get(140.0f);
            } else {
                offsetX += ScaleGui.get(140.0f);
            }
        }
    }

    /**
     * Draws the full background, the four row frames, the right-hand preview panel, and finally
     * the buttons on top.
     */
    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), intConstants[14], 1.0d);
        // Each row frame is a 198 by 120 outer border at x 33; the next line insets it by 2 pixels
        // on each side, so width and height shrink by 4. Row tops at 95, 235, 375 and 515 step by
        // 140, the same pitch as the button rows.
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[8]), ScaleGui.get(intConstants[16]), ScaleGui.get(intConstants[12]), intConstants[17], 1.0d);
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[15]) + 2.0f, getY() + ScaleGui.get(intConstants[8]) + 2.0f, ScaleGui.get(intConstants[16]) - intConstants[6], ScaleGui.get(intConstants[12]) - intConstants[6], intConstants[18], 1.0d);
        // Row label in the bold font at size 24, in white, 48 units below its frame's top: 143 for
        // the frame at 95.
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, intConstants[19]), decryptedStrings[intConstants[0]], getX() + ScaleGui.get(intConstants[20]), getY() + ScaleGui.get(intConstants[21]), 1.0f, intConstants[22]);
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[23]), ScaleGui.get(intConstants[16]), ScaleGui.get(intConstants[12]), intConstants[17], 1.0d);
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[15]) + 2.0f, getY() + ScaleGui.get(intConstants[23]) + 2.0f, ScaleGui.get(intConstants[16]) - intConstants[6], ScaleGui.get(intConstants[12]) - intConstants[6], intConstants[18], 1.0d);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, intConstants[19]), decryptedStrings[intConstants[2]], getX() + ScaleGui.get(intConstants[20]), getY() + ScaleGui.get(intConstants[24]), 1.0f, intConstants[22]);
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[25]), ScaleGui.get(intConstants[16]), ScaleGui.get(intConstants[12]), intConstants[17], 1.0d);
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[15]) + 2.0f, getY() + ScaleGui.get(intConstants[25]) + 2.0f, ScaleGui.get(intConstants[16]) - intConstants[6], ScaleGui.get(intConstants[12]) - intConstants[6], intConstants[18], 1.0d);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, intConstants[19]), decryptedStrings[intConstants[4]], getX() + ScaleGui.get(intConstants[20]), getY() + ScaleGui.get(intConstants[26]), 1.0f, intConstants[22]);
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[27]), ScaleGui.get(intConstants[16]), ScaleGui.get(intConstants[12]), intConstants[17], 1.0d);
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[15]) + 2.0f, getY() + ScaleGui.get(intConstants[27]) + 2.0f, ScaleGui.get(intConstants[16]) - intConstants[6], ScaleGui.get(intConstants[12]) - intConstants[6], intConstants[18], 1.0d);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, intConstants[19]), decryptedStrings[intConstants[6]], getX() + ScaleGui.get(intConstants[20]), getY() + ScaleGui.get(intConstants[28]), 1.0f, intConstants[22]);
        // Preview panel of 450 by 540 at x 1275; the next rectangle insets it by 10 pixels and
        // shrinks it by 20.
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[29]), getY() + ScaleGui.get(intConstants[8]), ScaleGui.get(intConstants[30]), ScaleGui.get(intConstants[31]), intConstants[17], 1.0d);
        GuiUtils.drawRectS(getX() + ScaleGui.get(intConstants[29]) + 10.0f, getY() + ScaleGui.get(intConstants[8]) + 10.0f, ScaleGui.get(intConstants[30]) - intConstants[32], ScaleGui.get(intConstants[31]) - intConstants[32], intConstants[13], 1.0d);
        // Panel title in the bold font at size 31, placed at x 545 and y 30.
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, intConstants[33]), decryptedStrings[intConstants[11]], getX() + ScaleGui.get(intConstants[34]), getY() + ScaleGui.get(intConstants[35]), 1.0f, intConstants[22]);
        // Shows the reward keyed currentVariable * 7, the last day of the chosen row, so variant 3
        // shows the item for key 21.
        GuiUtils.drawItemStackIntoGUINew(RewardClientHandler.getInstance().rewardItemHashMap.get(Integer.valueOf(this.currentVariable * intConstants[1])).stack, getX() + ScaleGui.get(intConstants[36]), getY() + ScaleGui.get(intConstants[37]), ScaleGui.get(intConstants[32]));
        // The day number is concatenated with a decoded suffix and centred on the panel's
        // midpoint: x 1275 plus half the scaled width of 450.
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[38]), this.currentVariable * intConstants[1] + decryptedStrings[intConstants[39]], getX() + ScaleGui.get(intConstants[29]) + (ScaleGui.get(intConstants[30]) / intConstants[2]), getY() + ScaleGui.get(intConstants[40]), 1.0f, intConstants[22]);
        // Buttons are drawn last, so they appear above every rectangle.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Index 41 holds 8, the DES key length in bytes; indices 13, 14, 17, 18 and 22 are RGB
     * colours.
     */
    private static void initIntConstants() {
        intConstants = new int[42];
        intConstants[0] = 1;
        intConstants[1] = 7;
        intConstants[2] = 2;
        intConstants[3] = 14;
        intConstants[4] = 3;
        intConstants[5] = 21;
        intConstants[6] = 4;
        intConstants[7] = 263;
        intConstants[8] = 95;
        intConstants[9] = 0;
        intConstants[10] = 28;
        intConstants[11] = 5;
        intConstants[12] = 120;
        intConstants[13] = 0x0B142F;
        intConstants[14] = 0x101E48;
        intConstants[15] = 33;
        intConstants[16] = 198;
        intConstants[17] = 0x1F45B9;
        intConstants[18] = 0x192B62;
        intConstants[19] = 24;
        intConstants[20] = 80;
        intConstants[21] = 143;
        intConstants[22] = 0xFFFFFF;
        intConstants[23] = 235;
        intConstants[24] = 283;
        intConstants[25] = 375;
        intConstants[26] = 423;
        intConstants[27] = 515;
        intConstants[28] = 563;
        intConstants[29] = 1275;
        intConstants[30] = 450;
        intConstants[31] = 540;
        intConstants[32] = 20;
        intConstants[33] = 31;
        intConstants[34] = 545;
        intConstants[35] = 30;
        intConstants[36] = 1345;
        intConstants[37] = 180;
        intConstants[38] = 35;
        intConstants[39] = 6;
        intConstants[40] = 557;
        intConstants[41] = 8;
    }

    /**
     * Base64-decodes the input, then decrypts it with a key hashed from the key string; any
     * failure prints the trace and yields null.
     */
    private static String decryptAes(String str, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Same flow as decryptAes, but the digest is truncated to 8 bytes because a DES key is 8 bytes
     * long.
     */
    private static String decryptDes(String str, String key) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), intConstants[41]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[2], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Base64-decodes the input to text, then XORs each character with the key characters in turn,
     * wrapping around the key.
     */
    private static String decryptXor(String str, String key) {
        String decoded = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder sb = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[9];
        for (char c : decoded.toCharArray()) {
            // The modulo cycles the key: with a 3-character key, character 4 uses key character 0.
            sb.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(sb);
    }

    /**
     * Comparison wrappers used only by the loop and branch tests above; each returns the plain
     * operator result.
     */
    private static boolean isLessOrEqual(int left, int right) {
        return left <= right;
    }

    private static boolean isGreater(int left, int right) {
        return left > right;
    }

    private static boolean isEqual(int left, int right) {
        return left == right;
    }
}
