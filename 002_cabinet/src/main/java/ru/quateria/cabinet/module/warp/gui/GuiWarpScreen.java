/*
 * Draws one warp as a panel: a hover-shaded card with the warp's name, owner and block
 * coordinates, its type icons in a column on the right and, for non-private warps, a view count.
 * setWarp must supply the warp before initGui or drawScreen run, and setGuiWarp the parent screen
 * before any click or button press, because both are used without null checks. A click inside the
 * panel asks the parent to show this warp's details. For private warps whose isAccess is true, an
 * extra button opens the parent's member editor. setScrollY shifts the panel and its advanced
 * buttons together for list scrolling.
 */
package ru.quateria.cabinet.module.warp.gui;

import java.util.ArrayList;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.data.WarpType;

public class GuiWarpScreen extends GuiSmallScreen {

    /**
     * Warp shown by this panel; it stays null until setWarp is called, so initGui and drawScreen
     * need it set first.
     */
    private WarpClient warp;
    /**
     * Parent screen that receives clicks and owns the member-edit module; it is set through
     * setGuiWarp.
     */
    private GuiWarp guiWarp;
    /**
     * Величина прокрутки.
     */
    public float scroll = 0;


    public GuiButtonAdvanced buttonAdd;
    /**
     * Hover fade for the whole card, kept within 0..1 and used as the alpha of the overlay fill.
     */
    private float animAlfa = 0;
    /**
     * Same fade, but only for the type column at scaled offset 907, 158 wide.
     */
    private float animAlfa1 = 0;

    public GuiWarpScreen(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    @Override
    public void initGui() {
        super.initGui();
        // The add-member button exists only when the warp is private and isAccess is true;
        // otherwise buttonAdd stays null.
        if (warp.getWarpType().contains(WarpType.PRIVATE) && warp.isAccess()) {
            buttonAdd = new GuiButtonAdvanced(0, getXPosition() + ScaleGui.get(922), yPosition + ScaleGui.get(24), ScaleGui.get(113), ScaleGui.get(40), "");
            buttonAdd.setTexture(WarpResources.warpAddPlayer);
            buttonAdd.setOnPress(guiButtonAdvanced -> {
                // The type is read again on each press rather than taken from the check in
                // initGui.
                if (warp.getWarpType().contains(WarpType.PRIVATE)) {
                    // The module is activated and given this warp before initList and initLeft
                    // run; initList copies this warp's members, which initLeft lays out.
                    guiWarp.activateModule(guiWarp.moduleEditMember);
                    guiWarp.moduleEditMember.setWarpClient(warp);
                    guiWarp.moduleEditMember.initList();
                    guiWarp.moduleEditMember.initLeft();
                }
            });
            buttonList.add(buttonAdd);
        }
    }

    @Override
    public void drawScreen(int x, int y, float r) {
        super.drawScreen(x, y, r);
        if (GuiUtils.isInBox(xPosition, yPosition, width, height, x, y)) {
            // The fade steps by a tenth of the animation speed per frame and is clamped, so a
            // speed of 1 takes 10 frames to go from 0 to 1.
            animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa > 1.0F) {
                animAlfa = 1.0F;
            }
        } else {
            animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa < 0.0f) {
                animAlfa = 0.0F;
            }
        }

        // The second fade tracks the pointer over the type column only, from scaled x 907 across a
        // width of 158 and the full height.
        if (GuiUtils.isInBox(getXPosition() + ScaleGui.get(907), yPosition, ScaleGui.get(158), height, x, y)) {
            animAlfa1 += AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa1 > 1.0F) {
                animAlfa1 = 1.0F;
            }
        } else {
            animAlfa1 -= AnimationHelper.getAnimationSpeed() * 0.1f;
            if (animAlfa1 < 0.0f) {
                animAlfa1 = 0.0F;
            }
        }
        // A full rect in the border colour, with a rect inset by one pixel on each side drawn over
        // it, leaves a 1-pixel frame; the animated fill then blends over the inside.
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), 0x192B62, 1);//border

        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x101E48, 1);//fill


        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, 0x192B62, animAlfa);//fill anim

        // A divider 2 units wide at 905 is followed by the type column at 907, so the column
        // starts right after it.
        GuiUtils.drawRectS(getXPosition() + ScaleGui.get(905), getYPosition(), ScaleGui.get(2), getHeight(), 0x192B62, 1);//border
        GuiUtils.drawRectS(getXPosition() + ScaleGui.get(907), getYPosition(), ScaleGui.get(158), getHeight(), 0x0D193E, 1);//fill type

        GuiUtils.drawRectS(getXPosition() + ScaleGui.get(907), getYPosition(), ScaleGui.get(158), getHeight(), 0x091432, animAlfa1);//fill type anim

        // Type icons go right to left, each 75 wide and stepping 86 left, which leaves an 11-unit
        // gap. With three types they start at get(819), get(819)-get(86) and get(819)-2*get(86).
        float xPos = getXPosition() + ScaleGui.get(819);
        float xCurrent = 0;
        ArrayList<ResourceLocation> warpTypeTexture = warp.getResourceLocation();
        for (ResourceLocation rl : warpTypeTexture) {
            GuiUtils.drawImageNew(rl, xPos + xCurrent, yPosition, ScaleGui.get(75), ScaleGui.get(87), 1);
            xCurrent -= ScaleGui.get(86);
        }

        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 24);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, warp.getName(), xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(9), ScaleGui.get(2), 0xffffff);

        //Информация об варпе
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 15);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, String.format("Создатель варпа: %s", warp.getOwner()), xPosition + ScaleGui.get(16), yPosition + ScaleGui.get(35), ScaleGui.get(2), 0xffffff);
        // Coordinates are cast to int, which truncates toward zero, so -3.7 shows as -3.
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, String.format("Координаты точки варпа: X:%s Y:%s Z:%s", (int) warp.getX(), (int) warp.getY(), (int) warp.getZ()), xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(54), ScaleGui.get(2), 0xffffff);

        // The eye icon and view count sit at offset 922, the same spot where private, accessible
        // warps get the add button.
        if (!warp.getWarpType().contains(WarpType.PRIVATE)) {
            GuiUtils.drawImageNew(WarpResources.viewicon, xPosition + ScaleGui.get(922), yPosition + ScaleGui.get(29), ScaleGui.get(37), ScaleGui.get(25), 1);
            fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 24);
            GuiDrawUtils.drawStringNoScaleGui(fontContainer, String.valueOf(warp.getView()), xPosition + ScaleGui.get(972), yPosition + ScaleGui.get(28), ScaleGui.get(2), 0xffffff);
        }
        // Buttons are drawn last so they sit above the card and its text.
        this.drawButtons(x, y, r);
    }


    @Override
    public void mouseClicked(int mouseX, int mouseY, int mouseButton) {
        super.mouseClicked(mouseX, mouseY, mouseButton);
        // The hit test is half-open: the left and top edges count, the right and bottom edges do
        // not.
        if (mouseX >= this.xPosition
                && mouseY >= this.yPosition
                && mouseX < this.xPosition + this.width
                && mouseY < this.yPosition + this.height) {
            guiWarp.initWarpInfo(warp);
        }
    }

    /**
     * Выравнивает список элементов по аргументам
     *
     * @param scrollY вектор смещения по вертикали
     */
    @SuppressWarnings("all")
    public void setScrollY(float scrollY) {
        // Positions are absolute, taken from each button's yBase plus the offset, so repeating the
        // same scrollY does not add up. Only GuiButtonAdvanced instances move; other buttons keep
        // their y.
        for (GuiButtonNew b : buttonList) {
            if (b instanceof GuiButtonAdvanced) {
                b.yPosition = ((GuiButtonAdvanced) b).yBase + scrollY;
            }
        }
        // The panel moves from getYBase by the same offset, which keeps the buttons aligned with
        // it.
        yPosition = getYBase() + scrollY;
    }

    /**
     * Left empty because the add button acts through its setOnPress handler.
     */
    protected void actionPerformed(GuiButtonNew guibutton) {
    }

    /**
     * Установить варп для которого генерируется экран.
     */
    public void setWarp(WarpClient warp) {
        this.warp = warp;
    }

    /**
     * Вернуть варп для которого генерируется экран.
     */
    public WarpClient getWarp() {
        return warp;
    }

    /**
     * Must be set before the add button is pressed or the panel is clicked, since both call into
     * it.
     */
    public void setGuiWarp(GuiWarp guiWarp) {
        this.guiWarp = guiWarp;
    }

    public GuiWarp getGuiWarp() {
        return guiWarp;
    }

}
