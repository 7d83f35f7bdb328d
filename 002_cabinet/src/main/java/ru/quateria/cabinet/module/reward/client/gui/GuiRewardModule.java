/*
 * Daily reward screen module: setup derives the current week from the shared client state and lays
 * out 28 day buttons in four rows of seven, each sending its day number to the server when
 * pressed. Each frame draws the background, four week labels aligned with the rows and a side
 * panel showing the current week's seventh-day reward, then the buttons. Buttons report hover
 * through setToolTip, and the tooltip is rendered last so it overlays everything.
 */
package ru.quateria.cabinet.module.reward.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.gui.ToolTipRender;
import ru.quateria.cabinet.module.reward.client.RewardClientHandler;
import ru.quateria.cabinet.module.reward.packet.PacketGetReward;

public class GuiRewardModule extends GuiModule implements ITooltipGui {

    /**
     * Week index 1 to 4, passed to the buttons and used by the side panel to pick day
     * currentVariable * 7.
     */
    int currentVariable = 1;

    private ToolTipRender toolTipRender;

    public GuiRewardModule(GuiScreen parent, float xMain, float yMain, float width, float height) {
        super(parent, xMain, yMain, width, height);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The week of the current day: days 1-7 give 1, 8-14 give 2, 15-21 give 3, 22-28 give 4.
        int currentDay = RewardClientHandler.getInstance().currentDay;
        // Reset before recomputing so a repeated setup never keeps an old value; any day above 28
        // still gives 4.
        currentVariable = 1;
        if (currentDay > 7) {
            currentVariable = 2;
        }
        if (currentDay > 14) {
            currentVariable = 3;
        }
        if (currentDay > 21) {
            currentVariable = 4;
        }

        // Grid origin; its top at 95 matches the first week label frame drawn each frame.
        float xPos = getX() + ScaleGui.get(263);
        float yPos = getY() + ScaleGui.get(95);

        float currentXPOS = 0;
        float currentYPOS = 0;

        int id = 0;

        // 28 day buttons laid out in rows of 7
        for (int i=1;i<=28;i++) {
            // Each button is 120 square on a 140 pitch, leaving a 20-unit gap; all share id 5, so
            // presses are told apart by setIdItem, not by the id.
            GuiButtonReward rewardScreen = new GuiButtonReward(5, xPos + currentXPOS, yPos + currentYPOS, ScaleGui.get(120), ScaleGui.get(120), "");
            rewardScreen.setGuiModuleStorage(this);
            rewardScreen.setColorBackground(726063);
            // Expects the map to hold entries for days 1 to 28, since the button reads its item
            // when drawn.
            rewardScreen.setRewardItem(RewardClientHandler.getInstance().rewardItemHashMap.get(i));
            rewardScreen.setIdItem(i);
            rewardScreen.setCurrentVariant(currentVariable);
            rewardScreen.setOnPress(b -> {
                // The lambda reads the day from the captured button, so each press sends that
                // button's own day.
                new PacketGetReward(rewardScreen.getIdItem()).sendToServer();
            });
            this.field_146292_n.add(rewardScreen);
            id ++;
            // Example: after day 7, id wraps to 0 and the next row starts at x 0, y 140; day 8 is
            // its first cell.
            if (id == 7) {
                id = 0;
                currentXPOS = 0;
                currentYPOS += ScaleGui.get(140.0F);
            } else {
                currentXPOS += ScaleGui.get(140.0F);
            }
        }

    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Cleared every frame so a tooltip appears only while some button reports hover during
        // this draw.
        toolTipRender = null;
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 1056328, 1);
        // Each week label is a box with a 2-unit frame at y 95, 235, 375 and 515, the same 140
        // pitch as the button rows.
        GuiUtils.drawRectS(getX() + ScaleGui.get(33), getY() + ScaleGui.get(95), ScaleGui.get(198), ScaleGui.get(120), 2049465, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(33) + 2, getY() + ScaleGui.get(95) + 2, ScaleGui.get(198) - 4, ScaleGui.get(120) - 4, 1649506, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "1 неделя", getX() + ScaleGui.get(80), getY() + ScaleGui.get(143), 1, 16777215);

        GuiUtils.drawRectS(getX() + ScaleGui.get(33), getY() + ScaleGui.get(235), ScaleGui.get(198), ScaleGui.get(120), 2049465, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(33) + 2, getY() + ScaleGui.get(235) + 2, ScaleGui.get(198) - 4, ScaleGui.get(120) - 4, 1649506, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "2 неделя", getX() + ScaleGui.get(80), getY() + ScaleGui.get(283), 1, 16777215);

        GuiUtils.drawRectS(getX() + ScaleGui.get(33), getY() + ScaleGui.get(375), ScaleGui.get(198), ScaleGui.get(120), 2049465, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(33) + 2, getY() + ScaleGui.get(375) + 2, ScaleGui.get(198) - 4, ScaleGui.get(120) - 4, 1649506, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "3 неделя", getX() + ScaleGui.get(80), getY() + ScaleGui.get(423), 1, 16777215);

        GuiUtils.drawRectS(getX() + ScaleGui.get(33), getY() + ScaleGui.get(515), ScaleGui.get(198), ScaleGui.get(120), 2049465, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(33) + 2, getY() + ScaleGui.get(515) + 2, ScaleGui.get(198) - 4, ScaleGui.get(120) - 4, 1649506, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "4 неделя", getX() + ScaleGui.get(80), getY() + ScaleGui.get(563), 1, 16777215);

        // Side panel for the week's final reward, framed by a 10-unit border.
        GuiUtils.drawRectS(getX() + ScaleGui.get(1275), getY() + ScaleGui.get(95), ScaleGui.get(450), ScaleGui.get(540), 2049465, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(1275) + 10, getY() + ScaleGui.get(95) + 10, ScaleGui.get(450) - 20, ScaleGui.get(540) - 20, 726063, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "ЕЖЕДНЕВНЫЕ НАГРАДЫ", getX() + ScaleGui.get(545), getY() + ScaleGui.get(30), 1, 16777215);

        // Week 2, for example, shows the day-14 item and the label "14 день".
        GuiUtils.drawItemStackIntoGUINew(RewardClientHandler.getInstance().rewardItemHashMap.get(currentVariable * 7).stack, (float) this.getX() + ScaleGui.get(1345), (float) this.getY() + ScaleGui.get(180), (float) ScaleGui.get(20));
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 35), (currentVariable * 7) + " день", (float) this.getX() + ScaleGui.get(1275) + (ScaleGui.get(450) / 2), (float) this.getY() + ScaleGui.get(557), 1F, 16777215);

        // Drawn after the panels so the buttons appear above them; a hovered day sets toolTipRender.
        super.drawButtons(mouseX, mouseY, partialTicks);

        // Rendered only when getActiveModule returns null.
        if (toolTipRender != null && this.getActiveModule() == null) {
            toolTipRender.render();
        }
    }

    @Override
    public void setToolTip(ItemStack stack, int mouseX, int mouseY) {
        // Called by the hovered button during drawButtons; a later call in the same frame replaces
        // the earlier one.
        toolTipRender = new ToolTipRender(this, mouseX, mouseY, stack, ScaleGui.get(4.0F));
    }
}
