/*
 * Renders a support tile whose button opens the report menu screen, which it finds by class name
 * only when the button is pressed. Because the class is loaded reflectively at click time, this
 * code has no compile-time link to it. A failed lookup only prints a stack trace and leaves the
 * current screen open. Drawing uses the shared hover fade, layered background rectangles, title,
 * wrapped text and a clipped image.
 */
package ru.quateria.cabinet.gui;

import java.lang.reflect.Constructor;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;

/**
 * Support tile; clicking it opens ru.quateria.reportsystem.gui.GuiReportMenu.
 */
public class GuiScreenReport extends GuiSmallScreen {
    /**
     * Hover opacity in the range 0 to 1, private here although the sibling tiles expose theirs
     * publicly.
     */
    private float animAlfa = 0;

    public GuiScreenReport(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    @Override
    public void initGui() {
        super.initGui();
        // Unlike the other tiles, this full-tile button carries a visible label.
        GuiButtonAnim buttonCopy = new GuiButtonAnim(0, xPosition, yPosition, width, height, "Написать");
        buttonCopy.setOnPress(guiButtonAdvanced -> {
            try {
                // Every failure is an Exception caught below: a missing class, no public
                // no-argument constructor, a constructor that throws, or a result that fails the
                // GuiScreen cast.
                Class<?> report = Class.forName("ru.quateria.reportsystem.gui.GuiReportMenu");
                Constructor cons = report.getConstructor();
                Object guiScreen = cons.newInstance();
                // The cast is inside the try block, so an object of the wrong type is also caught
                // instead of escaping the press handler.
                mc.func_147108_a((GuiScreen) guiScreen);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
        buttonList.add(buttonCopy);
    }

    @Override
    public void drawScreen(int x, int y, float r) {
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, x, y)) {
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
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Жалобы и поддержка", xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(15), 1, 0xffffff);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String str = "У вас появилась проблема или вам мешает игрок? Напишите нам и мы поможем вам!";
        GuiDrawUtils.drawSplittedStringNoScale(fontContainer, str, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(62), 1, ScaleGui.get(341), 1, 0xffffff, EnumStringRenderType.DEFAULT);
        // Crops the image to the tile rectangle. Scissor is disabled right afterwards so the
        // button drawing that follows is not cropped by it.
        GuiUtils.glScissorNew((int) xPosition, (int) yPosition, (int) width, (int) height, false);
        GuiUtils.drawImageNew(ResourceVariables.report, xPosition + ScaleGui.get(280), yPosition + ScaleGui.get(106), ScaleGui.get(129), ScaleGui.get(94), 1);
        GuiUtils.disableGlScissor();
        super.drawButtons(x, y, r);
    }
}
