/*
 * Builds and renders the cabinet's main screen. Each init rebuilds the avatar panel, a row of six
 * category tiles and six content modules that share one area, starting with the main module
 * active. A tile press activates its module and leaves only that tile marked active; activateCase
 * jumps to the case module from outside. Rendering converts the raw mouse position into the
 * full-HD coordinate space, then draws the backdrop panels, small screens, tiles and modules in
 * that order.
 */
package ru.quateria.cabinet.gui;

import java.util.ArrayList;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.module.cases.client.gui.GuiModuleCase;
import ru.quateria.cabinet.module.group.client.gui.GuiModuleGroup;
import ru.quateria.cabinet.module.kit.client.gui.GuiModuleKit;
import ru.quateria.cabinet.module.shop.client.gui.GuiModuleShop;
import ru.quateria.cabinet.module.warp.gui.GuiWarp;

public class GuiCore extends GuiExtended {

    /**
     * Panels kept outside the button list; clicks and draws are forwarded to them by hand, and
     * they are rebuilt on each init.
     */
    public ArrayList<GuiSmallScreen> guiSmallScreens = new ArrayList<>();

    public GuiModuleGlav guiModuleGlav;
    public GuiModuleKit guiModuleKit;
    public GuiModuleCase guiModuleCase;
    public GuiModuleShop guiModuleShop;
    public GuiModuleGroup guiModuleGroup;
    public GuiWarp guiWarpModule;

    /**
     * Selects a case in the case module and switches to it; only valid after init, since
     * guiModuleCase is created there. The case tile picks up its active look through its update
     * hook.
     */
    public void activateCase(String cs) {
        guiModuleCase.setCaseNameActive(cs);
        activateModule(guiModuleCase);
    }

    /**
     * Adds the buttons (and other controls) to the screen in question. Called when the GUI is displayed and when the
     * window resizes, the buttonList is cleared beforehand.
     */
    @Override
    public void func_73866_w_() {
        setDefaultScale();
        super.func_73866_w_();
        // Init runs again on resize, so the old panels are dropped to avoid drawing and clicking
        // duplicates.
        guiSmallScreens.clear();
        GuiScreenAvatar screenAvatar = new GuiScreenAvatar(ScaleGui.getCenterX(103), ScaleGui.getCenterY(95), ScaleGui.get(378), ScaleGui.get(156));
        guiSmallScreens.add(screenAvatar);

        // Tiles start at 506 design units and step by 200 wide plus a 25 gap: lefts at 506, 731,
        // 956, 1181, 1406 and 1631, so the last ends at 1831, inside the strip drawn from 78 to
        // 1856.
        float x = ScaleGui.getCenterX(506), y = ScaleGui.getCenterY(95);
        float wb = ScaleGui.get(200), hb = ScaleGui.get(156);

        float xb = 0;

        // All tiles share id 0; they act through their press callbacks, not ids.
        GuiButtonCategories buttonGlav = new GuiButtonCategories(0, x + xb, y, wb, hb, "");
        buttonGlav.setAnimColor(0x192B62);
        buttonGlav.setColorBackground(0x101E48);
        buttonGlav.setColorActiveBackground(0x192B62);
        buttonGlav.setTexture(ResourceVariables.glavtext);
        buttonGlav.setXTexturePos(ScaleGui.get(2));
        buttonGlav.setYTexturePos(ScaleGui.get(2));
        buttonGlav.setWTexture(ScaleGui.get(196));
        buttonGlav.setHTexture(ScaleGui.get(152));
        // Starts active to match the main module being activated at the end of init.
        buttonGlav.setActive(true);
        // Each press handler activates its module, clears the active flag on every category tile,
        // then sets it on its own tile, so only the pressed tile is left active. The module field
        // is read when the press happens, so it sees the module built later in this method.
        buttonGlav.setOnPress(guiButtonAdvanced -> {
            activateModule(guiModuleGlav);
            field_146292_n.forEach((o) -> {
                if (o instanceof GuiButtonCategories) {
                    ((GuiButtonCategories) o).setActive(false);
                }
            });
            buttonGlav.setActive(true);
        });
        xb += wb + ScaleGui.get(25);
        field_146292_n.add(buttonGlav);

        GuiButtonCategories buttonCase = new GuiButtonCategories(0, x + xb, y, wb, hb, "");
        buttonCase.setAnimColor(0x192B62);
        buttonCase.setColorBackground(0x101E48);
        buttonCase.setColorActiveBackground(0x192B62);
        buttonCase.setTexture(ResourceVariables.casetext);
        buttonCase.setXTexturePos(ScaleGui.get(2));
        buttonCase.setYTexturePos(ScaleGui.get(2));
        buttonCase.setWTexture(ScaleGui.get(196));
        buttonCase.setHTexture(ScaleGui.get(152));
        buttonCase.setOnPress(guiButtonAdvanced -> {
            activateModule(guiModuleCase);
            field_146292_n.forEach((o) -> {
                if (o instanceof GuiButtonCategories) {
                    ((GuiButtonCategories) o).setActive(false);
                }
            });
            guiButtonAdvanced.setActive(true);
        });
        // Keeps the case tile highlighted whenever the case module is active, including after
        // activateCase switched to it without a press.
        buttonCase.setOnUpdate(() -> {
            buttonCase.setActive(getActiveModule() instanceof GuiModuleCase);
        });
        xb += wb + ScaleGui.get(25);
        field_146292_n.add(buttonCase);

        GuiButtonCategories buttonPriv = new GuiButtonCategories(0, x + xb, y, wb, hb, "");
        buttonPriv.setAnimColor(0x192B62);
        buttonPriv.setColorBackground(0x101E48);
        buttonPriv.setColorActiveBackground(0x192B62);
        buttonPriv.setTexture(ResourceVariables.privtext);
        buttonPriv.setXTexturePos(ScaleGui.get(2));
        buttonPriv.setYTexturePos(ScaleGui.get(2));
        buttonPriv.setWTexture(ScaleGui.get(196));
        buttonPriv.setHTexture(ScaleGui.get(152));
        buttonPriv.setOnPress(guiButtonAdvanced -> {
            activateModule(guiModuleGroup);
            field_146292_n.forEach((o) -> {
                if (o instanceof GuiButtonCategories) {
                    ((GuiButtonCategories) o).setActive(false);
                }
            });
            guiButtonAdvanced.setActive(true);
        });
        xb += wb + ScaleGui.get(25);
        field_146292_n.add(buttonPriv);

        GuiButtonCategories buttonKit = new GuiButtonCategories(0, x + xb, y, wb, hb, "");
        buttonKit.setAnimColor(0x192B62);
        buttonKit.setColorBackground(0x101E48);
        buttonKit.setColorActiveBackground(0x192B62);
        buttonKit.setTexture(ResourceVariables.kittext);
        buttonKit.setXTexturePos(ScaleGui.get(2));
        buttonKit.setYTexturePos(ScaleGui.get(2));
        buttonKit.setWTexture(ScaleGui.get(196));
        buttonKit.setHTexture(ScaleGui.get(152));
        buttonKit.setOnPress(guiButtonAdvanced -> {
            activateModule(guiModuleKit);
            field_146292_n.forEach((o) -> {
                if (o instanceof GuiButtonCategories) {
                    ((GuiButtonCategories) o).setActive(false);
                }
            });
            guiButtonAdvanced.setActive(true);
        });
        xb += wb + ScaleGui.get(25);
        field_146292_n.add(buttonKit);

        GuiButtonCategories buttonShop = new GuiButtonCategories(0, x + xb, y, wb, hb, "");
        buttonShop.setAnimColor(0x192B62);
        buttonShop.setColorBackground(0x101E48);
        buttonShop.setColorActiveBackground(0x192B62);
        buttonShop.setTexture(ResourceVariables.shoptext);
        buttonShop.setXTexturePos(ScaleGui.get(2));
        buttonShop.setYTexturePos(ScaleGui.get(2));
        buttonShop.setWTexture(ScaleGui.get(196));
        buttonShop.setHTexture(ScaleGui.get(152));
        buttonShop.setOnPress(guiButtonAdvanced -> {
            activateModule(guiModuleShop);
            field_146292_n.forEach((o) -> {
                if (o instanceof GuiButtonCategories) {
                    ((GuiButtonCategories) o).setActive(false);
                }
            });
            guiButtonAdvanced.setActive(true);
        });
        xb += wb + ScaleGui.get(25);
        field_146292_n.add(buttonShop);

        GuiButtonCategories buttonWarp = new GuiButtonCategories(0, x + xb, y, wb, hb, "");
        buttonWarp.setAnimColor(0x192B62);
        buttonWarp.setColorBackground(0x101E48);
        buttonWarp.setColorActiveBackground(0x192B62);
        buttonWarp.setTexture(ResourceVariables.warptext);
        buttonWarp.setXTexturePos(ScaleGui.get(2));
        buttonWarp.setYTexturePos(ScaleGui.get(2));
        buttonWarp.setWTexture(ScaleGui.get(196));
        buttonWarp.setHTexture(ScaleGui.get(152));
        buttonWarp.setOnPress(guiButtonAdvanced -> {
            activateModule(guiWarpModule);
            field_146292_n.forEach((o) -> {
                if (o instanceof GuiButtonCategories) {
                    ((GuiButtonCategories) o).setActive(false);
                }
            });
            guiButtonAdvanced.setActive(true);
        });
        xb += wb + ScaleGui.get(25);
        field_146292_n.add(buttonWarp);

        guiSmallScreens.forEach((GuiSmallScreen::initGui));

        // Every module gets the same rectangle, at 78 by 301 design units with size 1778 by 700,
        // just below the tile strip that ends at 276; activateModule decides which one is current.
        guiModuleGlav = new GuiModuleGlav(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(guiModuleGlav);
        // Activated right after it is added so the screen opens on the main module, matching the
        // tile marked active above.
        activateModule(guiModuleGlav);
        guiModuleKit = new GuiModuleKit(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(guiModuleKit);
        guiModuleShop = new GuiModuleShop(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(guiModuleShop);
        guiModuleCase = new GuiModuleCase(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(guiModuleCase);
        guiModuleGroup = new GuiModuleGroup(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(guiModuleGroup);
        guiWarpModule = new GuiWarp(null, ScaleGui.getCenterX(78), ScaleGui.getCenterY(301), ScaleGui.get(1778), ScaleGui.get(700));
        addModule(guiWarpModule);
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int keyCode) {
        // The base class handles the click first, then each small panel receives the same click.
        super.func_73864_a(mouseX, mouseY, keyCode);
        guiSmallScreens.forEach((guiSmallScreen -> {
            guiSmallScreen.mouseClicked(mouseX, mouseY, keyCode);
        }));
    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float zLevel) {
        // The mouse position is converted at scale 1, and the scale is set back to full HD before
        // anything is drawn.
        ScaleGui.update(1);

        // Mouse position in the 1080p coordinate space
        int mx = Mouse.getEventX();
        // LWJGL counts Y up from the bottom, so it is flipped and mapped onto 1080 rows: with
        // field_71440_d at 720 and an event Y of 360, 360 * 1080 / 720 = 540 and 1080 - 540 - 1 =
        // 539 before ScaleGui.get. X is used as it comes.
        int my = (int) ScaleGui.get(1080 - Mouse.getEventY() * 1080F / field_146297_k.field_71440_d - 1);

        ScaleGui.update(ScaleGui.FULL_HD);

        super.func_73863_a(mouseX, mouseY, zLevel);
        GuiUtils.drawRectS(ScaleGui.getCenterX(33), ScaleGui.getCenterY(20), ScaleGui.get(1868), ScaleGui.get(1030), 0x011532, 0.9d); // Общий прямоуголник
        // Strip behind the category tiles, from 70 to 276 in design units; the tiles sit at 95
        // with height 156, inside it.
        GuiUtils.drawRectS(ScaleGui.getCenterX(78), ScaleGui.getCenterY(70), ScaleGui.get(1778), ScaleGui.get(206), 0x101E48, 1);
        // Panels, tiles and modules get the converted mx and my rather than the mouseX and mouseY
        // passed in; modules are drawn last so they end up on top.
        guiSmallScreens.forEach((guiSmallScreen -> guiSmallScreen.drawScreen(mx, my, zLevel)));
        super.drawButtons(mx, my, zLevel);
        super.drawModules(mx, my, zLevel);
    }
}
