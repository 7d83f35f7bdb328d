/*
 * Draws one reward tile. The tile has a frame whose colour depends on its item's reward type, an
 * inner background, the item stack, and a label made of the tile number followed by a suffix
 * decrypted once at class load. Callers set the reward item, tile number and variant before the
 * first draw. drawButton reads the shared day counter in RewardClientHandler to decide whether to
 * draw a connector bar to the right of the tile. Each visible draw also advances updateAnimation,
 * whose alpha makes the frame of TAKE tiles pulse.
 */
package ru.quateria.cabinet.reward.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.reward.RewardItem;
import ru.quateria.cabinet.reward.RewardItemType;
import ru.quateria.cabinet.reward.client.RewardClientHandler;

public class GuiButtonReward extends GuiButtonAdvanced {

    // Text appended after the item id, stored encrypted
    private static final String ITEM_ID_SUFFIX = decrypt("6apGp5bkAEB5JjpOZQHhuQ==", "CDnzX");

    /**
     * Frame opacity for TAKE tiles, kept between 0 and 1 by updateAnimation.
     */
    private float animAlfa = 0;
    private RewardItem rewardItem;
    /**
     * True while animAlfa is rising, false while it is falling.
     */
    private boolean anim1 = true;
    private int idItem;
    private int currentVariant = 1;

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public GuiButtonReward(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText) {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

    public void setCurrentVariant(int currentVariant) {
        this.currentVariant = currentVariant;
    }

    public void setRewardItem(RewardItem rewardItem) {
        this.rewardItem = rewardItem;
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (this.visible) {
            boolean flag = this.isHovered(mouseX, mouseY);

            if (flag && !hovered) {

            }
            hovered = flag;
            // Runs before the frame is drawn so that a TAKE frame uses this frame's alpha.
            updateAnimation(flag);
            // A background of -1 skips every rectangle, including the connector, but the item and
            // label below are still drawn. rewardItem must already be set here, because its type
            // is read without a null check.
            if (colorBackground != -1) {
                if (rewardItem.rewardItemType == RewardItemType.BLOCK) {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, 0x192B62, 1.0);
                } else if (rewardItem.rewardItemType == RewardItemType.TAKE) {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, 0x1F45B9, animAlfa);
                } else {
                    GuiDrawUtils.drawRoundedRect(xPosition, yPosition, width, height, rounted, 0x1F45B9, 1.0);
                }
                // The inner fill is inset by 2 on every side, so only a 2-unit band of the frame
                // colour stays visible.
                GuiDrawUtils.drawRoundedRect(xPosition + 2.0F, yPosition + 2.0F, width - 4.0F, height - 4.0F, rounted, colorBackground, 1.0);

                if (currentVariant == 1) {
                    // Example: currentDay 3 gives 4, so tiles 1 to 3 get a connector and tiles 4
                    // to 6 do not. With currentDay 6 the sum is 7, and no tile gets one.
                    if (idItem < 7 && RewardClientHandler.getInstance().currentDay + 1 != 7 && RewardClientHandler.getInstance().currentDay + 1 > idItem) {
                        GuiDrawUtils.drawRoundedRect(xPosition + width, yPosition + ScaleGui.get(54), ScaleGui.get(25), ScaleGui.get(12), rounted, 0x1F45B9, 1.0);
                    } else if (idItem == 7) {

                    }

                }
            }

            GuiUtils.drawItemStackIntoGUINew(this.rewardItem.stack, this.xPosition + ScaleGui.get(22), this.yPosition + ScaleGui.get(12), ScaleGui.get(5));


            // If decryption failed, the suffix is null and StringBuilder appends the text "null"
            // after the number.
            GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), String.valueOf(new StringBuilder().append(idItem).append(ITEM_ID_SUFFIX)), this.xPosition + width / 2.0F,
                    this.yPosition + ScaleGui.get(92), 1.0F, 0xFFFFFF);

            this.drawText();
        }
    }

    public float getAnimAlfa() {
        return animAlfa;
    }

    public void setAnimAlfa(float animAlfa) {
        this.animAlfa = animAlfa;
    }

    /**
     * Each call moves the alpha by 0.05 times the animation speed, clamps it at 1 or 0 and
     * reverses direction, so at speed 1 a full rise takes about 20 calls. Other reward types leave
     * animAlfa and anim1 untouched.
     */
    protected void updateAnimation(boolean mouseOver) {
        if (this.getRewardItem().getRewardItemType() == RewardItemType.TAKE){
            if (anim1) {
                this.animAlfa += 0.05f * AnimationHelper.getAnimationSpeed();
                if (animAlfa > 1f) {
                    this.animAlfa = 1f;
                    anim1 = false;
                }
            } else {
                this.animAlfa -= 0.05f * AnimationHelper.getAnimationSpeed();
                if (animAlfa < 0f) {
                    this.animAlfa = 0f;
                    anim1 = true;
                }
            }
        }
    }

    public boolean isAnim1() {
        return anim1;
    }

    public void setAnim1(boolean anim1) {
        this.anim1 = anim1;
    }

    public int getCurrentVariant() {
        return currentVariant;
    }

    public int getIdItem() {
        return idItem;
    }

    /**
     * Builds a DES key from the first 8 bytes of the MD5 digest of the UTF-8 key. It then
     * Base64-decodes the input and decrypts it with the provider's default DES mode and padding.
     * Any exception is printed and yields null.
     */
    private static String decrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
