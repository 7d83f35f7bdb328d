/*
 * Draws one day cell of the reward grid: an outer frame whose colour follows the reward's claim
 * state, an inner fill, the reward item, a centred day label and, for some first-week days, a
 * small connector bar. updateAnimation runs at the start of each draw and makes the TAKE frame
 * pulse. When hovered, the item is handed to the owning tooltip GUI, which renders it later.
 * setRewardItem must be called before drawing, since both methods read the reward item.
 */
package ru.quateria.cabinet.module.reward.client.gui;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.module.reward.RewardItem;
import ru.quateria.cabinet.module.reward.RewardItemType;
import ru.quateria.cabinet.module.reward.client.RewardClientHandler;

public class GuiButtonReward extends GuiButtonAdvanced {

    /**
     * Day number, shown in the label and compared against the current day.
     */
    private int idItem;

    private RewardItem rewardItem;

    /**
     * Frame alpha for TAKE, swept between 0 and 1; anim1 true means rising.
     */
    private float animAlfa = 0;
    private boolean anim1 = true;

    /**
     * Week index from the parent module; the connector bar is only drawn in week 1.
     */
    private int currentVariant = 1;

    private ITooltipGui guiModuleStorage;

    public GuiButtonReward(int id, float x, float y, float width, float height, String text) {
        super(id, x, y, width, height, text);
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        if (this.visible) {
            boolean flag = this.isHovered(mouseX, mouseY);
            if(flag && !hovered) {
            }

            this.hovered = flag;

            this.updateAnimation(flag);
            if (this.colorBackground != -1) {
                // BLOCK and the remaining state use a fixed alpha of 1; only TAKE uses the
                // animated alpha.
                if (rewardItem.rewardItemType == RewardItemType.BLOCK) {
                    GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounted, 1649506, 1);
                } else if (rewardItem.rewardItemType == RewardItemType.TAKE) {
                    GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounted, 2049465, animAlfa);
                } else {
                    GuiDrawUtils.drawRoundedRect(this.xPosition, this.yPosition, this.width, this.height, this.rounted, 2049465, 1);
                }
                // Inset by 2 on each side so a 2-unit band of the frame colour stays visible as a
                // border.
                GuiDrawUtils.drawRoundedRect(this.xPosition + 2, this.yPosition + 2, this.width - 4, this.height - 4, this.rounted, colorBackground, 1);
                if (currentVariant == 1) {
                    if (idItem < 7) {
                        // Example: currentDay 3 gives 4, so days 1 to 3 get the bar; currentDay 6
                        // gives 7, and no day gets one.
                        if (RewardClientHandler.getInstance().currentDay + 1 != 7) {
                            if (RewardClientHandler.getInstance().currentDay + 1 > idItem) {
                                // The bar sits just past the right edge, 54 scaled units down.
                                GuiDrawUtils.drawRoundedRect(this.xPosition + this.width, this.yPosition + ScaleGui.get(54), ScaleGui.get(25), ScaleGui.get(12), this.rounted, 2049465, 1);
                            }
                        }
                    } else if (idItem == 7) {
                    }
                }
            }

            GuiUtils.drawItemStackIntoGUINew(rewardItem.stack, (float) xPosition + ScaleGui.get(22), (float) yPosition + ScaleGui.get(12), (float) ScaleGui.get(5));

            // Only records the tooltip; the owner draws it after all buttons.
            if (hovered && guiModuleStorage != null) {
                guiModuleStorage.setToolTip(rewardItem.stack, mouseX, mouseY);
            }

            GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), idItem + " день", (float) xPosition + (this.width / 2), (float) yPosition + ScaleGui.get(92), 1F, 16777215);

            this.drawText();
        }
    }

    @Override
    protected void updateAnimation(boolean spread) {
        // Each call moves alpha by 0.05 times the animation speed, clamping at 1 or 0 and
        // reversing; at speed 1, one sweep takes about 20 frames.
        if (rewardItem.getRewardItemType() == RewardItemType.TAKE) {
            if (anim1) {
                animAlfa += AnimationHelper.getAnimationSpeed() * 0.05f;
                if (animAlfa > 1) {
                    animAlfa = 1;
                    anim1 = false;
                }
            } else {
                animAlfa -= AnimationHelper.getAnimationSpeed() * 0.05f;
                if (animAlfa < 0) {
                    animAlfa = 0;
                    anim1 = true;
                }
            }
        }
    }

    public int getIdItem() {
        return idItem;
    }

    public RewardItem getRewardItem() {
        return rewardItem;
    }

    public float getAnimAlfa() {
        return animAlfa;
    }

    public boolean isAnim1() {
        return anim1;
    }

    public int getCurrentVariant() {
        return currentVariant;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

    public void setRewardItem(RewardItem rewardItem) {
        this.rewardItem = rewardItem;
    }

    public void setAnimAlfa(float animAlfa) {
        this.animAlfa = animAlfa;
    }

    public void setAnim1(boolean anim1) {
        this.anim1 = anim1;
    }

    public void setCurrentVariant(int currentVariant) {
        this.currentVariant = currentVariant;
    }

    public void setGuiModuleStorage(ITooltipGui guiModuleStorage) {
        this.guiModuleStorage = guiModuleStorage;
    }

    public ITooltipGui getGuiModuleStorage() {
        return guiModuleStorage;
    }
}
