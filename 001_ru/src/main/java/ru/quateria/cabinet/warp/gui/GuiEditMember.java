/*
 * A modal screen for editing which players belong to a warp. It keeps a pending member set
 * (newList) and shows two columns of GuiScreenPlayer rows built from WarpClientHanlder.playerList:
 * non-members on the left, which scroll, and pending members on the right, with the warp owner
 * left out of both. addMember and removeMember change the pending set and raise toInit, so the
 * next tick rebuilds both columns through initLeft. The two action buttons send an
 * SPacketUpdateMember carrying the warp id and the pending set when it differs from the warp's
 * current members. setWarpClient must come before initList, initLeft or any button press, because
 * each of these reads warpClient.
 */
package ru.quateria.cabinet.warp.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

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
import ru.quateria.cabinet.warp.data.WarpClient;
import ru.quateria.cabinet.warp.event.WarpClientHanlder;
import ru.quateria.cabinet.warp.packet.SPacketUpdateMember;

/**
 * Drawing of the buttons and modules, and the active state, come from GuiModule; this class adds
 * the member columns, the scroll bar and the update packet.
 */
public class GuiEditMember extends GuiModule {

    /**
     * This class assigns it only in initLeft. Each rebuild therefore replaces the scroll state
     * with a fresh GuiScroll, and the field stays null until the first rebuild.
     */
    public GuiScroll guiScroll;

    private static String[] strings;
    private static int[] ints;

    /**
     * Pending member names edited in this screen. initList seeds it from warpClient.getMembers(),
     * and addMember stops adding once it holds ints[15] = 5 names.
     */
    private HashSet<String> newList = new HashSet<>();

    ArrayList<GuiScreenPlayer> screenPlayersLeft = new ArrayList<>();
    ArrayList<GuiScreenPlayer> screenPlayersRight = new ArrayList<>();
    WarpClient warpClient;


    /**
     * With ints[0] = 0, both flags start false. toInit asks the next tick to rebuild the rows.
     * remove makes initLeft trust newList even when it is empty.
     */
    private boolean toInit = ints[0] != 0;
    public boolean remove = ints[0]!=0;

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // A full-screen rectangle in colour ints[0] at 0.7 alpha. Then an outer rectangle and an
        // inner one inset by one pixel on every side, drawn in colours ints[10] and ints[25].
        GuiUtils.drawRectS(0, 0, this.field_146294_l, this.field_146295_m, ints[0], 0.7F);

        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), ints[10], 1);
        GuiUtils.drawRectS(getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, ints[25], 1);

        FontContainer font = FontAPI.getFontContainer(ResourceVariables.sansBold, ints[26]);
        // Title text strings[3], centred horizontally on the panel.
        GuiDrawUtils.drawCenteredStringNoXYScale(font, strings[ints[27]], (float) (getX() + getWidthTemp() / 2.0F), (float) (getY() + ScaleGui.get(ints[2])), ScaleGui.get(ints[13]), ints[12]);

        GuiUtils.drawImageNew(ResourceVariables.vector,getX() + ScaleGui.get(ints[28]),getY() + ScaleGui.get(ints[29]), ScaleGui.get(ints[30]), 1,1);

        guiScroll.drawScrollScaled(957, 396, 301, 313);

        super.drawButtons(mouseX, mouseY, partialTicks);


        // Clips left-column drawing to the scaled box at offsets ints[31..34] (15, 98, 481, 314),
        // so rows scrolled past the edges stay hidden.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(ints[31]), (int) getY() + ScaleGui.get(ints[32]), ScaleGui.get(ints[33]), ScaleGui.get(ints[34]), ints[0] != 0);
        for (GuiScreenPlayer screenPlayer : screenPlayersLeft) {
            screenPlayer.drawScreen(mouseX, mouseY, partialTicks);
            // The offset is set after the row is drawn, so a scroll change shows on the row one
            // frame later.
            screenPlayer.setScrollY(-guiScroll.getScrollAnim());
        }
        GuiUtils.disableGlScissor();

        // Right-column rows are drawn without clipping and never receive a scroll offset.
        for (GuiScreenPlayer screenPlayer : screenPlayersRight) {
            screenPlayer.drawScreen(mouseX, mouseY, partialTicks);
        }

        super.drawModules(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Cleared before initLeft runs, so several addMember or removeMember calls within one tick
        // lead to a single rebuild.
        if(toInit){
            toInit = ints[0]!=0;
            initLeft();
        }
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int state) {
        super.func_146286_b(mouseX, mouseY, state);
        // Lets the scroll bar end a drag when the mouse button is released.
        guiScroll.mouseMovedOrUp();
    }

    public GuiEditMember(GuiScreen parentScreen, int x, int y, int width, int height) {
        super(parentScreen, x, y, width, height);
        // Resets both flags to false, so no rebuild happens until a member change or an outside
        // call to initLeft.
        toInit = ints[0]!=0;
        remove = ints[0]!=0;
    }

    public void addMember(String name){
        // Once the pending set holds 5 names, further adds are ignored silently. A name already
        // present returns early and leaves both flags unchanged.
        if(newList.size() != ints[15]){
            for(String playerName : newList){
                if(playerName.equals(name)){
                    return;
                }
            }
            newList.add(name);
            // toInit becomes true (ints[5] = 1) and remove becomes false, so the next rebuild
            // splits players by newList.
            toInit = ints[5]!=0;
            remove = ints[0]!=0;
        }

    }

    public HashSet<String> getNewList() {
        return newList;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Button ids are ints[0] = 0 for the exit button, ints[5] = 1 and ints[13] = 2.
        // actionPerformedNew uses these ids to tell the buttons apart. Positions are scaled
        // offsets from the panel origin.
        GuiButtonAdvanced exit = new GuiButtonAdvanced(ints[0], getX() + ScaleGui.get(ints[1]), getY() + ScaleGui.get(ints[2]), ScaleGui.get(ints[3]), ScaleGui.get(ints[3]), strings[ints[0]]);
        exit.setTexture(ResourceVariables.exitbutton);
        this.field_146292_n.add(exit);

        FontContainer font = FontAPI.getFontContainer(ResourceVariables.sansBold, ints[4]);

        GuiButtonAnim creategroup = new GuiButtonAnim(ints[5], getX()+ ScaleGui.get(ints[6]),getY()+ ScaleGui.get(ints[7]), ScaleGui.get(ints[8]), ScaleGui.get(ints[9]), strings[ints[5]]);
        creategroup.setFont(font);
        creategroup.setColorBackground(ints[10]);
        creategroup.setAnimColor(ints[11]);
        creategroup.setColorText(ints[12]);
        this.field_146292_n.add(creategroup);

        GuiButtonAnim warplist = new GuiButtonAnim(ints[13], getX()+ ScaleGui.get(ints[14]),getY()+ ScaleGui.get(ints[7]), ScaleGui.get(ints[8]), ScaleGui.get(ints[9]), strings[ints[13]]);
        warplist.setFont(font);
        warplist.setColorBackground(ints[10]);
        warplist.setAnimColor(ints[11]);
        warplist.setColorText(ints[12]);
        this.field_146292_n.add(warplist);
    }

    public void removeMember(String name){
        newList.remove(name);
        // Both flags become true. After the last member is removed, initLeft still uses the
        // now-empty newList instead of falling back to warpClient's members.
        toInit = ints[5]!=0;
        remove = ints[5]!=0;
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew button) {
        // Id 0 only closes the screen through setActive(false). The pending set is neither sent
        // nor reset.
        if(button.id == ints[0]){
            setActive(ints[0]!=0);
            return;
        }
        if(button.id == ints[5]){
            // A packet is sent and the screen closed only when the set differs from
            // warpClient.getMembers(). An unchanged set leaves the screen open.
            if(!newList.equals(warpClient.getMembers())){
                SPacketUpdateMember packetUpdateMember = new SPacketUpdateMember(warpClient.getId(), newList);
                packetUpdateMember.sendToServer();
                setActive(ints[0]!=0);
            }
        }
        if(button.id == ints[13]){
            // Id 2 removes every name that has a right-column row. Each removal also raises toInit
            // and remove.
            for(GuiScreenPlayer screenPlayer : screenPlayersRight){
                removeMember(screenPlayer.getName());
            }
            // Members not in the player list have no row, so they are removed here.
            newList.removeIf(name -> !WarpClientHanlder.playerList.contains(name));

            if(!newList.equals(warpClient.getMembers())){
                SPacketUpdateMember packetUpdateMember = new SPacketUpdateMember(warpClient.getId(), newList);
                packetUpdateMember.sendToServer();
                setActive(ints[0]!=0);
            }
        }
    }

    public void setWarpClient(WarpClient warpClient) {
        this.warpClient = warpClient;
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        // Closes the screen when the key code equals ints[5] = 1. Every other key is ignored here
        // and is not passed to the superclass.
        if(keyCode == ints[5]){
            setActive(ints[0]!=0);
        }
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
        guiScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // Left rows get a click only inside the scaled box at centred (660, 432) of size 267 by
        // 235. A click on a row scrolled out of view does nothing. Right rows always get clicks.
        if(GuiUtils.isInBox(ScaleGui.getCenterX(660),ScaleGui.getCenterY(432), ScaleGui.get(ints[23]), ScaleGui.get(ints[24]), mouseX, mouseY)){
            for(GuiScreenPlayer screenPlayer : screenPlayersLeft){
                screenPlayer.mouseClicked(mouseX, mouseY, mouseButton);
            }
        }
        for(GuiScreenPlayer screenPlayer : screenPlayersRight){
            screenPlayer.mouseClicked(mouseX, mouseY, mouseButton);
        }
        guiScroll.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int ScrollWheel = Mouse.getEventDWheel();
        // A wheel delta of zero means the event had no scroll, so the scroll bar is called only
        // for real wheel movement.
        if (ScrollWheel != 0) {
            guiScroll.mouseScroll(ScrollWheel);
        }
    }

    public void initLeft() {
        // Rebuilds both row lists from scratch. Names come from the shared playerList, so players
        // absent from it never get a row.
        guiScroll = new GuiScroll();
        screenPlayersLeft.clear();
        screenPlayersRight.clear();
        HashSet<String> playerNames = WarpClientHanlder.playerList;
        ArrayList<String> left = new ArrayList<>();
        ArrayList<String> right = new ArrayList<>();

        // An empty newList with remove false falls back to the warp's stored membership. Example:
        // a fresh screen before initList shows the server-side members on the right.
        if (!newList.isEmpty() || remove) {
            for (String name : playerNames) {
                if (newList.contains(name)) {
                    // The owner is kept out of the right column here and out of the left one by
                    // the check in the left loop.
                    if (!warpClient.getOwner().equals(name)) {
                        right.add(name);
                    }
                } else {
                    left.add(name);
                }
            }
        } else {
            for (String name : playerNames) {
                if (warpClient.isMember(name)) {
                    if (!warpClient.getOwner().equals(name)) {
                        right.add(name);
                    }
                } else {
                    left.add(name);
                }
            }
        }
        // Both columns start at y offset ints[17] = 99. The right column sits at x offset 527 and
        // the left at 24, and each row steps down by the scaled value of 63.
        float sX = getX() + ScaleGui.get(ints[16]);
        float sY = getY() + ScaleGui.get(ints[17]);
        float height = 0;
        for (String name : right) {
            GuiScreenPlayer screenPlayer = new GuiScreenPlayer(sX, sY + height, ScaleGui.get(ints[18]), ScaleGui.get(ints[19]));
            screenPlayer.parentScreen = this;
            screenPlayer.setName(name);
            screenPlayer.setTexture(WarpResources.buttonplayerremove_normal);
            screenPlayer.initGui();
            screenPlayer.setId(ints[5]);
            screenPlayersRight.add(screenPlayer);
            height += ScaleGui.get(ints[20]);
        }

        sX = getX() + ScaleGui.get(ints[4]);
        height = 0;
        for (String name : left) {
            // This guard matters in the fallback branch, where the owner lands in the left list
            // whenever isMember is false for the owner.
            if (name.equals(warpClient.getOwner())) continue;
            GuiScreenPlayer screenPlayer = new GuiScreenPlayer(sX, sY + height, ScaleGui.get(ints[18]), ScaleGui.get(ints[19]));
            screenPlayer.parentScreen = this;
            screenPlayer.setName(name);
            screenPlayer.setTexture(WarpResources.buttonplayer_normal);
            screenPlayer.setId(ints[0]);
            screenPlayer.initGui();
            screenPlayersLeft.add(screenPlayer);
            height += ScaleGui.get(ints[20]);
        }
        // The total height counts left rows only. With 5 left rows it is 5 × ScaleGui.get(63)
        // against a view of ScaleGui.get(269), so scrolling starts once the rows outgrow the view.
        guiScroll.setScrollViewHeight(ScaleGui.get(ints[22]));
        guiScroll.setScrollTotalHeight(height);
    }

    public void initList(){
        // Discards any pending edits and copies the warp's current members into newList. It does
        // not set toInit, so the rows change only after the next rebuild.
        remove = ints[0]!=0;
        newList.clear();
        newList.addAll(warpClient.getMembers());
    }

    // Layout offsets, sizes, colors and ids used by this screen
    private static void initInts() {
        // Indexes 35 and 36 are not layout values: 4 sizes the strings array and 8 is the DES key
        // length used in decryptDes.
        ints = new int[37];
        ints[0] = 0;
        ints[1] = 975;
        ints[2] = 25;
        ints[3] = 30;
        ints[4] = 24;
        ints[5] = 1;
        ints[6] = 221;
        ints[7] = 437;
        ints[8] = 287;
        ints[9] = 56;
        ints[10] = 0x192B62;
        ints[11] = 0x26408E;
        ints[12] = 0xFFFFFF;
        ints[13] = 2;
        ints[14] = 523;
        ints[15] = 5;
        ints[16] = 527;
        ints[17] = 99;
        ints[18] = 466;
        ints[19] = 48;
        ints[20] = 63;
        ints[21] = 488;
        ints[22] = 269;
        ints[23] = 267;
        ints[24] = 235;
        ints[25] = 0x101E48;
        ints[26] = 46;
        ints[27] = 3;
        ints[28] = 198;
        ints[29] = 84;
        ints[30] = 633;
        ints[31] = 15;
        ints[32] = 98;
        ints[33] = 481;
        ints[34] = 314;
        ints[35] = 4;
        ints[36] = 8;
    }

    private static void initStrings() {
        // Four slots at indexes 0, 1, 2 and 3. The first three label the buttons with those ids,
        // and index 3 is the title. This needs ints already filled, which the static block
        // guarantees.
        strings = new String[ints[35]];
        strings[ints[0]] = decryptDes("xHIIgj/x8+0=", "mxTdr");
        strings[ints[5]] = decryptBlowfish("BnM2qz0o5uFQ6OqH3jIMsUaQ34ZA+cw0", "MicSN");
        strings[ints[13]] = decryptBlowfish("vlyoajOgMJ4NXHjfd68FkR47kQBNIB4H", "bzemS");
        strings[ints[27]] = decodeXor("0bLRrtGE0YPRldGd0aXRiNGL0ZJG0JPQstGD0KbQpNGt0Y3RidGZ0ZQ=", "fPusg");
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeXor(String text, String key) {
        // The decoded bytes are read as UTF-8 before the XOR, so the key works on chars, not raw
        // bytes.
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decodedString = new StringBuilder();

        char[] keyArray = key.toCharArray();
        int keyIndex = 0;

        char[] textArray = text.toCharArray();
        int textLength = textArray.length;
        for (int i = 0; i < textLength; i++) {
            // The key repeats through i mod key length. An empty key makes this modulo divide by
            // zero and throw ArithmeticException.
            decodedString.append((char) (textArray[i] ^ keyArray[keyIndex % keyArray.length]));
            keyIndex++;
        }

        return String.valueOf(decodedString);
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // The 16-byte MD5 digest is cut to its first 8 bytes, the key size DES requires.
            byte[] desKey = Arrays.copyOf(digest, ints[36]);
            SecretKeySpec secretKeySpec = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // Mode ints[13] = 2 equals Cipher.DECRYPT_MODE.
            cipher.init(ints[13], secretKeySpec);
            byte[] decryptedConfigurationByte = cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedConfigurationByte, StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any failure, such as bad Base64, a bad key or a padding error, prints the stack trace
        // and returns null, so that strings slot ends up null.
        return null;

    }

    private static String decryptBlowfish(String encryptedString, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("MD5");
            byte[] secretKey = sha.digest(key.getBytes(StandardCharsets.UTF_8));
            // Blowfish takes the full 16-byte MD5 digest as its key, with no truncation.
            SecretKeySpec keySpec = new SecretKeySpec(secretKey, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(ints[13], keySpec);
            byte[] keyByte = cipher.doFinal(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)));
            return new String(keyByte, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    static {
        // initInts must run first, because initStrings sizes its array from ints[35] and the
        // decrypt helpers read ints[13] and ints[36].
        initInts();
        initStrings();
    }
}
