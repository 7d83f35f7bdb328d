/*
 * Builds and runs a kit-selection panel inside a parent GUI screen: a left column of category
 * buttons and a right column of kit entries, each with its own scroll state. Static initialisation
 * first fills a numeric table and then a string table, and the layout, colour and label lookups
 * index into them. initGui collects categories from KitClientManager.kitList, creates one button
 * per category and selects the first, which calls initRightPanel to rebuild the kit entries for
 * that category; pressing another button repeats this. Mouse input is routed to the scrolls and
 * kit screens, and drawing clips each column with a scissor region before child modules such as
 * the confirm dialog are drawn on top.
 */
package ru.quateria.cabinet.kit.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonNavigate;
import ru.quateria.cabinet.kit.Kit;
import ru.quateria.cabinet.kit.KitClientManager;
import ru.quateria.cabinet.shop.client.gui.GuiScrollShop;

public class GuiModuleKit extends GuiModule {

    /**
     * Replaced by a fresh instance on every initRightPanel call, so switching category resets the
     * kit column's scroll position.
     */
    private GuiScrollShop shopItemScroll;
    private static int[] NUMBERS;
    /**
     * Public and reassigned on every initGui, so a reference taken before re-initialisation points
     * at the old dialog.
     */
    public GuiConfirmKit guiConfirmKit;
    private static String[] STRINGS;
    /**
     * Created in initGui before the category buttons are built; its total height is set only after
     * all buttons are stacked.
     */
    private GuiScrollShop shopCategoriesScroll;
    private ArrayList<GuiKitScreen> kitScreens;
    /**
     * Holds only the category buttons, separate from the screen's general button list, so the
     * press handler and the draw loop touch just these.
     */
    private ArrayList<GuiButtonNavigate> buttonNavigates = new ArrayList<GuiButtonNavigate>();

    /**
     * Hashes the key with MessageDigest, keeps the first NUMBERS[36] bytes of the digest as a DES
     * key, Base64-decodes the input and decrypts it in mode NUMBERS[29], which is two,
     * Cipher.DECRYPT_MODE, then reads the plaintext as UTF-8. Any exception is printed and turned
     * into a null result.
     */
    private static String DecryptDES(String input, String key) {
        try {
            SecretKeySpec spec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiModuleKit.NUMBERS[36]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(GuiModuleKit.NUMBERS[29], spec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    /**
     * Base64-decodes the text to a UTF-8 string, then XORs each character with the key character
     * at position j modulo the key length, so the key repeats over longer input.
     */
    private static String decode(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] charArray = key.toCharArray();
        int j = GuiModuleKit.NUMBERS[4];
        final char[] charArray2 = string.toCharArray();
        final int length = charArray2.length;
        int i = GuiModuleKit.NUMBERS[4];
        while (isLessThan(i, length)) {
            final char c = charArray2[i];
            sb.append((char)(c ^ charArray[j % charArray.length]));
            "".length();
            ++j;
            ++i;
            "".length();
            if (" ".length() == "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        // Wheel delta and pointer position are read from the LWJGL event currently being handled,
        // after the superclass has processed it.
        final int wheel = Mouse.getEventDWheel();
        final int mouseX = Mouse.getX();
        // LWJGL counts Y from the bottom of the window, so it is flipped against the screen height
        // field and shifted by NUMBERS[7], which is one, to match the top-origin boxes below.
        final int mouseY = this.field_146295_m - Mouse.getY() - GuiModuleKit.NUMBERS[7];
        // A delta of zero means this event carried no wheel movement, so nothing scrolls.
        if (isNonZero(wheel)) {
            float x = this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[17]);
            float y = this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[23]);
            float width = ScaleGui.get(GuiModuleKit.NUMBERS[24]);
            float height = ScaleGui.get(GuiModuleKit.NUMBERS[25]);
            // Pointer over the kit column: the wheel goes to the kit scroll.
            if (isNonZero(GuiUtils.isInBox(x, y, width, height, mouseX, mouseY) ? 1 : 0)) {
                this.shopItemScroll.mouseScroll(wheel);
            }
            x = this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[18]);
            y = this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[18]);
            width = ScaleGui.get(GuiModuleKit.NUMBERS[26]);
            height = ScaleGui.get(GuiModuleKit.NUMBERS[27]);
            // The two box tests are independent, so if the boxes overlapped one wheel event would
            // scroll both columns.
            if (isNonZero(GuiUtils.isInBox(x, y, width, height, mouseX, mouseY) ? 1 : 0)) {
                this.shopCategoriesScroll.mouseScroll(wheel);
            }
        }
    }

    /**
     * Scroll objects stay null here and are created by initGui and initRightPanel, so the mouse
     * handlers and drawing rely on initGui having run first.
     */
    public GuiModuleKit(final GuiScreen guiScreen, final float n, final float n2, final float n3, final float n4) {
        super(guiScreen, n, n2, n3, n4);
        this.kitScreens = new ArrayList<GuiKitScreen>();
    }

    @Override
    public void func_146273_a(final int n, final int n2, final int n3, final long n4) {
        // Drags are forwarded to both scrolls unconditionally; each scroll decides for itself
        // whether the drag concerns it.
        super.func_146273_a(n, n2, n3, n4);
        this.shopItemScroll.mouseClickMove(n, n2);
        "".length();
        this.shopCategoriesScroll.mouseClickMove(n, n2);
        "".length();
    }

    @Override
    public void func_146286_b(final int n, final int n2, final int n3) {
        // Releasing the mouse is passed to both scrolls so any drag on either scrollbar ends.
        super.func_146286_b(n, n2, n3);
        this.shopItemScroll.mouseMovedOrUp();
        this.shopCategoriesScroll.mouseMovedOrUp();
    }

    @Override
    public void func_73864_a(final int n, final int n2, final int n3) {
        super.func_73864_a(n, n2, n3);
        // Clicks reach the kit entries and scrolls only while getActiveModule returns null, so an
        // open child module takes clicks away from the panel underneath.
        if (isNull(this.getActiveModule())) {
            final Iterator<GuiKitScreen> iterator = this.kitScreens.iterator();
            while (isNonZero(iterator.hasNext() ? 1 : 0)) {
                // Every kit screen receives the click, in list order.
                final GuiKitScreen guiKitScreen = iterator.next();
                guiKitScreen.mouseClicked(n, n2, n3);
                "".length();
                if ("   ".length() < "  ".length()) {
                    return;
                }
            }
            this.shopItemScroll.mouseClicked(n, n2, n3);
            "".length();
            this.shopCategoriesScroll.mouseClicked(n, n2, n3);
            "".length();
        }
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Same flow as DecryptDES, except the whole digest becomes the key and the algorithm names
     * come from the string arguments; failures also yield null.
     */
    private static String decrypt(String input, String key) {
        try {
            SecretKeySpec secret = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(GuiModuleKit.NUMBERS[29], secret);
            return new String(cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    // Fills the table of numeric constants used for layout, colours and indices.
    private static void initNumbers() {
        // Thirty-seven slots; index 36 is the highest one read anywhere in the class.
        NUMBERS = new int[37];
        GuiModuleKit.NUMBERS[0] = ~0x4c88 & 0x4efd;
        GuiModuleKit.NUMBERS[1] = 0xd7 ^ 0x9f;
        GuiModuleKit.NUMBERS[2] = -(~0x4b02 & 0x5b97) & (~0x4801 & 0x5af7);
        GuiModuleKit.NUMBERS[3] = -(~0x1481 & 0x749d) & (~0x1a00 & 0x7b5f);
        GuiModuleKit.NUMBERS[4] = (0xd6 ^ 0x92) & ~(0xf4 ^ 0xb0);
        GuiModuleKit.NUMBERS[5] = 0x60 ^ 0x74 ^ (0x7d ^ 0x41);
        GuiModuleKit.NUMBERS[6] = 104 + 42 - -8 + 73 ^ 65 + 129 - 128 + 117;
        GuiModuleKit.NUMBERS[7] = " ".length();
        GuiModuleKit.NUMBERS[8] = -(0xbe ^ 0x9c);
        GuiModuleKit.NUMBERS[9] = -(~0x810 & 0x7e95) & (~0x802 & 0x7fee);
        GuiModuleKit.NUMBERS[10] = 0x77 ^ 0x51;
        GuiModuleKit.NUMBERS[11] = -(~0x6b22 & 0x7fb7) & (~0x4008 & 0x197ffe);
        GuiModuleKit.NUMBERS[12] = -(~0xa04 & 0x6a2c) & (~0x80 & 0x107eef);
        GuiModuleKit.NUMBERS[13] = ~0 & 0xffffff;
        GuiModuleKit.NUMBERS[14] = 0x8c ^ 0x9a;
        GuiModuleKit.NUMBERS[15] = 0x77 ^ 0x67 ^ (0x1b ^ 0x20);
        GuiModuleKit.NUMBERS[16] = -(~0x11c & 0x41de) & (~0x2c14 & 0x6eff);
        GuiModuleKit.NUMBERS[17] = -(~0x41a1 & 0x6fb5) & (~0x1000 & 0x3fdf);
        GuiModuleKit.NUMBERS[18] = 0x9b ^ 0x82;
        GuiModuleKit.NUMBERS[19] = ~0x7910 & 0x7df9;
        GuiModuleKit.NUMBERS[20] = ~0x60c6 & 0x61fe;
        GuiModuleKit.NUMBERS[21] = -(~0x18 & 0x7e39) & (~0x82 & 0x7ff3);
        GuiModuleKit.NUMBERS[22] = -(~0x652e & 0x6d7f) & (~0x4400 & 0x4edf);
        GuiModuleKit.NUMBERS[23] = 78 + 96 - 18 + 6 ^ 40 + 64 - 101 + 181;
        GuiModuleKit.NUMBERS[24] = -(~0x5c1a & 0x5efb) & (~0x3800 & 0x3ffe);
        GuiModuleKit.NUMBERS[25] = -(~0x4a28 & 0x5b2a) & (~0 & 0x139f);
        GuiModuleKit.NUMBERS[26] = -(~0x11a & 0x7b7f) & (~0 & 0x7bfe);
        GuiModuleKit.NUMBERS[27] = -(~0x289 & 0x5edb) & (~0x124 & 0x5fff);
        GuiModuleKit.NUMBERS[28] = ~0x400 & 0x689;
        GuiModuleKit.NUMBERS[29] = "  ".length();
        GuiModuleKit.NUMBERS[30] = 0x1c ^ 3;
        GuiModuleKit.NUMBERS[31] = ~0x2682 & 0x27fe;
        GuiModuleKit.NUMBERS[32] = ~0x7600 & 0x77c7;
        GuiModuleKit.NUMBERS[33] = -(~0x405 & 0x2efd) & (~8 & 0x2fff);
        GuiModuleKit.NUMBERS[34] = -(~0x2082 & 0x7db3) & (~0 & 0x5fbc);
        GuiModuleKit.NUMBERS[35] = "   ".length();
        GuiModuleKit.NUMBERS[36] = 52 + 65 - 88 + 109 ^ 6 + 127 - 52 + 49;
    }

    /**
     * Runs on each (re)initialisation: rebuilds the confirm dialog, the category list and its
     * buttons, and through the first button the kit column.
     */
    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Old category buttons are dropped so repeated initGui calls do not leave stale entries
        // for the press handler to toggle.
        this.buttonNavigates.clear();
        // The dialog is positioned relative to this module and registered as a child, which
        // drawModules draws last.
        this.guiConfirmKit = new GuiConfirmKit(this, this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[0]), this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[1]), ScaleGui.get(GuiModuleKit.NUMBERS[2]), ScaleGui.get(GuiModuleKit.NUMBERS[3]));
        this.addModule(this.guiConfirmKit);
        final ArrayList<String> list = new ArrayList<String>();
        // Collects each distinct category once, keeping the first occurrence; the contains check
        // makes this quadratic in the number of categories, which is fine for short lists.
        final Iterator<Kit> kitIterator = KitClientManager.kitList.iterator();
        while (isNonZero(kitIterator.hasNext() ? 1 : 0)) {
            final Kit kit = kitIterator.next();
            final boolean contains = list.contains(kit.getCategory());
            if (isZero(contains ? 1 : 0)) {
                list.add(kit.getCategory());
                "".length();
            }
            "".length();
            if (" ".length() <= -" ".length()) {
                return;
            }
        }
        // Categories are sorted alphabetically by String.compareTo before the extra entry is
        // inserted, so that entry keeps its fixed position instead of being sorted in.
        list.sort(String::compareTo);
        list.add(GuiModuleKit.NUMBERS[4], GuiModuleKit.STRINGS[GuiModuleKit.NUMBERS[4]]);
        float n = this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[5]);
        float n2 = this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[6]);
        float n3 = 0.0f;
        // n4 starts at NUMBERS[7], which is one, so the first button built takes the selection
        // branch below.
        int n4 = GuiModuleKit.NUMBERS[7];
        this.shopCategoriesScroll = new GuiScrollShop();
        final Iterator<String> iterator = list.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final String s = iterator.next();
            // Buttons share the x position n and are stacked downward, each offset by the running
            // height n3.
            final GuiButtonNavigate guiButtonNavigate = new GuiButtonNavigate(GuiModuleKit.NUMBERS[8], n, n2 + n3, ScaleGui.get(GuiModuleKit.NUMBERS[9]), ScaleGui.get(GuiModuleKit.NUMBERS[10]), s);
            guiButtonNavigate.setAnimColor(GuiModuleKit.NUMBERS[11]);
            guiButtonNavigate.setColorActiveBackground(GuiModuleKit.NUMBERS[11]);
            guiButtonNavigate.setColorBackground(GuiModuleKit.NUMBERS[12]);
            guiButtonNavigate.setColorText(GuiModuleKit.NUMBERS[13]);
            guiButtonNavigate.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiModuleKit.NUMBERS[14]));
            // Pressing an already active button does nothing; otherwise every button is set to the
            // NUMBERS[4] flag, the pressed one is set active and the kit column is rebuilt for its
            // label.
            guiButtonNavigate.setOnPress(button -> {
                if (isZero(button.isActive() ? 1 : 0)) {
                    this.buttonNavigates.forEach(other -> other.setActive(GuiModuleKit.NUMBERS[4] != 0));
                    button.setActive(GuiModuleKit.NUMBERS[7] != 0);
                    this.initRightPanel(button.displayString);
                }
            });
            // The first category is selected initially.
            if (isNonZero(n4)) {
                n4 = GuiModuleKit.NUMBERS[4];
                guiButtonNavigate.setActive(GuiModuleKit.NUMBERS[7] != 0);
                // Because the list always holds at least the inserted entry, this call always
                // happens during initGui, which guarantees shopItemScroll exists before input or
                // drawing uses it.
                this.initRightPanel(s);
            }
            this.field_146292_n.add(guiButtonNavigate);
            "".length();
            this.buttonNavigates.add(guiButtonNavigate);
            "".length();
            // Spacing per button is the scaled NUMBERS[15]; after the loop n3 is the full content
            // height.
            n3 += ScaleGui.get(GuiModuleKit.NUMBERS[15]);
            "".length();
            if ("   ".length() <= 0) {
                return;
            }
        }
        // Total height against visible height lets the scroll compute how far the category list
        // may move.
        this.shopCategoriesScroll.setScrollTotalHeight(n3);
        this.shopCategoriesScroll.setScrollViewHeight(ScaleGui.get(GuiModuleKit.NUMBERS[16]));
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    // Decodes the string constants of this class.
    private static void initStrings() {
        // Three slots, since NUMBERS[35] is the length of a three-space string.
        STRINGS = new String[GuiModuleKit.NUMBERS[35]];
        // Indices NUMBERS[4], NUMBERS[7] and NUMBERS[29] select the first category entry, the
        // value initRightPanel compares as the "all" entry, and the title drawn in the panel.
        GuiModuleKit.STRINGS[GuiModuleKit.NUMBERS[4]] = DecryptDES("", "");
        GuiModuleKit.STRINGS[GuiModuleKit.NUMBERS[7]] = decode("", "");
        GuiModuleKit.STRINGS[GuiModuleKit.NUMBERS[29]] = decrypt("", "");
    }

    @Override
    public void func_73869_a(final char c, final int n) {
        super.func_73869_a(c, n);
    }

    @Override
    public void func_73863_a(final int n, final int n2, final float n3) {
        // Panel background in colour NUMBERS[12] over the module's whole area.
        GuiUtils.drawRectS(this.getX(), this.getY(), this.getWidthTemp(), this.getHeightTemp(), GuiModuleKit.NUMBERS[12], 1.0);
        GuiUtils.drawRectS(this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[18]), this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[18]), ScaleGui.get(GuiModuleKit.NUMBERS[26]), ScaleGui.get(GuiModuleKit.NUMBERS[28]), GuiModuleKit.NUMBERS[11], 1.0);
        // Drawn one pixel inside the previous rectangle and NUMBERS[29], two, smaller in each
        // dimension, leaving a one-pixel frame in colour NUMBERS[11].
        GuiUtils.drawRectS(this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[18]) + 1.0f, this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[18]) + 1.0f, ScaleGui.get(GuiModuleKit.NUMBERS[26]) - GuiModuleKit.NUMBERS[29], ScaleGui.get(GuiModuleKit.NUMBERS[28]) - GuiModuleKit.NUMBERS[29], GuiModuleKit.NUMBERS[12], 1.0);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiModuleKit.NUMBERS[30]), GuiModuleKit.STRINGS[GuiModuleKit.NUMBERS[29]], this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[5]), this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[5]), 1.0f, GuiModuleKit.NUMBERS[13]);
        this.shopCategoriesScroll.drawScrollScaled(483.0f, 385.0f, 537.0f, 554.0f);
        // Clips the category buttons to the visible column so scrolled-out buttons are not drawn;
        // the matching disable follows the loop.
        GuiUtils.glScissorNew((int)this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[5]), (int)this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[6]), ScaleGui.get(GuiModuleKit.NUMBERS[31]), ScaleGui.get(GuiModuleKit.NUMBERS[16]), GuiModuleKit.NUMBERS[4] != 0);
        final Iterator<GuiButtonNavigate> buttonIterator = this.buttonNavigates.iterator();
        while (isNonZero(buttonIterator.hasNext() ? 1 : 0)) {
            final GuiButtonNavigate guiButtonNavigate = buttonIterator.next();
            // Each button is shifted by the negated animated scroll offset before drawing, so
            // scrolling down moves the buttons up.
            guiButtonNavigate.addYPosition(-this.shopCategoriesScroll.getScrollAnim());
            guiButtonNavigate.drawButton(n, n2);
            "".length();
            if (-(64 + 35 + 40 + 69 ^ 135 + 176 - 290 + 142) >= 0) {
                return;
            }
        }
        GuiUtils.disableGlScissor();
        this.shopItemScroll.drawScrollScaled(1820.0f, 326.0f, 633.0f, 650.0f);
        // A second clip region for the kit column, enabled only while the kit screens draw.
        GuiUtils.glScissorNew((int)this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[32]), (int)this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[18]), ScaleGui.get(GuiModuleKit.NUMBERS[33]), ScaleGui.get(GuiModuleKit.NUMBERS[34]), GuiModuleKit.NUMBERS[4] != 0);
        final Iterator<GuiKitScreen> screenIterator = this.kitScreens.iterator();
        while (isNonZero(screenIterator.hasNext() ? 1 : 0)) {
            final GuiKitScreen guiKitScreen = screenIterator.next();
            // Kit screens get the scroll offset through setScrollY rather than by moving their
            // stored positions.
            guiKitScreen.setScrollY(-this.shopItemScroll.getScrollAnim());
            guiKitScreen.drawScreen(n, n2, n3);
            "".length();
            if (-" ".length() > 0) {
                return;
            }
        }
        GuiUtils.disableGlScissor();
        // Child modules draw after both clipped columns, so an open dialog appears above them.
        super.drawModules(n, n2, n3);
    }

    public void initRightPanel(final String s) {
        // Old entries are discarded and the scroll is recreated, so each category starts at the
        // top.
        this.kitScreens.clear();
        this.shopItemScroll = new GuiScrollShop();
        float n = this.getX() + ScaleGui.get(GuiModuleKit.NUMBERS[17]);
        float n2 = this.getY() + ScaleGui.get(GuiModuleKit.NUMBERS[18]);
        float n3 = 0.0f;
        final ArrayList<Kit> list = new ArrayList<Kit>();
        // Filtering keeps the order of KitClientManager.kitList.
        final Iterator<Kit> kitIterator = KitClientManager.kitList.iterator();
        while (isNonZero(kitIterator.hasNext() ? 1 : 0)) {
            final Kit kit = kitIterator.next();
            // A kit is shown if it belongs to the chosen category or the "all" entry is chosen.
            if (!isZero(kit.getCategory().equals(s) ? 1 : 0) || isNonZero(s.equals(GuiModuleKit.STRINGS[GuiModuleKit.NUMBERS[7]]) ? 1 : 0)) {
                list.add(kit);
                "".length();
            }
            "".length();
            if ("  ".length() < ((0x3A ^ 0x10) & ~(0x53 ^ 0x79))) {
                return;
            }
        }
        final Iterator<Kit> iterator = list.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            final Kit kit2 = iterator.next();
            // Entries share x position n and are stacked at n2 plus the running offset n3.
            final GuiKitScreen guiKitScreen = new GuiKitScreen(n, n2 + n3, ScaleGui.get(GuiModuleKit.NUMBERS[19]), ScaleGui.get(GuiModuleKit.NUMBERS[20]));
            guiKitScreen.setKit(kit2);
            guiKitScreen.setModuleKit(this);
            this.kitScreens.add(guiKitScreen);
            "".length();
            // n3 grows by the scaled NUMBERS[21] per kit and becomes the column's total scroll
            // height.
            n3 += ScaleGui.get(GuiModuleKit.NUMBERS[21]);
            // initGui runs after setKit and setModuleKit, so both values are already in place when
            // it runs.
            guiKitScreen.initGui();
            "".length();
            if (" ".length() == 0) {
                return;
            }
        }
        this.shopItemScroll.setScrollTotalHeight(n3);
        // Visible height for the kit column, against which the total height n3 is scrolled.
        this.shopItemScroll.setScrollViewHeight(ScaleGui.get(GuiModuleKit.NUMBERS[22]));
    }

    /**
     * Conditions throughout the class are passed through these helpers as 1 or 0.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    static {
        // initNumbers must run first: initStrings and the decoders it calls index into NUMBERS.
        initNumbers();
        initStrings();
    }
}
