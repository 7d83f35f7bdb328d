/*
 * Modal purchase confirmation for one case, drawn over its parent screen. setCaseClient must be
 * called before the module is drawn or its buy button is pressed, since both dereference
 * caseClient. Each init resets the count to 1 and rebuilds four buttons: minus and plus keep the
 * count between 1 and 100, buy closes the module and sends PacketBuyCaseCS with the case id and
 * count, and close only hides the module. The render shows the unit price and a total of price
 * times count, for example 150 times 3 showing 450.
 */
package ru.quateria.cabinet.module.cases.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.module.cases.CaseClient;
import ru.quateria.cabinet.module.cases.packet.PacketBuyCaseCS;

public class GuiConfirmCase extends GuiModule {

    private CaseClient caseClient;
    private int amount = 1;

    public GuiConfirmCase(GuiScreen parent, float x, float y, float width, float height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73869_a(char typedChar, int id) {
        // Only Escape is handled, by hiding the module; every other key is ignored and is not
        // passed on to the parent.
        if (id == Keyboard.KEY_ESCAPE) {
            setActive(false);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Resetting here means reopening the module always starts from a count of one rather than
        // the last chosen value.
        amount = 1;

        // All four buttons share id 0, so they are told apart by their onPress handlers, not by
        // id.
        GuiButtonAnim buttonMinus = new GuiButtonAnim(0, getX() + ScaleGui.get(437), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), "-");
        buttonMinus.setColorBackground(0x192B62);
        buttonMinus.setAnimColor(0x26408E);
        buttonMinus.setOnPress((guiButtonAdvanced -> {
            // The count never drops below 1: at 1 the check sees 0 and leaves it unchanged.
            if (amount - 1 != 0) {
                amount--;
            }
        }));
        field_146292_n.add(buttonMinus);

        GuiButtonAnim buttonPlus = new GuiButtonAnim(0, getX() + ScaleGui.get(537), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), "+");
        buttonPlus.setColorBackground(0x192B62);
        buttonPlus.setAnimColor(0x26408E);
        buttonPlus.setOnPress((guiButtonAdvanced -> {
            // The count never rises above 100: at 100 the check sees 101 and leaves it unchanged.
            if (amount + 1 != 101) {
                amount++;
            }
        }));
        field_146292_n.add(buttonPlus);

        GuiButtonAnim buttonBuy = new GuiButtonAnim(0, getX() + ScaleGui.get(59), getY() + ScaleGui.get(365), ScaleGui.get(265), ScaleGui.get(55), "Купить");
        buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
        buttonBuy.setColorBackground(0x192B62);
        buttonBuy.setAnimColor(0x26408E);
        buttonBuy.setColorText(0xffffff);
        buttonBuy.setOnPress(guiButtonAdvanced -> {
            // The module is hidden first and the packet is built afterwards from the case id and
            // count as they are at the moment of the press.
            setActive(false);
            new PacketBuyCaseCS(caseClient.getCaseItem().getId(), amount).sendToServer();
        });
        field_146292_n.add(buttonBuy);

        GuiButtonAnim buttonExit = new GuiButtonAnim(0, getX() + ScaleGui.get(338), getY() + ScaleGui.get(365), ScaleGui.get(214), ScaleGui.get(55), "Закрыть");
        buttonExit.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
        buttonExit.setColorBackground(0x192B62);
        buttonExit.setAnimColor(0x26408E);
        buttonExit.setColorText(0xffffff);
        buttonExit.setOnPress((guiButtonAdvanced -> {
            setActive(false);
        }));
        field_146292_n.add(buttonExit);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // A black full-screen overlay at 0.7 alpha dims the parent screen behind the panel.
        GuiUtils.drawRectS(0, 0, field_146294_l, field_146295_m, 0, 0.7f);
        // The panel is a 1-pixel outline in the lighter blue with the darker blue filled inside
        // it.
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x192B62, 1);
        GuiUtils.drawRectS(getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, 0x101E48, 1);
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 31), "Подтверждение покупки", getX() + (getWidthTemp() / 2f), getY() + ScaleGui.get(26), 1F, 0xffffff);

        // Two thin dividers: a shorter one under the title and a full-width one above the item
        // row.
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(113), getY() + ScaleGui.get(70), ScaleGui.get(383), 1D, 1D);
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(117), ScaleGui.get(550), 1D, 1D);

        // "Вы собираетесь купить:"
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Вы собираетесь купить:",
                getX() + ScaleGui.get(30), getY() + ScaleGui.get(127), 1F, 0xffffff);

        // Текстура кейса
        GuiUtils.drawItemStackIntoGUINew(new ItemStack(Blocks.field_150477_bB), getX() + ScaleGui.get(30), getY() + ScaleGui.get(165), ScaleGui.get(3.0F));

        // Название кейса
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), caseClient.getCaseItem().getName(),
                getX() + ScaleGui.get(90), getY() + ScaleGui.get(176), 1F, 0xffffff);

        // Цена кейса
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), caseClient.getCaseItem().getCurrentPriceClient() + "",
                getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(176), 1F, 0xF0C000);

        // Лого цены
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(172), ScaleGui.get(31), ScaleGui.get(30), 1D);

        //Количество кейсов
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Количество кейсов:",
                getX() + ScaleGui.get(30), getY() + ScaleGui.get(252), 1F, 0xffffff);

        // Количество кейсов
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 26), String.valueOf(amount),
                getX() + ScaleGui.get(507), getY() + ScaleGui.get(250), 1F, 0xffffff);

        // Горизонтальная полоска
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(298), ScaleGui.get(550), 1D, 1D);

        // "Итоговая стоимость:"
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Итоговая стоимость:",
                getX() + ScaleGui.get(30), getY() + ScaleGui.get(312), 1F, 0xffffff);

        // Итоговая стоимость
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21),
                (caseClient.getCaseItem().getCurrentPriceClient() * amount) + "",
                getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(315), 1F, 0xF0C000);

        // Логотип монет
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(311), ScaleGui.get(31), ScaleGui.get(30), 1D);

        // Buttons are drawn after the panel text but before the minus and plus sign images, so
        // those images render on top of the "-" and "+" buttons.
        super.drawButtons(mouseX, mouseY, partialTick);

        // Знак минуса
        GuiUtils.drawImageNew(ResourceVariables.vector1, getX() + ScaleGui.get(450), getY() + ScaleGui.get(265), ScaleGui.get(17), ScaleGui.get(3), 1D);

        // Знак плюса
        GuiUtils.drawImageNew(ResourceVariables.vector2, getX() + ScaleGui.get(550), getY() + ScaleGui.get(257), ScaleGui.get(17), ScaleGui.get(17), 1D);
    }

    public CaseClient getCaseClient() {
        return caseClient;
    }

    /**
     * The case shown and bought is whatever was set here last; the count is not reset by this
     * call, only by init.
     */
    public void setCaseClient(CaseClient caseClient) {
        this.caseClient = caseClient;
    }
}
