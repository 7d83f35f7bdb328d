/*
 * Builds the shop panel: a left column with a search field and category buttons, and a right grid
 * of item cards, each column in its own scroll area. Initialization sorts the categories by name,
 * puts an all-items entry first and activates it, which fills the grid through initRightPanel.
 * Pressing another category or changing the search text rebuilds the grid from
 * ShopClient.shopList. Wheel, drag and release events go to the two scroll objects, and each frame
 * applies their offsets before drawing under clipping. Cards report hover through setToolTip, and
 * the confirm dialog is a sub-module whose activation blocks clicks on the panel.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import java.util.ArrayList;
import java.util.Comparator;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonNavigate;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.gui.ToolTipRender;
import ru.quateria.cabinet.module.shop.ShopCategories;
import ru.quateria.cabinet.module.shop.ShopCategoriesClient;
import ru.quateria.cabinet.module.shop.ShopClient;
import ru.quateria.cabinet.module.shop.ShopItem;

public class GuiModuleShop extends GuiModule implements ITooltipGui {

    /**
     * Category buttons, kept apart from the screen's button list so that one press can switch all
     * the others off.
     */
    private ArrayList<GuiButtonNavigate> buttonNavigates = new ArrayList<>();
    /**
     * Cards of the grid on show. initRightPanel replaces them all at once.
     */
    private ArrayList<GuiScreenShopItem> shopItems = new ArrayList<>();

    private GuiScrollShop shopItemScroll;
    private GuiScrollShop shopCategoriesScroll;

    public GuiTextFieldPrefix guiTextFieldSearch;

    /**
     * Category the grid was last built from. The search re-filter rebuilds from it, so it has to
     * follow every category switch.
     */
    private ShopCategoriesClient currentCategories;

    /**
     * Set to null at the start of each draw and filled by a hovered card during the grid pass, so
     * only a hover from the current frame produces a tooltip.
     */
    private ToolTipRender toolTipRender;

    private GuiConfirmShop guiConfirmShop;

    public GuiModuleShop(GuiScreen parent, float x, float y, float width, float height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Clearing first keeps a repeated init from stacking a second set of buttons and cards.
        shopItems.clear();
        buttonNavigates.clear();
        currentCategories = null;

        guiTextFieldSearch = new GuiTextFieldPrefix(getX() + ScaleGui.get(41), getY() + ScaleGui.get(81), ScaleGui.get(380), ScaleGui.get(40));
        guiTextFieldSearch.setDrawLine(false);
        guiTextFieldSearch.setXPosText(ScaleGui.get(20));
        guiTextFieldSearch.setRounded(ScaleGui.get(5));
        guiTextFieldSearch.setColorBackground(0xffffff);
        guiTextFieldSearch.setBackgroundText("Поиск...");
        guiTextFieldSearch.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular,16));
        guiTextFieldSearch.setMaxStringLength(20);
        guiTextFieldSearch.setColorText(0xa8a8a8);
        guiTextFieldSearch.setColorTextActive(0xffffff);
        guiTextFieldSearch.setColor2(0x101e48);

        // Registered as a module so a card can open it through activateModule, and so the panel
        // can tell when it is open and must ignore clicks.
        guiConfirmShop = new GuiConfirmShop(this, getX() + ScaleGui.get(584), getY() + ScaleGui.get(13), ScaleGui.get(610), ScaleGui.get(445));
        addModule(guiConfirmShop);

        float xStart = getX() + ScaleGui.get(40);
        float yStart = getY() + ScaleGui.get(179);
        float yCurrent = 0;
        boolean isFirst = true;

        // Category keys are copied from the shop map and sorted by name. The all-items entry is
        // then inserted at index 0, so it is the first button and the one activated when the panel
        // opens.
        ArrayList<ShopCategoriesClient> shopCategories = new ArrayList<>(ShopClient.shopList.keySet());
        shopCategories.sort(Comparator.comparing(ShopCategoriesClient::getName));
        shopCategories.add(0, new ShopCategoriesClient(new ShopCategories("Все предметы")));
        shopCategoriesScroll = new GuiScrollShop();
        for (ShopCategoriesClient category : shopCategories){
            // Buttons are 38 tall on a 43 step, giving a 5 gap. Four categories plus the all-items
            // entry make five buttons and a scroll height of 215, before scaling.
            GuiButtonNavigate buttonNavigate = new GuiButtonNavigate(-34, xStart, yStart + yCurrent, ScaleGui.get(360), ScaleGui.get(38), category.getName());
            buttonNavigate.setAnimColor(0x192b62);
            buttonNavigate.setColorBackground(0x101e48);
            buttonNavigate.setColorActiveBackground(0x192b62);
            buttonNavigate.setColorText(0xffffff);
            buttonNavigate.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22));
            buttonNavigate.setOnPress(guiButtonAdvanced -> {
                // Pressing the button that is already active does nothing, so the grid and its
                // scroll position stay as they are.
                if (!guiButtonAdvanced.isActive()) {
                    buttonNavigates.forEach(guiButtonNavigate -> guiButtonNavigate.setActive(false));
                    guiButtonAdvanced.setActive(true);
                    initRightPanel(category);
                    currentCategories = category;
                }
            });
            // The first button is activated directly, not through its press handler. Only this
            // creates shopItemScroll before the mouse and draw handlers use it.
            if (isFirst) {
                isFirst = false;
                buttonNavigate.setActive(true);
                initRightPanel(category);
                currentCategories = category;
            }
            field_146292_n.add(buttonNavigate);
            buttonNavigates.add(buttonNavigate);
            yCurrent += ScaleGui.get(43);
        }
        // The loop left yCurrent at the button count times 43, which is the whole height of the
        // list.
        shopCategoriesScroll.setScrollTotalHeight(yCurrent);
        shopCategoriesScroll.setScrollViewHeight(ScaleGui.get(471));
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        // Keys reach the search field only while it has focus. The grid is rebuilt only if the
        // text really changed, so keys that leave the text as it was keep the current cards and
        // scroll.
        if (guiTextFieldSearch.isFocused()) {
            String lastText = guiTextFieldSearch.getText();
            guiTextFieldSearch.writeText(String.valueOf(typedChar), keyCode);
            if (!lastText.equals(guiTextFieldSearch.getText())) {
                initRightPanel(currentCategories);
            }
        }
    }

    /**
     * Rebuilds the grid for a category and the current search text. The category is recognised as
     * all-items by its name alone; any other category is looked up in ShopClient.shopList.
     */
    public void initRightPanel(ShopCategoriesClient category) {
        this.shopItems.clear();
        // A fresh scroll object puts the grid back at the top on each category switch or search
        // edit.
        shopItemScroll = new GuiScrollShop();

        float xStart = getX() + ScaleGui.get(480);
        float yStart = getY() + ScaleGui.get(26);
        float xCurrent = 0;
        float yCurrent = 0;

        // This local list hides the field of the same name, so the field is reached through this.
        ArrayList<ShopItem> shopItems = new ArrayList<>();
        if (category.getName().equals("Все предметы")){
            for (ArrayList<ShopItem> array : ShopClient.shopList.values()) {
                shopItems.addAll(array);
            }
        } else {
            shopItems.addAll(ShopClient.shopList.get(category));
        }

        int i = 0;
        for (ShopItem shopItem : shopItems) {
            // An empty search shows everything. Otherwise the match is a case-insensitive
            // substring of the display name with formatting codes stripped; an item without a
            // stack has no name to match.
            if (guiTextFieldSearch.getText().isEmpty() || shopItem.getStack() != null && EnumChatFormatting.func_110646_a(shopItem.getStack().func_82833_r()).toLowerCase().contains(guiTextFieldSearch.getText().toLowerCase())){
                GuiScreenShopItem guiShopItemScreen = new GuiScreenShopItem(xStart + xCurrent, yStart + yCurrent, ScaleGui.get(240), ScaleGui.get(317));
                guiShopItemScreen.setShopItem(shopItem);
                guiShopItemScreen.setGuiModuleShop(this);
                // The panel is the card's owner and also its tooltip receiver.
                guiShopItemScreen.setGuiModuleStorage(this);
                // initGui has to come after setShopItem, because it reads the item to build the
                // price button.
                guiShopItemScreen.initGui();
                this.shopItems.add(guiShopItemScreen);
                i++;
                // Five cards per row, 240x317 on a 255x332 step (15 gap). A last partial row adds
                // its height after the loop: 7 items give 664, as do 10.
                if (i == 5) {
                    xCurrent = 0;
                    yCurrent += ScaleGui.get(332);
                    i = 0;
                } else {
                    xCurrent += ScaleGui.get(255);
                }
            }
        }
        shopItemScroll.setScrollTotalHeight(i == 0 ? yCurrent : yCurrent + ScaleGui.get(332));
        // Visible grid height, used with the total height to limit scrolling.
        shopItemScroll.setScrollViewHeight(ScaleGui.get(655));
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Each tick advances every card's visibility counter, which decides whether the card draws
        // its content.
        shopItems.forEach(GuiScreenShopItem::update);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // LWJGL counts mouse Y from the bottom, so the value is flipped into screen coordinates.
        // The -1 keeps the top row at 0.
        int d = Mouse.getEventDWheel();
        int mouseX = Mouse.getX();
        int mouseY = this.field_146295_m - Mouse.getY() - 1;
        if (d != 0){
            float x = getX() + ScaleGui.get(460);
            float y = getY() + ScaleGui.get(26);
            float width = ScaleGui.get(1310);
            float height = ScaleGui.get(670);
            // The two hit areas do not overlap (x 25 to 435 and 460 to 1770, scaled), so one wheel
            // event scrolls at most one list.
            if (GuiUtils.isInBox(x, y, width, height, mouseX, mouseY)){
                shopItemScroll.mouseScroll(d);
            }
            x = getX() + ScaleGui.get(25);
            y = getY() + ScaleGui.get(25);
            width = ScaleGui.get(410);
            height = ScaleGui.get(650);
            if (GuiUtils.isInBox(x, y, width, height, mouseX, mouseY)){
                shopCategoriesScroll.mouseScroll(d);
            }
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // While a sub-module such as the confirm dialog is active, clicks do not reach the
        // scrolls, the search field or the cards behind it.
        if (getActiveModule() == null){
            shopItemScroll.mouseClicked(mouseX, mouseY, mouseButton);
            shopCategoriesScroll.mouseClicked(mouseX, mouseY, mouseButton);
            guiTextFieldSearch.mouseClicked(mouseX, mouseY, mouseButton);
            shopItems.forEach(guiScreenShopItem -> guiScreenShopItem.mouseClicked(mouseX, mouseY, mouseButton));
        }
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        // Drag and release go to both scrolls with no area check, so a drag that leaves its area
        // keeps working.
        shopItemScroll.mouseClickMove(mouseX, mouseY);
        shopCategoriesScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        shopItemScroll.mouseMovedOrUp();
        shopCategoriesScroll.mouseMovedOrUp();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        toolTipRender = null;
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x101e48, 1);

        // A one-pixel border comes from a lighter rectangle with a darker one drawn over it, inset
        // by 1 on each side.
        GuiUtils.drawRectS(getX() + ScaleGui.get(25), getY() + ScaleGui.get(25), ScaleGui.get(410), ScaleGui.get(649), 0x192b62, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(25) + 1, getY() + ScaleGui.get(25) + 1, ScaleGui.get(410) - 2, ScaleGui.get(649)  - 2, 0x101e48, 1);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Сортировка", getX() + ScaleGui.get(40), getY() + ScaleGui.get(35), 1, 0xffffff);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Категории", getX() + ScaleGui.get(40), getY() + ScaleGui.get(135), 1, 0xffffff);

        shopCategoriesScroll.drawScrollScaled(483, 479, 446, 463);
        // Clipped to the area that starts where the first button sits, so buttons scrolled out of
        // it are cut off.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(40), (int) getY() + ScaleGui.get(179), ScaleGui.get(380), ScaleGui.get(466), false);
        for (GuiButtonNavigate buttonNavigate : buttonNavigates) {
            // Each button is shifted by the current animated scroll offset before it is drawn.
            buttonNavigate.addYPosition(-shopCategoriesScroll.getScrollAnim());
            buttonNavigate.drawButton(mouseX, mouseY);
        }
        GuiUtils.disableGlScissor();

        shopItemScroll.drawScrollScaled(1820, 326, 633, 650);
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(455), (int) getY() + ScaleGui.get(25), ScaleGui.get(1280), ScaleGui.get(652), false);
        for (GuiScreenShopItem guiShopItemScreen : shopItems){
            // setScrollY places the card from its base position, so the offset applies afresh each
            // frame rather than adding up.
            guiShopItemScreen.setScrollY(-shopItemScroll.getScrollAnim());
            guiShopItemScreen.drawScreen(mouseX, mouseY, partialTick);
        }
        GuiUtils.disableGlScissor();

        // The search field and the tooltip are drawn after clipping ends, so neither is cut off
        // and the tooltip sits over the grid. The tooltip is hidden while a sub-module is open.
        guiTextFieldSearch.render();
        if (toolTipRender != null && getActiveModule() == null) {
            toolTipRender.render();
        }

        // Sub-modules draw last, on top of the whole panel.
        super.drawModules(mouseX, mouseY, partialTick);
    }

    @Override
    public void setToolTip(ItemStack stack, int x, int y){
        // Each hovered card replaces the previous request, so the last one drawn in the frame
        // wins.
        this.toolTipRender = new ToolTipRender(this, x, y, stack, ScaleGui.get(4.0F));
    }

    public GuiConfirmShop getGuiConfirmShop() {
        return guiConfirmShop;
    }
}
