/*
 * Draws a clickable panel that summarizes quest progress and opens the quest screen when pressed.
 * The constructor computes two counts once: the total number of quests across every category, and
 * how many synced task progressions are complete. initGui adds one button over the whole panel.
 * Each frame, drawScreen draws the layered background with a hover fade, text taken from the
 * static strings table, both counts and a clipped image, then the buttons. The strings table is
 * filled in a static initializer through decodeXor or decryptAes before any instance exists.
 */
package ru.quateria.cabinet.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Collection;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedquests.client.SyncData;
import ru.quateria.advancedquests.client.gui.quests.GuiQuestsMain;
import ru.quateria.advancedquests.data.player.progression.TaskProgression;
import ru.quateria.advancedquests.data.quests.Category;
import ru.quateria.advancedquests.data.quests.QuestsData;
import ru.quateria.cabinet.ResourceVariables;

public class GuiScreenQuest extends GuiSmallScreen {
    /**
     * Sum of the quest list sizes of all categories; for example, categories holding 3 and 5
     * quests give 8.
     */
    public int questSize = 0;
    /**
     * Count of completed task progressions; it stays at the int default 0 when no synced data
     * exists.
     */
    public int questCurrent;
    /**
     * Opacity of the hover highlight; drawScreen keeps it between 0 and 1.
     */
    public float animAlfa = 0.0F;

    public GuiScreenQuest(float xPosition, float yPosition, float width, float height) {
        super(xPosition, yPosition, width, height);

        for (Map.Entry<Integer, Category> entry : QuestsData.getInstance().getCategories().entrySet()) {
            questSize += entry.getValue().getQuests().size();
        }

        // The early return leaves questCurrent at 0, while questSize has already been computed
        // above.
        if (SyncData.getData() == null) {
            return;
        }

        Collection<TaskProgression> taskProgression = SyncData.getData().getTaskProgressions();

        for (TaskProgression quest : taskProgression) {
            if (quest.isComplete()) {
                questCurrent += 1;
            }
        }
    }

    @Override
    public void initGui() {
        super.initGui();

        // The button covers the full panel bounds, so a click anywhere on the panel opens
        // GuiQuestsMain.
        GuiButtonAdvanced button = new GuiButtonAdvanced(1, this.xPosition, this.yPosition, this.width, this.height, strings[0]);
        button.setOnPress((guiButton) -> {
            mc.func_147108_a(new GuiQuestsMain());
        });

        this.buttonList.add(button);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        boolean hover = GuiUtils.isInBox(this.xPosition, this.yPosition, this.width, this.height, mouseX, mouseY);

        // Each frame moves the opacity by a tenth of the animation speed and clamps it; with a
        // speed of 2 it changes by 0.2 per frame, so a full fade takes five frames.
        if (hover) {
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa > 1.0f) {
                animAlfa = 1.0f;
            }
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa < 0.0f) {
                animAlfa = 0.0f;
            }
        }

        // Draws three layers: the full rectangle in the border color, a 1-unit inset in the dark
        // fill, then the same inset in the border color at animAlfa opacity, so hovering fades the
        // fill toward the border color.
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 0x192b62, 1.0);
        GuiUtils.drawRectS(getXPosition() + 1.0F, getYPosition() + 1.0F, getWidth() - 2.0F, getHeight() - 2.0F, 0x101e48, 1.0);
        GuiUtils.drawRectS(getXPosition() + 1.0F, getYPosition() + 1.0F, getWidth() - 2.0F, getHeight() - 2.0F, 0x192b62, animAlfa);
        FontContainer fC = FontAPI.getFontContainer(ResourceVariables.sansBold, 31);
        GuiDrawUtils.drawStringNoScaleGui(fC, strings[1], this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(15), 1.0f, 0xffffff);
        fC = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String s = strings[2];
        GuiDrawUtils.drawSplittedStringNoScale(fC, s, this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(62), 1f, ScaleGui.get(341), 1f, 0xffffff, EnumStringRenderType.DEFAULT);
        s = strings[3];
        fC = FontAPI.getFontContainer(ResourceVariables.sansBold, 23);
        GuiDrawUtils.drawStringNoScaleGui(fC, strings[4], this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(330), 1.0f, 0xffffff);
        GuiDrawUtils.drawStringNoScaleGui(fC, s, this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(355), 1.0f, 0xffffff);
        // Shifted right by the rendered width of s, so the yellow total sits after that label on
        // the same line.
        GuiDrawUtils.drawStringNoScaleGui(fC, strings[5] + this.questSize, this.xPosition + ScaleGui.get(15) + fC.width(s), this.yPosition + ScaleGui.get(355), 1.0f, 0xffd338);
        GuiDrawUtils.drawStringNoScaleGui(fC, strings[6] + this.questCurrent, this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(384), 1.0f, 0xffffff);
        // Clipping to the panel bounds cuts off any part of the offset 172x190 image that falls
        // outside the panel; clipping is turned off before the buttons are drawn.
        GuiUtils.glScissorNew((int) this.xPosition, (int) this.yPosition, (int) this.width, (int) this.height, false);
        GuiUtils.drawImageNew(ResourceVariables.report, this.xPosition + ScaleGui.get(237), this.yPosition + ScaleGui.get(237), ScaleGui.get(172), ScaleGui.get(190), 1.0);
        GuiUtils.disableGlScissor();
        // The buttons are drawn last, so they sit on top of the panel graphics.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Shared by all instances and filled once when the class loads; initGui uses index 0 and
     * drawScreen uses indexes 1 to 6.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    private static void initStrings() {
        strings = new String[7];
        strings[0] = decodeXor("", "");
        strings[1] = decryptAes("", "");
        strings[2] = decryptAes("", "");
        strings[3] = decodeXor("", "");
        strings[4] = decodeXor("", "");
        strings[5] = decryptAes("", "");
        strings[6] = decryptAes("", "");
    }

    // Base64-decodes the data, then XORs each char with the repeating key.
    private static String decodeXor(String data, String key) {
        // The Base64 bytes are first turned into UTF-8 text, so the XOR below runs on chars rather
        // than raw bytes.
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyArray = key.toCharArray();
        int j = 0;
        for (char ch : data.toCharArray()) {
            // The key repeats through j modulo its length; with a 3-char key, data chars 0, 3 and
            // 6 all use key char 0.
            builder.append((char) (ch ^ keyArray[j % keyArray.length]));
            j++;
        }
        return builder.toString();
    }

    // Decrypts Base64 data with a key derived from the digest of the given password; null on failure.
    private static String decryptAes(String src, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and turned into null, so a table entry can be null instead of
            // the exception reaching the static initializer.
            e.printStackTrace();
            return null;
        }
    }
}
