/*
 * Modal purchase-confirmation dialog for a group. The caller sets the group, and the player picks
 * a number of months and sees the unit and total cost. Pressing Buy sends a PacketBuyGroup with
 * the group's system name and that count to the server. Init builds four animated buttons whose
 * handlers either change the shared amount field or hide the dialog through setActive. Drawing
 * reads amount and group every frame. setGroup must run before the dialog draws or Buy is pressed,
 * since both dereference group.
 */
package ru.quateria.cabinet.module.group.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.packet.PacketBuyGroup;

public class GuiConfirmGroup extends GuiModule {

    /**
     * Drawing reads its display name and month cost, and the buy handler reads its system name.
     */
    private Group group;
    /**
     * Number of months to buy; the minus and plus handlers keep it between 1 and 12.
     */
    private int amount = 1;

    public GuiConfirmGroup(GuiScreen parent, float x, float y, float width, float height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode)  {
        // Only the escape key (code 1) hides the dialog; every other key is ignored.
        if (keyCode == Keyboard.KEY_ESCAPE)
            setActive(false);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Each run of this init starts the count again at one month.
        amount = 1;

        // Positions are offsets from the dialog origin passed through ScaleGui.get so they scale
        // with the GUI; every button has id 0 and acts through its onPress handler.
        GuiButtonAnim buttonMinus = new GuiButtonAnim(0, getX() + ScaleGui.get(437), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), "-");
        buttonMinus.setColorBackground(0x192B62);
        buttonMinus.setAnimColor(0x26408E);
        buttonMinus.setOnPress(guiButtonAdvanced -> {
            // Stops at 1: from amount 1 the check 1 - 1 != 0 fails, so the count never reaches
            // zero.
            if (amount - 1 != 0)
                amount -= 1;
        });
        this.field_146292_n.add(buttonMinus);

        GuiButtonAnim buttonPlus = new GuiButtonAnim(0, getX() + ScaleGui.get(537), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), "+");
        buttonPlus.setColorBackground(0x192B62);
        buttonPlus.setAnimColor(0x26408E);
        buttonPlus.setOnPress(guiButtonAdvanced -> {
            // Stops at 12: from 12 the check 12 + 1 != 13 fails, so twelve months is the maximum.
            if (amount + 1 != 13)
                amount += 1;
        });
        this.field_146292_n.add(buttonPlus);

        GuiButtonAnim buttonBuy = new GuiButtonAnim(0, getX() + ScaleGui.get(59), getY() + ScaleGui.get(365), ScaleGui.get(265), ScaleGui.get(55), "Купить");
        buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
        buttonBuy.setColorBackground(0x192B62);
        buttonBuy.setAnimColor(0x26408E);
        buttonBuy.setColorText(0xFFFFFF);
        buttonBuy.setOnPress(guiButtonAdvanced -> {
            // The dialog hides before sending; the packet carries only the system name and the
            // count, and the price shown here is not sent.
            setActive(false);
            new PacketBuyGroup(group.getSystemName(), amount).sendToServer();
        });
        this.field_146292_n.add(buttonBuy);

        GuiButtonAnim buttonExit = new GuiButtonAnim(0, getX() + ScaleGui.get(338), getY() + ScaleGui.get(365), ScaleGui.get(214), ScaleGui.get(55), "Закрыть");
        buttonExit.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
        buttonExit.setColorBackground(0x192B62);
        buttonExit.setAnimColor(0x26408E);
        buttonExit.setColorText(0xFFFFFF);
        buttonExit.setOnPress(guiButtonAdvanced -> {
            setActive(false);
        });
        this.field_146292_n.add(buttonExit);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // Dims the whole screen with black at 0.7 alpha behind the panel.
        GuiUtils.drawRectS(0, 0, field_146294_l, field_146295_m, 0, 0.7f);

        // The second rectangle is inset by one pixel on each side, which leaves a one-pixel border
        // in the first colour.
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x192B62, 1);
        GuiUtils.drawRectS(getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, 0x101E48, 1);

        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 31), "Подтверждение покупки", getX() + getWidthTemp() / 2, getY() + ScaleGui.get(26), 1, 0xFFFFFF);

        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(113), getY() + ScaleGui.get(70), ScaleGui.get(383), 1f, 1);
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(117), ScaleGui.get(550), 1f, 1);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Вы собираетесь купить:", getX() + ScaleGui.get(30), getY() + ScaleGui.get(127), 1, 0xFFFFFF);

        GuiUtils.drawItemStackIntoGUINew(new ItemStack(Items.field_151122_aG), getX() + ScaleGui.get(30), getY() + ScaleGui.get(165), ScaleGui.get(3.0F));
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), group.getDisplayName(), getX() + ScaleGui.get(90), getY() + ScaleGui.get(176), 1, 0xFFFFFF);
        // The unit cost is right-aligned to end where the coin icon drawn next begins.
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), group.getMonthCost() + "", getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(176), 1, 0xF0C000);
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(172), ScaleGui.get(31), ScaleGui.get(30), 1);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Количество месяцев:", getX() + ScaleGui.get(30), getY() + ScaleGui.get(252), 1, 0xFFFFFF);
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 26), String.valueOf(amount), getX() + ScaleGui.get(507), getY() + ScaleGui.get(250), 1, 0xFFFFFF);

        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(298), ScaleGui.get(550), 1f, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Итоговая стоимость:", getX() + ScaleGui.get(30), getY() + ScaleGui.get(312), 1, 0xFFFFFF);
        // The total is month cost times amount in int arithmetic; for example, cost 100 at 3
        // months shows 300.
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), (group.getMonthCost() * amount) + "", getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(315), 1, 0xF0C000);
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(311), ScaleGui.get(31), ScaleGui.get(30), 1);

        // Buttons are drawn after the panel so they sit on top of it.
        super.drawButtons(mouseX, mouseY, partialTick);

        // These images lie inside the minus and plus button bounds and are drawn after the
        // buttons, so they appear over them.
        GuiUtils.drawImageNew(ResourceVariables.vector1, getX() + ScaleGui.get(450), getY() + ScaleGui.get(265), ScaleGui.get(17), ScaleGui.get(3), 1);
        GuiUtils.drawImageNew(ResourceVariables.vector2, getX() + ScaleGui.get(550), getY() + ScaleGui.get(257), ScaleGui.get(17), ScaleGui.get(17), 1);
    }

    public Group getGroup() {
        return group;
    }

    /**
     * Replaces the group that the next frame and the Buy handler will read.
     */
    public void setGroup(Group group) {
        this.group = group;
    }
}
