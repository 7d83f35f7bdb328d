/*
 * Draws a clickable panel whose button asks the owning GuiModuleGlav to activate its rewardModule.
 * The owner has to be supplied through setGuiModuleGlav before a press, because the press handler
 * reads that field. Each frame, drawScreen draws a layered background with a hover fade, a title,
 * a calendar image and wrapped text, then the buttons. Its static strings table is filled once
 * through decryptAes.
 */
package ru.quateria.cabinet.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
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

public class GuiScreenRef extends GuiSmallScreen {
    /**
     * The owning module; its rewardModule is activated on press.
     */
    GuiModuleGlav guiModuleGlav;
    /**
     * Opacity of the hover highlight, clamped between 0 and 1 in drawScreen.
     */
    public float animAlfa = 0.0F;

    public GuiScreenRef(float xPosition, float yPosition, float width, float height) {
        super(xPosition, yPosition, width, height);
    }
    public GuiModuleGlav getGuiModuleGlav() {
        return guiModuleGlav;
    }

    public void setGuiModuleGlav(GuiModuleGlav guiModuleGlav) {
        this.guiModuleGlav = guiModuleGlav;
    }
    @Override
    public void initGui() {
        super.initGui();

        // The button covers the full panel bounds, so the whole panel is clickable.
        GuiButtonCategories button = new GuiButtonCategories(0, this.xPosition, this.yPosition, this.width, this.height, strings[0]);
        // The lambda reads guiModuleGlav when it is pressed, not when it is created, so the setter
        // can run after initGui as long as it runs before the first click.
        button.setOnPress((press) -> {
            guiModuleGlav.activateModule(guiModuleGlav.rewardModule);
        });

        this.buttonList.add(button);

    }
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        boolean hover = GuiUtils.isInBox(this.xPosition, this.yPosition, this.width, this.height, mouseX, mouseY);

        // The same step as in the quest panel: a tenth of the animation speed per frame, clamped,
        // so a speed of 1 needs ten frames for a full fade.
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
        // Border, 1-unit inset dark fill, then the inset again in the border color at animAlfa
        // opacity, so hovering brightens the fill.
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 0x192b62, 1.0);
        GuiUtils.drawRectS(getXPosition() + 1.0F, getYPosition() + 1.0F, getWidth() - 2.0F, getHeight() - 2.0F, 0x101e48, 1.0);
        GuiUtils.drawRectS(getXPosition() + 1.0F, getYPosition() + 1.0F, getWidth() - 2.0F, getHeight() - 2.0F, 0x192b62, animAlfa);
        FontContainer fC = FontAPI.getFontContainer(ResourceVariables.sansBold, 31);
        GuiDrawUtils.drawStringNoScaleGui(fC, strings[1], this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(15), 1.0f, 0xffffff);
        // This image is drawn without clipping, at a fixed offset from the panel's top-left
        // corner.
        GuiUtils.drawImageNew(ResourceVariables.calendar, this.xPosition + ScaleGui.get(285), this.yPosition + ScaleGui.get(62), ScaleGui.get(112), ScaleGui.get(112), 1.0);
        fC = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String s = strings[2];
        // The text wraps at the scaled width 280, starting at the same vertical offset as the
        // image.
        GuiDrawUtils.drawSplittedStringNoScale(fC, s, this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(62), 1.0f, ScaleGui.get(280), 1.0f, 0xffffff, EnumStringRenderType.DEFAULT);
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Filled when the class loads; index 0 is the button label, 1 the title and 2 the body text.
     */
    private static String[] strings;

    static {
        initStrings();
    }

    private static void initStrings() {
        strings = new String[3];
        strings[0] = decryptAes("", "");
        strings[1] = decryptAes("", "");
        strings[2] = decryptAes("", "");
    }

    // Decrypts Base64 data with a key derived from the digest of the given password; null on failure.
    private static String decryptAes(String src, String password) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(src.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // A failed decryption leaves a null entry instead of failing class initialization.
            e.printStackTrace();
            return null;
        }
    }
}
