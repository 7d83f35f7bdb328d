/*
 * Renders a daily-rewards tile that, when clicked, asks the owning GuiModuleGlav to switch to its
 * rewardModule. The module reference comes in through setGuiModuleGlav and must be set before the
 * first click, because the press handler dereferences it directly. Drawing uses the same hover
 * fade and layered rectangles as the other cabinet tiles.
 */
package ru.quateria.cabinet.gui;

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
    public GuiScreenRef(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    public float animAlfa = 0;
    /**
     * Owning module, read only inside the press handler, so whichever instance is set at click
     * time is the one that receives the switch.
     */
    GuiModuleGlav guiModuleGlav;

    @Override
    public void initGui() {
        super.initGui();
        // A single GuiButtonCategories with id 0 and no label covers the whole tile.
        GuiButtonCategories buttonCopy = new GuiButtonCategories(0, xPosition, yPosition, width, height, "");
        buttonCopy.setOnPress(guiButtonAdvanced -> {
            guiModuleGlav.activateModule(guiModuleGlav.rewardModule);
        });
        buttonList.add(buttonCopy);
    }

    @Override
    public void drawScreen(int x, int y, float r) {
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, x, y)) {
            // Opacity moves toward 1 while the cursor is inside the tile and toward 0 outside it,
            // clamped at both ends.
            animAlfa += AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa > 1f)
                animAlfa = 1f;
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa < 0f)
                animAlfa = 0f;
        }


        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 0x192B62, 1f);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x101E48, 1f);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x192B62, animAlfa);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 31);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Ежедневные награды", xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(15), 1, 0xffffff);

        // Drawn without a scissor region, unlike the image on the report and storage tiles.
        GuiUtils.drawImageNew(ResourceVariables.calendar, xPosition + ScaleGui.get(285), yPosition + ScaleGui.get(62), ScaleGui.get(112), ScaleGui.get(112), 1);


        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String str = "Заходите каждый день и получайте награды";
        // Wrapped at a scaled width of 280, narrower than the 341 used by the sibling tiles.
        GuiDrawUtils.drawSplittedStringNoScale(fontContainer, str, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(62), 1, ScaleGui.get(280), 1, 0xffffff, EnumStringRenderType.DEFAULT);
        super.drawButtons(x, y, r);
    }

    public GuiModuleGlav getGuiModuleGlav() {
        return guiModuleGlav;
    }

    public void setGuiModuleGlav(GuiModuleGlav guiModuleGlav) {
        this.guiModuleGlav = guiModuleGlav;
    }
}
