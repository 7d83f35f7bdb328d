/*
 * Draws a clickable battle pass tile whose highlight fades in while the mouse is over it and fades
 * out when it leaves. One invisible button covering the whole tile closes the current screen and
 * then sends the "/pass" command. The fade value animAlfa is carried across frames in a field and
 * updated at the start of each drawScreen.
 */
package ru.quateria.cabinet.gui;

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

    public GuiScreenBattlepass(float xPos, float yPos, float width, float height) {
        super(xPos, yPos, width, height);
    }

    /**
     * The hover highlight's opacity, kept between 0 and 1 and moved a step toward one end each
     * frame.
     */
    public float animAlfa = 0.0F;

    @Override
    public void initGui() {
        super.initGui();
        // The button takes the panel's own position and size and an empty label, so the whole tile
        // acts as the click target with no visible text.
        GuiButtonAdvanced buttonAdvanced = new GuiButtonAdvanced(1, xPosition, yPosition, width, height, "");
        buttonAdvanced.setOnPress(guiButtonAdvanced -> {
            // The screen is closed with func_147108_a(null) before the command string is passed to
            // func_71165_d, in that order.
            mc.func_147108_a(null);
            mc.field_71439_g.func_71165_d("/pass");
        });
        this.buttonList.add(buttonAdvanced);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY)) {
            // Each frame adds or subtracts animation speed times 0.1 and clamps the result. For
            // example, at a speed of 1 the highlight needs 10 frames to go from 0 to fully opaque.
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
        GuiUtils.drawRectS(this.getXPosition() + 1, this.getYPosition() + 1, this.getWidth() - 2, this.getHeight() - 2, 0x101e48, 1.0D);
        // The overlay repeats the inner rectangle in the border colour at opacity animAlfa, so at
        // 0 the dark fill shows and at 1 the tile looks solid.
        GuiUtils.drawRectS(this.getXPosition() + 1, this.getYPosition() + 1, this.getWidth() - 2, this.getHeight() - 2, 0x192b62, animAlfa);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 31);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "BATTLE", this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(15), 1.0f, 0xffffff);
        // "PASS" starts exactly where "BATTLE" ends because its x is offset by the measured width
        // of "BATTLE", and it is drawn in a second colour.
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "PASS", this.xPosition + ScaleGui.get(15) + fontContainer.width("BATTLE"), this.yPosition + ScaleGui.get(15), 1.0f, 0x78e7ff);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String text = "Выполняйте задания и получайте топовые награды!";
        // The description wraps inside a width of 341 scaled units.
        GuiDrawUtils.drawSplittedStringNoScale(fontContainer, text, this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(62), 1.0F, ScaleGui.get(341), 1.0F, 0xffffff, EnumStringRenderType.DEFAULT);
        GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 55), "Сезон открыт", this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(278), 1.0F, ScaleGui.get(199), 1.0F, 0xffd540, EnumStringRenderType.DEFAULT);
        // The scissor is the panel's own rectangle, so any part of the image placed at offset 237
        // that falls outside the panel is cut off.
        GuiUtils.glScissorNew((int) this.xPosition, (int) this.yPosition, (int) this.width, (int) this.height, false);
        GuiUtils.drawImageNew(ResourceVariables.battlepass, this.xPosition + ScaleGui.get(237), this.yPosition + ScaleGui.get(237), ScaleGui.get(172), ScaleGui.get(190), 1.0D);
        GuiUtils.disableGlScissor();
        super.drawButtons(mouseX, mouseY, partialTicks);
    }
}
