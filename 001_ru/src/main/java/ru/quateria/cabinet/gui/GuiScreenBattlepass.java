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
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;

public class GuiScreenBattlepass extends GuiSmallScreen {

    private static String[] strings;
    private static int[] constants;
    public float animAlfa = 0;

    public GuiScreenBattlepass(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    @Override
    public void initGui() {
        super.initGui();
        GuiButtonAdvanced button = new GuiButtonAdvanced(constants[0], xPosition, yPosition, width, height, strings[constants[1]]);
        button.setOnPress(guiButton -> {
            this.mc.func_147108_a(null);
            mc.field_71439_g.func_71165_d(strings[constants[22]]);
        });
        this.buttonList.add(button);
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
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), constants[2], 1.0);
        GuiUtils.drawRectS(getXPosition() + 1.0F, getYPosition() + 1.0F, getWidth() - 2.0F, getHeight() - 2.0F, constants[3], 1.0);
        GuiUtils.drawRectS(getXPosition() + 1.0F, getYPosition() + 1.0F, getWidth() - 2.0F, getHeight() - 2.0F, constants[2], animAlfa);
        FontContainer nickFont = FontAPI.getFontContainer(ResourceVariables.sansBold, constants[4]);
        GuiDrawUtils.drawStringNoScaleGui(nickFont, strings[constants[0]], xPosition + ScaleGui.get(constants[5]), yPosition + ScaleGui.get(constants[5]), 1, constants[6]);

        GuiDrawUtils.drawStringNoScaleGui(nickFont, strings[constants[7]], xPosition + ScaleGui.get(constants[5]) + nickFont.width(strings[constants[8]]), yPosition + ScaleGui.get(constants[5]), 1, constants[9]);
        FontContainer fontDesc = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[10]);
        GuiDrawUtils.drawSplittedStringNoScale(fontDesc, strings[constants[11]], xPosition + ScaleGui.get(constants[5]), yPosition + ScaleGui.get(constants[12]), 1F, ScaleGui.get(constants[13]), 1F, constants[6], EnumStringRenderType.DEFAULT);
        GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansBold, constants[14]), strings[constants[15]], xPosition + ScaleGui.get(constants[5]), yPosition + ScaleGui.get(constants[16]), 1F, ScaleGui.get(constants[17]), 1F, constants[18], EnumStringRenderType.DEFAULT);
        GuiUtils.glScissorNew((int) xPosition, (int) yPosition, (int) width, (int) height, false);
        GuiUtils.drawImageNew(ResourceVariables.battlepass, xPosition + ScaleGui.get(constants[19]), yPosition + ScaleGui.get(constants[19]), ScaleGui.get(constants[20]), ScaleGui.get(constants[21]), 1.0);
        GuiUtils.disableGlScissor();
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    // Base64-decodes the source and XORs it with the key characters
    private static String xorDecode(String source, String key) {
        source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder output = new StringBuilder();
        char[] keyCharacter = key.toCharArray();
        int i = constants[1];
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
            c.init(constants[7], k);
            return new String(c.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    private static String decryptDes(String source, String keySource) {
        try {
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(keySource.getBytes(StandardCharsets.UTF_8)), constants[24]),
                    "DES");
            Cipher c = Cipher.getInstance("DES");
            c.init(constants[7], key);
            return new String(c.doFinal(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    private static void initConstants() {
        constants = new int[25];
        constants[0] = "\u0001".length();
        constants[1] = (0x6A ^ 0x3A) & ~(0x3C ^ 0x6C);
        constants[2] = ~0x5088 & 0x197BEA;
        constants[3] = ~0x60B4 & 1081084;
        constants[4] = 0xFF ^ 0x91 ^ (0x52 ^ 0x23);
        constants[5] = 0x3D ^ 0x32;
        constants[6] = -"\u0001".length() & (~0 & 16777215);
        constants[7] = '\u0002';
        constants[8] = '\u0003';
        constants[9] = ~0x1800 & 0x78FFFF;
        constants[10] = 0x0B ^ 0x68 ^ (0x44 ^ 0x31);
        constants[11] = 17 + 123 - -35 + 8 ^ 61 + 65 - 115 + 168;
        constants[12] = 0xDD ^ 0x85 ^ (0x23 ^ 0x45);
        constants[13] = -(~0x104E & 0x3ACF) & (~8 & 11229);
        constants[14] = 63 + 12 - 25 + 79 ^ 139 + 74 - 145 + 114;
        constants[15] = 178 + 73 - 65 + 9 ^ 101 + 191 - 216 + 122;
        constants[16] = ~0x76C1 & 30679;
        constants[17] = (0x63 ^ 0x40) + (0x86 ^ 0xC5) - -(0x74 ^ 0x7B) + (0xFE ^ 0xAC);
        constants[18] = ~0x220D & 0xFFF74D;
        constants[19] = 217 + 27 - 33 + 26;
        constants[20] = 19 + 23 - 25 + 120 + (0xD3 ^ 0xB1) - (178 + 179 - 232 + 86) + (21 + 91 - 74 + 110);
        constants[21] = 167 + 0 - 7 + 30;
        constants[22] = 0x7C ^ 0x7A;
        constants[23] = 0x37 ^ 0x30;
        constants[24] = 0x31 ^ 0x39;
    }

    private static void initStrings() {
        strings = new String[constants[23]];
        strings[constants[1]] = decryptDes("", "");
        strings[constants[0]] = decryptDes("", "");
        strings[constants[7]] = decrypt("", "");
        strings[constants[8]] = decrypt("", "");
        strings[constants[11]] = decrypt("", "");
        strings[constants[15]] = xorDecode("", "");
        strings[constants[22]] = decryptDes("", "");
    }

    static {
        initConstants();
        initStrings();
    }
}
