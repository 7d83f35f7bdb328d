/*
 * A clickable card in the main grid: one button the size of the card opens the owning panel's
 * guide module, and drawing fades a hover overlay in and out and shows a title, wrapped text and a
 * clipped picture. setGuiModuleGlav must be called before the button is pressed, since the press
 * reads guiModuleGlav.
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

public class GuiSCreenGuide extends GuiSmallScreen {
    /**
     * Opacity of the hover overlay, kept between 0 and 1 by drawScreen.
     */
    public float animAlfa = 0;
    GuiModuleGlav guiModuleGlav;

    public GuiSCreenGuide(float xPosition, float yPosition, float width, float height) {
        super(xPosition, yPosition, width, height);
    }

    @Override
    public void initGui() {
        super.initGui();
        // The button covers the whole card, so a click anywhere on it opens the module.
        GuiButtonAnim buttonCopy = new GuiButtonAnim(0, xPosition, yPosition, width, height, "Открыть");
        buttonCopy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 16));
        buttonCopy.setOnPress(guiButtonAdvanced -> {
            // Read at press time, so it uses whichever guiGuideModule the panel holds after its
            // latest init.
            guiModuleGlav.activateModule(guiModuleGlav.guiGuideModule);
        });
        buttonList.add(buttonCopy);
    }

    @Override
    public void drawScreen(int x, int y, float r) {
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, x, y)) {
            // Changes by a tenth of the animation speed per frame; at a speed of 1, going from 0
            // to 1 takes 10 frames, and the clamps stop any overshoot.
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa > 1f) animAlfa = 1f;
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa < 0f) animAlfa = 0f;
        }

        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 1649506, 1);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 1056328, 1);
        // The inner rect is drawn again in the frame colour with animAlfa as alpha, so hovering
        // tints the card.
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 1649506, animAlfa);


        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 31);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Гайды", xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(15), 1f, 16777215);

        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String guideText = "Здесь вы сможете найти всю подробную информацию по механикам игры";
        // The description wraps at a width of 341 scaled.
        GuiDrawUtils.drawSplittedStringNoScale(fontContainer, guideText, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(62), 1f, ScaleGui.get(341), 1f, 16777215, EnumStringRenderType.DEFAULT);


        // Clipped to the card bounds so the picture cannot draw past the card's edges.
        GuiUtils.glScissorNew((int) xPosition, (int) yPosition, (int) width, (int) height, false);
        GuiUtils.drawImageNew(ResourceVariables.guide, xPosition + ScaleGui.get(280), yPosition + ScaleGui.get(106), ScaleGui.get(129), ScaleGui.get(94), 1.0);
        GuiUtils.disableGlScissor();
        // Buttons are drawn last, over the card contents.
        super.drawButtons(x, y, r);
    }

    public GuiModuleGlav getGuiModuleGlav() {
        return guiModuleGlav;
    }

    public void setGuiModuleGlav(GuiModuleGlav guiModuleGlav) {
        this.guiModuleGlav = guiModuleGlav;
    }
}
