/*
 * Implements a case-opening screen module: a scrollable two-column list of cases on the left, and
 * on the right the selected case's name, price or owned amount, a buy button and a nine-column
 * grid of its contents. Choosing a case rebuilds the right panel through initRightPanel. openCase
 * starts a roll animation that the draw method advances every frame with a frame-rate-scaled delta
 * until the strip stops. Rolling state is shared with CaseClientHandler through its static
 * isRolling and CURRENT_CASE fields, which also decide whether the right panel shows case details
 * or the strip.
 */
package ru.quateria.cabinet.cases.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.cases.CaseClient;
import ru.quateria.cabinet.cases.CaseItem;
import ru.quateria.cabinet.cases.client.CaseClientHandler;
import ru.quateria.cabinet.cases.packet.PacketOpenCase;
import ru.quateria.cabinet.cases.packet.PacketOpenEditorCase;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.shop.client.gui.GuiScrollShop;

public class GuiModuleCase extends GuiModule {
    /**
     * One button per entry of CaseClientHandler.CASES, rebuilt by initLeftPanel; kept apart so the
     * draw loop can clip them and skip them in the generic button pass.
     */
    private ArrayList<GuiButtonCase> caseScreens = new ArrayList<>();
    public GuiConfirmCase confirmCase;
    /**
     * When false, the next func_73866_w_ keeps the previously selected case once, then sets this
     * back to true.
     */
    public boolean removeLastCase = true;
    GuiButtonAnim buttonBuy;
    /**
     * Timestamp of the previous frame in nanoseconds, used to compute delta.
     */
    long lastTime = System.nanoTime();
    /**
     * Elapsed time in 60 FPS frames: 1.0 at 60 FPS, about 2.0 at 30 FPS, so motion speed does not
     * depend on frame rate.
     */
    private float delta = 0.0F;
    private CaseClient currentCase;
    private ItemStack itemStack;
    private List<CaseItem> rollingList;
    private GuiScrollShop shopItemScroll;
    private ArrayList<GuiSlotCase> guiSlotNews = new ArrayList<>();
    /**
     * Horizontal offset of the roll strip in unscaled units; starts at 0 and only decreases while
     * rolling.
     */
    private float rollMove = 0.0F;
    /**
     * Current roll speed, reset to 34 on every open and decayed toward a floor of 0.05.
     */
    private float slow = 34.0F;
    /**
     * Random extra offset in [1, 100) subtracted from the strip position so the stop point varies
     * between rolls.
     */
    private float randomDelta;
    /**
     * Accumulates after the strip stops moving; the roll finishes once it reaches 4.
     */
    private float littleWaiting = 0.0F;
    final double targetFps = 60.0;

    /**
     * Draws the border and the strip of rollingList items, then advances the animation by one
     * frame. Entry i is drawn at start + i * ScaleGui.get(183) + ScaleGui.get(rollMove -
     * randomDelta), clipped to the border's inner area.
     */
    private void drawRollingItems() {
        GuiUtils.drawImageNew(ResourceVariables.openningBorder, getX() + ScaleGui.get(688), getY() + ScaleGui.get(25), ScaleGui.get(1065), ScaleGui.get(235), 1.0);
        float start = getX() + ScaleGui.get(688);
        int caseW = 183;
        float currentCase = 0;

        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(698), (int) getY(), ScaleGui.get(1045), ScaleGui.get(250), false);

        for (int i = 0; i < rollingList.size(); i++) {
            CaseItem item = rollingList.get(i);
            GuiUtils.drawImageNew(item.getRarity().getTextureRarity(), start + currentCase + ScaleGui.get(rollMove - randomDelta), getY() + ScaleGui.get(52), ScaleGui.get(181), ScaleGui.get(181), 1.0);
            GuiUtils.drawItemStackIntoGUINew(item.getItem(), start + currentCase + ScaleGui.get(rollMove - randomDelta + 33.0F), getY() + ScaleGui.get(52) + ScaleGui.get(35), ScaleGui.get(7.0F));
            currentCase += ScaleGui.get(caseW);
        }
        GuiUtils.disableGlScissor();
        // Moves while rollMove is at least -((size - 4) * 170); for 60 items that limit is -9520.
        // Speed loses delta/16.45 per frame, so at 60 FPS it drops from 34 to the 0.05 floor in
        // about 558 frames.
        if(rollMove >= -((rollingList.size() - 4) * 170)) {
            rollMove -= delta*slow;
            if(slow >= 0.05f){
                slow = Math.max(slow - delta/16.45f, 0.05f);
            }
        } else if(littleWaiting < 4){
            littleWaiting += delta*slow;
        } else if(littleWaiting >= 4){
            // Requires rollingList to hold at least 56 entries; the stack from entry 55 is stored
            // in itemStack and isRolling is cleared, which makes the draw method show the case
            // details again.
            itemStack = rollingList.get(55).getItem().func_77946_l();
            CaseClientHandler.isRolling = false;
        }
    }

    @Override
    public void func_73876_c() {
        super.func_73876_c();

        if (currentCase != null && buttonBuy != null) {
            // Refreshes the label every tick because the owned amount can change while the screen
            // is open, for example after a purchase.
            buttonBuy.displayString = currentCase.getAmount() > 0 ? stringConstants[3] : stringConstants[4];
        }
    }

    public GuiModuleCase(GuiScreen gui, float x, float y, float width, float height) {
        super(gui, x, y, width, height);
    }

    /**
     * Makes caseClient the current case and rebuilds its buy button and item grid; called on
     * selection from initLeftPanel.
     */
    public void initRightPanel(CaseClient caseClient) {
        currentCase = caseClient;
        guiSlotNews.clear();

        // The previous buy button is removed first so repeated selections do not stack buttons in
        // field_146292_n.
        if (buttonBuy != null) {
            field_146292_n.remove(buttonBuy);
        }
        buttonBuy = new GuiButtonAnim(0, getX() + ScaleGui.get(916), getY() + ScaleGui.get(166), ScaleGui.get(299), ScaleGui.get(56), currentCase.getAmount() > 0 ? stringConstants[1] : stringConstants[2]);
        buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23));
        buttonBuy.setColorBackground(0x192B62);
        buttonBuy.setAnimColor(0x26408E);
        buttonBuy.setColorText(0xFFFFFF);
        buttonBuy.setOnPress(button -> {
            // When func_146272_n() and the nested field_75098_d flag both hold, an editor packet
            // is sent. Otherwise an owned case with items is opened on the server, and an unowned
            // case with items opens the confirm module; a case with no items does nothing.
            if(func_146272_n() && field_146297_k.field_71439_g.field_71075_bZ.field_75098_d){
                new PacketOpenEditorCase(caseClient.getCaseItem().getId()).sendToServer();
                CaseClientHandler.caseNameEditor = caseClient.getCaseItem().getName();
            } else if (currentCase.getAmount() > 0 && !currentCase.getCaseItem().getItems().isEmpty()) {
                new PacketOpenCase(caseClient.getCaseItem().getId()).sendToServer();
            }else if (!currentCase.getCaseItem().getItems().isEmpty()) {
                confirmCase.setCaseClient(caseClient);
                activateModule(confirmCase);
            }
        });
        field_146292_n.add(buttonBuy);
        float startX = getX() + ScaleGui.get(688);
        float startY = getY() + ScaleGui.get(335);
        float currentX = 0, currentY = 0;
        int rows = 0;
        for (CaseItem caseItem : caseClient.getCaseItem().getItems()) {
            GuiSlotCase slotCase = new GuiSlotCase(startX + currentX, startY + currentY, ScaleGui.get(105), ScaleGui.get(105));
            slotCase.setStack(caseItem);
            guiSlotNews.add(slotCase);
            rows++;
            // Nine slots per row, 120 scaled units apart; the tenth item wraps to x 0, y 120.
            if(rows == 9){
                rows = 0;
                currentX = 0;
                currentY += ScaleGui.get(120);
            } else {
                currentX += ScaleGui.get(120);
            }
        }
    }

    @Override
    public void func_146273_a(int x, int y, int button, long timeSinceClick) {
        super.func_146273_a(x, y, button, timeSinceClick);
        shopItemScroll.mouseClickMove(x, y);
    }

    @Override
    public void func_73866_w_() {
        // Rebuilds the confirm module and resets every rolling field, so reopening the screen
        // never resumes a half-finished roll.
        super.func_73866_w_();
        confirmCase = new GuiConfirmCase(this, getX() + ScaleGui.get(629), getY() + ScaleGui.get(12), ScaleGui.get(610), ScaleGui.get(445));
        addModule(confirmCase);
        // Clearing currentCase makes initLeftPanel select the first case.
        if (removeLastCase) {
            currentCase = null;
        } else {
            removeLastCase = true;
        }
        CaseClientHandler.isRolling = false;
        littleWaiting = 0.0f;
        rollMove = 0.0F;
        delta = 0.0F;
        slow = 34.0f;
        itemStack = null;
        initLeftPanel();
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();

        int i = Mouse.getEventDWheel();
        // Only nonzero wheel events reach the scroll, so plain mouse moves do not shift it.
        if (i != 0) {
            shopItemScroll.mouseScroll(i);
        }
    }

    /**
     * Rebuilds the case buttons in rows of two, 320 apart horizontally and 250 vertically, and
     * selects one of them.
     */
    public void initLeftPanel() {
        field_146292_n.removeAll(caseScreens);
        caseScreens.clear();
        shopItemScroll = new GuiScrollShop();
        float startX = getX() + ScaleGui.get(26);
        float startY = getY() + ScaleGui.get(25);
        float width = ScaleGui.get(305);
        float height = ScaleGui.get(235);
        float xScroll = 320;
        float currentX = 0, currentY = 0;
        int current = 0;

        // With no current case the first button is selected; otherwise the button whose case
        // matches currentCase is. If none matches, no button is active.
        boolean select = currentCase == null;
        for (CaseClient clientCase : CaseClientHandler.CASES) {
            GuiButtonCase button = new GuiButtonCase(9, startX + currentX, startY + currentY, width, height,
                    stringConstants[0], clientCase);
            button.setOnPress(button1 -> {
                if (!button1.isActive()) {
                    caseScreens.forEach(guiButtonCase -> guiButtonCase.setActive(false));
                    button1.setActive(true);
                    initRightPanel(clientCase);
                }
            });
            caseScreens.add(button);
            field_146292_n.add(button);
            if (currentCase == clientCase) {
                button.setActive(true);
                initRightPanel(clientCase);
            }
            if (select) {
                select = false;
                button.setActive(true);
                initRightPanel(clientCase);
            }
            current++;
            if(current == 2){
                current = 0;
                currentX = 0;
                currentY += ScaleGui.get(250);
            } else {
                currentX += ScaleGui.get(xScroll);
            }
        }
        // A partly filled last row adds one row height: five cases give 2 * 250 + 250 = 750
        // scaled, four give 500.
        shopItemScroll.setScrollTotalHeight(current == 0 ? currentY : currentY + ScaleGui.get(250));
        shopItemScroll.setScrollViewHeight(ScaleGui.get(650));
    }

    @Override
    public void func_73863_a(int x, int y, float deltaTime) {
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x101E48, 1.0);
        // nanoseconds per frame at 60 FPS
        double frameTime = 1.6666666666666666E07;
        long time = System.nanoTime();

        // Dividing by the 60 FPS frame time turns real elapsed time into frame units; a 33.3 ms
        // frame gives delta of about 2.0.
        delta = (float) ((time - lastTime) / (frameTime));
        lastTime = time;

        shopItemScroll.drawScrollScaled(737.0F, 325.0F, 638.0F, 655.0F);

        // Case buttons are drawn inside this clip so rows scrolled past the list area are cut off.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(20), (int) getY() + ScaleGui.get(23), ScaleGui.get(658), ScaleGui.get(652), false);
        for(GuiButtonCase guiButtonCase : caseScreens){
            guiButtonCase.drawButton(x, y);
        }
        GuiUtils.disableGlScissor();

        if (currentCase != null) {
            if (!CaseClientHandler.isRolling) {
                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 28), currentCase.getCaseItem().getName(),
                        getX() + ScaleGui.get(1215), getY() + ScaleGui.get(94), 1.0F, 0xFFFFFF);
                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), currentCase.getAmount() < 1 ?
                                currentCase.getCaseItem().getCurrentPriceClient() + stringConstants[5]:
                                stringConstants[6] + currentCase.getAmount(),
                        getX() + ScaleGui.get(1215), getY() + ScaleGui.get(131), 1.0F, 0xF0C000);
                GuiUtils.drawImage(currentCase.getCaseTexture(), getX() + ScaleGui.get(1215), getY(), ScaleGui.get(538),
                        ScaleGui.get(335), 1.0);
                buttonBuy.visible = true;
            } else {
                buttonBuy.visible = false;
                drawRollingItems();
            }
            guiSlotNews.forEach(guiSlotCase -> guiSlotCase.drawScreen(x, y, deltaTime));
        }
        // Every entry in field_146292_n that is not a GuiButtonCase is cast to GuiButtonAdvanced,
        // so only that type may be added to the list.
        for (Object button : field_146292_n) {
            if (!(button instanceof GuiButtonCase)) {
                ((GuiButtonAdvanced) button).drawButton(x, y);
            }
        }
        super.drawModules(x, y, deltaTime);
    }

    @Override
    public void func_73864_a(int x, int y, int k) {
        super.func_73864_a(x, y, k);
        shopItemScroll.mouseClicked(x, y, k);
    }

    @Override
    public void func_73869_a(char p_73869_1_, int p_73869_2_) {
        super.func_73869_a(p_73869_1_, p_73869_2_);
    }

    /**
     * Starts a roll: resets speed, offset and wait, records CURRENT_CASE and fetches a new strip
     * from CaseClientHandler.getRandomItemsForRoll.
     */
    public void openCase() {
        littleWaiting = 0.0f;
        CaseClientHandler.CURRENT_CASE = currentCase;
        rollMove = 0.0F;
        slow = 34.0F;
        // Resetting lastTime stops the first rolling frame from counting the idle time since the
        // last draw as one huge delta.
        lastTime = System.nanoTime();
        delta = 0.0F;
        rollingList = CaseClientHandler.getRandomItemsForRoll();
        CaseClientHandler.isRolling = true;
        if(buttonBuy != null){
            buttonBuy.visible = false;
        }

        Random random = new Random();
        // nextFloat is in [0, 1), so randomDelta falls in [1, 100).
        randomDelta = random.nextFloat() * 99 + 1;
    }

    @Override
    public void func_146286_b(int par1, int par2, int par3) {
        super.func_146286_b(par1, par2, par3);
        shopItemScroll.mouseMovedOrUp();
    }

    // UI strings, decoded once at class load
    private static String[] stringConstants;

    static {
        initStringConstants();
    }

    /**
     * Fills the seven label strings: index 0 is the case button label, 1 to 4 the buy button
     * labels for owned and unowned cases, 5 a suffix after the price and 6 a prefix before the
     * owned amount.
     */
    private static void initStringConstants() {
        stringConstants = new String[7];
        stringConstants[0] = decryptDes("", "");
        stringConstants[1] = decryptDes("", "");
        stringConstants[2] = decryptXor("", "");
        stringConstants[3] = decryptXor("", "");
        stringConstants[4] = decryptDes("", "");
        stringConstants[5] = decryptDesDefault("", "");
        stringConstants[6] = decryptDes("", "");
    }

    /**
     * Digests pepper, keeps its first 8 bytes as a DES key and decrypts the Base64-decoded salt in
     * mode 2, the decrypt mode. Any exception is printed and yields null.
     */
    private static String decryptDes(String salt, String pepper) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(sha.digest(pepper.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(salt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as decryptDes, but uses the whole digest as the key with the algorithm names
     * given here; failures also return null.
     */
    private static String decryptDesDefault(String salt, String pepper) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            SecretKeySpec key = new SecretKeySpec(sha.digest(pepper.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(2, key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(salt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes salt, then XORs each character with pepper's characters in turn, wrapping
     * with j % length: with a three-character pepper, character 5 uses pepper[2].
     */
    private static String decryptXor(String salt, String pepper) {
        salt = new String(Base64.getDecoder().decode(salt.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder text = new StringBuilder();
        char[] saltChars = pepper.toCharArray();
        for (int i = 0, j = 0; i < salt.toCharArray().length; i++, j++) {
            text.append((char) (salt.toCharArray()[i] ^ saltChars[j % saltChars.length]));
        }
        return String.valueOf(text);
    }
}
