/*
 * Renders a clickable quest summary tile with a hover highlight. It shows the total number of
 * quests across all categories and the number of completed task progressions. Both counts are
 * computed once in the constructor, so they reflect the data as it was when the tile was built.
 * initGui puts one button over the whole tile that opens GuiQuestsMain, and drawScreen paints the
 * background, text and image before drawing that button on top.
 */
package ru.quateria.cabinet.gui;

import java.util.Collection;
import java.util.Map;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.advancedquests.client.SyncData;
import ru.quateria.advancedquests.client.gui.quests.GuiQuestsMain;
import ru.quateria.advancedquests.data.player.progression.TaskProgression;
import ru.quateria.advancedquests.data.quests.Category;
import ru.quateria.advancedquests.data.quests.QuestsData;
import ru.quateria.cabinet.ResourceVariables;

public class GuiScreenQuest extends GuiSmallScreen {
    /**
     * Sum of the quest list sizes over every category in QuestsData; for example, categories
     * holding 3 and 5 quests give 8.
     */
    public int questSize;
    /**
     * Number of TaskProgression entries whose isComplete is true; stays 0 when SyncData has no
     * data.
     */
    public int questCurrent;


    /**
     * Hover highlight opacity, kept between 0 and 1 and used as the alpha of the inner overlay
     * rectangle.
     */
    public float animAlfa = 0;

    public GuiScreenQuest(float x, float y, float w, float h) {
        super(x, y, w, h);
        this.questSize = 0;
        for (Map.Entry<Integer, Category> category : QuestsData.getInstance().getCategories().entrySet()) {
            this.questSize += category.getValue().getQuests().size();
        }
        // With no synced player data, the completed count stays at 0, while questSize has already
        // been filled in.
        if (SyncData.getData() == null) {
            return;
        }
        Collection<TaskProgression> taskProgressions = SyncData.getData().getTaskProgressions();
        for (TaskProgression progression : taskProgressions) {
            if (progression.isComplete()) {
                questCurrent++;
            }
        }

    }

    @Override
    public void initGui() {
        super.initGui();
        // Button id 1 spans the full tile with an empty label, so a click anywhere on the tile
        // triggers it.
        GuiButtonAdvanced guiButtonAdvanced = new GuiButtonAdvanced(1, xPosition, yPosition, width, height, "");
        guiButtonAdvanced.setOnPress(guiButtonAdvanced1 -> {
            mc.func_147108_a(new GuiQuestsMain());
        });
        buttonList.add(guiButtonAdvanced);
    }

    @Override
    public void drawScreen(int x, int y, float r) {
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, x, y)) {
            // Fades in by a tenth of the animation speed per call and then clamps; at speed 1 it
            // takes 10 calls to go from 0 to full opacity.
            animAlfa += AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa > 1f)
                animAlfa = 1f;
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa < 0f)
                animAlfa = 0f;
        }
        // The outer fill followed by an opaque rectangle inset by 1 on each side leaves a 1-unit
        // frame. The third rectangle repeats the frame colour over the inside at animAlfa to show
        // the hover highlight.
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 0x192B62, 1f);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x101E48, 1f);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x192B62, animAlfa);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 31);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Квесты", xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(15), 1, 0xffffff);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String str = "Проходите квесты и получайте награды за их прохождение.";
        GuiDrawUtils.drawSplittedStringNoScale(fontContainer, str, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(62), 1, ScaleGui.get(341), 1, 0xffffff, EnumStringRenderType.DEFAULT);


        str = "квестов:";
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 23);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Всего ", xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(330), 1,
                0xffffff);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, str, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(355), 1,
                0xffffff);
        // Drawn at an x offset equal to the label's width, so the count sits right after the label
        // in its own colour.
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, " " + questSize, xPosition + ScaleGui.get(15) + fontContainer.width(str), yPosition + ScaleGui.get(355), 1,
                0xffd338);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Выполнено: " + questCurrent, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(384), 1,
                0xffffff);

        // Scissor crops any part of the image that falls outside the tile rectangle. It is
        // switched off again before the buttons are drawn.
        GuiUtils.glScissorNew((int) xPosition, (int) yPosition, (int) width, (int) height, false);
        GuiUtils.drawImageNew(ResourceVariables.report, xPosition + ScaleGui.get(237), yPosition + ScaleGui.get(237), ScaleGui.get(172), ScaleGui.get(190), 1);
        GuiUtils.disableGlScissor();
        // Buttons are drawn last so they sit on top of the tile art.
        super.drawButtons(x, y, r);
    }
}
