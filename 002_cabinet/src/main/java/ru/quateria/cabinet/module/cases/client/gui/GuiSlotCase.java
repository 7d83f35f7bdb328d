/*
 * Draws one item of a case as a slot: a rarity backdrop, the item scaled by 4 and inset 19.5, and
 * its field_77994_a count near the right edge. On hover, the slot passes the item and mouse
 * position to its owner's setToolTip, which draws the tooltip later in the frame. updateAnimation
 * ramps a hover alpha between 0 and 1.
 */
package ru.quateria.cabinet.module.cases.client.gui;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.module.cases.CaseItem;

public class GuiSlotCase extends GuiSmallScreen {

    private CaseItem stack;

    private ITooltipGui guiModuleStorage;

    private float animAlfa = 0f;

    public GuiSlotCase(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    @Override
    public void drawScreen(int x, int y, float partialTick) {
        // A slot with no stack set draws nothing and never reports hover.
        if (stack != null) {
            GuiUtils.drawImageNew(stack.getRarity().getTextureRarity(), xPosition, yPosition, width, height, 1D);
            boolean hovered = GuiUtils.isInBox(xPosition, yPosition, width, height, x, y);
            GuiUtils.drawItemStackIntoGUINew(stack.getItem(), xPosition+ScaleGui.get(19.5F), yPosition+ScaleGui.get(19.5F), ScaleGui.get(4F));
            GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 20), String.valueOf(stack.getItem().field_77994_a), xPosition + width - ScaleGui.get(25), yPosition + ScaleGui.get(70), 1F, 0xFFFFFF);
            // Without an owner set through setGuiModuleStorage, hovering shows no tooltip.
            if (hovered && guiModuleStorage != null) {
                guiModuleStorage.setToolTip(stack.getItem(), x, y);
            }
        }
    }

    /**
     * Each call moves animAlfa toward 1 when hovered or toward 0 otherwise, by a tenth of the
     * animation speed, clamped to [0, 1].
     */
    protected void updateAnimation(boolean hovered) {
        if (hovered) {
            this.animAlfa += AnimationHelper.getAnimationSpeed() * 0.1F;
            if (this.animAlfa > 1.0F) {
                this.animAlfa = 1.0F;
            }
        } else {
            this.animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1F;
            if (this.animAlfa < 0.0F) {
                this.animAlfa = 0.0F;
            }
        }
    }

    public CaseItem getStack() {
        return stack;
    }

    public void setStack(CaseItem stack) {
        this.stack = stack;
    }

    public void setGuiModuleStorage(ITooltipGui guiModuleStorage) {
        this.guiModuleStorage = guiModuleStorage;
    }

    public ITooltipGui getGuiModuleStorage() {
        return guiModuleStorage;
    }
}
