/*
 * Renders a personal-storage tile that, when clicked, asks the owning GuiModuleGlav to activate
 * its guiStorageModule. The module reference is injected through setGuiModuleGlav and must be
 * present before a click, since the handler uses it without a check. Each drawScreen call updates
 * the hover fade, draws the framed background, title, wrapped text and a clipped image, then draws
 * the button.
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

public class GuiScreenStorage extends GuiSmallScreen {
    public GuiScreenStorage(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    /**
     * Hover opacity, stepped toward 1 or 0 on each drawScreen call and clamped to that range.
     */
    public float animAlfa = 0;
    /**
     * Owning module, read only when the button fires.
     */
    GuiModuleGlav guiModuleGlav;

    @Override
    public void initGui() {
        super.initGui();
        // A GuiButtonAnim with id 0 and no label covers the whole tile, so any click on the tile
        // counts.
        GuiButtonAnim buttonCopy = new GuiButtonAnim(0, xPosition, yPosition, width, height, "");
        buttonCopy.setOnPress(guiButtonAdvanced -> {
            guiModuleGlav.activateModule(guiModuleGlav.guiStorageModule);
        });
        buttonList.add(buttonCopy);
    }

    @Override
    public void drawScreen(int x, int y, float r) {
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, x, y)) {
            // For example, at animation speed 0.5 each call adds 0.05, so 20 hovered calls bring
            // it from 0 to 1.
            animAlfa += AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa > 1f)
                animAlfa = 1f;
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * .1f;
            if (animAlfa < 0f)
                animAlfa = 0f;
        }


        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 0x192B62, 1f);
        // The inset opaque rectangle leaves a 1-unit frame of the outer colour; the next rectangle
        // tints the inside with that frame colour at the current hover alpha.
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x101E48, 1f);
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x192B62, animAlfa);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 31);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Персональный склад", xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(15), 1, 0xffffff);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
        String str = "Здесь хранятся ваши предметы. Забирайте их в любое время";
        GuiDrawUtils.drawSplittedStringNoScale(fontContainer, str, xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(62), 1, ScaleGui.get(341), 1, 0xffffff, EnumStringRenderType.DEFAULT);

        // Scissor keeps the image inside the tile bounds and is disabled before the buttons are
        // drawn.
        GuiUtils.glScissorNew((int) xPosition, (int) yPosition, (int) width, (int) height, false);
        GuiUtils.drawImageNew(ResourceVariables.storage, xPosition + ScaleGui.get(263), yPosition + ScaleGui.get(61), ScaleGui.get(150), ScaleGui.get(150), 1);
        GuiUtils.disableGlScissor();
        super.drawButtons(x, y, r);
    }

    public GuiModuleGlav getGuiModuleGlav() {
        return guiModuleGlav;
    }

    public void setGuiModuleGlav(GuiModuleGlav guiModuleGlav) {
        this.guiModuleGlav = guiModuleGlav;
    }
}
