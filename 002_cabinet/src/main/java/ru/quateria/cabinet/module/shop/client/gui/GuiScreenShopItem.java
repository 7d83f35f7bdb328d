/*
 * Draws one card of the shop grid: a bordered box with the item icon, stack size, name, numeric
 * item id and a price button. When a discount is active it adds a percent badge, a remaining-time
 * badge and a struck-out old price. The owning panel sets the item, owner and tooltip receiver,
 * then calls initGui; after that it calls update each tick and setScrollY before drawScreen each
 * frame. Content and buttons appear only once update has found the card inside the visible range
 * on two ticks in a row. The price button opens an editor for creative players holding shift;
 * otherwise it hands the item to the panel's confirm dialog.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.module.shop.ShopItem;
import ru.quateria.cabinet.module.shop.TimeUtils;

public class GuiScreenShopItem extends GuiSmallScreen {

    private ShopItem shopItem;
    GuiButtonAnim button;
    /**
     * -1 means not yet resolved. It is set once from the stack and kept if initGui runs again.
     */
    private int idItem = -1;
    private GuiModuleShop guiModuleShop;
    /**
     * Count of consecutive updates inside the visible range, capped at 5. render is derived from
     * it.
     */
    private int timer = 0;
    private boolean render = false;
    private ITooltipGui guiModuleStorage;

    public GuiScreenShopItem(float x, float y, float w, float h){
        super(x, y, w, h);
    }

    /**
     * Moves advanced buttons and the card itself to their base Y plus the offset. Because it
     * starts from the base, calling it again with the same offset changes nothing. Buttons that
     * are not GuiButtonAdvanced are not moved.
     */
    public void setScrollY(float scrollY) {
        for (GuiButtonNew b : this.buttonList) {
            if (b instanceof GuiButtonAdvanced) {
                b.yPosition = ((GuiButtonAdvanced) b).yBase + scrollY;
            }
        }
        this.yPosition = getYBase() + scrollY;
    }

    @Override
    public void initGui() {
        super.initGui();
        // An item with no stack keeps -1, though its content is never drawn.
        if (idItem == -1 && shopItem.getStack() != null) {
            idItem = Item.func_150891_b(shopItem.getStack().func_77973_b());
        }
        button = null;
        // Without a discount the button spans the card (x 18, width 204) and shows the normal
        // cost. With one it shrinks to the right part (x 116, width 109) and shows the client
        // price, leaving room on the left for the struck-out old cost drawn at x 55.
        if (!shopItem.isSkidkaActual()) {
            button = new GuiButtonAnim(0, this.xPosition + ScaleGui.get(18), this.yPosition + ScaleGui.get(263), ScaleGui.get(204), ScaleGui.get(39), String.valueOf(shopItem.getMoneyCost()));
        } else {
            button = new GuiButtonAnim(0, this.xPosition + ScaleGui.get(116), this.yPosition + ScaleGui.get(263), ScaleGui.get(109), ScaleGui.get(39), String.valueOf(shopItem.getCurrentPriceClient()));
        }
        button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23));
        button.setColorBackground(0x192b62);
        button.setAnimColor(0x26408e);
        button.setColorText(0xf0c000);
        button.setOnPress(guiButtonAdvanced -> {
            // A creative player holding shift opens the editor screen in place of the current one,
            // and no confirmation is shown.
            if (mc.field_71439_g.field_71075_bZ.field_75098_d && GuiScreen.func_146272_n()) {
                mc.func_147108_a(new GuiShopEditor(shopItem));
            } else {
                guiModuleShop.getGuiConfirmShop().setShopItem(shopItem);
                guiModuleShop.getGuiConfirmShop().setIdItem(idItem);
                guiModuleShop.activateModule(guiModuleShop.getGuiConfirmShop());
            }
        });
        buttonList.add(button);
    }

    @Override
    public void drawScreen(int x, int y, float r) {
        // A one-pixel border comes from a lighter rectangle with a darker one drawn over it, inset
        // by 1.
        GuiUtils.drawRectS(this.xPosition, this.yPosition, this.width, this.height, 0x192b62, 1);
        GuiUtils.drawRectS(this.xPosition + 1, this.yPosition + 1, this.width - 2, this.height - 2, 0x0b142f, 1);
        if (shopItem.getStack() != null) {
            if (render) {
                GuiUtils.drawItemStackIntoGUINew(shopItem.getStack(), this.xPosition + ScaleGui.get(60), this.yPosition + ScaleGui.get(30), ScaleGui.get(8));
                // Stack size is right-aligned, 63 in from the card's right edge.
                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 20), String.valueOf(shopItem.getStack().field_77994_a), this.xPosition + this.width - ScaleGui.get(63), this.yPosition + ScaleGui.get(124), 1, 0xffffff);

                GuiUtils.drawImageNew(ResourceVariables.vector, this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(195), ScaleGui.get(209), 1, 1);
                GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 19), shopItem.getStack().func_82833_r(), this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(200), 1, ScaleGui.get(177), 1, 0xffffff, EnumStringRenderType.DEFAULT);

                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15), "ID " + idItem, this.xPosition + this.width - ScaleGui.get(15), this.yPosition + ScaleGui.get(223), 1, 0x8A8F9B);

                GuiUtils.drawImageNew(ResourceVariables.vector, this.xPosition + ScaleGui.get(15), this.yPosition + ScaleGui.get(246), ScaleGui.get(209), 1, 1);

                if (shopItem.isSkidkaActual()) {
                    GuiUtils.drawRectS(this.xPosition + ScaleGui.get(5), this.yPosition + ScaleGui.get(5), ScaleGui.get(72), ScaleGui.get(30), 0x04173d, 1);
                    GuiUtils.drawRectS(this.xPosition + ScaleGui.get(5) + 1, this.yPosition + ScaleGui.get(5) + 1, ScaleGui.get(72) - 2, ScaleGui.get(30) - 2, 0x101e48, 1);
                    GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15), "-" + shopItem.getSkidka() + "%", this.xPosition + ScaleGui.get(5) + ScaleGui.get(72.0f) / 2.0f, this.yPosition + ScaleGui.get(10), 1, 0xffffff);

                    GuiUtils.drawRectS(this.xPosition + ScaleGui.get(5), this.yPosition + ScaleGui.get(40), ScaleGui.get(72), ScaleGui.get(30), 0x04173d, 1);
                    GuiUtils.drawRectS(this.xPosition + ScaleGui.get(5) + 1, this.yPosition + ScaleGui.get(40) + 1, ScaleGui.get(72) - 2, ScaleGui.get(30) - 2, 0x101e48, 1);
                    GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15), getActualTime(), this.xPosition + ScaleGui.get(5) + ScaleGui.get(72.0f) / 2.0f, this.yPosition + ScaleGui.get(45), 1, 0xffffff);

                    FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 23);
                    String string = String.valueOf(shopItem.getMoneyCost());
                    // The old cost is centred on xPos, so its left edge is xPos minus half the
                    // text width. With a text width of 40, xCord is xPos - 20, and the strike
                    // image runs from xPos - 22 with width 46, overhanging 2 on the left and 4 on
                    // the right (before scaling).
                    float width = fontContainer.width(string);
                    float xPos = this.xPosition + ScaleGui.get(55);
                    float xCord = xPos - width / 2;
                    GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), string, xPos, this.yPosition + ScaleGui.get(270), 1, 0x5c4f1e);
                    GuiUtils.drawImageNew(ResourceVariables.vectorMinus, xCord - ScaleGui.get(2), this.yPosition + ScaleGui.get(270), width + ScaleGui.get(6), ScaleGui.get(24), 1);
                }

                // Only the top 196 (scaled) of the card, the image area, triggers the tooltip.
                boolean hovered = GuiUtils.isInBox(this.xPosition, this.yPosition, this.width, ScaleGui.get(196), x, y);
                if (hovered && guiModuleStorage != null) {
                    guiModuleStorage.setToolTip(shopItem.getStack(), x, y);
                }
            }
        }
        // The price button follows the same gate even when the item has no stack.
        if (render) {
            super.drawButtons(x, y, r);
        }
    }

    /**
     * Increments the counter while inside and resets it to 0 outside. Entering gives 1 (still
     * hidden) and then 2 (shown), and the cap of 5 keeps it from growing while the card stays in
     * view.
     */
    public void update() {
        if (isInside()){
            timer++;
        } else {
            timer = 0;
        }
        render = timer > 1;
        if (timer > 5){
            timer = 5;
        }
    }

    public boolean isInside(){
        // The card counts as inside when its top is at or below 0 and its bottom is at most 100
        // (scaled) past the display height. A card partly scrolled above the top counts as outside
        // and is hidden.
        return this.yPosition >= 0 && this.yPosition + this.height <= Minecraft.func_71410_x().field_71440_d + ScaleGui.get(100);
    }

    public String getActualTime(){
        // Remaining discount time in milliseconds, found by subtracting the current clock from the
        // stored end time.
        long currentTime = shopItem.getTimeSkidka() - System.currentTimeMillis();
        return toStringTime(currentTime);
    }

    /**
     * Whole TimeUtils.hour units give the hours, and the remainder in TimeUtils.minute units gives
     * the minutes. Hours are capped at 99 so they fit two digits, and both parts are zero-padded,
     * so a 3 becomes "03".
     */
    public String toStringTime(long s){
        int hours = (int) (s / TimeUtils.hour);
        int minutes = (int) ((s % TimeUtils.hour) / TimeUtils.minute);
        if (hours > 99) {
            hours = 99;
        }
        String formattedHours = String.format("%02d", hours);
        String formattedMinutes = String.format("%02d", minutes);
        return formattedHours + ":" + formattedMinutes;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public void setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }

    public GuiModuleShop getGuiModuleShop() {
        return guiModuleShop;
    }

    public void setGuiModuleShop(GuiModuleShop guiModuleShop) {
        this.guiModuleShop = guiModuleShop;
    }

    public void setGuiModuleStorage(ITooltipGui guiModuleStorage) {
        this.guiModuleStorage = guiModuleStorage;
    }

    public ITooltipGui getGuiModuleStorage() {
        return guiModuleStorage;
    }
}
