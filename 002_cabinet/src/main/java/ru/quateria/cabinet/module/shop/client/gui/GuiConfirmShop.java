/*
 * A modal purchase dialog for one ShopItem: it shows the discounted unit price, lets the player
 * pick a quantity from 1 to 64, and sends a PacketBuyShopItem when Купить is pressed. setShopItem
 * must be called before the dialog draws, because drawing reads the item without a null check.
 * Each initialisation adds four buttons and resets the quantity to 1. Escape, Закрыть and a
 * purchase each hide the dialog through setActive(false).
 */
package ru.quateria.cabinet.module.shop.client.gui;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.module.shop.ShopItem;
import ru.quateria.cabinet.module.shop.packet.PacketBuyShopItem;

public class GuiConfirmShop extends GuiModule {

    private ShopItem shopItem;
    /**
     * Used only for the "ID" label, showing -1 until setIdItem is called; the purchase packet
     * takes shopItem.getId() instead.
     */
    private int idItem = -1;
    /**
     * Kept between 1 and 64 by the minus and plus handlers.
     */
    private int amount = 1;

    public GuiConfirmShop(GuiScreen parent, float x, float y, float width, float height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73869_a(char c, int id) {
        // Only the escape key (code 1) hides the dialog.
        if (id == Keyboard.KEY_ESCAPE) {
            setActive(false);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
		// Resets on every initialisation, so reopening the dialog never carries over the last
		// quantity.
		amount = 1;
        //Minus
        GuiButtonAnim buttonMinus = new GuiButtonAnim(0, getX() + ScaleGui.get(437), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), "-");
        buttonMinus.setColorBackground(0x192B62);
        buttonMinus.setAnimColor(0x26408E);
		buttonMinus.setOnPress(guiButtonAdvanced -> {
			// Stops at 1, so the quantity can never reach 0.
			if (amount - 1 != 0) {
				amount -= 1;
			}
		});
        field_146292_n.add(buttonMinus);
        //Plus
        GuiButtonAnim buttonPlus = new GuiButtonAnim(0, getX() + ScaleGui.get(537), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), "+");
        buttonPlus.setColorBackground(0x192B62);
        buttonPlus.setAnimColor(0x26408E);
		buttonPlus.setOnPress(guiButtonAdvanced -> {
			// Stops at 64: from 64, the check 64 + 1 != 65 fails.
			if (amount + 1 != 65) {
				amount += 1;
			}
		});
        field_146292_n.add(buttonPlus);
        //Buy
        GuiButtonAnim buttonBuy = new GuiButtonAnim(0, getX() + ScaleGui.get(59), getY() + ScaleGui.get(365), ScaleGui.get(265), ScaleGui.get(55), "Купить");
        buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
        buttonBuy.setColorBackground(0x192B62);
        buttonBuy.setAnimColor(0x26408E);
        buttonBuy.setColorText(0xFFFFFF);
		buttonBuy.setOnPress(guiButtonAdvanced -> {
			// Hides the dialog before the packet goes out. The packet carries the item id, its
			// category and the chosen amount, but no price.
			setActive(false);
			new PacketBuyShopItem(shopItem.getId(), shopItem.getCategories(), amount).sendToServer();
		});
        field_146292_n.add(buttonBuy);
        //Exit
        GuiButtonAnim buttonExit = new GuiButtonAnim(0, getX() + ScaleGui.get(338), getY() + ScaleGui.get(365), ScaleGui.get(214), ScaleGui.get(55), "Закрыть");
        buttonExit.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
        buttonExit.setColorBackground(0x192B62);
        buttonExit.setAnimColor(0x26408E);
        buttonExit.setColorText(0xFFFFFF);
		// All four buttons share id 0; each is told apart only by its onPress handler.
		buttonExit.setOnPress(guiButtonAdvanced -> setActive(false));
        field_146292_n.add(buttonExit);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // Dims the whole screen at 0.7 alpha. The two rectangles that follow draw a 1-pixel
        // 0x192B62 border by insetting the inner fill by 1 on each side.
        GuiUtils.drawRectS(0, 0, field_146294_l, field_146295_m, 0, 0.7f);
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x192B62, 1f);
        GuiUtils.drawRectS(getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, 0x101E48, 1f);
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 31), "Подтверждение покупки", getX() + (getWidthTemp() / 2), getY() + ScaleGui.get(26), 1.f, 0xFFFFFF);
        //Vector
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(113), getY() + ScaleGui.get(70), ScaleGui.get(383), 1f, 1f);
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(117), ScaleGui.get(550), 1f, 1f);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Вы собираетесь купить:", getX() + ScaleGui.get(30), getY() + ScaleGui.get(127), 1.f, 0xFFFFFF);
        //Item
        if (shopItem.getStack() != null) {
            GuiUtils.drawItemStackIntoGUINew(shopItem.getStack(), getX() + ScaleGui.get(30), getY() + ScaleGui.get(177), ScaleGui.get(3.0F));
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), shopItem.getStack().func_82833_r(), getX() + ScaleGui.get(90), getY() + ScaleGui.get(176), 1.f, 0xFFFFFF);
        }
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), "ID " + idItem, getX() + ScaleGui.get(90), getY() + ScaleGui.get(201), 1.f, 0xFFFFFF);
        // Unit price after the item and group discounts.
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), shopItem.getCurrentPriceClient() + "", getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(190), 1.f, 0xF0C000);
		GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(186), ScaleGui.get(31), ScaleGui.get(30), 1f);
        //Item count
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Количество предметов:", getX() + ScaleGui.get(30), getY() + ScaleGui.get(252), 1.f, 0xFFFFFF);
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 26), String.valueOf(amount), getX() + ScaleGui.get(507), getY() + ScaleGui.get(250), 1.0f, 0xFFFFFF);
        //Cost
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(298), ScaleGui.get(550), 1f, 1f);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), "Итоговая стоимость:", getX() + ScaleGui.get(30), getY() + ScaleGui.get(312), 1.f, 0xFFFFFF);
        // The total is worked out again each frame, so an item discount that ends while the dialog
        // is open changes it. For example, a unit price of 214 with amount 3 shows 642.
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), shopItem.getCurrentPriceClient() * amount + "", getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(315), 1.f, 0xF0C000);
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(311), ScaleGui.get(31), ScaleGui.get(30), 1f);

        // The buttons are drawn after the panel, and the minus and plus icons after the buttons,
        // so the icons stay visible over the button backgrounds.
        super.drawButtons(mouseX, mouseY, partialTick);
        //ITEM MINUS
        GuiUtils.drawImageNew(ResourceVariables.vector1, getX() + ScaleGui.get(450), getY() + ScaleGui.get(265), ScaleGui.get(17), ScaleGui.get(3), 1f);
        //ITEM PLUS
        GuiUtils.drawImageNew(ResourceVariables.vector2, getX() + ScaleGui.get(550), getY() + ScaleGui.get(257), ScaleGui.get(17), ScaleGui.get(17), 1f);
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public void setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }

    public int getIdItem() {
        return idItem;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

}
