/*
 * Runs the case screen: a scrollable two-column grid of case buttons on the left, and on the right
 * the chosen case's name, price or count, open/buy button and a grid of its items. A roll strip
 * animates when a case is opened. func_73866_w_ resets the roll state and calls initLeftPanel.
 * That call selects a case through initRightPanel, which rebuilds the button and the item slots.
 * On every frame, func_73863_a measures the frame time, draws the clipped case list, and either
 * draws the case details or advances drawRollingItems. Item slots report hover through setToolTip,
 * and the tooltip is drawn after the buttons.
 */
package ru.quateria.cabinet.module.cases.client.gui;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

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
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.gui.ToolTipRender;
import ru.quateria.cabinet.module.cases.CaseClient;
import ru.quateria.cabinet.module.cases.CaseItem;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;
import ru.quateria.cabinet.module.cases.packet.PacketOpenCase;
import ru.quateria.cabinet.module.cases.packet.PacketOpenEditorCase;
import ru.quateria.cabinet.module.shop.client.gui.GuiScrollShop;

public class GuiModuleCase extends GuiModule implements ITooltipGui {

    /**
     * Case buttons from the last initLeftPanel; they are kept here so the next rebuild can take
     * exactly these out of field_146292_n.
     */
    private ArrayList<GuiButtonCase> caseScreens = new ArrayList<>();

    /**
     * Item slots of the selected case, rebuilt by each initRightPanel and drawn only while a case
     * is selected.
     */
    private ArrayList<GuiSlotCase> guiSlotNews = new ArrayList<>();

    private GuiScrollShop shopItemScroll;

    /**
     * Open/buy button of the selected case, or null when initRightPanel made none; it always
     * carries id -33, which is how a rebuild finds it again.
     */
    GuiButtonAnim buttonBuy;

    /**
     * When true, the next func_73866_w_ drops the selected case; when false, the selection
     * survives one re-init and the flag is set back to true.
     */
    public boolean removeLastCase = true;

    /**
     * Roll state: rollMove is the strip offset, slow is the speed factor that decays to 0.05,
     * littleWaiting counts the pause after the strip stops, and delta is the last frame time in 60
     * FPS frames.
     */
    private float littleWaiting = 0;
    private float rollMove = 0;
    private float slow = 34;
    final double tc = 60;
    long lastTime = System.nanoTime();
    private float delta = 0;
    private List<CaseItem> rollingList;
    private ItemStack itemStack;

    /**
     * Random offset in [1, 100) subtracted from the strip position, so the strip stops at a
     * slightly different spot on each open.
     */
    private float randomDelta;
    private CaseClient currentCase;

    public GuiConfirmCase confirmCase;

    /**
     * Reset to null at the start of each frame and set by a hovered slot, so a tooltip only shows
     * while something is hovered in that frame.
     */
    private ToolTipRender toolTipRender;
    public String caseNameActive = null;

    public GuiModuleCase(GuiScreen parent, float x, float y, float width, float height) {
        super(parent, x, y, width, height);
    }

    /**
     * The confirm dialog is built and added again on every init, so it follows the current
     * position and scale.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        confirmCase = new GuiConfirmCase(this, getX() + ScaleGui.get(629), getY() + ScaleGui.get(12), ScaleGui.get(610), ScaleGui.get(445));
        addModule(confirmCase);


        // A case named before init is looked up first, but it only stays selected when
        // removeLastCase was false.
        if (caseNameActive != null) {
            currentCase = CaseClientHandler.getCaseByName(caseNameActive);
            caseNameActive = null;
        }

        if (removeLastCase) {
            currentCase = null;
        } else {
            removeLastCase = true;
        }

        // Any roll still running is cancelled, so reopening the screen always shows the case
        // details and not a half-finished strip.
        CaseClientHandler.isRolling = false;
        littleWaiting = 0F;
        rollMove = 0F;
        delta = 0;
        slow = 34F;
        itemStack = null;

        initLeftPanel();
    }

    /**
     * Lays the cases out in rows of two, 320 apart horizontally and 250 apart vertically, and
     * selects either the remembered case or, if none is remembered, the first one.
     */
    public void initLeftPanel() {
        // The old buttons are removed from field_146292_n before the list is cleared; otherwise
        // stale buttons would keep being drawn and clicked.
        field_146292_n.removeAll(caseScreens);
        caseScreens.clear();
        shopItemScroll = new GuiScrollShop();

        float xStart = getX()+ScaleGui.get(26);
        float yStart = getY()+ScaleGui.get(25);

        float xCurrent = 0;
        float yCurrent = 0;

        int i = 0;
        // If a case is already remembered, isFirst is false from the start. If that case is no
        // longer in CASES, no case gets selected.
        boolean isFirst = currentCase == null;
        for (CaseClient caseClient : CaseClientHandler.CASES) {
            GuiButtonCase guiScreenCase = new GuiButtonCase(9, xStart + xCurrent, yStart + yCurrent,
                    ScaleGui.get(305), ScaleGui.get(235), "", caseClient);
            // Pressing an inactive case deactivates all the others and rebuilds the right panel;
            // pressing the active one does nothing.
            guiScreenCase.setOnPress(guiButtonAdvanced -> {
                if (!guiButtonAdvanced.isActive()) {
                    caseScreens.forEach(guiButtonNavigate -> guiButtonNavigate.setActive(false));
                    guiButtonAdvanced.setActive(true);
                    initRightPanel(caseClient);
                }
            });
            caseScreens.add(guiScreenCase);
            field_146292_n.add(guiScreenCase);
            if (currentCase == caseClient){
                guiScreenCase.setActive(true);
                initRightPanel(caseClient);
            }

            if (isFirst) {
                isFirst = false;
                guiScreenCase.setActive(true);
                initRightPanel(caseClient);
            }
            i++;
            // After the second case in a row, x goes back to 0 and y moves down one row. For
            // example, 3 cases end with i = 1 and yCurrent = 250, giving a scroll height of 500.
            if (i == 2) {
                xCurrent = 0;
                yCurrent += ScaleGui.get(250);
                i = 0;
                continue;
            }
            xCurrent += ScaleGui.get(320);
        }

        // A last row holding one case still counts as a full row, so every row can be scrolled to.
        shopItemScroll.setScrollTotalHeight(i == 0 ? yCurrent : yCurrent + ScaleGui.get(250));
        // The visible height is fixed at 650 scaled units, which matches the clipped list area
        // drawn in func_73863_a.
        shopItemScroll.setScrollViewHeight(ScaleGui.get(650));
    }

    /**
     * Stores the case, removes any button with id -33, builds the open/buy button, and lays out
     * the case's items in rows of nine slots, 120 apart.
     */
    public void initRightPanel(CaseClient caseClient) {
        currentCase = caseClient;
        guiSlotNews.clear();
        buttonBuy = null;
        field_146292_n.removeIf(o -> {
            if (o instanceof GuiButtonAnim){
                GuiButtonAnim oo = (GuiButtonAnim)o;
                if (oo.id == -33)
                    return true;
            }
            return false;
        });

        // The first button is made for a free case the player still owns, or whenever the player's
        // field_75098_d capability flag is set.
        if(currentCase.getCaseItem().getPrice() <= 0 && currentCase.getAmount() > 0 || field_146297_k.field_71439_g.field_71075_bZ.field_75098_d){

            buttonBuy =new GuiButtonAnim(-33, getX() + ScaleGui.get(916), getY() + ScaleGui.get(166), ScaleGui.get(299), ScaleGui.get(56), "Открыть кейс");
            buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23));
            buttonBuy.setColorBackground(0x394460);
            buttonBuy.setAnimColor(0x4E5C88);
            buttonBuy.setColorText(0xFFFFFF);
            // The press checks run in order: with func_146272_n() and the capability flag it asks
            // the server for the editor; otherwise an owned, non-empty case is opened; otherwise a
            // priced, non-empty case shows the confirm dialog. An empty case does nothing.
            buttonBuy.setOnPress(guiButtonAdvanced -> {
                if (func_146272_n() && field_146297_k.field_71439_g.field_71075_bZ.field_75098_d){
                    new PacketOpenEditorCase(this.currentCase.getCaseItem().getId()).sendToServer();
                    CaseClientHandler.caseNameEditor = this.currentCase.getCaseItem().getName();
                } else if (currentCase.getAmount() > 0 && !currentCase.getCaseItem().getItems().isEmpty()){
                    new PacketOpenCase(currentCase.getCaseItem().getId()).sendToServer();
                } else if (!currentCase.getCaseItem().getItems().isEmpty() && currentCase.getCaseItem().getPrice() > 0){
                    confirmCase.setCaseClient(currentCase);
                    activateModule(confirmCase);
                }
            });
            field_146292_n.add(buttonBuy);
        }

        // For a priced case, the button reads "open" while the player owns copies and "buy"
        // otherwise; the same press checks apply, without the extra price test.
        if (currentCase.getCaseItem().getPrice() > 0) {
            buttonBuy = new GuiButtonAnim(-33, getX() + ScaleGui.get(916), getY() + ScaleGui.get(166), ScaleGui.get(299), ScaleGui.get(56), currentCase.getAmount() > 0 ? "Открыть кейс" : "Купить кейс");
            buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23));
            buttonBuy.setColorBackground(0x394460);
            buttonBuy.setAnimColor(0x4E5C88);
            buttonBuy.setColorText(0xFFFFFF);
            buttonBuy.setOnPress(guiButtonAdvanced -> {
                if (func_146272_n() && field_146297_k.field_71439_g.field_71075_bZ.field_75098_d){
                    new PacketOpenEditorCase(this.currentCase.getCaseItem().getId()).sendToServer();
                    CaseClientHandler.caseNameEditor = this.currentCase.getCaseItem().getName();
                } else if (currentCase.getAmount() > 0 && !currentCase.getCaseItem().getItems().isEmpty()){
                    new PacketOpenCase(currentCase.getCaseItem().getId()).sendToServer();
                } else if (!currentCase.getCaseItem().getItems().isEmpty()){
                    confirmCase.setCaseClient(currentCase);
                    activateModule(confirmCase);
                }
            });
            field_146292_n.add(buttonBuy);
        }


        float xPosStart = getX()+ScaleGui.get(688);
        float yPosStart = getY()+ScaleGui.get(335);

        float xPosCurrent = 0;
        float yPosCurrent = 0;
        int i = 0;

        for (CaseItem caseItem : caseClient.getCaseItem().getItems()) {
            GuiSlotCase guiSlotNew = new GuiSlotCase(xPosStart + xPosCurrent, yPosStart + yPosCurrent, ScaleGui.get(105), ScaleGui.get(105));
            guiSlotNew.setStack(caseItem);
            guiSlotNew.setGuiModuleStorage(this);
            guiSlotNews.add(guiSlotNew);
            i++;
            // The ninth slot closes a row. For example, item 10 starts the second row at x 0 and y
            // 120.
            if (i == 9) {
                xPosCurrent = 0;
                yPosCurrent += ScaleGui.get(120);
                i = 0;
                continue;
            }
            xPosCurrent += ScaleGui.get(120);
        }
    }

    /**
     * The stored case count can change while the screen is open, so the button label is recomputed
     * on every update.
     */
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        if (currentCase != null && buttonBuy != null)
            buttonBuy.displayString = currentCase.getAmount() > 0 ? "Открыть кейс" : "Купить кейс";
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The scroll bar gets every mouse event after the buttons, so dragging and the wheel work
        // even while a button is being pressed.
        shopItemScroll.mouseClicked(mouseX, mouseY, mouseButton);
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
    public void func_146274_d() {
        super.func_146274_d();
        int d;
        if ((d = Mouse.getEventDWheel()) != 0) {
            shopItemScroll.mouseScroll(d);
        }
    }

    /**
     * Called when a roll should start. It resets speed, offset and pause, fetches a fresh random
     * strip, and hides the button until the roll ends.
     */
    public void openCase() {
        littleWaiting = 0F;
        CaseClientHandler.CURRENT_CASE = currentCase;
        rollMove = 0F;
        slow = 34F;
        lastTime = System.nanoTime();
        delta = 0;
        rollingList = CaseClientHandler.getRandomItemsForRoll();
        CaseClientHandler.isRolling = true;
        if (buttonBuy != null)
            buttonBuy.visible = false;

        // nextFloat gives [0, 1); scaled by 99 and shifted by 1, the offset lies in [1, 100).
        Random random = new Random();
        randomDelta = random.nextFloat() * 99F + 1F;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x101E48, 1d);

        // frame time measured in 60 FPS ticks
        double ns = 1000000000 / tc;
        // delta is the elapsed time in 1/60 s units: one frame of 33.3 ms gives (33,333,333 /
        // 16,666,667) ≈ 2, so motion keeps the same speed at any frame rate.
        long now = System.nanoTime();
        delta = (float) ((now - lastTime) / ns);
        lastTime = now;
        toolTipRender = null;

        shopItemScroll.drawScrollScaled(737F,325F, 638F, 655F);

        // The case list is clipped to its panel, so scrolled buttons do not spill over the header
        // or the details.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(20), (int) getY() + ScaleGui.get(23), ScaleGui.get(658), ScaleGui.get(652), false);
        for (GuiButtonCase screenCase : caseScreens) {
            // Each case is shifted by the current scroll offset before drawing.
            screenCase.addYPosition(-shopItemScroll.getScrollAnim());
            screenCase.drawButton(mouseX, mouseY);
        }
        GuiUtils.disableGlScissor();

        // While rolling, the strip replaces the name, price and picture; the item grid is drawn in
        // both cases.
        if (currentCase != null){
            if (!CaseClientHandler.isRolling) {
                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 28), currentCase.getCaseItem().getName(), getX()+ScaleGui.get(1215), getY()+ScaleGui.get(94), 1F, 0xFFFFFF);
                GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), currentCase.getAmount() < 1 ? currentCase.getCaseItem().getCurrentPriceClient()+" SkyCoin" : "Доступно кейсов: "+currentCase.getAmount(), getX()+ScaleGui.get(1215), getY()+ScaleGui.get(131), 1F, 0xF0C000);
                GuiUtils.drawImage(currentCase.getCaseTexture(), getX() + ScaleGui.get(1215), getY(), ScaleGui.get(538), ScaleGui.get(335), 1D);
                if (buttonBuy != null)
                    buttonBuy.visible = true;
            } else {
                if (buttonBuy != null)
                    buttonBuy.visible = false;
                drawRollingItems();
            }

            guiSlotNews.forEach(guiSlotNew -> guiSlotNew.drawScreen(mouseX, mouseY, partialTick));
        }

        // Case buttons are skipped here because they were already drawn inside the clip area.
        for (Object object : field_146292_n) {
            if (object instanceof GuiButtonCase)
                continue;
            ((GuiButtonAdvanced) object).drawButton(mouseX, mouseY);
        }

        // The tooltip is suppressed while a sub-module such as the confirm dialog is active, so it
        // doesn't draw over the dialog.
        if (toolTipRender != null && getActiveModule() == null) {
            toolTipRender.render();
        }

        super.drawModules(mouseX, mouseY, partialTick);
    }

    /**
     * Draws the strip and advances the roll by one frame. Each item is placed 183 apart and
     * shifted by rollMove minus randomDelta.
     */
    private void drawRollingItems() {

        GuiUtils.drawImageNew(ResourceVariables.openningBorder, getX()+ScaleGui.get(688), getY()+ScaleGui.get(25), ScaleGui.get(1065), ScaleGui.get(235), 1D);
        float xStart = getX()+ScaleGui.get(688);
        float xCurrent = 0;
        GuiUtils.glScissorNew((int) getX()+ScaleGui.get(698), (int) getY(), ScaleGui.get(1045), ScaleGui.get(250), false);
        for (int i = 0; i < rollingList.size(); i++) {
            CaseItem caseItem = rollingList.get(i);
            GuiUtils.drawImageNew(caseItem.getRarity().getTextureRarity(), xStart + xCurrent + ScaleGui.get(rollMove - randomDelta), getY() + ScaleGui.get(52), ScaleGui.get(181), ScaleGui.get(181), 1D);
            GuiUtils.drawItemStackIntoGUINew(caseItem.getItem(), xStart + xCurrent + ScaleGui.get(rollMove - randomDelta + 33F), getY() + ScaleGui.get(52) + ScaleGui.get(35), ScaleGui.get(7F));
            xCurrent += ScaleGui.get(183);
        }
        GuiUtils.disableGlScissor();

        // The strip keeps moving while rollMove has not passed (size − 4) × 170 to the left. At 60
        // FPS, slow falls from 34 to 0.05 in about 33.95 × 16.45 ≈ 558 frames.
        if (rollMove >= -((rollingList.size()-4)*170)) {
            rollMove -= delta * slow;
            if (slow >= 0.05F) {
                slow = Math.max(slow - delta / 16.45F, 0.05F);
            }
        } else if (littleWaiting < 4F) {
            littleWaiting += delta * slow;
        } else if (littleWaiting >= 4F) {
            // The prize is the item at index 55, so rollingList must hold at least 56 items;
            // clearing isRolling then returns the view to the case details.
            itemStack = rollingList.get(55).getItem().func_77946_l();
            CaseClientHandler.isRolling = false;
        }
    }

    @Override
    public void func_73869_a(char c, int id) {
        super.func_73869_a(c, id);
    }

    /**
     * Called by a hovered slot during drawing; the tooltip is kept until the end of the frame and
     * drawn over the buttons.
     */
    @Override
    public void setToolTip(ItemStack stack, int x, int y) {
        toolTipRender = new ToolTipRender(this, x, y, stack, ScaleGui.get(4F));
    }

    public String getCaseNameActive() {
        return caseNameActive;
    }

    public void setCaseNameActive(String caseNameActive) {
        this.caseNameActive = caseNameActive;
    }
}
