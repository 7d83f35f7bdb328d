/*
 * Shows the kit catalogue. A left column of category buttons is built from the distinct categories
 * in KitClientManager.kitList, and a right panel of GuiKitScreen cards holds the kits of the
 * selected category. Each column has its own GuiScrollShop. Mouse press, drag, release and wheel
 * events are passed to both scrolls, and each frame every button or card is shifted by its
 * scroll's animated offset and clipped by a scissor box. A GuiConfirmKit sub-module is added on
 * init. While any sub-module is active, clicks no longer reach the cards or scrollbars, and
 * tooltips are not drawn.
 */
package ru.quateria.cabinet.module.kit.client.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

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
import ru.quateria.cabinet.module.kit.Kit;
import ru.quateria.cabinet.module.kit.KitClientManager;
import ru.quateria.cabinet.module.shop.client.gui.GuiScrollShop;

public class GuiModuleKit extends GuiModule implements ITooltipGui {

    /**
     * Kept apart from the screen's button list so that a press handler can deactivate every
     * category button before activating the pressed one.
     */
    private ArrayList<GuiButtonNavigate> buttonNavigates = new ArrayList<>();
    /**
     * Rebuilt by initRightPanel each time the category changes.
     */
    private ArrayList<GuiKitScreen> kitScreens = new ArrayList<>();
    public GuiConfirmKit guiConfirmKit;
    private GuiScrollShop shopItemScroll;
    private GuiScrollShop shopCategoriesScroll;

    /**
     * Cleared at the start of each frame and set by setToolTip while the cards draw, so it holds
     * at most the last tooltip requested in the current frame.
     */
    private ToolTipRender toolTipRender;

    public GuiModuleKit(GuiScreen parent, float x, float y, float width, float height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Clearing the list stops a repeated init from keeping buttons from an earlier layout in
        // the group that the press handler deactivates.
        this.buttonNavigates.clear();

        guiConfirmKit = new GuiConfirmKit(this, this.getX() + ScaleGui.get(629), this.getY() + ScaleGui.get(72), ScaleGui.get(610), ScaleGui.get(324));
        addModule(guiConfirmKit);

        ArrayList<String> categories = new ArrayList<>();
        // Collects each category once, in list order, since duplicates are skipped by the contains
        // check.
        for (Kit kit : KitClientManager.kitList) {
            if (!categories.contains(kit.getCategory())) {
                categories.add(kit.getCategory());
            }
        }
        // Sorts with String.compareTo, which is case-sensitive and compares UTF-16 code units.
        categories.sort(String::compareTo);
        // Inserted after sorting so it always stays on top; initRightPanel treats this label as
        // matching every kit.
        categories.add(0, "Все наборы");

        float xStart = this.getX() + ScaleGui.get(40);
        float yStart = this.getY() + ScaleGui.get(84);

        float yCurrent = 0;
        boolean isFirst = true;
        shopCategoriesScroll = new GuiScrollShop();
        for (String category : categories) {
            // Buttons sit 43 scaled units apart: 38 of height plus a gap of 5.
            GuiButtonNavigate buttonNavigate = new GuiButtonNavigate(-34, xStart, yStart + yCurrent, ScaleGui.get(360), ScaleGui.get(38), category);
            buttonNavigate.setAnimColor(1649506);
            buttonNavigate.setColorActiveBackground(1649506);
            buttonNavigate.setColorBackground(1056328);
            buttonNavigate.setColorText(16777215);
            buttonNavigate.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22));


            // A press on the already active button does nothing. Otherwise the handler deactivates
            // all buttons, activates this one and rebuilds the right panel, using the button label
            // as the category, so the label must equal the category string.
            buttonNavigate.setOnPress((guiButtonAdvanced -> {
                if (!guiButtonAdvanced.isActive()) {
                    this.buttonNavigates.forEach(guiButtonNavigate -> guiButtonNavigate.setActive(false));
                    guiButtonAdvanced.setActive(true);
                    initRightPanel(guiButtonAdvanced.displayString);
                }
            }));
            // The list always holds at least the catch-all entry, so init always calls
            // initRightPanel once and shopItemScroll exists before any event arrives.
            if (isFirst) {
                isFirst = false;
                buttonNavigate.setActive(true);
                initRightPanel(category);
            }
            this.field_146292_n.add(buttonNavigate);
            this.buttonNavigates.add(buttonNavigate);
            yCurrent += ScaleGui.get(43);
        }
        // Total height is 43 scaled units per button. For example, five buttons give 215, shown in
        // a view of 554.
        shopCategoriesScroll.setScrollTotalHeight(yCurrent);
        shopCategoriesScroll.setScrollViewHeight(ScaleGui.get(554));
    }

    /**
     * Rebuilds the kit cards for one category. A fresh GuiScrollShop is created each time, so
     * switching category starts from a new scroll state.
     */
    public void initRightPanel(String category) {

        this.kitScreens.clear();
        this.shopItemScroll = new GuiScrollShop();

        float xStart = this.getX() + ScaleGui.get(460);
        float yStart = this.getY() + ScaleGui.get(25);
        float yCurrent = 0;

        ArrayList<Kit> kitList = new ArrayList<>();
        for (Kit kit : KitClientManager.kitList) {
            // The catch-all label admits every kit, and any other label admits only kits with an
            // equal category.
            if (kit.getCategory().equals(category) || category.equals("Все наборы")) {
                kitList.add(kit);
            }
        }
        for (Kit kit : kitList) {
            // Each card is 312 scaled units high, and a stride of 337 leaves a gap of 25.
            GuiKitScreen guiKitScreen = new GuiKitScreen(xStart, yStart + yCurrent, ScaleGui.get(1257), ScaleGui.get(312));
            guiKitScreen.setKit(kit);
            guiKitScreen.setModuleKit(this);
            this.kitScreens.add(guiKitScreen);
            yCurrent += ScaleGui.get(337);
            // initGui runs after setKit and setModuleKit, so the card has its kit and parent when
            // it builds itself.
            guiKitScreen.initGui();


        }
        // For example, three kits give a total height of 1011 against a view of 655, so the list
        // can scroll.
        shopItemScroll.setScrollTotalHeight(yCurrent);
        shopItemScroll.setScrollViewHeight(ScaleGui.get(655));
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // While a sub-module such as the confirm dialog is active, cards and scrollbars under it
        // ignore clicks.
        if (this.getActiveModule() == null) {
            for (GuiKitScreen guiKitScreen : this.kitScreens) {
                guiKitScreen.mouseClicked(mouseX, mouseY, mouseButton);
            }
            this.shopItemScroll.mouseClicked(mouseX, mouseY, mouseButton);
            this.shopCategoriesScroll.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        this.shopItemScroll.mouseClickMove(mouseX, mouseY);
        this.shopCategoriesScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        this.shopItemScroll.mouseMovedOrUp();
        this.shopCategoriesScroll.mouseMovedOrUp();
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int d = Mouse.getEventDWheel();
        int mouseX = Mouse.getX();
        // The LWJGL mouse Y starts at the bottom of the window, so it is flipped against the
        // screen height to match the top-down coordinates of isInBox.
        int mouseY = this.field_146295_m - Mouse.getY() - 1;
        if (d != 0) {
            float x = this.getX() + ScaleGui.get(460);
            float y = this.getY() + ScaleGui.get(26);
            float width = ScaleGui.get(1310);
            float height = ScaleGui.get(670);
            // The wheel scrolls only the column under the cursor. The two boxes cover the kit area
            // and the category area.
            if (GuiUtils.isInBox(x, y, width, height, mouseX, mouseY)) {
                this.shopItemScroll.mouseScroll(d);
            }

            x = this.getX() + ScaleGui.get(25);
            y = this.getY() + ScaleGui.get(25);
            width = ScaleGui.get(410);
            height = ScaleGui.get(650);
            if (GuiUtils.isInBox(x, y, width, height, mouseX, mouseY)) {
                this.shopCategoriesScroll.mouseScroll(d);
            }
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // Reset before the cards draw, so a tooltip appears only in frames where a card requests
        // one.
        this.toolTipRender = null;
        GuiUtils.drawRectS(this.getX(), this.getY(), this.getWidthTemp(), this.getHeightTemp(), 1056328, 1.0);

        GuiUtils.drawRectS(this.getX() + ScaleGui.get(25), this.getY() + ScaleGui.get(25), ScaleGui.get(410), ScaleGui.get(649), 1649506, 1.0);
        // Drawing a background-colored rectangle inset by one pixel leaves a one-pixel frame in
        // the outer color.
        GuiUtils.drawRectS(this.getX() + ScaleGui.get(25) + 1, this.getY() + ScaleGui.get(25) + 1, ScaleGui.get(410) - 2, ScaleGui.get(649) - 2, 1056328, 1.0);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Категории", this.getX() + ScaleGui.get(40), this.getY() + ScaleGui.get(40), 1.0F, 16777215);

        this.shopCategoriesScroll.drawScrollScaled(483, 385, 537, 554);
        // Clips the shifted category buttons to the 380 by 554 scroll window.
        GuiUtils.glScissorNew((int) this.getX() + ScaleGui.get(40), (int) this.getY() + ScaleGui.get(84), ScaleGui.get(380), ScaleGui.get(554), false);
        for (GuiButtonNavigate buttonNavigate : buttonNavigates) {
            buttonNavigate.addYPosition(-this.shopCategoriesScroll.getScrollAnim());
            buttonNavigate.drawButton(mouseX, mouseY);
        }
        GuiUtils.disableGlScissor();


        //Магазин
        this.shopItemScroll.drawScrollScaled(1820, 326, 633, 650);

        GuiUtils.glScissorNew((int) this.getX() + ScaleGui.get(455), (int) this.getY() + ScaleGui.get(25), ScaleGui.get(1280), ScaleGui.get(652), false);
        for (GuiKitScreen kitScreen : kitScreens) {
            // Cards are offset by the negated animated scroll value, so a larger scroll moves them
            // up.
            kitScreen.setScrollY(-this.shopItemScroll.getScrollAnim());
            kitScreen.drawScreen(mouseX, mouseY, partialTick);
        }
        GuiUtils.disableGlScissor();


        // The tooltip is drawn after the cards so it lies over them, and it is skipped while a
        // sub-module is active.
        if (this.toolTipRender != null && this.getActiveModule() == null) {
            this.toolTipRender.render();
        }

        // Sub-modules draw last so the confirm dialog covers the catalogue.
        super.drawModules(mouseX, mouseY, partialTick);
    }

    @Override
    public void func_73869_a(char typedChar, int id) {
        super.func_73869_a(typedChar, id);
    }

    @Override
    public void setToolTip(ItemStack stack, int x, int y) {
        // A later call in the same frame replaces an earlier one. The stored renderer is drawn
        // once near the end of func_73863_a.
        this.toolTipRender = new ToolTipRender(this, x, y, stack, ScaleGui.get(4.0F));
    }
}
