/*
 * Client storage screen that shows stored items as a scrollable grid of selectable slots, plus a
 * right-hand panel with instructions and two buttons. func_73866_w_ must run before any drawing or
 * input, because it creates the scroll, the slots and the buttons. Slots are rebuilt from
 * StorageClientHandler.ITEMS and kept both in buttonSlots and in the screen's button list.
 * Pressing the take button sends the ids of all selected slots in a PacketGetItem. Each frame
 * resets the tooltip, lets hovered slots set a new one, and renders it only while no child module
 * is active.
 */
package ru.quateria.cabinet.module.storage.client.gui;

import java.util.ArrayList;
import java.util.HashSet;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.MouseUtils;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.gui.ToolTipRender;
import ru.quateria.cabinet.module.cases.client.gui.GuiConfirmCase;
import ru.quateria.cabinet.module.shop.client.gui.GuiScrollShop;
import ru.quateria.cabinet.module.storage.client.StorageClientHandler;
import ru.quateria.cabinet.module.storage.packet.PacketGetItem;

/**
 * Class for storage.
 */

public class GuiModuleStorage extends GuiModule implements ITooltipGui {

    /**
     * Mirrors the slot buttons registered in field_146292_n, so that they can be removed together
     * when the grid is rebuilt.
     */
    private ArrayList<GuiButtonSlot> buttonSlots = new ArrayList<>();
    private GuiScrollShop shopItemScroll;
    public ToolTipRender toolTipRender;
    GuiButtonAnim buttonGive;
    GuiButtonAnim buttonExit;
    public GuiConfirmCase confirmCase;

    public GuiModuleStorage(GuiScreen guiScreen, float x, float y, float width, float height) {
        super(guiScreen, x, y, width, height);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // The confirmation module is created and registered on every init; drawModules renders it
        // above this screen.
        confirmCase = new GuiConfirmCase(this,
                getX() + ScaleGui.get(629),
                getY() + ScaleGui.get(12),
                ScaleGui.get(610),
                ScaleGui.get(445)
        );
        addModule(confirmCase);

        initLeftPanel();
        initRightPanel();
    }

    public void initLeftPanel() {
        // Removes the previous slots from the button list before rebuilding, so repeated calls do
        // not leave stale or duplicate buttons.
        field_146292_n.removeAll(buttonSlots);
        buttonSlots.clear();
        shopItemScroll = new GuiScrollShop();
        float xStart = getX() + ScaleGui.get(40);
        float yStart = getY() + ScaleGui.get(89);
        float xCurrent = 0.f;
        float yCurrent = 0.f;
        int i = 0;
        // Grid order follows the HashMap's key iteration, not sorted ids.
        for (Integer id : StorageClientHandler.ITEMS.keySet()) {
            ItemStack stack = StorageClientHandler.ITEMS.get(id);
            // All slots share button id 9; a slot is identified by its idItem instead.
            GuiButtonSlot guiButtonSlot = new GuiButtonSlot(9, xStart + xCurrent, yStart + yCurrent, ScaleGui.get(125), ScaleGui.get(125), "");
            guiButtonSlot.setGuiModuleStorage(this);
            guiButtonSlot.setStack(stack);
            guiButtonSlot.setIdItem(id);
            // Pressing a slot only toggles its selection; nothing is sent until the take button is
            // pressed.
            guiButtonSlot.setOnPress((guiButtonAdvanced) -> guiButtonAdvanced.setActive(!guiButtonAdvanced.isActive()));
            buttonSlots.add(guiButtonSlot);
            field_146292_n.add(guiButtonSlot);
            i++;
            // Rows hold 9 slots. Columns step by 137 (125 of width plus a 12 gap) and rows step by
            // 138, so the third item of a row sits at x offset 274.
            if (i == 9) {
                xCurrent = 0.f;
                yCurrent += (float) ScaleGui.get(138);
                i = 0;
                continue;
            }
            xCurrent += ScaleGui.get(137);
        }
        // yCurrent grows only when a row of 9 fills, so a last partial row adds its 138 here. For
        // example, 9 items give 138 and 10 items give 276.
        shopItemScroll.setScrollTotalHeight(i == 0 ? yCurrent : yCurrent + ScaleGui.get(138));
        // The visible list area is 540 scaled units high; scrolling is only possible when the
        // total height exceeds it.
        shopItemScroll.setScrollViewHeight(ScaleGui.get(540));
    }

    public void initRightPanel() {
        // The old buttons are removed before new ones are added, so calling this again replaces
        // them instead of stacking them.
        if (buttonGive != null) {
            field_146292_n.remove(buttonGive);
        }
        buttonGive = new GuiButtonAnim(0, getX() + ScaleGui.get(1403), getY() + ScaleGui.get(523),
                ScaleGui.get(226), ScaleGui.get(44), "Забрать предметы");
        buttonGive.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23));
        buttonGive.setColorBackground(0x192B62);
        buttonGive.setAnimColor(0x26408E);
        buttonGive.setColorText(0xFFFFFF);
        buttonGive.setOnPress((guiButtonAdvanced) -> giveItem());
        field_146292_n.add(buttonGive);
        if (buttonExit != null) {
            field_146292_n.remove(buttonExit);
        }
        buttonExit = new GuiButtonAnim(0, getX() + ScaleGui.get(1403), getY() + ScaleGui.get(583),
                ScaleGui.get(226), ScaleGui.get(44), "Закрыть");
        buttonExit.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23));
        buttonExit.setColorBackground(0x192B62);
        buttonExit.setAnimColor(0x26408E);
        buttonExit.setColorText(0xFFFFFF);
        // Closing deactivates this module rather than closing the whole screen.
        buttonExit.setOnPress((guiButtonAdvanced) -> setActive(false));
        field_146292_n.add(buttonExit);
    }

    /**
     * Collects ids into a HashSet so each id is sent once. No packet is sent when nothing is
     * selected.
     */
    public void giveItem() {
        HashSet<Integer> ids = new HashSet<>();
        for(GuiButtonSlot slot : buttonSlots) {
            if(slot.isActive()) {
                ids.add(slot.getIdItem());
                // Selection is cleared immediately, before any server response arrives.
                slot.setActive(false);
            }
        }
        if(!ids.isEmpty()) {
            new PacketGetItem(ids).sendToServer();
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int button) {
        super.func_73864_a(mouseX, mouseY, button);
        // Clicks, drags, releases and wheel input are forwarded to the scroll after the normal
        // button handling.
        shopItemScroll.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        shopItemScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int which) {
        super.func_146286_b(mouseX, mouseY, which);
        shopItemScroll.mouseMovedOrUp();
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // A zero wheel delta means no scroll happened this event.
        int d = MouseUtils.getEventDWheel();
        if (d != 0) {
            shopItemScroll.mouseScroll(d);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Cleared every frame, so a tooltip appears only if a slot reports hover during this
        // frame's slot loop.
        toolTipRender = null;
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 1056328, 1);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Список предметов", getX() + ScaleGui.get(40), getY() + ScaleGui.get(36), 1, 0xFFFFFF);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 32), "Персональный склад", getX() + ScaleGui.get(1346), getY() + ScaleGui.get(95), 1, 0xFFFFFF);

        GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 24), "Здесь хранятся ваши личные предметы.", getX() + ScaleGui.get(1300), getY() + ScaleGui.get(166), 1, ScaleGui.get(431), 61, 0xFFFFFF, EnumStringRenderType.DEFAULT);
        GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 24), "Чтобы получить их:\n1. Выделите нужные предметы;\n2. Нажмите кнопку «Забрать».\n", getX() + ScaleGui.get(1300), getY() + ScaleGui.get(256), 1, ScaleGui.get(431), 61, 0xFFFFFF, EnumStringRenderType.DEFAULT);
        GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 24), "Все выбранные предметы будут автоматически перемещены в ваш инвентарь — при наличии свободных слотов.", getX() + ScaleGui.get(1300), getY() + ScaleGui.get(372), 1, ScaleGui.get(431), 61, 0xFFFFFF, EnumStringRenderType.DEFAULT);

        shopItemScroll.drawScrollScaled(1347, 390, 522, 539);

        // The scissor clips slots to the 1222 by 541 list area, so rows scrolled out of view are
        // not drawn.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(40), (int) getY() + ScaleGui.get(89), ScaleGui.get(1222), ScaleGui.get(541), false);
        for (GuiButtonSlot slot : buttonSlots) {
            slot.drawButton(mouseX, mouseY);
            // The position is updated after drawing, so each slot is drawn with the offset from
            // the previous frame; yBase is its unscrolled row position.
            slot.yPosition = slot.yBase - shopItemScroll.getScrollAnim();
        }
        GuiUtils.disableGlScissor();

        buttonGive.drawButton(mouseX, mouseY);
        buttonExit.drawButton(mouseX, mouseY);

        // The tooltip is drawn after the buttons so it sits on top, and it is suppressed while a
        // child module such as confirmCase is open.
        if (toolTipRender != null && getActiveModule() == null) {
            toolTipRender.render();
        }

        // Child modules are drawn last so they overlay everything above.
        super.drawModules(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void setToolTip(ItemStack stack, int x, int y) {
        // Only the last hovered slot's tooltip per frame is kept; it replaces any earlier one.
        this.toolTipRender = new ToolTipRender(this, x, y, stack, ScaleGui.get(4.0F));
    }
}
