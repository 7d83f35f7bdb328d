/*
 * Shows a warp browser: category buttons on the left filter the shared
 * WarpClientHanlder.warpClientArrayList into scrolling GuiWarpScreen rows on the right, and a
 * details panel below the categories shows the warp passed to initWarpInfo. Each row gets this
 * screen through setGuiWarp, and initWarpInfo swaps the create button for edit, teleport and
 * browse-link buttons. Mouse and key handlers give an active child module (create, edit or member
 * dialog) first claim on the event, and only otherwise reach the buttons, rows and the shared
 * GuiScroll. func_73866_w_ has to run before any input or drawing, because it builds tabScroll
 * (through initWarpList), the category buttons and the three modules.
 */
package ru.quateria.cabinet.module.warp.gui;

import java.awt.Desktop;
import java.net.URL;
import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.data.WarpType;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;
import ru.quateria.cabinet.module.warp.packet.SPacketTeleport;

/**
 * Button ids carry the meaning here: -1 to -6 pick a category, 1 opens the create dialog, 4 edits,
 * 5 teleports, 6 opens a link and 0 closes the screen, all dispatched in actionPerformedNew.
 */
public class GuiWarp extends GuiModule {
    /**
     * Holds only the six category buttons, so activateButton can switch their active state as a
     * group without touching the other buttons in field_146292_n.
     */
    public ArrayList<GuiButtonAdvanced> typeArrayList = new ArrayList<>();
    /**
     * Rows for the current filter, thrown away and rebuilt by every initWarpList call.
     */
    public ArrayList<GuiWarpScreen> warpScreens = new ArrayList<>();
    /**
     * The selected warp, null after func_73866_w_ until initWarpInfo sets it; the details panel is
     * drawn only while it is non-null, and the buttons with ids 4 and 5 read it.
     */
    public WarpClient warpCurrent;
    /**
     * Created by initWarpInfo, and removed and recreated on every later selection so the button
     * list never holds two copies.
     */
    public GuiButtonAnim buttonEdit;
    public GuiButtonAnim buttonDelete;
    public GuiButtonAnim buttonTP;
    public GuiCreateWarp moduleCreate;
    public GuiEditWarp moduleEdit;
    public GuiEditMember moduleEditMember;
    /**
     * Replaced on each initWarpList call, so switching category starts the list from the top.
     */
    private GuiScroll tabScroll;
    private String messageBig;
    private String messageSmall;
    private GuiButtonAnim createButton;
    /**
     * Counts down once per func_73876_c call; setMessage sets it to 100 and the message is drawn
     * while it is above zero.
     */
    private int messageTimer;
    /**
     * Set by activateButton to the category picked last.
     */
    public WarpType warpTypeCurrent = WarpType.ALL;

    public GuiWarp(GuiScreen parent, float x, float y, float width, float height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73866_w_() {
        setDefaultScale();
        super.func_73866_w_();
        // Cleared first because activateButton walks this list, and buttons left from an earlier
        // init would otherwise stay in it.
        typeArrayList.clear();
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 23);
        // Clears the selection, so a re-initialised screen shows the create button and an empty
        // details panel again.
        warpCurrent = null;
        // Spans 158 to 445 horizontally at y 601, the row the edit, teleport and link buttons take
        // later, which is why initWarpInfo removes it.
        createButton = new GuiButtonAnim(1,
                getX() + ScaleGui.get(158),
                getY() + ScaleGui.get(601),
                ScaleGui.get(287), ScaleGui.get(56),
                "Создать варп");
        createButton.setColorBackground(0x192B62);
        createButton.setAnimColor(0x26408E);
        createButton.setColorText(0xFFFFFF);
        createButton.setFont(fontContainer);
        field_146292_n.add(createButton);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 28);
        // The six categories form a 2x3 grid of 184x141 cells at columns 25, 234, 443 and rows 25,
        // 193: ALL, SHOP, EVENT on top and PVP, PRIVATE, KA4 below. Their ids -1 to -6 are the
        // ones activateButton maps to WarpType.
        GuiButtonCategoriesWarp buttonTypeAll = new GuiButtonCategoriesWarp(-1,
                getX() + ScaleGui.get(25),
                getY() + ScaleGui.get(25),
                ScaleGui.get(184), ScaleGui.get(141),
                "ВСЕ");
        buttonTypeAll.setFont(fontContainer);
        buttonTypeAll.setXTexturePos(ScaleGui.get(37));
        buttonTypeAll.setWTexture(ScaleGui.get(111));
        buttonTypeAll.setHTexture(ScaleGui.get(109));
        buttonTypeAll.setTexture(WarpResources.all_normal);
        buttonTypeAll.setColorBackground(0x192B62);
        buttonTypeAll.setColorActiveBackground(0x26408E);
        buttonTypeAll.setAnimColor(0x26408E);
        buttonTypeAll.setColorText(0xFFFFFF);
        // ALL starts active and the list is built for ALL straight away, so the right side is
        // filled before any click.
        buttonTypeAll.setActive(true);
        initWarpList(WarpType.ALL);
        field_146292_n.add(buttonTypeAll);
        typeArrayList.add(buttonTypeAll);

        GuiButtonCategoriesWarp buttonTypePrivate = new GuiButtonCategoriesWarp(-2,
                getX() + ScaleGui.get(234),
                getY() + ScaleGui.get(193),
                ScaleGui.get(184), ScaleGui.get(141),
                "ЛИЧНЫЙ");
        buttonTypePrivate.setFont(fontContainer);
        buttonTypePrivate.setColorActiveBackground(0x26408E);
        buttonTypePrivate.setXTexturePos(ScaleGui.get(37));
        buttonTypePrivate.setWTexture(ScaleGui.get(111));
        buttonTypePrivate.setHTexture(ScaleGui.get(109));
        buttonTypePrivate.setTexture(WarpResources.private_normal);
        buttonTypePrivate.setColorBackground(0x192B62);
        buttonTypePrivate.setAnimColor(0x26408E);
        buttonTypePrivate.setColorText(0xFFFFFF);
        field_146292_n.add(buttonTypePrivate);
        typeArrayList.add(buttonTypePrivate);

        GuiButtonCategoriesWarp buttonTypeShop = new GuiButtonCategoriesWarp(-3,
                getX() + ScaleGui.get(234),
                getY() + ScaleGui.get(25),
                ScaleGui.get(184), ScaleGui.get(141),
                "МАГАЗИН");
        buttonTypeShop.setFont(fontContainer);
        buttonTypeShop.setColorActiveBackground(0x26408E);
        buttonTypeShop.setXTexturePos(ScaleGui.get(37));
        buttonTypeShop.setWTexture(ScaleGui.get(111));
        buttonTypeShop.setHTexture(ScaleGui.get(109));
        buttonTypeShop.setTexture(WarpResources.shop_normal);
        buttonTypeShop.setColorBackground(0x192B62);
        buttonTypeShop.setAnimColor(0x26408E);
        buttonTypeShop.setColorText(0xFFFFFF);
        field_146292_n.add(buttonTypeShop);
        typeArrayList.add(buttonTypeShop);

        GuiButtonCategoriesWarp buttonTypePvp = new GuiButtonCategoriesWarp(-4,
                getX() + ScaleGui.get(25),
                getY() + ScaleGui.get(193),
                ScaleGui.get(184), ScaleGui.get(141),
                "ПВП");
        buttonTypePvp.setFont(fontContainer);
        buttonTypePvp.setColorActiveBackground(0x26408E);
        buttonTypePvp.setXTexturePos(ScaleGui.get(37));
        buttonTypePvp.setWTexture(ScaleGui.get(111));
        buttonTypePvp.setHTexture(ScaleGui.get(109));
        buttonTypePvp.setTexture(WarpResources.pvp_normal);
        buttonTypePvp.setColorBackground(0x192B62);
        buttonTypePvp.setAnimColor(0x26408E);
        buttonTypePvp.setColorText(0xFFFFFF);
        field_146292_n.add(buttonTypePvp);
        typeArrayList.add(buttonTypePvp);

        GuiButtonCategoriesWarp buttonTypeKa4alka = new GuiButtonCategoriesWarp(-5,
                getX() + ScaleGui.get(443),
                getY() + ScaleGui.get(193),
                ScaleGui.get(184), ScaleGui.get(141),
                "КАЧАЛКА");
        buttonTypeKa4alka.setFont(fontContainer);
        buttonTypeKa4alka.setColorActiveBackground(0x26408E);
        buttonTypeKa4alka.setXTexturePos(ScaleGui.get(37));
        buttonTypeKa4alka.setWTexture(ScaleGui.get(111));
        buttonTypeKa4alka.setHTexture(ScaleGui.get(109));
        buttonTypeKa4alka.setTexture(WarpResources.farm_normal);
        buttonTypeKa4alka.setColorBackground(0x192B62);
        buttonTypeKa4alka.setAnimColor(0x26408E);
        buttonTypeKa4alka.setColorText(0xFFFFFF);
        field_146292_n.add(buttonTypeKa4alka);
        typeArrayList.add(buttonTypeKa4alka);

        GuiButtonCategoriesWarp buttonTypeEvent = new GuiButtonCategoriesWarp(-6,
                getX() + ScaleGui.get(443),
                getY() + ScaleGui.get(25),
                ScaleGui.get(184), ScaleGui.get(141),
                "ИВЕНТ");
        buttonTypeEvent.setFont(fontContainer);
        buttonTypeEvent.setColorActiveBackground(0x26408E);
        buttonTypeEvent.setXTexturePos(ScaleGui.get(37));
        buttonTypeEvent.setWTexture(ScaleGui.get(111));
        buttonTypeEvent.setHTexture(ScaleGui.get(109));
        buttonTypeEvent.setTexture(WarpResources.ivent_normal);
        buttonTypeEvent.setColorBackground(0x192B62);
        buttonTypeEvent.setAnimColor(0x26408E);
        buttonTypeEvent.setColorText(0xFFFFFF);
        field_146292_n.add(buttonTypeEvent);
        typeArrayList.add(buttonTypeEvent);

        // The three dialogs share one centred position and width; the member dialog is 42 units
        // taller (518 against 476).
        moduleCreate = new GuiCreateWarp(this, ScaleGui.getCenterX(452.0F), ScaleGui.getCenterY(298.0F), ScaleGui.get(1030), ScaleGui.get(476));
        moduleCreate.setFocused(true);
        addModule(moduleCreate);
        moduleEdit = new GuiEditWarp(this, ScaleGui.getCenterX(452.0F), ScaleGui.getCenterY(298.0F), ScaleGui.get(1030), ScaleGui.get(476));
        moduleEdit.setFocused(true);
        addModule(moduleEdit);
        moduleEditMember = new GuiEditMember(this, ScaleGui.getCenterX(452.0F), ScaleGui.getCenterY(298.0F), ScaleGui.get(1030), ScaleGui.get(518));
        moduleEditMember.setFocused(true);
        addModule(moduleEditMember);
    }

    /**
     * Every category button is turned off and only the one whose id matches warpType is turned
     * back on, then the list is rebuilt for its type. For example, -4 turns on the PVP button and
     * lists warps whose types contain PVP. An id that matches no button leaves all of them off and
     * keeps the current list.
     */
    public void activateButton(int warpType) {
        typeArrayList.forEach(module -> {
            module.setActive(false);
            if (module.id == warpType) {
                module.setActive(true);
                // Starts at ALL so that a matching button with an id outside the switch still
                // falls back to the full list.
                WarpType newWarpType = WarpType.ALL;
                switch (warpType) {
                    case -6:
                        newWarpType = WarpType.EVENT;
                        break;
                    case -5:
                        newWarpType = WarpType.KA4;
                        break;
                    case -4:
                        newWarpType = WarpType.PVP;
                        break;
                    case -3:
                        newWarpType = WarpType.SHOP;
                        break;
                    case -2:
                        newWarpType = WarpType.PRIVATE;
                        break;
                    case -1:
                        newWarpType = WarpType.ALL;
                        break;
                }
                warpTypeCurrent = newWarpType;
                initWarpList(newWarpType);
            }
        });
    }

    /**
     * Rows are stacked from the top of the list area with a pitch of 112 and a height of 90, which
     * leaves 22 between rows. The total scroll height ends at the bottom of the last row. For
     * three rows, yCurrent reaches 336, and the trailing 22 is taken off to give 314 = 2*112 + 90.
     * The view is 650 high.
     */
    public void initWarpList(WarpType warpType) {
        warpScreens.clear();
        tabScroll = new GuiScroll();
        float xPos = getX() + ScaleGui.get(652);
        float yPos = getY() + ScaleGui.get(25);
        float yCurrent = 0;
        for (WarpClient warpClient : WarpClientHanlder.warpClientArrayList) {
            // A warp is shown if its type set holds the filter (or the filter is ALL), and, if it
            // is PRIVATE, only when the local player is a member. So private warps of others stay
            // hidden under ALL as well.
            if ((warpClient.getWarpType().contains(warpType) || warpType == WarpType.ALL) && (!warpClient.getWarpType().contains(WarpType.PRIVATE) || warpClient.isMember(field_146297_k.field_71439_g))) {
                GuiWarpScreen warpScreen = new GuiWarpScreen(xPos, yPos + yCurrent,
                        ScaleGui.get(1065), ScaleGui.get(90));
                warpScreen.setWarp(warpClient);
                warpScreen.setGuiWarp(this);
                // yCurrent grows only for warps that pass the filter, so hidden warps leave no
                // gaps.
                yCurrent += ScaleGui.get(112);
                warpScreens.add(warpScreen);
                warpScreen.initGui();
            }
        }
        // An empty list keeps a total height of 0 rather than going to -22.
        if (!warpScreens.isEmpty()) {
            yCurrent -= ScaleGui.get(22);
        }
        tabScroll.setScrollTotalHeight(yCurrent);
        tabScroll.setScrollViewHeight(ScaleGui.get(650));
    }

    /**
     * Selecting a warp drops the create button and lays out three buttons on the y 601 row: the
     * link button (id 6) at 105 to 168, teleport at 183 to 470 and edit at 485 to 548. The create
     * button returns only when func_73866_w_ runs again.
     */
    public void initWarpInfo(WarpClient warpClient) {
        field_146292_n.remove(createButton);
        warpCurrent = warpClient;
        if (buttonEdit != null)
            field_146292_n.remove(buttonEdit);
        if (buttonTP != null)
            field_146292_n.remove(buttonTP);
        if (buttonDelete != null)
            field_146292_n.remove(buttonDelete);
        buttonEdit = new GuiButtonAnim(4,
                getX() + ScaleGui.get(485),
                getY() + ScaleGui.get(601),
                ScaleGui.get(63), ScaleGui.get(56),
                "");
        buttonEdit.setTexture(WarpResources.setting_normal);
        buttonEdit.setColorBackground(0x192B62);
        buttonEdit.setAnimColor(0x26408E);
        buttonEdit.setColorText(0xF0C000);
        field_146292_n.add(buttonEdit);
        buttonTP = new GuiButtonAnim(5,
                getX() + ScaleGui.get(183),
                getY() + ScaleGui.get(601),
                ScaleGui.get(287), ScaleGui.get(56),
                "Телепортироваться");
        buttonTP.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23));
        buttonTP.setColorBackground(0x192B62);
        buttonTP.setAnimColor(0x26408E);
        buttonTP.setColorText(0xF0C000);
        field_146292_n.add(buttonTP);
        buttonDelete = new GuiButtonAnim(6,getX() + ScaleGui.get(105),
                getY() + ScaleGui.get(601),
                ScaleGui.get(63), ScaleGui.get(56),
                "");
        buttonDelete.setTexture(WarpResources.setting_normal);
        buttonDelete.setColorBackground(0x192B62);
        buttonDelete.setAnimColor(0x26408E);
        buttonDelete.setColorText(0xF0C000);
        field_146292_n.add(buttonDelete);
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // While a module is active, clicks reach only the superclass, even the click that closes it. Row clicks
        // are passed on only inside the list area, at offset 652,25 and size 1056x650.
        boolean moduleActive = getActiveModule() != null;
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // moduleActive is read before super runs, so a click that closes a module in super is
        // still kept from the rows and scroll.
        if (moduleActive) return;
        if (GuiUtils.isInBox(getX() + ScaleGui.get(652), getY() + ScaleGui.get(25), ScaleGui.get(1056), ScaleGui.get(650), mouseX, mouseY))
            warpScreens.forEach(guiWarpScreen -> guiWarpScreen.mouseClicked(mouseX, mouseY, mouseButton));
        // The scroll receives every click that no module took, not only those inside the list box.
        tabScroll.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int which) {
        // Only the first active module gets the release, and super and the scroll are then
        // skipped, so a drag on the list ends only when no module is open.
        for (GuiModule module : modules) {
            if (module.isActive()) {
                module.func_146286_b(mouseX, mouseY, which);
                return;
            }
        }
        super.func_146286_b(mouseX, mouseY, which);
        tabScroll.mouseMovedOrUp();
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        // Drags are routed the same way as releases: the first active module takes them alone,
        // otherwise super runs and the scroll follows the mouse.
        for (GuiModule module : modules) {
            if (module.isActive()) {
                module.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
                return;
            }
        }
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        tabScroll.mouseClickMove(mouseX, mouseY);
    }

    /**
     * Parses the string as a URL and hands it to the desktop browser. Any exception, such as a
     * malformed URL or a platform without Desktop support, is swallowed, so a failure does
     * nothing.
     */
    public void openBrowse(String data) {
        try {
            Desktop.getDesktop().browse(new URL(data).toURI());
        } catch (Exception e) {
        }
    }

    @Override
    public void func_146274_d() {
        // super always sees the mouse event first; only the wheel scrolling of the list is held
        // back while a module is active.
        super.func_146274_d();
        for (GuiModule module : modules) {
            if (module.isActive()) {
                return;
            }
        }
        // A zero delta means the event carried no wheel movement, so the scroll is left alone.
        int wheelDelta = Mouse.getEventDWheel();
        if (wheelDelta != 0)
            tabScroll.mouseScroll(wheelDelta);
    }

    @Override
    public void func_73876_c() {
        // Stops at zero instead of going negative, which the check drawing the message depends on.
        if (messageTimer != 0) messageTimer--;
        // Only active modules are ticked, and super is not called from here.
        for (GuiModule guiModule : modules) {
            if (guiModule.isActive()) {
                guiModule.func_73876_c();
            }
        }
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton) {
        super.actionPerformedNew(guibutton);
        // The range -6 to -1 is exactly the six category ids set in func_73866_w_.
        if (guibutton.id >= -6 && guibutton.id <= -1) {
            activateButton(guibutton.id);
            return;
        }
        if (guibutton.id == 1) {
            activateModule(moduleCreate);
            return;
        }
        // Sends the selected warp's id to the server and closes the screen at once, without
        // waiting for an answer. There is no return, but the later id checks cannot match 5.
        if (guibutton.id == 5) {
            new SPacketTeleport(warpCurrent.getId()).sendToServer();
            this.field_146297_k.func_147108_a(null);
        }
        if (guibutton.id == 4) {
            // Without access, the edit dialog stays closed and the timed message is shown instead.
            if (warpCurrent.isAccess()) {
                // The module is activated before it gets the warp, so setWarp runs on an already
                // active dialog.
                activateModule(moduleEdit);
                moduleEdit.setWarp(warpCurrent);
            } else {
                setMessage("доступа", "У вас нету доступа к данному варпу");
            }
            return;
        }
        if (guibutton.id == 6) {
            openBrowse("https://invite.example/warp");
        }
        // Passing null to func_147108_a closes the current screen, as it does after teleporting.
        if (guibutton.id == 0)
            this.field_146297_k.func_147108_a(null);


    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // mouse position converted to Full HD scaled coordinates
        ScaleGui.update(1f);
        int mx = Mouse.getEventX();
        // LWJGL counts y upward from the bottom of the window, so the y is flipped and mapped onto
        // a 1080-high space. For a 720-pixel window and an event y of 360 the argument is 1080 -
        // 540 - 1 = 539. The x is taken from Mouse unchanged.
        int my = (int) ScaleGui.get(1080.0F - Mouse.getEventY() * 1080.0F / field_146297_k.field_71440_d - 1.0F);
        // The scale is 1 only for the conversion and is set back to FULL_HD before any layout
        // value below is computed.
        ScaleGui.update(ScaleGui.FULL_HD);
        super.func_73863_a(mouseX, mouseY, partialTick);
        // A full background, then the details panel as a 602x314 block with a second block inset
        // by one pixel on every side, leaving a one-pixel border.
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x101E48, 1.0);
        GuiUtils.drawRectS(getX() + ScaleGui.get(25), getY() + ScaleGui.get(361), ScaleGui.get(602), ScaleGui.get(314), 0x192B62, 1.0);
        GuiUtils.drawRectS(getX() + ScaleGui.get(25) + 1f, getY() + ScaleGui.get(361) + 1f, ScaleGui.get(602) - 2, ScaleGui.get(314) - 2, 0x101E48, 1.0);
        // Clips drawing to the list area so rows scrolled past its edges are cut off; the scissor
        // is turned off again before the details panel is drawn.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(652), (int) getY() + ScaleGui.get(25), ScaleGui.get(1065), ScaleGui.get(650), false);
        warpScreens.forEach(guiWarpScreen -> {
            // Each row is moved up by the animated scroll amount before drawing, so a scroll of
            // 112 lifts every row by one pitch.
            guiWarpScreen.setScrollY(-tabScroll.getScrollAnim());
            guiWarpScreen.drawScreen(mx, my, partialTick);
        });
        GuiUtils.disableGlScissor();
        // Each line draws a bold label, measures it, and draws the value right after it. The lines
        // sit at y 389, 421, 453 and 485, 32 apart, with each value one unit lower than its label.
        if (warpCurrent != null) {
            float width = 0;
            FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 23);
            String text = "Название варпа: ";
            width = fontContainer.width(text);
            GuiDrawUtils.drawStringNoScale(fontContainer, text,
                    getX() + ScaleGui.get(59),
                    getY() + ScaleGui.get(389),
                    1f, 0xFFFFFF);
            fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
            GuiDrawUtils.drawStringNoScale(fontContainer, warpCurrent.getName(),
                    getX() + ScaleGui.get(59) + width,
                    getY() + ScaleGui.get(390),
                    1f, 0xFFFFFF);
            fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 23);
            text = "Cоздатель варпа: ";
            width = fontContainer.width(text);
            GuiDrawUtils.drawStringNoScale(fontContainer, text,
                    getX() + ScaleGui.get(59),
                    getY() + ScaleGui.get(421),
                    1f, 0xFFFFFF);
            fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
            GuiDrawUtils.drawStringNoScale(fontContainer, warpCurrent.getOwner(),
                    getX() + ScaleGui.get(59) + width,
                    getY() + ScaleGui.get(422),
                    1f, 0xFFFFFF);
            fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 23);
            text = "Кординаты точки варпа: ";
            width = fontContainer.width(text);
            GuiDrawUtils.drawStringNoScale(fontContainer, text,
                    getX() + ScaleGui.get(59),
                    getY() + ScaleGui.get(453),
                    1f, 0xFFFFFF);
            fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
            // The casts to int cut coordinates toward zero, so -12.7 is shown as -12.
            GuiDrawUtils.drawStringNoScale(fontContainer, String.format("X:%s Y:%s Z:%s",
                            (int) warpCurrent.getX(),
                            (int) warpCurrent.getY(),
                            (int) warpCurrent.getZ()),
                    getX() + ScaleGui.get(59) + width,
                    getY() + ScaleGui.get(454),
                    1f, 0xFFFFFF);
            fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 23);
            text = "Просмотров варпа: ";
            width = fontContainer.width(text);
            GuiDrawUtils.drawStringNoScale(fontContainer, text,
                    getX() + ScaleGui.get(59),
                    getY() + ScaleGui.get(485),
                    1f, 0xFFFFFF);
            fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 22);
            GuiDrawUtils.drawStringNoScale(fontContainer, warpCurrent.getView() + "",
                    getX() + ScaleGui.get(59) + width,
                    getY() + ScaleGui.get(486),
                    1f, 0xFFFFFF);
        }
        // The scroll bar goes first, then the buttons, then the modules, so open dialogs cover the
        // buttons.
        tabScroll.drawScrollScaled(1814f, 335f, 638f, 650f);
        super.drawButtons(mx, my, partialTick);
        super.drawModules(mx, my, partialTick);

        // While the timer runs, the message is drawn over everything, centred in the info panel.
        if (messageTimer != 0) {
            // The x of 326 is the middle of the details panel: 25 + 602 / 2.
            GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 28), messageBig, getX() + ScaleGui.get(326), getY() + ScaleGui.get(525), 1f, 0xF0C000);
            GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), messageSmall, getX() + ScaleGui.get(326), getY() + ScaleGui.get(560), 1f, 0xFFFFFF);
        }
    }

    @Override
    public void func_73869_a(char c, int id) {
        // An active module takes all key input, and super is then skipped.
        for (GuiModule guiModule : getModules()) {
            if (guiModule.isActive()) {
                guiModule.func_73869_a(c, id);
                return;
            }
        }
        super.func_73869_a(c, id);
    }

    /**
     * Replaces any message on screen and restarts its timer at 100 func_73876_c calls.
     */
    public void setMessage(String big, String small) {
        messageBig = big;
        messageSmall = small;
        messageTimer = 100;
    }
}
