/*
 * Builds and draws a main panel: a grid of seven small cards on the left, and on the right a
 * navigation box with a scrollable button list, two fixed buttons and a contest box with a
 * picture. The init override creates the three sub-modules, both fixed buttons, the navigation
 * list with its GuiScrollShop, and the cards. Every other handler here uses that scroll object, so
 * init must run before any draw, click, drag or wheel call. Cards and the scroll get clicks only
 * while no sub-module is active, and the sub-modules are drawn after everything else.
 */
package ru.quateria.cabinet.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiShareToLan;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ClientCommandHandler;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.Utils.resouces.PreLoadableResource;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.module.guide.client.gui.GuiGuideModule;
import ru.quateria.cabinet.module.reward.client.gui.GuiRewardModule;
import ru.quateria.cabinet.module.shop.client.gui.GuiScrollShop;
import ru.quateria.cabinet.module.storage.client.gui.GuiModuleStorage;

public class GuiModuleGlav extends GuiModule {

    /**
     * Drawn in the contest box at scaled offset (1356, 436), 375 by 224.
     */
    @PreLoadableResource
    public static ResourceLocation reworkImage = new ResourceLocation("cabinet", "textures/gui/rework.png");

    /**
     * Cards of the main grid, rebuilt on each init; clicks and draw calls reach them only through
     * this list.
     */
    public ArrayList<GuiSmallScreen> guiSmallScreens = new ArrayList<>();

    /**
     * Navigation buttons, also added to field_146292_n; redrawn here each frame shifted by the
     * scroll.
     */
    private ArrayList<GuiButtonNavigateGlav> buttonNavigates = new ArrayList<>();
    /**
     * The two fixed buttons below the navigation box, drawn every frame with no scroll offset.
     */
    private ArrayList<GuiButtonAdvanced> buttonAdvanceds = new ArrayList<>();
    /**
     * Sub-modules created in init; cards such as GuiSCreenGuide read these fields to open one
     * through activateModule.
     */
    public GuiGuideModule guiGuideModule;
    public GuiModuleStorage guiStorageModule;
    public GuiRewardModule rewardModule;
    /**
     * Scroll state of the navigation list; it is created only in init, so the mouse handlers below
     * depend on init having run.
     */
    private GuiScrollShop shopItemScroll;

    public GuiModuleGlav(GuiScreen parent, float xPosition, float yPosition, float width, float height) {
        super(parent, xPosition, yPosition, width, height);
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        shopItemScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
        shopItemScroll.mouseMovedOrUp();
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // While a sub-module is active, the cards and the navigation scroll get no clicks, so only
        // the inherited handling runs.
        if (getActiveModule() == null) {
            guiSmallScreens.forEach(guiSmallScreen -> guiSmallScreen.mouseClicked(mouseX, mouseY, mouseButton));
            shopItemScroll.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }


    @Override
    public void func_73863_a(int x, int y, float partialTicks) {
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 1056328, 1);

        // The frame is an outer rect plus an inner rect one pixel smaller on each side in the
        // background colour, leaving a one-pixel border.
        GuiUtils.drawRectS(getX() + ScaleGui.get(1330), getY() + ScaleGui.get(25), ScaleGui.get(423), ScaleGui.get(275), 1649506, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(1330) + 1, getY() + ScaleGui.get(25) + 1, ScaleGui.get(423) - 2, ScaleGui.get(275) - 2, 1056328, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Навигация", getX() + ScaleGui.get(1345), getY() + ScaleGui.get(40), 1f, 16777215);


        guiSmallScreens.forEach(guiSmallScreen -> guiSmallScreen.drawScreen(x, y, partialTicks));
        shopItemScroll.drawScrollScaled(1805, 379, 193, 210);
        // The clip box matches the list area set up in init (x 1345, y 80, width 375, view height
        // 210, all scaled), so buttons scrolled outside it are cut off.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(1345), (int) getY() + ScaleGui.get(80), ScaleGui.get(375), ScaleGui.get(210), false);
        for (GuiButtonNavigate guiShopItemScreen : buttonNavigates) {
            // Each button is shifted by the negated scroll animation value before drawing, so a
            // larger scroll moves the list upward.
            guiShopItemScreen.addYPosition(-shopItemScroll.getScrollAnim());
            guiShopItemScreen.drawButton(x, y);
        }
        // Clipping is switched off before the fixed buttons, which sit at y 310, below the list
        // area that ends at 80 + 210.
        GuiUtils.disableGlScissor();
        for (GuiButtonAdvanced tar : buttonAdvanceds) {
            tar.drawButton(x, y);
        }

        GuiUtils.drawRectS(getX() + ScaleGui.get(1330), getY() + ScaleGui.get(366), ScaleGui.get(423), ScaleGui.get(309), 1649506, 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(1330) + 1, getY() + ScaleGui.get(366) + 1, ScaleGui.get(423) - 2, ScaleGui.get(309) - 2, 1056328, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), "Конкурсы и розыгрыши", getX() + ScaleGui.get(1355), getY() + ScaleGui.get(381), 1f, 16777215);
        GuiUtils.drawImageNew(reworkImage, getX() + ScaleGui.get(1356), getY() + ScaleGui.get(436), ScaleGui.get(375), ScaleGui.get(224), 1.0);

        super.drawModules(x, y, partialTicks);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        guiSmallScreens.clear();
        buttonAdvanceds.clear();
        // All three sub-modules share the same centred bounds, 1778 by 700 scaled, and are made
        // fresh on each init.
        guiGuideModule = new GuiGuideModule(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(guiGuideModule);
        guiStorageModule = new GuiModuleStorage(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(guiStorageModule);
        rewardModule = new GuiRewardModule(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(rewardModule);
        buttonNavigates.clear();

        // Both fixed buttons are 213 by 46 scaled at y 310, at x 1330 and 1553, leaving a 10 unit
        // gap; each goes into buttonAdvanceds for drawing and field_146292_n for input.
        GuiButtonAnimImage buttonSetting = new GuiButtonAnimImage(-543, getX() + ScaleGui.get(1330), getY() + ScaleGui.get(310), ScaleGui.get(213), ScaleGui.get(46), "Настройки игры");
        buttonSetting.setAnimColor(2506894);
        buttonSetting.setTexture(ResourceVariables.setting);
        buttonSetting.setYTexturePos(ScaleGui.get(5));
        buttonSetting.setXTexturePos(ScaleGui.get(174));
        buttonSetting.setWTexture(ScaleGui.get(40));
        buttonSetting.setHTexture(ScaleGui.get(42));
        buttonSetting.setColorBackground(1649506);
        buttonSetting.setColorText(16777215);
        buttonSetting.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21));
        // Opens GuiOptions with a new GuiCore as its parent screen, passing field_71474_y of
        // field_146297_k.
        buttonSetting.setOnPress(guiButtonAdvanced -> field_146297_k.func_147108_a(new GuiOptions(new GuiCore(), this.field_146297_k.field_71474_y)));
        buttonAdvanceds.add(buttonSetting);
        field_146292_n.add(buttonSetting);

        GuiButtonAnimImage buttonExit = new GuiButtonAnimImage(-543, getX() + ScaleGui.get(1553), getY() + ScaleGui.get(310), ScaleGui.get(213), ScaleGui.get(46), "Выйти из игры");
        buttonExit.setAnimColor(2506894);
        buttonExit.setColorBackground(1649506);
        buttonExit.setColorText(16777215);
        buttonExit.setTexture(ResourceVariables.exit);
        buttonExit.setYTexturePos(ScaleGui.get(5));
        buttonExit.setXTexturePos(ScaleGui.get(174));
        buttonExit.setWTexture(ScaleGui.get(40));
        buttonExit.setHTexture(ScaleGui.get(42));
        buttonExit.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21));
        buttonExit.setOnPress(guiButtonAdvanced -> {
            // The button disables itself first so a second press during the exit does nothing;
            // then func_72882_A is called on field_71441_e, func_71403_a gets a null WorldClient,
            // and a new GuiMainMenu is shown.
            guiButtonAdvanced.enabled = false;
            this.field_146297_k.field_71441_e.func_72882_A();
            this.field_146297_k.func_71403_a((WorldClient) null);
            this.field_146297_k.func_147108_a(new GuiMainMenu());
        });
        buttonAdvanceds.add(buttonExit);
        field_146292_n.add(buttonExit);

        // Label and action pairs; list order becomes the top-to-bottom order of the navigation
        // buttons.
        ArrayList<NavigateObject> navigateObjects = new ArrayList<>();
        navigateObjects.add(new NavigateObject("Обновление сервера", guiButtonAdvanced -> {
            // Runs the client command "/updatemenu" for field_71439_g through
            // ClientCommandHandler.
            ClientCommandHandler.instance.func_71556_a(field_146297_k.field_71439_g, "/updatemenu");
        }));
        // The second entry is added only when func_71356_B is true and
        // func_71401_C().func_71344_c() is false, so the list holds one or two items.
        if (field_146297_k.func_71356_B()) if (!field_146297_k.func_71401_C().func_71344_c())
            navigateObjects.add(new NavigateObject("Открыть для сети", guiButtonAdvanced -> field_146297_k.func_147108_a(new GuiShareToLan(null))));

        // A new scroll object on each init, so the old scroll position is not kept when the panel
        // is rebuilt.
        shopItemScroll = new GuiScrollShop();

        float xStart = getX() + ScaleGui.get(1345);
        float yStart = getY() + ScaleGui.get(80);
        float yCurr = 0;

        // Buttons are 38 tall on a 43 step, leaving 5 between them; with two entries they sit at
        // offsets 0 and 43 and yCurr ends at 86 (scaled).
        for (NavigateObject navigateObject : navigateObjects) {
            GuiButtonNavigateGlav buttonNavigate = new GuiButtonNavigateGlav(-643, xStart, yStart + yCurr, ScaleGui.get(375), ScaleGui.get(38), navigateObject.getName());
            buttonNavigate.setAnimColor(1649506);
            buttonNavigate.setGuiModuleGlav(this);
            buttonNavigate.setColorActiveBackground(1649506);
            buttonNavigate.setColorBackground(1056328);
            buttonNavigate.setColorText(16777215);
            buttonNavigate.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22));
            buttonNavigate.setOnPress(navigateObject.pressable);
            buttonNavigates.add(buttonNavigate);
            field_146292_n.add(buttonNavigate);
            yCurr += ScaleGui.get(43);
        }

        // Total height is the sum of steps, trailing gap included, against a 210 view; with 43 or
        // 86 the list is shorter than the view.
        shopItemScroll.setScrollTotalHeight(yCurr);
        shopItemScroll.setScrollViewHeight(ScaleGui.get(210));


        // Columns step 435 for cards 410 wide and rows step 225 for cards 200 high, leaving 25
        // between cards. Row one holds Ref, Storage and Report at x 0, 435 and 870; row two starts
        // at y 225 with Quest and Battlepass, each 425 high so they span two rows (200 + 25 +
        // 200), and Golos at x 870; Guide lands at x 870, y 450, below Golos, because xCurrent is
        // not reset.
        float xPosStart = getX() + ScaleGui.get(25);
        float yPosStart = getY() + ScaleGui.get(25);

        float xCurrent = 0;
        float yCurrent = 0;


        GuiScreenRef guiScreenRef = new GuiScreenRef(xPosStart + xCurrent, yPosStart + yCurrent, ScaleGui.get(410), ScaleGui.get(200));
        // Only the Ref, Storage and Guide cards get a link back to this panel.
        guiScreenRef.setGuiModuleGlav(this);
        guiSmallScreens.add(guiScreenRef);
        xCurrent += ScaleGui.get(435);


        GuiScreenStorage guiScreenStorage = new GuiScreenStorage(xPosStart + xCurrent, yPosStart + yCurrent, ScaleGui.get(410), ScaleGui.get(200));
        guiScreenStorage.setGuiModuleGlav(this);
        guiSmallScreens.add(guiScreenStorage);
        xCurrent += ScaleGui.get(435);


        GuiScreenReport guiScreenReport = new GuiScreenReport(xPosStart + xCurrent, yPosStart + yCurrent, ScaleGui.get(410), ScaleGui.get(200));
        guiSmallScreens.add(guiScreenReport);

        xCurrent = 0;
        yCurrent += ScaleGui.get(225);

        GuiScreenQuest guiScreenQuest = new GuiScreenQuest(xPosStart + xCurrent, yPosStart + yCurrent, ScaleGui.get(410), ScaleGui.get(425));
        guiSmallScreens.add(guiScreenQuest);
        xCurrent += ScaleGui.get(435);


        GuiScreenBattlepass guiScreenBattlepass = new GuiScreenBattlepass(xPosStart + xCurrent, yPosStart + yCurrent, ScaleGui.get(410), ScaleGui.get(425));
        guiSmallScreens.add(guiScreenBattlepass);
        xCurrent += ScaleGui.get(435);


        GuiScreenGolos guiScreenGolos = new GuiScreenGolos(xPosStart + xCurrent, yPosStart + yCurrent, ScaleGui.get(410), ScaleGui.get(200));
        guiSmallScreens.add(guiScreenGolos);
        yCurrent += ScaleGui.get(225);

        GuiSCreenGuide guiSCreenGuide = new GuiSCreenGuide(xPosStart + xCurrent, yPosStart + yCurrent, ScaleGui.get(410), ScaleGui.get(200));
        guiSCreenGuide.setGuiModuleGlav(this);
        guiSmallScreens.add(guiSCreenGuide);


        // Cards are initialised after being positioned and linked, so each builds its buttons from
        // its final bounds.
        for (GuiSmallScreen guiSmallScreen : guiSmallScreens) {
            guiSmallScreen.initGui();
        }
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // A zero wheel delta means no wheel movement, so only real scrolling reaches the
        // navigation list; this runs even while a sub-module is active.
        int d = Mouse.getEventDWheel();
        if (d != 0) shopItemScroll.mouseScroll(d);
    }
}
