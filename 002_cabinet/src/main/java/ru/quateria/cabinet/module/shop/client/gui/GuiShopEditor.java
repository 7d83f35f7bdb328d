/*
 * Provides a full-screen editor for one shop entry: it either adds a new item, built from an
 * ItemStack and optionally all its sub-types, or edits or removes an existing ShopItem.
 * Initialisation lays out three areas: a scrollable grid of sub-type buttons, a scrollable
 * category list, and a right-hand form of text fields and buttons. These are all held in
 * field_146292_n and textFieldVArrayList. Each tick the form is checked to show or hide the submit
 * button, and submit and remove only open the shared GuiYesOrNo dialog. confirmClicked sends the
 * matching packet once the user answers yes, and whether shopItem is null decides add versus edit
 * mode throughout.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import static ru.quateria.Utils.gui.drawmodule.ScaleGui.*;
import static ru.quateria.cabinet.ResourceVariables.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.GuiTextFieldV;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.gui.ITooltipGui;
import ru.quateria.cabinet.gui.ToolTipRender;
import ru.quateria.cabinet.module.shop.ShopCategoriesClient;
import ru.quateria.cabinet.module.shop.ShopClient;
import ru.quateria.cabinet.module.shop.ShopItem;
import ru.quateria.cabinet.module.shop.TimeUtils;
import ru.quateria.cabinet.module.shop.packet.PacketAddShopItem;
import ru.quateria.cabinet.module.shop.packet.PacketEditShopItem;
import ru.quateria.cabinet.module.shop.packet.PacketRemoveShopItem;

public class GuiShopEditor extends GuiExtended implements GuiYesNoCallNew, ITooltipGui {

    /**
     * Stack shown in the header and used as the template for edits; in add mode the grid entries
     * are compared against it to pick the initial selection.
     */
    private ItemStack stackFactory;
    /**
     * Stacks currently selected in the grid; in add mode one PacketAddShopItem is sent per entry,
     * so it must stay in step with the active state of subItemsButtons.
     */
    private ArrayList<ItemStack> subItems = new ArrayList<>();
    public ArrayList<GuiButtonSubItem> subItemsButtons = new ArrayList<>();
    /**
     * Every field here is clicked, typed into and rendered by the loops in the input and draw
     * methods; it is cleared on each initialisation before the fields are recreated.
     */
    public ArrayList<GuiTextFieldV> textFieldVArrayList = new ArrayList<>();
    public ShopItem shopItem;
    /**
     * Name of the selected category, sent with every packet; empty until initCategories or a
     * category click sets it.
     */
    private String currentCategory = "";
    /**
     * One confirmation dialog shared by submit and remove; its id, 1 or 2, tells confirmClicked
     * which action was confirmed.
     */
    public GuiYesOrNo module;
    public GuiButtonAdvanced addItem;
    private GuiTextFieldPrefix guiTextFieldItemSize;
    public GuiTextFieldPrefix guiTextFieldItemCost, textFieldVSkidka, textFieldVSkidkaTime;
    public GuiScrollShop scrollSub,scrollCategories;

    public GuiShopCategoriesAddModule categoriesAddModule;
    /**
     * Unit suffix appended to the discount duration before TimeUtils.toMilliSec: "d", "w" or "mo",
     * switched by the three unit buttons.
     */
    public String timeFormat;
    /**
     * Reset to null at the start of every frame, so only a tooltip set through setToolTip after
     * that reset is drawn.
     */
    private ToolTipRender toolTipRender;

    /**
     * Add mode: sets field_77994_a to 1 on the passed stack itself; this is the same field later
     * overwritten with the chosen quantity on each stack that is sent.
     */
    public GuiShopEditor(ItemStack item) {
        super();
        stackFactory = item;
        stackFactory.field_77994_a = 1;
    }

    /**
     * Edit mode: stackFactory comes from func_77946_l of the entry's stack, while initRightSide
     * pre-fills the quantity from the entry's own stack.
     */
    public GuiShopEditor(ShopItem shopItem) {
        super();
        this.shopItem = shopItem;
        stackFactory = shopItem.getStack().func_77946_l();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The dialog covers the whole screen; its text is replaced before each activation in
        // actionPerformedNew.
        module = new GuiYesOrNo(this, 0, 0, field_146294_l, field_146295_m, "test");
        addModule(module);
        // Cleared before initRightSide adds the fields again, so re-running initialisation does
        // not leave stale fields receiving input.
        textFieldVArrayList.clear();
        // Must run before initSubItem and initCategories, which write view and total heights into
        // these scroll objects.
        initScroll();
        // The select-all toggle (button id 0) exists only in add mode, because edit mode shows a
        // single stack.
        if (shopItem == null) {
            GuiButtonAdvanced buttonSub = new GuiButtonAdvanced(0, getCenterX(623), getCenterY(237), get(61), get(27), "");
            buttonSub.setTexture(button_slider_disable);
            buttonSub.setTextureActive(button_slider_active);
            field_146292_n.add(buttonSub);
        }
        initSubItem(false);
        initCategories();
        initRightSide();
        categoriesAddModule = new GuiShopCategoriesAddModule(this, 0, 0, field_146294_l, field_146295_m, "Добавление категории");
        addModule(categoriesAddModule);

        // Id -999 returns to the parent screen in actionPerformedNew.
        GuiButtonAdvanced exitB = new GuiButtonAdvanced(-999, getRight(1868), getCenterY(17), get(31.88F), get(31.88F), "");
        exitB.setTexture(exitbutton);
        field_146292_n.add(exitB);
    }

    public void addTextField(GuiTextFieldV textFieldV) {
        textFieldVArrayList.add(textFieldV);
    }

    /**
     * Replacing the scroll objects on each initialisation resets both scroll positions.
     */
    public void initScroll() {
        scrollCategories = new GuiScrollShop();
        scrollSub = new GuiScrollShop();
    }

    /**
     * Rebuilds the sub-type grid and the selection. With all true every stack is selected;
     * otherwise only stacks matching stackFactory by ItemStack.func_77989_b are. Buttons sit six
     * per row, 88 unscaled units apart (78 plus a 10 gap) in both directions, and all carry id
     * 5000.
     */
    public void initSubItem(boolean all) {
        subItems.clear();
        // The old buttons are removed from field_146292_n before subItemsButtons is cleared; in
        // the other order the old buttons would stay on screen and keep receiving clicks.
        field_146292_n.removeAll(subItemsButtons);
        subItemsButtons.clear();
        float xPos = getCenterX(136);
        float yPos = getCenterY(359);
        float wPos = get(78);
        float hPos = get(78);
        float xPosCurrent = 0;
        float yPosCurrent = 0;

        ArrayList<ItemStack> stacks = new ArrayList<>();

        if (shopItem == null) {
            // Add mode fills stacks through func_150895_a with CreativeTabs.field_78027_g, so the
            // grid lists every variant this item supplies there.
            stackFactory.func_77973_b().func_150895_a(stackFactory.func_77973_b(), CreativeTabs.field_78027_g, stacks);
        } else {
            stacks.add(stackFactory);
        }
        int i = 0;
        int id = 5000;
        for (ItemStack stack : stacks) {
            GuiButtonSubItem buttonSubItem = new GuiButtonSubItem(id, xPos + xPosCurrent, yPos + yPosCurrent, wPos, hPos, stack, get(15), get(15), get(3.0F));
            buttonSubItem.setColorBackground(0x1E3886);
            buttonSubItem.setColorHoverBackground(0x007AFF);
            buttonSubItem.setColorActiveBackground(0x007AFF);
            buttonSubItem.setGuiModuleStorage(this);
            if (all) {
                buttonSubItem.setActive(true);
                subItems.add(stack);
            } else {
                if (ItemStack.func_77989_b(stack, stackFactory)) {
                    buttonSubItem.setActive(true);
                    subItems.add(stack);
                }
            }
            subItemsButtons.add(buttonSubItem);
            field_146292_n.add(buttonSubItem);
            i++;
            xPosCurrent += wPos + get(10);
            // Row wrap: after the sixth button x resets and y grows by one row. For 13 stacks the
            // 13th button lands at y offset 176, after two wraps of 88.
            if (i == 6) {
                i = 0;
                xPosCurrent = 0;
                yPosCurrent += hPos + get(10);
            }
        }
        scrollSub.setScrollViewHeight(get(177));
        // Total height is the y offset reached by full-row wraps only: 5 stacks give 0, so nothing
        // scrolls, and 13 give 176 against a view height of 177.
        scrollSub.setScrollTotalHeight(yPosCurrent);
    }

    /**
     * Rebuilds the category list from the ShopClient.shopList keys, one row per category plus a
     * trailing add-category row, and chooses which category starts selected.
     */
    public void initCategories() {
        // Drops every existing category button first, so the method can be called again without
        // duplicating rows.
        field_146292_n.removeAll(Arrays.asList(field_146292_n.stream().filter(o -> o instanceof GuiButtonCategories).toArray()));
        float xPos = getCenterX(712);
        float yPos = getCenterY(180);
        float wPos = get(500);
        float hPos = get(75);
        float yPosCurrent = 0;
        int id = 7000;
        // Rows step 90 unscaled units (75 plus a 15 gap), all with id 7000.
        for (ShopCategoriesClient categoriesClient : ShopClient.shopList.keySet()) {
            GuiButtonCategories guiButtonCategories = new GuiButtonCategories(id, xPos, yPos + yPosCurrent, wPos, hPos, categoriesClient.getName());
            guiButtonCategories.setColorBackground(0x1E3886);
            guiButtonCategories.setColorHoverBackground(0x007AFF);
            guiButtonCategories.setColorActiveBackground(0x007AFF);
            guiButtonCategories.setColorText(0xFFFFFF);
            guiButtonCategories.setFont(FontAPI.getFontContainer(sansRegular, 18));
            guiButtonCategories.setTextScale(get(1.8F));
            yPosCurrent += hPos + get(15);
            // Edit mode selects the row whose name equals the entry's category. Add mode keeps an
            // earlier chosen category if there is one; otherwise the first row in key iteration
            // becomes current. If a kept name no longer appears, no row is active while
            // currentCategory keeps its old value.
            if (shopItem != null) {
                if (categoriesClient.getName().equals(shopItem.getCategories())) {
                    currentCategory = shopItem.getCategories();
                    guiButtonCategories.setActive(true);
                }
            } else {
                if (!currentCategory.isEmpty()) {
                    if (guiButtonCategories.displayString.equals(currentCategory)) {
                        guiButtonCategories.setActive(true);
                    }
                } else {
                    currentCategory = guiButtonCategories.displayString;
                    guiButtonCategories.setActive(true);
                }
            }

            field_146292_n.add(guiButtonCategories);
        }
        // Id -7000 with setEdit(true) marks the row that opens categoriesAddModule instead of
        // selecting a category; its colours stay fixed because it never shows a selected state.
        GuiButtonCategories guiButtonCategories = new GuiButtonCategories(-7000, xPos, yPos + yPosCurrent, wPos, hPos, "Добавить категорию");
        guiButtonCategories.setColorBackground(0x1E3886);
        guiButtonCategories.setColorHoverBackground(0x1E3886);
        guiButtonCategories.setColorActiveBackground(0x1E3886);
        guiButtonCategories.setColorText(0xFFFFFF);
        guiButtonCategories.setFont(FontAPI.getFontContainer(sansRegular, 18));
        guiButtonCategories.setTextScale(get(1.8F));
        guiButtonCategories.setEdit(true);
        field_146292_n.add(guiButtonCategories);
        scrollCategories.setScrollViewHeight(get(350));
        // Total height counts every category row but not the trailing add row; with 3 categories
        // it is 270 unscaled units against a view of 350.
        scrollCategories.setScrollTotalHeight(yPosCurrent);
    }

    /**
     * Builds the right-hand form; the max lengths cap input at two characters of quantity, eight
     * of cost, two of discount percent and six of duration.
     */
    public void initRightSide() {
        guiTextFieldItemSize = new GuiTextFieldPrefix(getCenterX(1277), getCenterY(180), get(468), get(68));
        guiTextFieldItemSize.setBackgroundText("Количество...");
        guiTextFieldItemSize.setXPosText(get(20));
        guiTextFieldItemSize.setColorBackground(0x1E3886);
        guiTextFieldItemSize.setColorText(0xA8A8A8);
        guiTextFieldItemSize.setColorTextActive(0xFFFFFF);
        guiTextFieldItemSize.setMaxStringLength(2);
        guiTextFieldItemSize.setRounded(0);
        guiTextFieldItemSize.setFont(FontAPI.getFontContainer(sansRegular, 18));
        guiTextFieldItemSize.setScaleText(get(1.8F));
        guiTextFieldItemSize.setDrawLine(false);

        // In edit mode quantity and cost are pre-filled; the discount fields start empty, which
        // addItem reads as keeping the stored discount time.
        if (shopItem != null) {
            guiTextFieldItemSize.setText(String.valueOf(shopItem.getStack().field_77994_a));
        }
        addTextField(guiTextFieldItemSize);
        // Six shortcut buttons, all with id -2000, carry 2, 4, 8, 16, 32 and 64 as their text, 80
        // unscaled units apart.
        int size = 2;
        float xPos = 0;
        for (int i = 0; i < 6; i++) {

            GuiButtonAdvanced itemSizeButton = new GuiButtonAdvanced(-2000, getCenterX(1277) + xPos, getCenterY(260), get(68), get(68), String.valueOf(size));
            itemSizeButton.setColorBackground(0x1E3886);
            itemSizeButton.setColorHoverBackground(0x007AFF);
            itemSizeButton.setFont(FontAPI.getFontContainer(sansRegular, 18));
            itemSizeButton.setColorText(0xA8A8A8);
            itemSizeButton.setColorTextHover(0xFFFFFF);
            itemSizeButton.setTextScale(get(1.8F));

            field_146292_n.add(itemSizeButton);
            xPos += get(80);
            size = size * 2;
        }
        guiTextFieldItemCost = new GuiTextFieldPrefix(getCenterX(1277), getCenterY(343), get(468), get(68));
        guiTextFieldItemCost.setBackgroundText("Стоимость товара...");
        guiTextFieldItemCost.setMaxStringLength(8);
        guiTextFieldItemCost.setColorTextActive(0xFFFFFF);
        guiTextFieldItemCost.setXPosText(get(20));
        guiTextFieldItemCost.setColorBackground(0x1E3886);
        guiTextFieldItemCost.setColorText(0xA8A8A8);
        guiTextFieldItemCost.setRounded(0);
        guiTextFieldItemCost.setFont(FontAPI.getFontContainer(sansRegular, 18));
        guiTextFieldItemCost.setScaleText(get(1.8F));
        if (shopItem != null) {
            guiTextFieldItemCost.setText(String.valueOf(shopItem.getMoneyCost()));
        }
        guiTextFieldItemCost.setDrawLine(false);
        addTextField(guiTextFieldItemCost);

        textFieldVSkidka = new GuiTextFieldPrefix(getCenterX(1277), getCenterY(485), get(228), get(68));
        textFieldVSkidka.setBackgroundText("Размер скидки...");
        textFieldVSkidka.setMaxStringLength(2);
        textFieldVSkidka.setColorTextActive(0xFFFFFF);
        textFieldVSkidka.setXPosText(get(20));
        textFieldVSkidka.setColorBackground(0x1E3886);
        textFieldVSkidka.setColorText(0xA8A8A8);
        textFieldVSkidka.setRounded(0);
        textFieldVSkidka.setFont(FontAPI.getFontContainer(sansRegular, 18));
        textFieldVSkidka.setScaleText(get(1.8F));
        textFieldVSkidka.setDrawLine(false);
        addTextField(textFieldVSkidka);

        textFieldVSkidkaTime = new GuiTextFieldPrefix(getCenterX(1517), getCenterY(485), get(228), get(68));
        textFieldVSkidkaTime.setBackgroundText("Кол-во д/н/м");
        textFieldVSkidkaTime.setMaxStringLength(6);
        textFieldVSkidkaTime.setColorTextActive(0xFFFFFF);
        textFieldVSkidkaTime.setXPosText(get(20));
        textFieldVSkidkaTime.setColorBackground(0x1E3886);
        textFieldVSkidkaTime.setColorText(0xA8A8A8);
        textFieldVSkidkaTime.setRounded(1);
        textFieldVSkidkaTime.setFont(FontAPI.getFontContainer(sansRegular, 18));
        textFieldVSkidkaTime.setScaleText(get(1.8F));
        textFieldVSkidkaTime.setDrawLine(false);
        addTextField(textFieldVSkidkaTime);

        GuiButtonAdvanced dayButton = new GuiButtonAdvanced(-2003, getCenterX(1277), getCenterY(565), get(148), get(68), "Дней");
        dayButton.setColorBackground(0x1E3886);
        dayButton.setColorHoverBackground(0x007AFF);
        dayButton.setFont(FontAPI.getFontContainer(sansRegular, 18));
        dayButton.setTextScale(get(1.8F));
        dayButton.setColorActiveBackground(0x007AFF);
        dayButton.setActive(true);
        dayButton.setColorText(0xA8A8A8);
        dayButton.setColorTextActive(0xFFFFFF);
        // Day is the default unit, so timeFormat must match the button shown active here.
        timeFormat = "d";

        GuiButtonAdvanced weekButton = new GuiButtonAdvanced(-2004, getCenterX(1437), getCenterY(565), get(148), get(68), "Недель");
        weekButton.setColorBackground(0x1E3886);
        weekButton.setColorHoverBackground(0x007AFF);
        weekButton.setFont(FontAPI.getFontContainer(sansRegular, 18));
        weekButton.setTextScale(get(1.8F));
        weekButton.setColorActiveBackground(0x007AFF);
        weekButton.setColorText(0xA8A8A8);
        weekButton.setColorTextActive(0xFFFFFF);

        GuiButtonAdvanced mouthButton = new GuiButtonAdvanced(-2005, getCenterX(1597), getCenterY(565), get(148), get(68), "Месяцев");
        mouthButton.setColorBackground(0x1E3886);
        mouthButton.setColorHoverBackground(0x007AFF);
        mouthButton.setFont(FontAPI.getFontContainer(sansRegular, 18));
        mouthButton.setTextScale(get(1.8F));
        mouthButton.setColorActiveBackground(0x007AFF);
        mouthButton.setColorText(0xA8A8A8);
        mouthButton.setColorTextActive(0xFFFFFF);

        field_146292_n.add(dayButton);
        field_146292_n.add(weekButton);
        field_146292_n.add(mouthButton);
        // Only the label differs by mode; the action behind id -2010 is chosen later from
        // shopItem.
        String addItemString = "Сохранить";
        if (shopItem == null) {
            addItemString = "Добавить предмет";
        }
        addItem = new GuiButtonAdvanced(-2010, getCenterX(1277), getCenterY(909), get(468), get(68), addItemString);
        addItem.setColorBackground(0x1E3886);
        addItem.setColorHoverBackground(0x007AFF);
        addItem.setFont(FontAPI.getFontContainer(sansRegular, 18));
        addItem.setTextScale(get(1.8F));
        addItem.setColorText(0xFFFFFF);
        // Hidden until func_73876_c finds the form valid, which keeps unparseable numbers away
        // from addItem.
        addItem.visible = false;
        field_146292_n.add(addItem);

        // Removal is offered only for an existing entry, since it needs the entry's id and
        // category.
        if (shopItem != null) {
            GuiButtonAdvanced removeButton = new GuiButtonAdvanced(-2011, getCenterX(1277), getCenterY(829), get(468), get(68), "Удалить предмет");
            removeButton.setColorBackground(0x1E3886);
            removeButton.setColorHoverBackground(0x007AFF);
            removeButton.setFont(FontAPI.getFontContainer(sansRegular, 18));
            removeButton.setTextScale(get(1.8F));
            removeButton.setColorText(0xFFFFFF);

            field_146292_n.add(removeButton);
        }

    }

    /**
     * Reads the form and sends packets: edit false sends one add packet per selected sub-type, and
     * edit true sends one edit packet built from stackFactory. Integer.valueOf throws
     * NumberFormatException on non-numeric text; the hidden submit button is what keeps such text
     * from reaching this method.
     */
    public void addItem(boolean edit) {
        int amount = Integer.valueOf(guiTextFieldItemSize.getText());
        int cost = Integer.valueOf(guiTextFieldItemCost.getText());
        int skidka = 0;
        long skidkaTime = 0;
        boolean timeEdit = false;
        // A typed discount percent turns on the discount branch, and an empty duration counts as
        // 0. For 3 with weeks selected, the string "3w" is passed to TimeUtils.toMilliSec.
        if (!textFieldVSkidka.getText().isEmpty()) {
            skidka = Integer.valueOf(textFieldVSkidka.getText());
            String timeText = textFieldVSkidkaTime.getText();
            skidkaTime = Integer.valueOf(timeText.isEmpty() ? "0" : timeText);
            skidkaTime = TimeUtils.toMilliSec(skidkaTime + timeFormat);
            timeEdit = true;
        } else {
            // With no discount typed, an edit keeps the entry's stored discount time with timeEdit
            // false; a new item gets 0.
            if(shopItem != null){
                skidkaTime = shopItem.getTimeSkidka();
                timeEdit = false;
            }
        }
        // -1 is the id for new entries; edits send the existing entry's id.
        int id = -1;
        if (shopItem != null) {
            id = shopItem.getId();
        }
        if (!edit) {
            for (ItemStack subItem : subItems) {
                // Each selected stack is taken through func_77946_l, and its field_77994_a is set
                // to the typed quantity.
                ItemStack stack = subItem.func_77946_l();
                stack.field_77994_a = amount;
                ShopItem shopItem = new ShopItem(id, currentCategory, stack, skidka, skidkaTime, cost);
                new PacketAddShopItem(shopItem).sendToServer();
            }
        } else {
            ItemStack stack = stackFactory.func_77946_l();
            stack.field_77994_a = amount;
            ShopItem shopItem = new ShopItem(id, currentCategory, stack, skidka, skidkaTime, cost);
            // A local named shopItem shadows the field in each branch; this.shopItem is the field,
            // whose category goes along as the previous one next to the new currentCategory.
            new PacketEditShopItem(shopItem, timeEdit, this.shopItem.getCategories()).sendToServer();
        }
    }

    /**
     * Runs each tick and decides whether the submit button is visible. It needs positive quantity
     * and cost. If a discount is typed, a typed duration must be positive, the percent positive
     * and the discounted price above zero. Any parse exception hides the button.
     */
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        updateModule();
        if (guiTextFieldItemSize.getText().isEmpty() || guiTextFieldItemCost.getText().isEmpty()) {
            addItem.visible = false;
            return;
        }

        try {
            int amount = Integer.valueOf(guiTextFieldItemSize.getText());
            int cost = Integer.valueOf(guiTextFieldItemCost.getText());
            if(amount <= 0 || cost <= 0){
                addItem.visible = false;
                return;
            }
            addItem.visible = true;
            // Without a discount the item is valid at full price.
            if (textFieldVSkidka.getText().isEmpty())
                return;

            if(!textFieldVSkidkaTime.getText().isEmpty()){
                int skidkaTime = Integer.valueOf(textFieldVSkidkaTime.getText());
                // Hiding here is not undone below, because the success path only returns and never
                // sets visible again.
                if(skidkaTime <= 0)
                    addItem.visible = false;
            }

            int skidka = Integer.valueOf(textFieldVSkidka.getText());

            // Cost 1 with 50 percent gives 1 - 0.5 = 0.5, truncated to 0, so the button is hidden;
            // cost 100 with 99 percent gives 1 and keeps it.
            if(skidka > 0 && getCurrentPricePrefix(cost,skidka) > 0)
                return;
            else
                addItem.visible = false;

        } catch (Exception e) {
            addItem.visible = false;
        }
    }

    /**
     * Dispatches clicks through a chain of independent checks with no else, each reacting only to
     * the button type or id it tests.
     */
    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton) {
        super.actionPerformedNew(guibutton);
        if (guibutton instanceof GuiButtonSubItem) {
            GuiButtonSubItem subItemButton = ((GuiButtonSubItem) guibutton);
            if (subItemButton.isActive()) {
                // Deselecting is refused while this is the only active sub-type, so at least one
                // stack always stays selected; the first stack in subItems matching by
                // func_77989_b is removed.
                if (subItemsButtons.stream().filter(o -> o.isActive()).count() > 1) {
                    subItemButton.setActive(false);
                    subItems.remove(subItems.stream().filter(itemStack -> ItemStack.func_77989_b(itemStack, subItemButton.getStack())).findFirst().get());
                }
            } else {
                subItemButton.setActive(true);
                subItems.add(subItemButton.getStack());
            }
        }
        if (guibutton.id == -999) {
            field_146297_k.func_147108_a(getParentScreen());
        }
        if (guibutton.id == -2000) {
            // All six shortcut buttons share id -2000, so the quantity comes from the clicked
            // button's own text.
            guiTextFieldItemSize.setText(guibutton.displayString);
        }
        // Day, week and month form a radio group: the other two are deactivated through
        // getButtonById, and timeFormat switches to "d", "w" or "mo".
        if (guibutton.id == -2003) {
            ((GuiButtonAdvanced) getButtonById(-2004)).setActive(false);
            ((GuiButtonAdvanced) getButtonById(-2005)).setActive(false);
            ((GuiButtonAdvanced) guibutton).setActive(true);
            timeFormat = "d";
        }
        if (guibutton.id == -2004) {
            ((GuiButtonAdvanced) getButtonById(-2003)).setActive(false);
            ((GuiButtonAdvanced) getButtonById(-2005)).setActive(false);
            ((GuiButtonAdvanced) guibutton).setActive(true);
            timeFormat = "w";
        }
        if (guibutton.id == -2005) {
            ((GuiButtonAdvanced) getButtonById(-2004)).setActive(false);
            ((GuiButtonAdvanced) getButtonById(-2003)).setActive(false);
            ((GuiButtonAdvanced) guibutton).setActive(true);
            timeFormat = "mo";
        }
        // The select-all toggle rebuilds the grid, so single picks made earlier are replaced by
        // either all stacks or only the stackFactory match.
        if (guibutton.id == 0) {
            GuiButtonAdvanced subButton = ((GuiButtonAdvanced) guibutton);
            subButton.setActive(!subButton.isActive());
            if (subButton.isActive())
                initSubItem(true);
            else
                initSubItem(false);
        }
        // Ordinary category rows act as a radio group over every GuiButtonCategories in
        // field_146292_n, skipping the add row; the add row instead opens categoriesAddModule.
        if (guibutton instanceof GuiButtonCategories) {
            if (!((GuiButtonCategories) guibutton).isEdit()) {
                for (Object obj : field_146292_n) {
                    if (obj instanceof GuiButtonCategories) {
                        if (obj == guibutton) {
                            currentCategory = guibutton.displayString;
                            ((GuiButtonCategories) guibutton).setActive(true);
                        } else {
                            if(!((GuiButtonCategories) obj).isEdit()){
                                ((GuiButtonCategories) obj).setActive(false);
                            }
                        }
                    }
                }
            }else{
                activateModule(categoriesAddModule);
            }
        }
        // Submit and remove only open the confirmation dialog; the dialog id set here is read back
        // in confirmClicked.
        if (guibutton.id == -2010) {
            module.setId(1);
            if (shopItem == null) {
                module.setMessage("Вы действительно хотите добавить предмет?");
            } else {
                module.setMessage("Вы действительно хотите изменить предмет?");
            }
            activateModule(module);
        }
        if (guibutton.id == -2011) {
            module.setId(2);
            module.setMessage("Вы действительно хотите удалить предмет?");

            activateModule(module);
        }
    }

    /**
     * Returns the first button in field_146292_n with the given id; with no match, Optional.get
     * throws NoSuchElementException. Calls here pass only the unit button ids, which initRightSide
     * always adds.
     */
    public GuiButtonNew getButtonById(int id) {
        return (GuiButtonNew) field_146292_n.stream().filter(r -> {
            if (r instanceof GuiButtonNew) {
                GuiButtonNew buttonNew = ((GuiButtonNew) r);
                if (buttonNew.id == id)
                    return true;
            }
            return false;
        }).findFirst().get();
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        // An active module takes the whole left click. Otherwise the first button hit gets the
        // click sound and its action, and the method returns before the text fields see the click.
        if (mouseButton == 0) {
            for (GuiModule module : modules) {
                if (module.isActive()) {
                    module.func_73864_a(mouseX, mouseY, mouseButton);
                    return;
                }
            }
            Iterator iterator;
            GuiButtonNew guibutton;
            // Scrolled buttons only react inside their visible area
            for (iterator = field_146292_n.iterator(); iterator.hasNext(); ) {
                Object o = iterator.next();
                if (o instanceof GuiButtonSubItem) {
                    // These boxes equal the scissor areas used when drawing, so a button scrolled
                    // out of sight cannot be clicked.
                    if (!GuiUtils.isInBox(getCenterX(136), getCenterY(359), get(518), get(254), mouseX, mouseY))
                        continue;
                } else if (o instanceof GuiButtonCategories) {
                    if (!GuiUtils.isInBox(getCenterX(712), getCenterY(180), get(500), get(435), mouseX, mouseY))
                        continue;
                }
                guibutton = (GuiButtonNew) o;
                if (guibutton.mousePressed(field_146297_k, mouseX, mouseY)) {
                    guibutton.func_146113_a(field_146297_k.func_147118_V());
                    this.actionPerformedNew(guibutton);
                    return;
                }
            }
        }
        // Reached for non-left buttons and for left clicks that hit no button; every field is
        // offered the click.
        textFieldVArrayList.forEach(textFieldV -> textFieldV.mouseClicked(mouseX, mouseY, mouseButton));

    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int which) {
        super.func_146286_b(mouseX, mouseY, which);
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int lastButtonClicked, long timeSinceMouseClick) {
        super.func_146273_a(mouseX, mouseY, lastButtonClicked, timeSinceMouseClick);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int d = Mouse.getEventDWheel();
        int mouseX = Mouse.getX();
        // LWJGL counts mouse Y from the bottom, so it is flipped to the top-based coordinates that
        // isInBox uses.
        int mouseY = field_146295_m - Mouse.getY() - 1;
        // A wheel event scrolls only the list whose box contains the cursor.
        if (d != 0) {
            if (GuiUtils.isInBox(getCenterX(136), getCenterY(359), get(518), get(254), mouseX, mouseY)) {
                scrollSub.mouseScroll(d);
            }
            if (GuiUtils.isInBox(getCenterX(712), getCenterY(180), get(500), get(435), mouseX, mouseY)) {
                scrollCategories.mouseScroll(d);
            }
        }

    }

    @Override
    protected void func_73869_a(char c, int key) {
        // While the add-category dialog is open it takes all keys, so typing there does not leak
        // into the form fields.
        if (categoriesAddModule.isActive()) {
            categoriesAddModule.keyTypedModify(c, key);
        } else {
            super.func_73869_a(c, key);
            // Every text field is offered each key.
            textFieldVArrayList.forEach(textFieldV -> textFieldV.writeText(String.valueOf(c), key));
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // Draws in layers: background and header, then the clipped grid and category list, the
        // discount preview, text fields and remaining buttons. The tooltip follows only while no
        // module is active, and modules come last, on top.
        super.func_73863_a(mouseX, mouseY, partialTick);
        toolTipRender = null;
        GuiUtils.drawRectS(0, 0, field_146294_l, field_146295_m, 0x05162E, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(sansRegular, 28), EnumChatFormatting.func_110646_a(stackFactory.func_82833_r()), getCenterX(136), getCenterY(180), get(2.4F), 0xFFFFFF);
        GuiUtils.drawRectS(getCenterX(136), getCenterY(225), get(120), get(120), 0x1E3886, 1);
        GuiUtils.drawItemStackIntoGUINew(stackFactory, getCenterX(151), getCenterY(240), get(5.7F));
        if (shopItem == null) {
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(sansRegular, 16), "Установить цену всем SubType предметам", getCenterX(286), getCenterY(243), get(1.6F), 0xFFFFFF);
        }
        scrollSub.drawScrollScaled(664, 367, 230, 243);
        GuiUtils.glScissor(getCenterX(136), getCenterY(359), get(518), get(255), false);
        field_146292_n.forEach(o -> {
            if (o instanceof GuiButtonSubItem) {
                GuiButtonAdvanced advanced = ((GuiButtonAdvanced) o);
                // Subtracting the scroll animation from yBase each frame moves the buttons with
                // the scroll without changing their base layout.
                advanced.yPosition = advanced.yBase - scrollSub.getScrollAnim();
                advanced.drawButton(mouseX, mouseY);
            }
        });
        GuiUtils.disableGlScissor();
        scrollCategories.drawScrollScaled(1222, 187, 415, 428);
        GuiUtils.glScissorNew(getCenterX(712), getCenterY(180), get(500), get(435), false);
        field_146292_n.forEach(o -> {
            if (o instanceof GuiButtonCategories) {
                GuiButtonCategories advanced = ((GuiButtonCategories) o);
                advanced.yPosition = advanced.yBase - scrollCategories.getScrollAnim();
                advanced.drawButton(mouseX, mouseY);
            }
        });
        GuiUtils.disableGlScissor();

        // The preview appears once both cost and percent are filled; unparseable input leaves the
        // default warning text.
        if (!guiTextFieldItemCost.getText().isEmpty() && !textFieldVSkidka.getText().isEmpty()) {
            int skidka = 0;
            int cost = 0;
            String text = "Невалидные данные в полях!";
            try {
                skidka = Integer.valueOf(textFieldVSkidka.getText());
                cost = Integer.valueOf(guiTextFieldItemCost.getText());
                text = "Стоимость со скидкой: " +getCurrentPricePrefix(cost,skidka);

            } catch (Exception e) {
            }

            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(sansRegular, 18), text, getCenterX(1302), getCenterY(656), get(1.6F), 0xFFFFFF);
        }
        textFieldVArrayList.forEach(textFieldV -> textFieldV.render());
        // Every remaining entry in field_146292_n is cast to GuiButtonAdvanced, so only buttons of
        // that type may be added to this screen.
        field_146292_n.forEach(o -> {
            if (!(o instanceof GuiButtonCategories) && !(o instanceof GuiButtonSubItem)) {
                ((GuiButtonAdvanced) o).drawButton(mouseX, mouseY);
            }
        });
        if (toolTipRender != null && getActiveModule() == null) {
            toolTipRender.render();
        }
        super.drawModules(mouseX, mouseY, partialTick);
    }

    // Price after a percentage discount
    public int getCurrentPricePrefix(int money, int amount) {
        // Truncates toward zero: 250 at 15 percent gives 250 - 37.5 = 212.5, returned as 212.
        float skidka = (money / 100F) * amount;
        return (int) (money - skidka);
    }

    @Override
    public void confirmClicked(boolean yes, ArrayList<Object> objects, int id) {
        if (id == 1) {
            if (yes) {
                if (shopItem == null) {
                    addItem(false);
                } else {
                    addItem(true);
                }
            }
        }
        if (id == 2) {
            if (yes) {
                new PacketRemoveShopItem(shopItem.getCategories(), shopItem.getId()).sendToServer();
                field_146297_k.func_147108_a(new GuiCore());
            }
        }

    }

    @Override
    public void setToolTip(ItemStack stack, int x, int y) {
        // Stored until the next frame's reset and drawn near the end of func_73863_a.
        toolTipRender = new ToolTipRender(this, x, y, stack, get(4.0F));
    }
}
