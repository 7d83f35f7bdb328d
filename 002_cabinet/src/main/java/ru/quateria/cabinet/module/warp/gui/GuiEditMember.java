/*
 * Edits the member set of one warp in a modal panel. initList copies the warp's members into
 * newList. addMember and removeMember change that copy and set toInit, and the next func_73876_c
 * tick calls initLeft. initLeft rebuilds two columns of GuiScreenPlayer rows from
 * WarpClientHanlder.playerList, with members on the right and other players on the left. Save and
 * remove-all send newList to the server in an SPacketUpdateMember, but only when it differs from
 * the warp's current members. Drawing and mouse input use guiScroll, which only initLeft creates,
 * so initLeft must run before either.
 */
package ru.quateria.cabinet.module.warp.gui;

import java.util.ArrayList;
import java.util.HashSet;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;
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
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;
import ru.quateria.cabinet.module.warp.packet.SPacketUpdateMember;

public class GuiEditMember extends GuiModule {

    WarpClient warpClient;

    /**
     * Working copy of member names; changes stay here until a save sends it. getNewList hands out
     * this same set, not a copy.
     */
    private HashSet<String> newList = new HashSet<>();

    ArrayList<GuiScreenPlayer> screenPlayersLeft = new ArrayList<>();
    ArrayList<GuiScreenPlayer> screenPlayersRight = new ArrayList<>();

    /**
     * Set by addMember and removeMember and cleared by func_73876_c, so any number of changes
     * within one tick cause a single rebuild.
     */
    private boolean toInit = false;

    public GuiScroll guiScroll;
    /**
     * True after a removal. It stops initLeft from falling back to the warp's stored members once
     * newList is empty, so removing the last member leaves the right column empty.
     */
    public boolean remove = false;

    public GuiEditMember(GuiScreen parent, int x, int y, int width, int height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Button ids drive actionPerformedNew: 0 closes, 1 saves, 2 removes everyone. Positions
        // are offsets from the panel corner passed through ScaleGui.get.
        GuiButtonAdvanced exit = new GuiButtonAdvanced(0, getX() + ScaleGui.get(975), getY() + ScaleGui.get(25),
                ScaleGui.get(30), ScaleGui.get(30), "");
        exit.setTexture(ResourceVariables.exitbutton);
        field_146292_n.add(exit);

        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 24);
        GuiButtonAnim buttonCreate = new GuiButtonAnim(1, getX() + ScaleGui.get(221), getY() + ScaleGui.get(437),
                ScaleGui.get(287), ScaleGui.get(56), "Сохранить");
        buttonCreate.setFont(fontContainer);
        buttonCreate.setColorBackground(0x192B62);
        buttonCreate.setAnimColor(0x26408E);
        buttonCreate.setColorText(0xFFFFFF);
        field_146292_n.add(buttonCreate);

        GuiButtonAnim buttonRemove = new GuiButtonAnim(2, getX() + ScaleGui.get(523), getY() + ScaleGui.get(437),
                ScaleGui.get(287), ScaleGui.get(56), "Удалить всех");
        buttonRemove.setFont(fontContainer);
        buttonRemove.setColorBackground(0x192B62);
        buttonRemove.setAnimColor(0x26408E);
        buttonRemove.setColorText(0xFFFFFF);
        field_146292_n.add(buttonRemove);
    }

    @Override
    public void func_73869_a(char c, int id) {
        // Only Escape is handled, and it closes the panel; other keys are ignored because super is
        // not called.
        if (id == Keyboard.KEY_ESCAPE) {
            setActive(false);
        }
    }

    /**
     * Resets the working set to the warp's stored members, so setWarpClient must come first. It
     * does not set toInit, so rows are rebuilt only by a direct initLeft call or a later change.
     */
    public void initList() {
        remove = false;
        newList.clear();
        newList.addAll(warpClient.getMembers());
    }

    public void addMember(String member) {
        // Refuses once the set holds exactly five names. A duplicate returns before toInit is set,
        // so it causes no rebuild.
        if (newList.size() != 5) {
            for (String s : newList) {
                if (s.equals(member))
                    return;
            }
            newList.add(member);
            toInit = true;
            remove = false;
        }
    }

    /**
     * Flags a rebuild and sets remove even when the name was not in the set.
     */
    public void removeMember(String name) {
        newList.remove(name);
        toInit = true;
        remove = true;
    }

    public void initLeft() {
        guiScroll = new GuiScroll();
        screenPlayersLeft.clear();
        screenPlayersRight.clear();

        HashSet<String> playerNicks = WarpClientHanlder.playerList;

        ArrayList<String> playerNicksLeft = new ArrayList<>();
        ArrayList<String> playerNicksRight = new ArrayList<>();

        // With an empty working set and no removal yet, membership comes from warpClient.isMember
        // instead of newList. In both branches the owner never lands in the right column.
        if (newList.isEmpty() && !remove) {
            for (String name : playerNicks) {
                if (warpClient.isMember(name)) {
                    if (!warpClient.getOwner().equals(name))
                        playerNicksRight.add(name);
                    continue;
                }

                playerNicksLeft.add(name);
            }
        } else {
            for (String name : playerNicks) {
                if (newList.contains(name) && !warpClient.getOwner().equals(name))
                    playerNicksRight.add(name);
                else
                    playerNicksLeft.add(name);
            }
        }


        float xStart = getX() + ScaleGui.get(527);
        float yStart = getY() + ScaleGui.get(99);

        float yCurrent = 0;

        // Rows are 48 units tall and stack 63 scaled units apart, so the third row sits 126 units
        // below yStart.
        for (String nick : playerNicksRight) {
            GuiScreenPlayer screenPlayer = new GuiScreenPlayer(xStart, yStart + yCurrent, ScaleGui.get(466), ScaleGui.get(48));
            screenPlayer.parentScreen = this;
            screenPlayer.setName(nick);
            screenPlayer.setTexture(WarpResources.buttonplayerremove_normal);
            screenPlayer.initGui();
            screenPlayer.setId(1);
            screenPlayersRight.add(screenPlayer);
            yCurrent += ScaleGui.get(63);
        }

        // yCurrent restarts here, so the scroll height set below measures only the left column.
        xStart = getX() + ScaleGui.get(24);
        yCurrent = 0;


        for (String nick : playerNicksLeft) {
            // The owner can reach the left list from either branch above, so it is dropped here.
            if (nick.equals(warpClient.getOwner()))
                continue;
            GuiScreenPlayer screenPlayer = new GuiScreenPlayer(xStart, yStart + yCurrent, ScaleGui.get(466), ScaleGui.get(48));
            screenPlayer.parentScreen = this;
            screenPlayer.setName(nick);
            screenPlayer.setTexture(WarpResources.buttonplayer_normal);
            screenPlayer.setId(0);
            screenPlayer.initGui();
            screenPlayersLeft.add(screenPlayer);
            yCurrent += ScaleGui.get(63);
        }

        // For example, five left rows give a total height of 315 units against a 269-unit view.
        guiScroll.setScrollViewHeight(ScaleGui.get(269));
        guiScroll.setScrollTotalHeight(yCurrent);
    }


    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if (toInit) {
            toInit = false;
            initLeft();
        }
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // Any non-zero wheel delta from the current LWJGL mouse event is passed on, whether
        // negative or positive.
        int d = Mouse.getEventDWheel();
        if (d != 0) {
            guiScroll.mouseScroll(d);
        }
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton) {
        if (guibutton.id == 0) {
            setActive(false);
            return;
        }
        if (guibutton.id == 1) {
            // Nothing is sent and the panel stays open when the set equals the stored members, for
            // example after adding and then removing the same player.
            if (!newList.equals(warpClient.getMembers())) {
                new SPacketUpdateMember(warpClient.getId(), newList).sendToServer();
                setActive(false);
            }
        }
        if (guibutton.id == 2) {
            // removeMember only flags a rebuild, so screenPlayersRight stays unchanged while this
            // loop walks it. Because remove ends up true, the next initLeft keeps the right column
            // empty. Members not in the player list have no row and are removed after it.
            for (GuiScreenPlayer screenPlayer : screenPlayersRight) {
                removeMember(screenPlayer.getName());
            }
            newList.removeIf(name -> !WarpClientHanlder.playerList.contains(name));
            // Same rule as save: an unchanged set sends nothing and keeps the panel open.
            if (!newList.equals(warpClient.getMembers())) {
                new SPacketUpdateMember(warpClient.getId(), newList).sendToServer();
                setActive(false);
            }
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Left rows only take clicks inside the box placed at ScaleGui.getCenterX(660) and
        // getCenterY(432) with size 267 by 235. Right rows and the scroll bar always receive the
        // click.
        if (GuiUtils.isInBox(ScaleGui.getCenterX(660), ScaleGui.getCenterY(432), ScaleGui.get(267), ScaleGui.get(235), mouseX, mouseY)) {
            for (GuiScreenPlayer screenPlayer : screenPlayersLeft) {
                screenPlayer.mouseClicked(mouseX, mouseY, mouseButton);
            }
        }
        for (GuiScreenPlayer screenPlayer : screenPlayersRight) {
            screenPlayer.mouseClicked(mouseX, mouseY, mouseButton);
        }
        guiScroll.mouseClicked(mouseX, mouseY, mouseButton);
    }


    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
        // Pointer moves while a button is held go to guiScroll, and the release below goes to
        // mouseMovedOrUp.
        guiScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        guiScroll.mouseMovedOrUp();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // Dims the whole screen with black at 0.7 alpha. It then draws the frame color and an
        // inner fill inset by one pixel on each side, which leaves a one-pixel border.
        GuiUtils.drawRectS(0, 0, field_146294_l, field_146295_m, 0, 0.7f);
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x192B62, 1);
        GuiUtils.drawRectS(getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, 0x101E48, 1);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 46);
        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, "Добавление участников", getX() + getWidthTemp() / 2.0F, getY() + ScaleGui.get(25), ScaleGui.get(2), 0xFFFFFF);
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(198), getY() + ScaleGui.get(84), ScaleGui.get(633), 1, 1);

        guiScroll.drawScrollScaled(957, 396, 301, 313);

        super.drawButtons(mouseX,mouseY,partialTick);

        // Only the left column is clipped to the scrolling area; right rows draw unclipped and get
        // no scroll offset.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(15), (int) getY() + ScaleGui.get(98),
                ScaleGui.get(481), ScaleGui.get(314), false);
        for (GuiScreenPlayer screenPlayer : screenPlayersLeft) {
            screenPlayer.drawScreen(mouseX, mouseY, partialTick);
            // The offset is set after the row is drawn, so each row shows the scroll position from
            // the previous frame.
            screenPlayer.setScrollY(-guiScroll.getScrollAnim());
        }
        GuiUtils.disableGlScissor();
        for (GuiScreenPlayer screenPlayer : screenPlayersRight) {
            screenPlayer.drawScreen(mouseX, mouseY, partialTick);
        }

        // Modules draw last, on top of the rows.
        super.drawModules(mouseX, mouseY, partialTick);
    }

    /**
     * Must be called before initList or initLeft, since both read the warp.
     */
    public void setWarpClient(WarpClient warpClient) {
        this.warpClient = warpClient;
    }

    public HashSet<String> getNewList() {
        return newList;
    }
}
