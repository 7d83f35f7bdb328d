/*
 * Scrollable panel showing one kit: a 3 by 9 grid of item slots, a price breakdown and a buy
 * button. setKit and setModuleKit must both be called before initGui, because initGui reads the
 * kit to build the slots and passes moduleKit to each slot and to the button's handler. The button
 * either requests an edit menu from the server or hands the kit to moduleKit's confirmation panel.
 * setScrollY moves buttons, slots and the panel together relative to their base positions.
 */
package ru.quateria.cabinet.module.kit.client.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.gui.GuiSlotNew;
import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;
import ru.quateria.cabinet.module.kit.Kit;
import ru.quateria.cabinet.module.kit.KitClientManager;
import ru.quateria.cabinet.module.kit.packet.PacketOpenEditMenu;

public class GuiKitScreen extends GuiSmallScreen {

    /**
     * Package-private. While null, initGui builds no slots or button and drawScreen draws only the
     * frame.
     */
    Kit kit;
    /**
     * Rebuilt on every initGui and drawn by drawScreen after the text.
     */
    private ArrayList<GuiSlotNew> slotNews = new ArrayList<>();
    private GuiModuleKit moduleKit;

    public GuiKitScreen(float x, float y, float wt, float ht) {
        super(x, y, wt, ht);
    }

    /**
     * Positions are set from each element's base y rather than added to the current y, so repeated
     * calls do not accumulate. A scrollY of -80 always places each element 80 above its base.
     * Buttons that are not GuiButtonAdvanced keep their current position.
     */
    public void setScrollY(float scrollY) {
        for (GuiButtonNew b : buttonList) {
            if (b instanceof GuiButtonAdvanced)
                b.yPosition = ((GuiButtonAdvanced) b).yBase + scrollY;
        }
        for (GuiSlotNew b : slotNews) {
            b.yPosition = b.getYBase() + scrollY;
        }
        yPosition = getYBase() + scrollY;
    }

    @Override
    public void initGui() {
        super.initGui();
        // Clearing first stops a repeated initGui from stacking a second grid on top of the first.
        slotNews.clear();
        if(kit != null) {
            float xStart = xPosition + ScaleGui.get( 17);
            float yStart = yPosition + ScaleGui.get( 60);
            float xCurrent = 0f;
            float yCurrent = 0f;
            int j = 0;

            // Lays out 27 slots, nine per row. Each slot is 70 wide on an 80 step, leaving a 10
            // gap before scaling. After the ninth slot, j resets, x returns to 0 and y moves down
            // 80, giving three rows.
            for (int i = 0; i < 27; i++) {
                GuiSlotNew slot = new GuiSlotNew(xStart + xCurrent, yStart + yCurrent, ScaleGui.get(70), ScaleGui.get(70));
                slot.setGuiModuleStorage(moduleKit);
                // Slot i shows the stack stored under key i. HashMap.get returns null for a
                // missing key, so that slot receives a null stack.
                slot.setStack(kit.getItems().get(i));
                slotNews.add(slot);
                j = j + 1;
                if (j == 9) {
                    xCurrent = 0f;
                    yCurrent = yCurrent + ScaleGui.get(80);
                    j = 0;
                } else
                    xCurrent = xCurrent + ScaleGui.get(80);
            }
            // The x offset of 244 + 690 = 934 scaled units from the panel's left edge puts the
            // button under the price column.
            GuiButtonAnim buttonBuy = new GuiButtonAnim(0, getXPosition() + ScaleGui.get(244 + 690), getYPosition() + ScaleGui.get( 246), ScaleGui.get(226), ScaleGui.get( 44), "Купить набор");
            buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15));
            buttonBuy.setColorBackground(0x192B62);
            buttonBuy.setAnimColor(0x26408E);
            buttonBuy.setColorText(0xFFFFFF);
            buttonBuy.setOnPress(guiButtonAdvanced -> {
                // When the player's field_75098_d capability flag is set and
                // GuiScreen.func_146272_n() returns true, the press requests the edit menu instead
                // of buying. kitName is stored in KitClientManager before the packet goes out, and
                // only the id is sent.
                if(mc.field_71439_g.field_71075_bZ.field_75098_d && GuiScreen.func_146272_n()){
                    KitClientManager.kitName = kit.getName();
                    new PacketOpenEditMenu(kit.getId()).sendToServer();
                }else {
                    // setKit must run before activateModule so the confirmation panel already
                    // holds this kit when it first draws.
                    moduleKit.guiConfirmKit.setKit(kit);
                    moduleKit.activateModule(moduleKit.guiConfirmKit);
                }

            });
            this.buttonList.add(buttonBuy);
        }
    }

    @Override
    public void drawScreen(int x, int y, float r) {
        GuiUtils.drawRectS(xPosition, yPosition, width, height, 0x192B62, 1);
        GuiUtils.drawRectS(xPosition + 1, yPosition + 1, width - 2, height - 2, 0x101E48, 1);
        if(kit != null){
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), kit.getName() + " набор",  xPosition + ScaleGui.get(15), yPosition + ScaleGui.get(15), 1, 0xFFFFFF);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "Стартовая стоимость", xPosition + ScaleGui.get(861), yPosition + ScaleGui.get(15), 1f, 0xFFFFFF);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "Скидка статуса", xPosition + ScaleGui.get(861), yPosition + ScaleGui.get(54), 1f, 0xFFFFFF);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "Скидка набора", xPosition + ScaleGui.get(861), yPosition + ScaleGui.get(93), 1f, 0xFFFFFF);
            GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, xPosition + ScaleGui.get(1211), yPosition + ScaleGui.get(13), ScaleGui.get(31), ScaleGui.get(30), 1);
            // Shows the base price. The two percentages below it are the inputs that
            // getCurrentPriceClient applies on the final line.
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), String.valueOf(kit.getPrice()), xPosition + ScaleGui.get(1211), yPosition + ScaleGui.get(15), 1f, 0xFFFFFF);
            // Looks up the current group ignoring case. With no match, the status discount reads
            // 0%.
            Group group = GroupClientHandler.getInstance().groups.stream().filter(group1 -> group1.getSystemName().equalsIgnoreCase(GroupClientHandler.getInstance().currentGroup)).findFirst().orElse(null);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), group != null ? group.getDiscountGroup()+" %" : "0%", xPosition + ScaleGui.get(1231), yPosition + ScaleGui.get(54), 1f, 0xFFFFFF);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), kit.getDiscount()+"%", xPosition + ScaleGui.get(1231), yPosition + ScaleGui.get(93), 1f, 0xFFFFFF);
            GuiUtils.drawRectS(xPosition + ScaleGui.get(861), yPosition + ScaleGui.get(142), ScaleGui.get(370),1 , 0xFFFFFF, 1);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "Итоговая стоимость", xPosition + ScaleGui.get(861), yPosition + ScaleGui.get(162), 1f, 0xF0C000);
            GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, xPosition + ScaleGui.get(1211), yPosition + ScaleGui.get(159), ScaleGui.get(31), ScaleGui.get(30), 1);
            // Final price after both discounts: price 250, kit discount 10 and group discount 20
            // give 225 and then 180.
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), String.valueOf(kit.getCurrentPriceClient()), xPosition + ScaleGui.get(1211), yPosition + ScaleGui.get(162), 1f, 0xF0C000);
        }
        // Slots and buttons draw after the text, so they appear on top of it.
        slotNews.forEach(guiSlotNew -> guiSlotNew.drawScreen(x,y,r));
        super.drawButtons(x, y, r);
    }

    public void setKit(Kit kit) {
        this.kit = kit;
    }

    public Kit getKit() {
        return kit;
    }

    public GuiModuleKit getModuleKit() {
        return moduleKit;
    }

    public void setModuleKit(GuiModuleKit moduleKit) {
        this.moduleKit = moduleKit;
    }
}
