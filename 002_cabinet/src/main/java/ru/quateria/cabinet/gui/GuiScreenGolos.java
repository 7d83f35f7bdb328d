/*
 * Draws a voting tile that opens a web page when clicked anywhere on it, with a highlight that
 * fades in and out as the mouse enters and leaves. initGui adds one full-size button. drawScreen
 * updates the fade field animAlfa each frame, then draws the frame, the text and a clipped image,
 * with the buttons drawn last.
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
import ru.quateria.cabinet.utils.HttpUtils;

public class GuiScreenGolos extends GuiSmallScreen {

    public GuiScreenGolos(float xPos, float yPos, float width, float height) {
        super(xPos, yPos, width, height);
    }

    @Override
    public void initGui() {
        super.initGui();
        // The button spans the whole panel, so its click area fills the entire tile.
        GuiButtonAnim buttonCopy = new GuiButtonAnim(0, xPosition, yPosition, width, height, "");
        buttonCopy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 16));
        buttonCopy.setOnPress(guiButtonAdvanced -> {
            // The only thing a press does is open a fixed address through HttpUtils. The screen
            // stays open.
            HttpUtils.openBrowse("https://cabinet-site.example/vote.html");
        });
        this.buttonList.add(buttonCopy);
    }

    /**
     * The hover highlight's opacity, carried across frames and kept between 0 and 1.
     */
    public float animAlfa = 0.0F;

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY)) {
            // The value steps by animation speed times 0.1 toward 1 while the mouse is inside the
            // panel and toward 0 otherwise. Clamping keeps it from overshooting either end.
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

        GuiUtils.drawRectS(this.getXPosition(), this.getYPosition(), this.getWidth(), this.getHeight(), 0x192b62, 1.0D);
        // The inset by 1 on each side leaves a 1-pixel border of the first colour around the dark
        // fill.
        GuiUtils.drawRectS(this.getXPosition() + 1, this.getYPosition() + 1, this.getWidth() - 2, this.getHeight() - 2, 0x101e48, 1.0D);
        // Drawing the border colour over the fill with opacity animAlfa makes the tile brighten as
        // the value rises.
        GuiUtils.drawRectS(this.getXPosition() + 1, this.getYPosition() + 1, this.getWidth() - 2, this.getHeight() - 2, 0x192b62, animAlfa);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 31);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Голосование", this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(15), 1.0f, 0xffffff);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String text = "Голосуйте за наш проект и получайте бонусы! Которые помогут вам в дальнейшем развитии";
        // The two-sentence text wraps within 341 scaled units, starting below the title at offset
        // 62.
        GuiDrawUtils.drawSplittedStringNoScale(fontContainer, text, this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(62), 1.0F, ScaleGui.get(341), 1.0F, 0xffffff, EnumStringRenderType.DEFAULT);
        // The image is clipped to the panel's bounds, so any part of it past the tile edge is not
        // drawn.
        GuiUtils.glScissorNew((int) this.xPosition, (int) this.yPosition, (int) this.width, (int) this.height, false);
        GuiUtils.drawImageNew(ResourceVariables.golos, this.xPosition + ScaleGui.get(280), this.yPosition + ScaleGui.get(106), ScaleGui.get(129), ScaleGui.get(94), 1.0D);
        GuiUtils.disableGlScissor();
        // The full-size button is drawn after everything else. Its empty label means it adds no
        // visible text on top of the panel.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
