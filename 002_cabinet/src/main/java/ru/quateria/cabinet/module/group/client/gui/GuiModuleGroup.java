/*
 * Builds the screen for browsing and buying groups. Each group from the client handler gets a
 * navigation button on the left, and the first one starts selected. Selecting a group calls
 * initRightPanel, which rebuilds the buy button and a scrollable grid of item slots for each kit
 * of that group, and sets the scroll height. Drawing shows the selected group's info cells, cost
 * and kit headings, and clips the slot grid to the panel. Slots report the hovered stack back
 * through setToolTip. The kit headings depend on kits and slotNews staying aligned, with 36 slots
 * per kit in the same order.
 */
package ru.quateria.cabinet.module.group.client.gui;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.Utils.resouces.PreLoadableResource;
import ru.quateria.advancedkits.Kit;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.gui.GuiButtonNavigate;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.gui.ToolTipRender;
import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.GroupInfo;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;
import ru.quateria.cabinet.module.shop.TimeUtils;
import ru.quateria.cabinet.module.shop.client.gui.GuiScrollShop;

public class GuiModuleGroup extends GuiModule implements ITooltipGui {

    @PreLoadableResource
    public static ResourceLocation groupImage = new ResourceLocation("cabinet", "textures/gui/group.png");
    /**
     * Holds one button per group, so a press can clear the active flag on all the others.
     */
    private ArrayList<GuiButtonNavigate> buttonNavigates = new ArrayList<>();
    private GuiButtonAnim buttonBuy = null;
    private Group currentGroup;
    /**
     * Holds 36 slots for each kit, in kit order, so slot i*36 is always the first slot of kit i.
     */
    private ArrayList<GuiSlotGroup> slotNews = new ArrayList<>();
    private GuiScrollShop shopItemScroll;
    /**
     * Kept in the same order as the slot blocks in slotNews; the heading loop in the draw method
     * indexes both with the same i.
     */
    ArrayList<Kit> kits = new ArrayList<>();
    /**
     * Cleared at the start of each frame and set by a hovered slot through setToolTip, so at most
     * one tooltip is drawn per frame.
     */
    private ToolTipRender toolTipRender;
    public GuiConfirmGroup confirmGroup;

    public GuiModuleGroup(GuiScreen previous, float x, float y, float width, float height) {
        super(previous, x, y, width, height);
    }

    /**
     * Rebuilds the module. currentGroup is reset to null, so the right panel stays blank when the
     * handler has no groups.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Clearing this list stops a repeated init from adding button entries twice.
        buttonNavigates.clear();
        this.currentGroup = null;
        shopItemScroll = new GuiScrollShop();

        // The confirm module is registered here but stays hidden until the buy button calls
        // activateModule.
        this.confirmGroup = new GuiConfirmGroup(this, getX() + ScaleGui.get(629), getY() + ScaleGui.get(12), ScaleGui.get(610), ScaleGui.get(445));
        addModule(confirmGroup);

        float xStart = getX() + ScaleGui.get(40);
        float yStart = getY() + ScaleGui.get(84);
        float yCurrent = 0;
        boolean isFirst = true;

        // Iterates over a copy taken now, so the buttons reflect the groups present at the time of
        // init.
        ArrayList<Group> groups = new ArrayList<>(GroupClientHandler.getInstance().groups);
        for (Group group : groups) {
            GuiButtonNavigate buttonNavigate = new GuiButtonNavigate(-34, xStart, yStart + yCurrent, ScaleGui.get(380), ScaleGui.get(38), group.getDisplayName());
            buttonNavigate.setAnimColor(0x192B62);
            buttonNavigate.setColorBackground(0x101E48);
            buttonNavigate.setColorActiveBackground(0x192B62);
            buttonNavigate.setColorText(0xFFFFFF);
            buttonNavigate.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22));
            // Presses on the already active button are ignored, so the right panel is not rebuilt
            // for a group that is already shown.
            buttonNavigate.setOnPress(guiButtonAdvanced -> {
                if (!guiButtonAdvanced.isActive()) {
                    this.buttonNavigates.forEach(guiButtonNavigate -> guiButtonNavigate.setActive(false));
                    guiButtonAdvanced.setActive(true);
                    this.initRightPanel(group);
                    this.currentGroup = group;
                }
            });

            // The first group is selected at once, so the panel has content as soon as the screen
            // opens.
            if (isFirst) {
                isFirst = false;
                buttonNavigate.setActive(true);
                this.initRightPanel(group);
                this.currentGroup = group;
            }

            this.field_146292_n.add(buttonNavigate);
            buttonNavigates.add(buttonNavigate);
            // Buttons are 38 scaled units tall and spaced 43 apart, which leaves a gap of 5
            // between them.
            yCurrent += ScaleGui.get(43);
        }
    }

    /**
     * Replaces everything on the right that belongs to the previous group: the buy button, the
     * slots, the kit list and the scroll height.
     */
    public void initRightPanel(Group group) {
        slotNews.clear();
        // drop the buy button of the previously shown group
        this.field_146292_n.removeIf(o -> {
            if (o instanceof GuiButtonAnim) {
                return ((GuiButtonAnim) o).id == -555;
            }
            return false;
        });
        // The id -555 is what the removeIf above matches on, so the two values must stay the same.
        this.buttonBuy = new GuiButtonAnim(-555, getX() + ScaleGui.get(1363), getY() + ScaleGui.get(608), ScaleGui.get(226), ScaleGui.get(44), "Купить привилегию");
        this.buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15));
        this.buttonBuy.setColorBackground(0x192B62);
        this.buttonBuy.setAnimColor(0x26408E);
        this.buttonBuy.setColorText(0xFFFFFF);
        // The lambda captures this group, so the confirm module always receives the group whose
        // panel created the button.
        this.buttonBuy.setOnPress(guiButtonAdvanced -> {
            confirmGroup.setGroup(group);
            activateModule(confirmGroup);
        });
        this.field_146292_n.add(buttonBuy);

        float xStart = getX() + ScaleGui.get(477);
        float yStart = getY() + ScaleGui.get(342);
        float xCurrent = 0;
        float yCurrent = 0;

        this.kits = GroupClientHandler.getInstance().getKitsByGroupArray(group);
        int sizeT = kits.size();
        int currentT = 0;
        for (Kit kitName : kits) {
            HashMap<Integer, ItemStack> stacks = kitName.getItems();
            int size = 0;
            // Every kit gets exactly 36 slots, whatever its item count. Item map keys 0 to 35 pick
            // the slot, and keys outside that range are never shown.
            for (int i = 0; i < 36; i++) {
                GuiSlotGroup guiSlotNew = new GuiSlotGroup(xStart + xCurrent, yStart + yCurrent, ScaleGui.get(70), ScaleGui.get(70));
                guiSlotNew.setGuiModuleStorage(this);
                if (stacks.containsKey(i)) {
                    guiSlotNew.setStack(stacks.get(i));
                }
                guiSlotNew.initGui();
                slotNews.add(guiSlotNew);
                // Slots are laid out 9 per row, 80 apart, which is a 70-unit slot plus a 10-unit
                // gap. The 36th slot wraps the row, so each kit adds 4 × 80 = 320 to yCurrent.
                if (++size == 9) {
                    xCurrent = 0;
                    yCurrent += ScaleGui.get(80);
                    size = 0;
                } else {
                    xCurrent += ScaleGui.get(80);
                }
            }
            // A 60-unit gap is added between kits but not after the last one. For example, two
            // kits give 320 + 60 + 320 = 700 of total scroll height.
            if (sizeT != ++currentT) {
                yCurrent += ScaleGui.get(60);
            }
        }
        shopItemScroll.setScrollTotalHeight(yCurrent);
        // The 310-unit view height matches the value passed to drawScrollScaled in the draw
        // method.
        shopItemScroll.setScrollViewHeight(ScaleGui.get(310));
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // LWJGL measures Y from the bottom of the window, so it is flipped against the screen
        // height to get the top-down GUI coordinate.
        int d = Mouse.getEventDWheel();
        int mouseX = Mouse.getX();
        int mouseY = this.field_146295_m - Mouse.getY() - 1;
        if (d != 0) {
            float x = getX() + ScaleGui.get(475);
            float y = getY() + ScaleGui.get(302);
            float width = ScaleGui.get(900);
            float height = ScaleGui.get(530);
            // The wheel scrolls the kit grid only while the cursor is over the kit area.
            if (GuiUtils.isInBox(x, y, width, height, mouseX, mouseY)) {
                shopItemScroll.mouseScroll(d);
            }
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // While the confirm module is open, clicks no longer reach the scroll bar.
        if (getActiveModule() == null) {
            shopItemScroll.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        shopItemScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        shopItemScroll.mouseMovedOrUp();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // Cleared before the slots draw, so a tooltip from the previous frame never lingers once
        // the cursor leaves a slot.
        this.toolTipRender = null;

        GuiUtils.drawRectS(getX(), getY(), this.getWidthTemp(), this.getHeightTemp(), 0x101E48, 1D);
        GuiUtils.drawRectS(getX() + ScaleGui.get(25), getY() + ScaleGui.get(25), ScaleGui.get(410), ScaleGui.get(649), 0x192B62, 1D);
        GuiUtils.drawRectS(getX() + ScaleGui.get(25) + 1, getY() + ScaleGui.get(25) + 1, ScaleGui.get(410) - 2, ScaleGui.get(649) - 2, 0x101E48, 1D);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Категории", getX() + ScaleGui.get(40), getY() + ScaleGui.get(40), 1F, 0xFFFFFF);

        GuiUtils.drawRectS(getX() + ScaleGui.get(460), getY() + ScaleGui.get(25), ScaleGui.get(1293), ScaleGui.get(649), 0x192B62, 1D);
        GuiUtils.drawRectS(getX() + ScaleGui.get(460) + 1, getY() + ScaleGui.get(25) + 1, ScaleGui.get(1293) - 2, ScaleGui.get(649) - 2, 0x101E48, 1D);
        if (currentGroup != null) {
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Описание привилегии", getX() + ScaleGui.get(475), getY() + ScaleGui.get(40), 1F, 0xFFFFFF);
            GuiUtils.drawImageNew(groupImage, getX() + ScaleGui.get(1451), getY() + ScaleGui.get(25), ScaleGui.get(301), ScaleGui.get(310), 1D);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Набор привилегии", getX() + ScaleGui.get(475), getY() + ScaleGui.get(297), 1F, 0xFFFFFF);

            float xStart = getX() + ScaleGui.get(475);
            float yStart = getY() + ScaleGui.get(87);
            float xCurrent = 0;
            float yCurrent = 0;
            int size = 0;
            // Info cells go 5 per row, 216 apart, with rows 90 apart. The seventh entry (size 1 on
            // the second row) lands at x + 216, y + 90.
            for (GroupInfo groupInfo : this.currentGroup.getGroupInfoList()) {
                GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22), groupInfo.getInfo(), xStart + xCurrent, yStart + yCurrent, 1F, 0xFFFFFF);
                GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22), groupInfo.getDesc(), xStart + xCurrent, yStart + yCurrent + ScaleGui.get(25), 1F, ScaleGui.get(200), 1F, 0xA7ACBC, EnumStringRenderType.DEFAULT);
                if (++size == 5) {
                    xCurrent = 0;
                    size = 0;
                    yCurrent += ScaleGui.get(90);
                } else {
                    xCurrent += ScaleGui.get(216);
                }
            }

            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "Срок привилегии", getX() + ScaleGui.get(1290), getY() + ScaleGui.get(422), 1F, 0xFFFFFF);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "Скидка от статуса", getX() + ScaleGui.get(1290), getY() + ScaleGui.get(461), 1F, 0xFFFFFF);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "30 дней", getX() + ScaleGui.get(1685), getY() + ScaleGui.get(422), 1F, 0xFFFFFF);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), this.currentGroup.getDiscountGroup() + "%", getX() + ScaleGui.get(1685), getY() + ScaleGui.get(461), 1F, 0xFFFFFF);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "Да", getX() + ScaleGui.get(1685), getY() + ScaleGui.get(500), 1F, 0xFFFFFF);

            GuiUtils.drawRectS(getX() + ScaleGui.get(1291), getY() + ScaleGui.get(545), ScaleGui.get(395), 1D, 0xFFFFFF, 1D);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), "Стоимость", getX() + ScaleGui.get(1290), getY() + ScaleGui.get(561), 1F, 0xF0C000);
            GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + ScaleGui.get(1655), getY() + ScaleGui.get(558), ScaleGui.get(31), ScaleGui.get(30), 1D);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), String.valueOf(this.currentGroup.getMonthCost()), getX() + ScaleGui.get(1655), getY() + ScaleGui.get(561), 1F, 0xF0C000);
        }

        this.shopItemScroll.drawScrollScaled(1274, 640, 310, 310);
        // Clips the grid to the kit panel, so slots scrolled above or below it are hidden.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(477), (int) getY() + ScaleGui.get(290), ScaleGui.get(1280), ScaleGui.get(377), false);
        for (GuiSlotGroup guiSlotNew : slotNews) {
            // The offset is applied from each slot's base position, so passing the current
            // animated value every frame does not add up.
            guiSlotNew.setScrollY(-this.shopItemScroll.getScrollAnim());
            guiSlotNew.drawScreen(mouseX, mouseY, partialTick);
        }

        if (!slotNews.isEmpty()) {
            // The number of headings is the slot count divided by 36, so it equals kits.size()
            // only while every kit has exactly 36 slots.
            int slotValue = (int) (slotNews.size() / 36);
            for (int i = 0; i < slotValue; i++) {
                GuiSlotGroup guiSlotNew = slotNews.get(i * 36);
                Kit kit = this.kits.get(i);
                // Each heading sits 45 units above the kit's first slot. That slot's yPosition
                // already includes the scroll offset, so the heading scrolls and clips with the
                // grid.
                GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), kit.getDisplayName() + " - раз в " + TimeUtils.toStringTime(kit.getCooldown()), getX() + ScaleGui.get(475), guiSlotNew.yPosition - ScaleGui.get(45), 1F, 0xFFFFFF);
            }
        }
        GuiUtils.disableGlScissor();

        if (buttonBuy != null)
            this.buttonBuy.drawButton(mouseX, mouseY);

        // The tooltip is suppressed while the confirm module is open, so it cannot draw over that
        // module.
        if (toolTipRender != null && getActiveModule() == null) {
            toolTipRender.render();
        }

        // Sub-modules are drawn last, so the confirm module covers the panel beneath it.
        super.drawModules(mouseX, mouseY, partialTick);
    }

    @Override
    public void setToolTip(ItemStack stack, int x, int y) {
        this.toolTipRender = new ToolTipRender(this, x, y, stack, ScaleGui.get(4.0F));
    }
}
