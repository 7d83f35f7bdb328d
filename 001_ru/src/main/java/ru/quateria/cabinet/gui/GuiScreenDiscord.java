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

public class GuiScreenDiscord extends GuiSmallScreen {

    private static String[] strings;
    private static int[] constants;
    public float animAlfa = 0;

    public GuiScreenDiscord(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    @Override
    public void initGui() {
        super.initGui();
        GuiButtonAnim button = new GuiButtonAnim(constants[0], xPosition, yPosition, width, height, strings[constants[0]]);
        button.setOnPress(guiButton -> {
            HttpUtils.openBrowse(strings[constants[15]]);
        });
        buttonList.add(button);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY)) {
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1F;
            if (animAlfa > 1) {
                animAlfa = 1;
            }
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1F;
            if (animAlfa < 0) {
                animAlfa = 0;
            }
        }
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), constants[1], 1.0);
        GuiUtils.drawRectS(getXPosition() + 1.0F, getYPosition() + 1.0F, getWidth() - 2.0F, getHeight() - 2.0F, constants[2], 1.0);
        GuiUtils.drawRectS(getXPosition() + 1.0F, getYPosition() + 1.0F, getWidth() - 2.0F, getHeight() - 2.0F, constants[1], animAlfa);
        FontContainer nickFont = FontAPI.getFontContainer(ResourceVariables.sansBold, constants[3]);
        GuiDrawUtils.drawStringNoScaleGui(nickFont, strings[constants[4]], xPosition + ScaleGui.get(constants[5]), yPosition + ScaleGui.get(constants[5]), 1, constants[6]);
        nickFont = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[7]);
        GuiDrawUtils.drawSplittedStringNoScale(nickFont, strings[constants[8]], xPosition + ScaleGui.get(constants[5]), yPosition + ScaleGui.get(constants[9]), 1F, ScaleGui.get(constants[10]), 1F, constants[6], EnumStringRenderType.DEFAULT);

        GuiUtils.glScissorNew((int) xPosition, (int) yPosition, (int) width, (int) height, false);
        GuiUtils.drawImageNew(ResourceVariables.discord, xPosition + ScaleGui.get(constants[11]), yPosition + ScaleGui.get(constants[12]), ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), 1.0);
        GuiUtils.disableGlScissor();
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    private static void initConstants() {
        constants = new int[18];
        constants[0] = (0x4A ^ 0x19) & ~(0x70 ^ 0x23);
        constants[1] = -(~0xA60 & 24293) & (~8 & 0x197FEE);
        constants[2] = -(~0x2ECC & 12269) & (~0x90 & 0x101FF8);
        constants[3] = 0x9C ^ 0xA6 ^ (0x8A ^ 0xAF);
        constants[4] = "\u0001".length();
        constants[5] = 94 + 112 - 94 + 17 ^ 7 + 41 - 3 + 97;
        constants[6] = ~0 & 16777215;
        constants[7] = 0x0D ^ 0x1B;
        constants[8] = "  ".length();
        constants[9] = 126 + 20 - 31 + 76 ^ 16 + 83 - -15 + 15;
        constants[10] = ~0x482 & 1495;
        constants[11] = -(~0xF01 & 32709) & (~0xA00 & 31707);
        constants[12] = 0x2F ^ 0x45;
        constants[13] = (0x44 ^ 0x30) + (0x98 ^ 0xA9) - (0x59 ^ 0x73) + (0x20 ^ 0x26);
        constants[14] = 0x5F ^ '\u0001';
        constants[15] = "   ".length();
        constants[16] = 0xAD ^ 0xA9;
        constants[17] = 0x65 ^ 0x51 ^ (0x4B ^ 0x77);
    }

    // Base64-decodes the source and XORs it with the key characters
    private static String xorDecode(String source, String key) {
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyCharacter = key.toCharArray();
        int i = constants[0];
        for (char character : source.toCharArray()) {
            output.append((char) (character ^ keyCharacter[i++ % keyCharacter.length]));
        }
        return String.valueOf(output);
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key
    private static String decrypt(String source, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec k = new SecretKeySpec(digestOfPassword, "");
            Cipher c = Cipher.getInstance("");
            c.init(constants[8], k);
            return new String(c.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    private static String decryptDes(String source, String keySource) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keySource.getBytes(StandardCharsets.UTF_8)), constants[17]),
                    "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(constants[8], key);
            return new String(c.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static void initStrings() {
        strings = new String[constants[16]];
        strings[constants[0]] = xorDecode("", "");
        strings[constants[4]] = decrypt("", "");
        strings[constants[8]] = decryptDes("", "");
        strings[constants[15]] = decrypt("", "");
    }

    static {
        initConstants();
        initStrings();
    }
}
