/*
 * Builds a guide browser with a left column of category buttons and a right panel of guide cards,
 * five per row, inside a scrolled and clipped area. func_73866_w_ makes one button per distinct
 * category, activates the first, and calls initRightPanel. initRightPanel replaces both the card
 * list and the scroll object. Wheel, click, drag and release events go to that scroll object, and
 * drawing passes its negated animated offset to every card. shopItemScroll exists only after
 * initRightPanel has run, which init guarantees through the always-present synthetic first entry.
 */
package ru.quateria.cabinet.module.guide.client.gui;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonNavigate;
import ru.quateria.cabinet.module.guide.GuideObject;
import ru.quateria.cabinet.module.guide.client.GuideClientHandler;
import ru.quateria.cabinet.module.shop.client.gui.GuiScrollShop;

public class GuiGuideModule extends GuiModule {

    /**
     * Holds the category buttons so a press can deactivate all of them and the draw loop can
     * render them.
     */
    private ArrayList<GuiButtonNavigate> buttonNavigates = new ArrayList<>();
   /**
    * Replaced with a new instance on every initRightPanel call, so scroll state is not shared
    * between categories.
    */
   private GuiScrollShop shopItemScroll;

    /**
     * Holds the cards for the currently shown category and is rebuilt by initRightPanel.
     */
    private ArrayList<GuiScreenGuide> screenGuides = new ArrayList<>();
    /**
     * Stays null until init activates the first button, then follows every category switch.
     */
    private String currentCategories;

    public GuiGuideModule(GuiScreen parent, float x, float y, float width, float height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        screenGuides.clear();
        buttonNavigates.clear();
        currentCategories = null;
        float xStart = getX() + ScaleGui.get(40);
        float yStart = getY() + ScaleGui.get(84);
        float yCurrent = 0;
        boolean isFirst = true;

        // Copies the shared list so that sorting and the prepended entry leave
        // GuideClientHandler's list untouched.
        ArrayList<GuideObject> categories = new ArrayList<>(GuideClientHandler.getInstance().guideList);

        categories.sort(Comparator.comparing(GuideObject::getName));
        // Inserted after sorting so it is always the first button, and therefore the one activated
        // by default. Its fourth argument matches the string that initRightPanel treats as showing
        // every guide.
        categories.add(0, new GuideObject("", "", "", "Все гайды"));
        // Only the first guide seen for a category produces a button, so buttons follow the name
        // order of each category's alphabetically first guide. For example, guides "Alpha" in
        // category B and "Beta" in category A give B before A. The match is exact, so "PvP" and
        // "pvp" become two buttons, and because filtering ignores case, both show the same cards.
        HashSet<String> categoryAdd = new HashSet<>();

        for(GuideObject category : categories) {
            if(categoryAdd.contains(category.getCategory())) continue;
            categoryAdd.add(category.getCategory());

            // Each button is 38 tall and the loop steps 43, which leaves a 5-unit gap between
            // buttons.
            GuiButtonNavigate buttonNavigate = new GuiButtonNavigate(-34, xStart, yStart + yCurrent, ScaleGui.get(380), ScaleGui.get(38), category.getCategory());
            buttonNavigate.setAnimColor(1649506);
            buttonNavigate.setColorBackground(1056328);
            buttonNavigate.setColorActiveBackground(1649506);
            buttonNavigate.setColorText(0xffffff);
            buttonNavigate.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22));

            // Each lambda captures its own category. Pressing an already active button does
            // nothing, so the panel and its scroll position are not rebuilt.
            buttonNavigate.setOnPress(guiButtonAdvanced -> {
                if(!guiButtonAdvanced.isActive()) {
                    buttonNavigates.forEach(guiButtonNavigate -> guiButtonNavigate.setActive(false));
                    guiButtonAdvanced.setActive(true);
                    initRightPanel(category.getCategory());
                    currentCategories = category.getCategory();
                }
            });
            // Builds the panel immediately for the first button so shopItemScroll and screenGuides
            // are ready before any draw or input.
            if(isFirst) {
                isFirst = false;
                buttonNavigate.setActive(true);
                initRightPanel(category.getCategory());
                currentCategories = category.getCategory();
            }
            field_146292_n.add(buttonNavigate);
            buttonNavigates.add(buttonNavigate);
            yCurrent += ScaleGui.get(43);
        }

    }


    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
    }

    public void initRightPanel(String category) {
        screenGuides.clear();

        shopItemScroll = new GuiScrollShop();
        float xStart = getX() + ScaleGui.get(480);
        float yStart = getY() + ScaleGui.get(26);
        float xCurrent = 0;
        float yCurrent = 0;

        ArrayList<GuideObject> shopItems = new ArrayList<>();

        // The "all" label is compared exactly, and any other category is matched ignoring case.
        if(category.equals("Все гайды")) {
            shopItems.addAll(GuideClientHandler.getInstance().guideList);
        } else {
            for(GuideObject guideObject : GuideClientHandler.getInstance().guideList) {
                if(guideObject.getCategory().equalsIgnoreCase(category)) {
                    shopItems.add(guideObject);
                }
            }
        }

        // Five guide cards per row
        int count = 0;
        // Cards are 240 wide on a 255 step and 317 tall on a 332 step. With 7 cards, the first
        // five fill row 0. After the fifth, count resets and yCurrent becomes 332, and cards 6 and
        // 7 leave count at 2.
        for(GuideObject shopItem : shopItems) {
            GuiScreenGuide guiShopItemScreen = new GuiScreenGuide(xStart + xCurrent, yStart + yCurrent, ScaleGui.get(240), ScaleGui.get(317));
            guiShopItemScreen.setGuideObject(shopItem);
            guiShopItemScreen.initGui();
            screenGuides.add(guiShopItemScreen);
            count++;
            if(count == 5) {
                xCurrent = 0;
                yCurrent += ScaleGui.get(332);
                count = 0;
            } else {
                xCurrent += ScaleGui.get(255);
            }
        }

        // When count is 0 the last row was full and is already counted in yCurrent, or there are
        // no cards. Otherwise one row is added for the partial row. So 7 cards give 664, 5 give
        // 332, and 0 give 0.
        shopItemScroll.setScrollTotalHeight(count == 0 ? yCurrent : yCurrent + ScaleGui.get(332));
        shopItemScroll.setScrollViewHeight(ScaleGui.get(655));
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int wheelDelta = Mouse.getEventDWheel();
        int mouseX = Mouse.getX();
        // Flips LWJGL's bottom-up Y into top-down GUI coordinates using field_146295_m.
        int mouseY = field_146295_m - Mouse.getY() - 1;

        if (wheelDelta != 0) {
            float x = getX() + ScaleGui.get(460);
            float y = getY() + ScaleGui.get(26);
            float width = ScaleGui.get(1310);
            float height = ScaleGui.get(670);

            // Scrolls only while the pointer is over the card area, so wheeling over the category
            // column is ignored.
            if (GuiUtils.isInBox(x, y, width, height, mouseX, mouseY)) {
                shopItemScroll.mouseScroll(wheelDelta);
            }
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Card and scrollbar clicks are skipped while a sub-module is open, so clicks meant for it
        // do not reach the cards beneath.
        if(getActiveModule() == null) {
            shopItemScroll.mouseClicked(mouseX, mouseY, mouseButton);
            screenGuides.forEach(guiScreenShopItem -> guiScreenShopItem.mouseClicked(mouseX, mouseY, mouseButton));
        }

    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        // Forwarded so that dragging the scrollbar moves the list.
        shopItemScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        // Ends any scrollbar drag started by a click.
        shopItemScroll.mouseMovedOrUp();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 1056328, 1);
        // A 1-unit inset fill over this rectangle turns it into a bordered frame around the
        // category column.
        GuiUtils.drawRectS(getX() + ScaleGui.get(25), getY() + ScaleGui.get(25), ScaleGui.get(410), ScaleGui.get(649), 1649506, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(25) + 1, getY() + ScaleGui.get(25) + 1, ScaleGui.get(410) - 2, ScaleGui.get(649) - 2, 1056328, 1);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Категории", getX() + ScaleGui.get(40), getY() + ScaleGui.get(40), 1f, 0xffffff);

        for(GuiButtonNavigate buttonNavigate : buttonNavigates) {
            buttonNavigate.drawButton(mouseX, mouseY);
        }

        shopItemScroll.drawScrollScaled(1820, 326, 633, 650);

        // Clips the cards so rows scrolled above or below the panel are not drawn outside it.
        GuiUtils.glScissorNew((int)getX() + ScaleGui.get(455), (int )getY() + ScaleGui.get(25), ScaleGui.get(1280), ScaleGui.get(652), false);
        for(GuiScreenGuide guiShopItemScreen : screenGuides) {
            // The offset is negated so the cards move up as the scroll value grows. It is applied
            // before drawing because each card positions itself from its base Y.
            guiShopItemScreen.setScrollY(-shopItemScroll.getScrollAnim());
            guiShopItemScreen.drawScreen(mouseX, mouseY, partialTick);
        }
        GuiUtils.disableGlScissor();

        // Drawn last so that any open sub-module covers the panel.
        super.drawModules(mouseX, mouseY, partialTick);
    }
}
