/*
 * Builds and runs a shop panel with a scrollable column of category buttons on the left and a
 * scrollable grid of item tiles on the right, filtered by a search field, plus a GuiConfirmShop
 * child module. func_73866_w_ builds the search field, the confirm module and the sorted category
 * buttons with an extra category placed first, then selects that first one, which calls
 * initRightPanel to fill the grid. Later category presses and search edits call initRightPanel
 * again with the chosen category. The per-instance state in shopItems, buttonNavigates and
 * currentCategories ties these together, and the static labels and constants tables are built
 * once, constants first.
 */
package ru.quateria.cabinet.shop.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.EnumChatFormatting;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonNavigate;
import ru.quateria.cabinet.shop.ShopCategories;
import ru.quateria.cabinet.shop.ShopCategoriesClient;
import ru.quateria.cabinet.shop.ShopClient;
import ru.quateria.cabinet.shop.ShopItem;

/**
 * GuiModule subclass whose scroll areas, search field and confirm module exist only after
 * func_73866_w_ has run; the static tables are shared by every instance.
 */
public class GuiModuleShop extends GuiModule {

    // Text labels, decoded once when the class is loaded
    private static String[] labels;
    // Layout sizes, colours and indices used throughout the GUI
    private static int[] constants;

    static {
        // initConstants must run first, because initLabels sizes its array from constants[6] and
        // every decrypt helper reads constants[4], [26] or [48]; in the other order those reads
        // would hit a null array.
        initConstants();
        initLabels();
    }

    // Base64 decode followed by a repeating-key XOR
    private static String decryptXor(String s, String key) {
        // The decoded bytes are turned into UTF-8 text before the XOR, so each char is XORed, not
        // each byte; malformed Base64 makes the decoder throw IllegalArgumentException, which
        // nothing here catches, so class initialisation would fail.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder builder = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key index and the text index both start at constants[4], which evaluates to 0.
        int keyIndex = GuiModuleShop.constants[4];
        final char[] chars = s.toCharArray();
        final int length = chars.length;
        int index = GuiModuleShop.constants[4];
        while (isLess(index, length)) {
            final char c = chars[index];
            // The key repeats cyclically: with a 3-char key, the char at index 4 is XORed with key
            // char 4 % 3 = 1.
            builder.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            ++index;
            "".length();
            if ("  ".length() == 0) {
                return null;
            }
        }
        return String.valueOf(builder);
    }
    
    // Base64 decode followed by a block cipher keyed with a digest of the key string
    private static String decryptCipher(String s, String key) {
        try {
            // The key bytes are the whole digest of the UTF-8 key string, so the key length equals
            // the digest length, and the cipher must accept that length.
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // constants[26] is "  ".length(), which is 2, the value of Cipher.DECRYPT_MODE, so the
            // cipher decrypts.
            cipher.init(GuiModuleShop.constants[26], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any failure, such as an unknown algorithm, bad padding or bad Base64, is printed and
            // yields null, so the label slot filled from this call can end up null.
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * Replaced with a new instance on every initRightPanel call, so the grid scroll position goes
     * back to the start whenever the category or the search text changes.
     */
    private GuiScrollShop shopItemScroll;
    /**
     * Tiles of the current grid; initRightPanel clears and refills the list, and the draw, tick
     * and click methods iterate over it.
     */
    private ArrayList<GuiScreenShopItem> shopItems;
    /**
     * Created in func_73866_w_; its text decides which items initRightPanel keeps, and
     * func_73869_a rebuilds the grid when that text changes.
     */
    public GuiTextFieldPrefix guiTextFieldSearch;
    private GuiScrollShop shopCategoriesScroll;
    /**
     * Registered as a child module and returned by getGuiConfirmShop; clicks reach the panel's own
     * widgets only while getActiveModule() returns null.
     */
    private GuiConfirmShop guiConfirmShop;
    /**
     * The same buttons are also added to field_146292_n; this separate list lets the press handler
     * deactivate all of them and lets func_73863_a shift them by the scroll offset.
     */
    private ArrayList<GuiButtonNavigate> buttonNavigates = new ArrayList<>();
    /**
     * The category whose grid is shown; func_73869_a rebuilds with it after a search edit, and it
     * stays null until func_73866_w_ selects the first category.
     */
    private ShopCategoriesClient currentCategories;
    
    /**
     * Rebuilds the right grid for the given category by collecting its items, dropping those that
     * fail the search filter and laying out one tile per kept item, row by row, then sizing the
     * scroll area to the rows used. It needs guiTextFieldSearch to exist, and for any category
     * other than the combined one ShopClient.shopList.get must return a list, since addAll throws
     * on null.
     */
    public void initRightPanel(final ShopCategoriesClient categories) {
        this.shopItems.clear();
        this.shopItemScroll = new GuiScrollShop();
        // The grid origin is offset from the module origin by scaled constants; tiles are
        // positioned from here by offsetX and offsetY.
        float startX = this.getX() + ScaleGui.get(GuiModuleShop.constants[24]);
        float startY = this.getY() + ScaleGui.get(GuiModuleShop.constants[25]);
        float offsetX = 0.0f;
        float offsetY = 0.0f;
        final ArrayList<ShopItem> arrayList = new ArrayList<ShopItem>();
        // A category whose name equals labels[2] takes the items of every list in
        // ShopClient.shopList; any other category takes only its own list.
        if (isNonZero(categories.getName().equals(GuiModuleShop.labels[GuiModuleShop.constants[26]]) ? 1 : 0)) {
            // The "all" category collects the items of every category
            Iterator iterator = ShopClient.shopList.values().iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                ArrayList<ShopItem> categoryItems = (ArrayList) iterator.next();
                arrayList.addAll(categoryItems);
                "".length();
                "".length();
                if (-" ".length() >= " ".length()) {
                    return;
                }
            }
            "".length();
            if (((0x4e ^ 0x7a ^ (0xe1 ^ 0x94)) & (0x91 ^ 0xb3 ^ (0xd8 ^ 0xbb) ^ -" ".length())) != 0) {
                return;
            }
        }
        else {
            arrayList.addAll(ShopClient.shopList.get(categories));
            "".length();
        }
        // Counts the tiles placed in the current row, starting at constants[4], which is 0.
        int column = GuiModuleShop.constants[4];
        Iterator iterator = arrayList.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final ShopItem shopItem = (ShopItem) iterator.next();
            // An empty search keeps every item; otherwise the lower-cased stack name, after
            // EnumChatFormatting.func_110646_a, must contain the lower-cased search text. Skipped
            // items take no grid slot, so kept tiles stay packed.
            if (isZero(this.guiTextFieldSearch.getText().isEmpty() ? 1 : 0) && isZero(EnumChatFormatting.func_110646_a(shopItem.getStack().func_82833_r()).toLowerCase().contains(this.guiTextFieldSearch.getText().toLowerCase()) ? 1 : 0)) {
                "".length();
                if (" ".length() < 0) {
                    return;
                }
                continue;
            }
            // Each tile gets its position, a scaled size, its item and a back-reference to this
            // module, and is initialised before it joins shopItems.
            final GuiScreenShopItem itemScreen = new GuiScreenShopItem(startX + offsetX, startY + offsetY, ScaleGui.get(GuiModuleShop.constants[27]), ScaleGui.get(GuiModuleShop.constants[28]));
            itemScreen.setShopItem(shopItem);
            itemScreen.setGuiModuleShop(this);
            itemScreen.initGui();
            this.shopItems.add(itemScreen);
            "".length();
            column++;
            // Wrap to the next row once the row is full
            if (isEqual(column, GuiModuleShop.constants[6])) {
                offsetX = 0.0f;
                offsetY += (float) ScaleGui.get(GuiModuleShop.constants[29]);
                column = GuiModuleShop.constants[4];
                "".length();
                if (null != null) {
                    return;
                }
            }
            else {
                offsetX += (float) ScaleGui.get(GuiModuleShop.constants[30]);
            }
            "".length();
            if (" ".length() > "   ".length()) {
                return;
            }
        }
        // If the last row was full, column is 0 and offsetY already covers every row; otherwise
        // one more row height is added for the partial row. Example: 7 items give one full row, so
        // offsetY is one row height and column is 2, and the total is two row heights; 5 items
        // give one row height; no items give 0.
        this.shopItemScroll.setScrollTotalHeight(column == GuiModuleShop.constants[4] ? offsetY : offsetY + (float) ScaleGui.get(GuiModuleShop.constants[29]));
        this.shopItemScroll.setScrollViewHeight(ScaleGui.get(GuiModuleShop.constants[31]));
    }
    
    @Override
    public void func_73876_c() {
        super.func_73876_c();
        // Forwards the per-tick call to every tile of the current grid.
        this.shopItems.forEach(GuiScreenShopItem::update);
    }
    
    @Override
    public void func_146274_d() {
        super.func_146274_d();
        final int wheel = Mouse.getEventDWheel();
        final int mouseX = Mouse.getX();
        // LWJGL reports Y upward from the bottom of the window, so it is subtracted from
        // field_146295_m and then constants[16] (1) to give a top-down coordinate.
        final int mouseY = this.field_146295_m - Mouse.getY() - GuiModuleShop.constants[16];
        // Only a non-zero wheel delta is handled, and the two boxes are tested independently, so a
        // point inside both would scroll both lists.
        if (isNonZero(wheel)) {
            float boxX = this.getX() + ScaleGui.get(GuiModuleShop.constants[32]);
            float boxY = this.getY() + ScaleGui.get(GuiModuleShop.constants[25]);
            float boxWidth = ScaleGui.get(GuiModuleShop.constants[33]);
            float boxHeight = ScaleGui.get(GuiModuleShop.constants[34]);
            // The grid box starts at the same vertical offset constants[25] as the tiles laid out
            // in initRightPanel.
            if (isNonZero(GuiUtils.isInBox(boxX, boxY, boxWidth, boxHeight, mouseX, mouseY) ? 1 : 0)) {
                this.shopItemScroll.mouseScroll(wheel);
            }
            // The category box uses the same origin and width as the frame drawn in func_73863_a.
            boxX = this.getX() + ScaleGui.get(GuiModuleShop.constants[35]);
            boxY = this.getY() + ScaleGui.get(GuiModuleShop.constants[35]);
            boxWidth = ScaleGui.get(GuiModuleShop.constants[36]);
            boxHeight = ScaleGui.get(GuiModuleShop.constants[37]);
            if (isNonZero(GuiUtils.isInBox(boxX, boxY, boxWidth, boxHeight, mouseX, mouseY) ? 1 : 0)) {
                this.shopCategoriesScroll.mouseScroll(wheel);
            }
        }
    }
    
    @Override
    public void func_73869_a(final char typedChar, final int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        if (isNonZero(this.guiTextFieldSearch.isFocused() ? 1 : 0)) {
            // The old text is kept so that keystrokes which leave the text unchanged do not
            // rebuild the grid.
            final String previousText = this.guiTextFieldSearch.getText();
            this.guiTextFieldSearch.writeText(String.valueOf(typedChar), keyCode);
            // Rebuild the item list only when the search text actually changed
            if (isZero(previousText.equals(this.guiTextFieldSearch.getText()) ? 1 : 0)) {
                // Rebuilding also creates a new grid scroll, so each search edit returns the grid
                // to its top.
                this.initRightPanel(this.currentCategories);
            }
        }
    }
    
    @Override
    public void func_146286_b(final int mouseX, final int mouseY, final int state) {
        super.func_146286_b(mouseX, mouseY, state);
        // Releasing the mouse ends any drag in both scroll areas; both must already exist, so
        // func_73866_w_ has to have run.
        this.shopItemScroll.mouseMovedOrUp();
        this.shopCategoriesScroll.mouseMovedOrUp();
    }
    
    /**
     * Only shopItems is allocated here; both scrolls, the search field and the confirm module are
     * built in func_73866_w_, which must run before any input or draw method dereferences them.
     */
    public GuiModuleShop(final GuiScreen parent, final float x, final float y, final float width, final float height) {
        super(parent, x, y, width, height);
        this.shopItems = new ArrayList<GuiScreenShopItem>();
    }
    
    @Override
    public void func_146273_a(final int mouseX, final int mouseY, final int clickedButton, final long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedButton, timeSinceLastClick);
        // Drag movement goes to both scroll areas; each decides for itself whether it is being
        // dragged.
        this.shopItemScroll.mouseClickMove(mouseX, mouseY);
        "".length();
        this.shopCategoriesScroll.mouseClickMove(mouseX, mouseY);
        "".length();
    }
    
    @Override
    public void func_73866_w_() {
        // Clears the tiles, the category buttons and the current selection first, so a repeated
        // call does not keep stale entries in those lists.
        super.func_73866_w_();
        this.shopItems.clear();
        this.buttonNavigates.clear();
        this.currentCategories = null;
        this.guiTextFieldSearch = new GuiTextFieldPrefix(this.getX() + ScaleGui.get(GuiModuleShop.constants[0]), this.getY() + ScaleGui.get(GuiModuleShop.constants[1]), ScaleGui.get(GuiModuleShop.constants[2]), ScaleGui.get(GuiModuleShop.constants[3]));
        // constants[4] is 0, so this passes false.
        this.guiTextFieldSearch.setDrawLine(GuiModuleShop.constants[4] != 0);
        this.guiTextFieldSearch.setXPosText(ScaleGui.get(GuiModuleShop.constants[5]));
        this.guiTextFieldSearch.setRounded(ScaleGui.get(GuiModuleShop.constants[6]));
        this.guiTextFieldSearch.setColorBackground(GuiModuleShop.constants[7]);
        this.guiTextFieldSearch.setBackgroundText(GuiModuleShop.labels[GuiModuleShop.constants[4]]);
        this.guiTextFieldSearch.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiModuleShop.constants[8]));
        // The limit constants[5] is 0x31 ^ 0x25, which is 20 characters.
        this.guiTextFieldSearch.setMaxStringLength(GuiModuleShop.constants[5]);
        this.guiTextFieldSearch.setColorText(GuiModuleShop.constants[9]);
        this.guiTextFieldSearch.setColorTextActive(GuiModuleShop.constants[7]);
        this.guiTextFieldSearch.setColor2(GuiModuleShop.constants[10]);
        // Added through addModule, and drawn by super.drawModules at the end of func_73863_a, so
        // it appears above the grid.
        this.guiConfirmShop = new GuiConfirmShop(this, this.getX() + ScaleGui.get(GuiModuleShop.constants[11]), this.getY() + ScaleGui.get(GuiModuleShop.constants[12]), ScaleGui.get(GuiModuleShop.constants[13]), ScaleGui.get(GuiModuleShop.constants[14]));
        this.addModule(this.guiConfirmShop);
        final float categoriesX = this.getX() + ScaleGui.get(GuiModuleShop.constants[3]);
        final float categoriesY = this.getY() + ScaleGui.get(GuiModuleShop.constants[15]);
        float offsetY = 0.0f;
        int first = GuiModuleShop.constants[16];
        // The map keys are copied into a new list, so sorting and inserting here leave
        // ShopClient.shopList unchanged.
        final ArrayList<ShopCategoriesClient> categories = new ArrayList<ShopCategoriesClient>(ShopClient.shopList.keySet());
        // Categories are sorted by name, then the extra category is inserted at index 0, ahead of
        // all of them.
        categories.sort(Comparator.comparing(ShopCategoriesClient::getName));
        // The "all" category always comes first
        categories.add(GuiModuleShop.constants[4], new ShopCategoriesClient(new ShopCategories(GuiModuleShop.labels[GuiModuleShop.constants[16]])));
        this.shopCategoriesScroll = new GuiScrollShop();
        Iterator iterator = categories.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final ShopCategoriesClient category = (ShopCategoriesClient) iterator.next();
            // Every button shares the id constants[17]; each one sits constants[22] scaled units
            // below the previous one.
            final GuiButtonNavigate button = new GuiButtonNavigate(GuiModuleShop.constants[17], categoriesX, categoriesY + offsetY, ScaleGui.get(GuiModuleShop.constants[18]), ScaleGui.get(GuiModuleShop.constants[19]), category.getName());
            button.setAnimColor(GuiModuleShop.constants[20]);
            button.setColorBackground(GuiModuleShop.constants[10]);
            button.setColorActiveBackground(GuiModuleShop.constants[20]);
            button.setColorText(GuiModuleShop.constants[7]);
            button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiModuleShop.constants[21]));
            // Pressing a button that is already active does nothing, so the grid and its scroll
            // are not reset; otherwise every button is deactivated, the pressed one is activated,
            // and the grid is rebuilt for its category.
            button.setOnPress(pressed -> {
                if (isZero(pressed.isActive() ? 1 : 0)) {
                    this.buttonNavigates.forEach(navigate -> navigate.setActive(GuiModuleShop.constants[4] != 0));
                    pressed.setActive(GuiModuleShop.constants[16] != 0);
                    this.initRightPanel(category);
                    this.currentCategories = category;
                }
            });
            // The first category is selected by default
            if (isNonZero(first)) {
                first = GuiModuleShop.constants[4];
                button.setActive(GuiModuleShop.constants[16] != 0);
                this.initRightPanel(category);
                this.currentCategories = category;
            }
            this.field_146292_n.add(button);
            "".length();
            this.buttonNavigates.add(button);
            "".length();
            offsetY += (float) ScaleGui.get(GuiModuleShop.constants[22]);
            "".length();
            if (" ".length() <= 0) {
                return;
            }
        }
        // Total height is the button count times the spacing constants[22]; for example, 4
        // categories give 4 spacings.
        this.shopCategoriesScroll.setScrollTotalHeight(offsetY);
        this.shopCategoriesScroll.setScrollViewHeight(ScaleGui.get(GuiModuleShop.constants[23]));
    }
    
    @Override
    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        // Draws the panel background, then the category frame as a filled rect with a second rect
        // drawn 1 unit in on each side and constants[26] (2) smaller, which leaves a 1-unit
        // border.
        GuiUtils.drawRectS(this.getX(), this.getY(), this.getWidthTemp(), this.getHeightTemp(), GuiModuleShop.constants[10], 1.0);
        GuiUtils.drawRectS(this.getX() + ScaleGui.get(GuiModuleShop.constants[35]), this.getY() + ScaleGui.get(GuiModuleShop.constants[35]), ScaleGui.get(GuiModuleShop.constants[36]), ScaleGui.get(GuiModuleShop.constants[38]), GuiModuleShop.constants[20], 1.0);
        GuiUtils.drawRectS(this.getX() + ScaleGui.get(GuiModuleShop.constants[35]) + 1.0f, this.getY() + ScaleGui.get(GuiModuleShop.constants[35]) + 1.0f, ScaleGui.get(GuiModuleShop.constants[36]) - GuiModuleShop.constants[26], ScaleGui.get(GuiModuleShop.constants[38]) - GuiModuleShop.constants[26], GuiModuleShop.constants[10], 1.0);
        // Headings come from labels[3] and labels[4] (constants[40] and constants[42]), using the
        // same bold font and colour.
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiModuleShop.constants[39]), GuiModuleShop.labels[GuiModuleShop.constants[40]], this.getX() + ScaleGui.get(GuiModuleShop.constants[3]), this.getY() + ScaleGui.get(GuiModuleShop.constants[41]), 1.0f, GuiModuleShop.constants[7]);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiModuleShop.constants[39]), GuiModuleShop.labels[GuiModuleShop.constants[42]], this.getX() + ScaleGui.get(GuiModuleShop.constants[3]), this.getY() + ScaleGui.get(GuiModuleShop.constants[43]), 1.0f, GuiModuleShop.constants[7]);
        // The category scrollbar takes fixed coordinates, given as literal numbers rather than
        // entries of constants.
        this.shopCategoriesScroll.drawScrollScaled(483.0f, 479.0f, 446.0f, 463.0f);
        // The scissor clips the category buttons to the list area, so buttons scrolled past its
        // edges are not drawn.
        GuiUtils.glScissorNew((int)this.getX() + ScaleGui.get(GuiModuleShop.constants[3]), (int)this.getY() + ScaleGui.get(GuiModuleShop.constants[15]), ScaleGui.get(GuiModuleShop.constants[2]), ScaleGui.get(GuiModuleShop.constants[44]), GuiModuleShop.constants[4] != 0);
        Iterator iterator = this.buttonNavigates.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final GuiButtonNavigate button = (GuiButtonNavigate) iterator.next();
            // Each frame shifts every button by the negative of the current scroll animation value
            // before it is drawn.
            button.addYPosition(-this.shopCategoriesScroll.getScrollAnim());
            button.drawButton(mouseX, mouseY);
            "".length();
            if (null != null) {
                return;
            }
        }
        // The scissor is turned off here, before the item region sets its own.
        GuiUtils.disableGlScissor();
        this.shopItemScroll.drawScrollScaled(1820.0f, 326.0f, 633.0f, 650.0f);
        // The item grid gets its own clip rectangle, so tiles scrolled out of view are cut off.
        GuiUtils.glScissorNew((int)this.getX() + ScaleGui.get(GuiModuleShop.constants[45]), (int)this.getY() + ScaleGui.get(GuiModuleShop.constants[35]), ScaleGui.get(GuiModuleShop.constants[46]), ScaleGui.get(GuiModuleShop.constants[47]), GuiModuleShop.constants[4] != 0);
        Iterator itemIterator = this.shopItems.iterator();
        while (isNonZero(itemIterator.hasNext() ? 1 : 0)) {
            final GuiScreenShopItem itemScreen = (GuiScreenShopItem) itemIterator.next();
            // Tiles receive the scroll offset through setScrollY, while their base positions stay
            // as set in initRightPanel.
            itemScreen.setScrollY(-this.shopItemScroll.getScrollAnim());
            itemScreen.drawScreen(mouseX, mouseY, partialTicks);
            "".length();
            if (null != null) {
                return;
            }
        }
        GuiUtils.disableGlScissor();
        // The search field and child modules are drawn after the scissor is turned off, and last,
        // so they lie on top of the lists.
        this.guiTextFieldSearch.render();
        super.drawModules(mouseX, mouseY, partialTicks);
    }
    
    public GuiConfirmShop getGuiConfirmShop() {
        return this.guiConfirmShop;
    }
    
    @Override
    public void func_73864_a(final int mouseX, final int mouseY, final int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The panel's own widgets get clicks only while getActiveModule() returns null.
        if (isNull(this.getActiveModule())) {
            this.shopItemScroll.mouseClicked(mouseX, mouseY, mouseButton);
            "".length();
            this.shopCategoriesScroll.mouseClicked(mouseX, mouseY, mouseButton);
            "".length();
            this.guiTextFieldSearch.mouseClicked(mouseX, mouseY, mouseButton);
            // Every tile receives the click, whatever its position.
            this.shopItems.forEach(item -> item.mouseClicked(mouseX, mouseY, mouseButton));
        }
    }
    
    /**
     * Fills a five-slot array, sized by constants[6] = 5, at indices 0, 1, 2, 3 and 4 through
     * constants[4], [16], [26], [40] and [42]. Slot 0 is the search placeholder, slot 1 names the
     * inserted category, slot 2 is the name initRightPanel compares against, and slots 3 and 4 are
     * the headings; the DES and cipher helpers return null on failure.
     */
    private static void initLabels() {
        labels = new String[GuiModuleShop.constants[6]];
        GuiModuleShop.labels[GuiModuleShop.constants[4]] = decryptDes("", "");
        GuiModuleShop.labels[GuiModuleShop.constants[16]] = decryptXor("", "");
        GuiModuleShop.labels[GuiModuleShop.constants[26]] = decryptXor("", "");
        GuiModuleShop.labels[GuiModuleShop.constants[40]] = decryptDes("", "");
        GuiModuleShop.labels[GuiModuleShop.constants[42]] = decryptCipher("", "");
    }

    /**
     * Tests an int for non-zero; callers turn booleans into 1 or 0 before calling it.
     */
    private static boolean isNonZero(final int value) {
        return value != 0;
    }

    private static boolean isZero(final int value) {
        return value == 0;
    }

    /**
     * Builds 49 ints from fixed arithmetic and bit expressions, which serve as indices, sizes,
     * colours and scaled positions. Some used above evaluate to [4] = 0, [16] = 1, [26] = 2, [40]
     * = 3, [42] = 4, [6] = 5, [5] = 20 and [48] = 8.
     */
    private static void initConstants() {
        constants = new int[49];
        GuiModuleShop.constants[0] = 65 + 58 - 41 + 57 ^ 55 + 139 - 180 + 148;
        GuiModuleShop.constants[1] = 82 + 175 - 247 + 203 ^ 10 + 12 - -76 + 34;
        GuiModuleShop.constants[2] = ~0x2881 & 0x29fd;
        GuiModuleShop.constants[3] = 0x50 ^ 0x78;
        GuiModuleShop.constants[4] = (0xe3 ^ 0xb6 ^ (0x69 ^ 0x72)) & (0x63 ^ 0x49 ^ (0xff ^ 0x9b) ^ -" ".length());
        GuiModuleShop.constants[5] = 0x31 ^ 0x25;
        GuiModuleShop.constants[6] = 9 ^ 0xc;
        GuiModuleShop.constants[7] = ~0 & 0xffffff;
        GuiModuleShop.constants[8] = 4 ^ 0x14;
        GuiModuleShop.constants[9] = -(~0x4804 & 0x4e57) & (~0x1005 & 0xa8beff);
        GuiModuleShop.constants[10] = -(~0x484a & 0x68df) & (~0x4101 & 0x107fdd);
        GuiModuleShop.constants[11] = ~0x984 & 0xbcc;
        GuiModuleShop.constants[12] = 0x51 ^ 0x5c;
        GuiModuleShop.constants[13] = ~0x4580 & 0x47e2;
        GuiModuleShop.constants[14] = ~0x442 & 0x5ff;
        GuiModuleShop.constants[15] = (1 ^ 0xb) + (120 + 92 - 145 + 77) - -"  ".length() + (0x66 ^ 0x71);
        GuiModuleShop.constants[16] = " ".length();
        GuiModuleShop.constants[17] = -("   ".length() ^ (0x6a ^ 0x4b));
        GuiModuleShop.constants[18] = -(~0x6228 & 0x762c) & (~0x2004 & 0x356f);
        GuiModuleShop.constants[19] = 0x99 ^ 0xbf;
        GuiModuleShop.constants[20] = ~0x1084 & 0x193be6;
        GuiModuleShop.constants[21] = 4 ^ 0x69 ^ (0x10 ^ 0x6b);
        GuiModuleShop.constants[22] = 0x47 ^ 0x76 ^ (0x40 ^ 0x5a);
        GuiModuleShop.constants[23] = ~0x20 & 0x1f7;
        GuiModuleShop.constants[24] = ~0x1e1c & 0x1ffc;
        GuiModuleShop.constants[25] = 115 + 73 - 88 + 48 ^ 21 + 19 - 22 + 124;
        GuiModuleShop.constants[26] = "  ".length();
        GuiModuleShop.constants[27] = 236 + 25 - 245 + 224;
        GuiModuleShop.constants[28] = -(~0x70bc & 0x7efd) & (~0x6002 & 0x6f7f);
        GuiModuleShop.constants[29] = ~0x5612 & 0x575e;
        GuiModuleShop.constants[30] = (0xe6 ^ 0xc2) + (172 + 33 - 163 + 191) - (0x4b ^ 0x29) + (0xff ^ 0xab);
        GuiModuleShop.constants[31] = ~0x2550 & 0x27df;
        GuiModuleShop.constants[32] = ~0x2203 & 0x23cf;
        GuiModuleShop.constants[33] = ~0x841 & 0xd5f;
        GuiModuleShop.constants[34] = -(~0x14c2 & 0x1de3) & (~0x7400 & 0x7fbe);
        GuiModuleShop.constants[35] = 0xd0 ^ 0xa3 ^ (0xad ^ 0xc7);
        GuiModuleShop.constants[36] = -(~0x50c0 & 0x7ec5) & (~0x4001 & 0x6f9f);
        GuiModuleShop.constants[37] = -(~0x2650 & 0x7f75) & (~0x400 & 0x5fae);
        GuiModuleShop.constants[38] = ~0x6424 & 0x66ad;
        GuiModuleShop.constants[39] = 0x12 ^ 0xd;
        GuiModuleShop.constants[40] = "   ".length();
        GuiModuleShop.constants[41] = 4 ^ 1 ^ (0xab ^ 0x8d);
        GuiModuleShop.constants[42] = 0xf0 ^ 0x99 ^ (0x41 ^ 0x2c);
        GuiModuleShop.constants[43] = (0xf5 ^ 0x97) + (0x97 ^ 0x8c) - (0x21 ^ 0x74) + (0xc1 ^ 0x9e);
        GuiModuleShop.constants[44] = ~0x2e05 & 0x2fd7;
        GuiModuleShop.constants[45] = -(~0x40c8 & 0x56c9) & (~0x30 & 0x17f7);
        GuiModuleShop.constants[46] = ~0x4ac5 & 0x4fc5;
        GuiModuleShop.constants[47] = -(~0x426d & 0x526f) & (~0x4d60 & 0x5fed);
        GuiModuleShop.constants[48] = 0x57 ^ 0x62 ^ (0xfb ^ 0xc6);
    }

    /**
     * Plain less-than test, used as the loop bound in decryptXor.
     */
    private static boolean isLess(final int value, final int limit) {
        return value < limit;
    }

    /**
     * Plain null test, used for the active-module check in func_73864_a.
     */
    private static boolean isNull(final Object value) {
        return value == null;
    }

    /**
     * Plain equality test, used for the row wrap in initRightPanel.
     */
    private static boolean isEqual(final int value, final int other) {
        return value == other;
    }

    // Base64 decode followed by DES keyed with a truncated digest of the key string
    private static String decryptDes(final String s, final String key) {
        try {
            // Arrays.copyOf cuts the digest to constants[48] bytes, which is 8, the DES key
            // length; a shorter digest would be padded with zero bytes.
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiModuleShop.constants[48]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            // Mode constants[26] (2) is Cipher.DECRYPT_MODE.
            cipher.init(GuiModuleShop.constants[26], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e) {
            // Any exception is printed and the label comes back null.
            e.printStackTrace();
            return null;
        }
    }
}
