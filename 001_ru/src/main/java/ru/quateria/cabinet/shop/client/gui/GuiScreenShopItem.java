/*
 * Draws one shop item card inside a scrollable shop list, and turns a press of its price button
 * into a purchase confirmation or, for a creative player holding shift, the item editor. The owner
 * sets the item and the shop module first. initGui then resolves the item's numeric id and builds
 * a price button whose size and label depend on whether a discount is active. Each update call
 * counts how long the card has been inside the visible band, and drawScreen paints the item
 * details and the buttons only once that count passes one. setScrollY moves the card and its
 * advanced buttons together. Layout values, colors and text pieces come from two static tables
 * filled once at class load.
 */
package ru.quateria.cabinet.shop.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.Item;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.shop.ShopItem;
import ru.quateria.cabinet.shop.TimeUtils;

public class GuiScreenShopItem extends GuiSmallScreen {
    /**
     * Shared table of layout offsets, sizes, colors and small indices; every value is read through
     * its index, so an index must not be reused for a different meaning.
     */
    private static int[] numbers;
    /**
     * Six text pieces filled by initStrings; slots 0 to 5 are addressed through numbers entries 1,
     * 34, 32, 45, 46 and 29, which hold 0, 1, 2, 3, 4 and 5.
     */
    private static String[] strings;
    /**
     * Module that owns the confirmation screen; it must be set before the price button is pressed,
     * or the press handler dereferences null.
     */
    private GuiModuleShop guiModuleShop;
    /**
     * Item shown by this card; it must be set before initGui and drawScreen, which read it without
     * a null check.
     */
    private ShopItem shopItem;
    /**
     * Numeric item id, or -1 until initGui resolves it from the stack.
     */
    private int idItem;
    /**
     * Consecutive update calls spent inside the visible band, kept between 0 and 5.
     */
    private int timer;
    private boolean render;
    GuiButtonAnim button;

    static {
        // initNumbers must run first, because initStrings sizes and indexes its array through
        // numbers.
        GuiScreenShopItem.initNumbers();
        GuiScreenShopItem.initStrings();
    }

    public GuiScreenShopItem(float x, float y, float width, float height) {
        super(x, y, width, height);
        // Starts at -1 so initGui knows the id still has to be resolved; timer starts at 0 and
        // render is false, so nothing inside the frame shows before update runs.
        this.idItem = GuiScreenShopItem.numbers[0];
        this.timer = GuiScreenShopItem.numbers[1];
        this.render = (GuiScreenShopItem.numbers[1] != 0);
    }

    public GuiModuleShop getGuiModuleShop() {
        return this.guiModuleShop;
    }

    /**
     * Only a card inside the band builds up timer, and leaving the band resets it to 0. This means
     * that after each scroll into view the card waits again before drawing.
     */
    public void update() {
        // The card is drawn only after it has stayed on screen for more than one tick
        if (this.isNonZero(this.isInside() ? 1 : 0)) {
            ++this.timer;
        } else {
            this.timer = GuiScreenShopItem.numbers[1];
        }
        // A timer above 1 gives 1 & 1, so render is true; a timer of 0 or 1 gives 0 and render is
        // false. For example, the first update inside the band sets timer to 1 (hidden) and the
        // second sets it to 2 (shown).
        this.render = ((this.isGreater(this.timer, GuiScreenShopItem.numbers[34]) ? GuiScreenShopItem.numbers[34] : GuiScreenShopItem.numbers[1]) & GuiScreenShopItem.numbers[34]) != 0x0;
        // Clamping at 5 keeps timer from growing without bound while the card stays visible;
        // render needs only a value above 1.
        if (this.isGreater(this.timer, GuiScreenShopItem.numbers[29])) {
            this.timer = GuiScreenShopItem.numbers[29];
        }
    }

    public ShopItem getShopItem() {
        return this.shopItem;
    }

    /**
     * Splits a span into whole TimeUtils.hour units and the leftover whole TimeUtils.minute units,
     * then joins them through format slots 3 and 4 with slot 5 between. For example, one hour plus
     * 30 minutes gives h = 1 and m = 30. A negative span, such as an expired discount, gives
     * negative parts, because Java division truncates toward zero.
     */
    public String toStringTime(final long time) {
        int h = (int) (time / TimeUtils.hour);
        final int m = (int) (time % TimeUtils.hour / TimeUtils.minute);
        // Hours above 99 are shown as 99, so a span of 130 hours still formats as 99 hours plus
        // its leftover minutes.
        if (this.isGreater(h, GuiScreenShopItem.numbers[44])) {
            h = GuiScreenShopItem.numbers[44];
        }
        return String.valueOf(new StringBuilder().append(String.format(GuiScreenShopItem.strings[GuiScreenShopItem.numbers[45]], h)).append(GuiScreenShopItem.strings[GuiScreenShopItem.numbers[29]]).append(String.format(GuiScreenShopItem.strings[GuiScreenShopItem.numbers[46]], m)));
    }

    /**
     * True when the card's top is at or below 0 and its bottom is no more than a scaled 100 past
     * the display height. A NaN position makes compareFloatsReversed return -1 and compareFloats
     * return 1, so it counts as outside.
     */
    public boolean isInside() {
        // Vertically within the display, with an extra margin allowed below
        return ((this.isNotNegative(this.compareFloatsReversed(this.yPosition, 0.0f)) && this.isNotPositive(this.compareFloats(this.yPosition + this.height, Minecraft.func_71410_x().field_71440_d + ScaleGui.get(GuiScreenShopItem.numbers[43])))) ? GuiScreenShopItem.numbers[34] : GuiScreenShopItem.numbers[1]) != GuiScreenShopItem.numbers[1];
    }

    /**
     * Repositions from stored bases rather than adding offsets, so repeated calls with the same
     * scrollY give the same layout. Each list entry is cast to GuiButtonNew, and only
     * GuiButtonAdvanced entries move.
     */
    public void setScrollY(final float scrollY) {
        final Iterator iterator = this.buttonList.iterator();
        while (this.isNonZero(iterator.hasNext() ? 1 : 0)) {
            final GuiButtonNew guiButton = (GuiButtonNew) iterator.next();
            if (this.isNonZero((Object) guiButton instanceof GuiButtonAdvanced ? 1 : 0)) {
                guiButton.yPosition = ((GuiButtonAdvanced) (Object) guiButton).yBase + scrollY;
            }
        }
        // The card itself moves last by the same scrollY, so its frame and its advanced buttons
        // stay aligned.
        this.yPosition = this.getYBase() + scrollY;
    }

    @Override
    public void initGui() {
        super.initGui();
        // The id is resolved only while it still holds -1 and the stack exists; once it is set,
        // later initGui calls keep it.
        if (this.isEqual(this.idItem, GuiScreenShopItem.numbers[0]) && this.isNotNull(this.shopItem.getStack())) {
            this.idItem = Item.func_150891_b(this.shopItem.getStack().func_77973_b());
        }
        this.button = null;
        // Without a discount the button spans the full width (offset 18, width 204) and shows the
        // plain money cost. With a discount it shrinks to offset 116, width 109 and shows the
        // client price, which leaves room on the left for the crossed-out old price drawn in
        // drawScreen.
        if (this.isZero(this.shopItem.isSkidkaActual() ? 1 : 0)) {
            this.button = new GuiButtonAnim(GuiScreenShopItem.numbers[1], this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[2]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[3]), ScaleGui.get(GuiScreenShopItem.numbers[4]), ScaleGui.get(GuiScreenShopItem.numbers[5]), String.valueOf(this.shopItem.getMoneyCost()));
        } else {
            this.button = new GuiButtonAnim(GuiScreenShopItem.numbers[1], this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[6]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[3]), ScaleGui.get(GuiScreenShopItem.numbers[7]), ScaleGui.get(GuiScreenShopItem.numbers[5]), String.valueOf(this.shopItem.getCurrentPriceClient()));
        }
        this.button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiScreenShopItem.numbers[8]));
        this.button.setColorBackground(GuiScreenShopItem.numbers[9]);
        this.button.setAnimColor(GuiScreenShopItem.numbers[10]);
        this.button.setColorText(GuiScreenShopItem.numbers[11]);
        this.button.setOnPress(button -> {
            // Creative players holding shift open the editor instead of buying
            if (this.isNonZero(this.mc.field_71439_g.field_71075_bZ.field_75098_d ? 1 : 0) && this.isNonZero(GuiScreen.func_146272_n() ? 1 : 0)) {
                this.mc.func_147108_a(new GuiShopEditor(this.shopItem));
            } else {
                // Item and id are handed to the confirmation screen before it is activated, so it
                // opens already showing this card's item.
                this.guiModuleShop.getGuiConfirmShop().setShopItem(this.shopItem);
                this.guiModuleShop.getGuiConfirmShop().setIdItem(this.idItem);
                this.guiModuleShop.activateModule(this.guiModuleShop.getGuiConfirmShop());
            }
        });
        this.buttonList.add(this.button);
    }

    @Override
    public void drawScreen(final int mouseX, final int mouseY, final float partialTicks) {
        // An outer rectangle in the border color, then one inset by one pixel on each side in the
        // fill color, leaves a one-pixel frame. The frame is drawn even while render is false.
        GuiUtils.drawRectS(this.xPosition, this.yPosition, this.width, this.height, GuiScreenShopItem.numbers[9], 1.0);
        GuiUtils.drawRectS(this.xPosition + 1.0f, this.yPosition + 1.0f, this.width - 2.0f, this.height - 2.0f, GuiScreenShopItem.numbers[12], 1.0);
        if (this.isNotNull(this.shopItem.getStack()) && this.isNonZero(this.render ? 1 : 0)) {
            // Item icon at scaled (60, 30) with scale 8, then the stack size right-aligned 63
            // scaled units from the right edge.
            GuiUtils.drawItemStackIntoGUINew(this.shopItem.getStack(), this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[13]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[14]), ScaleGui.get(GuiScreenShopItem.numbers[15]));
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiScreenShopItem.numbers[16]), String.valueOf(this.shopItem.getStack().field_77994_a), this.xPosition + this.width - ScaleGui.get(GuiScreenShopItem.numbers[17]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[18]), 1.0f, GuiScreenShopItem.numbers[19]);
            GuiUtils.drawImageNew(ResourceVariables.vector, this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[20]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[21]), ScaleGui.get(GuiScreenShopItem.numbers[22]), 1.0, 1.0);
            // The display name wraps within a scaled width of 177, between the two divider images
            // at scaled y 195 and 246.
            GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiScreenShopItem.numbers[23]), this.shopItem.getStack().func_82833_r(), this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[20]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[24]), 1.0f, ScaleGui.get(GuiScreenShopItem.numbers[25]), 1.0f, GuiScreenShopItem.numbers[19], EnumStringRenderType.DEFAULT);
            // Text slot 0 followed by the numeric id, right-aligned in grey; it shows -1 if
            // initGui found no stack.
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiScreenShopItem.numbers[20]), String.valueOf(new StringBuilder().append(GuiScreenShopItem.strings[GuiScreenShopItem.numbers[1]]).append(this.idItem)), this.xPosition + this.width - ScaleGui.get(GuiScreenShopItem.numbers[20]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[26]), 1.0f, GuiScreenShopItem.numbers[27]);
            GuiUtils.drawImageNew(ResourceVariables.vector, this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[20]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[28]), ScaleGui.get(GuiScreenShopItem.numbers[22]), 1.0, 1.0);
            if (this.isNonZero(this.shopItem.isSkidkaActual() ? 1 : 0)) {
                // Two badges share x 5 and size 72 by 30 (scaled), at y 5 for the discount and y
                // 40 for the remaining time. The inner fill shrinks by an unscaled 2 so the border
                // stays one pixel wide at any scale.
                GuiUtils.drawRectS(this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[29]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[29]), ScaleGui.get(GuiScreenShopItem.numbers[30]), ScaleGui.get(GuiScreenShopItem.numbers[14]), GuiScreenShopItem.numbers[31], 1.0);
                GuiUtils.drawRectS(this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[29]) + 1.0f, this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[29]) + 1.0f, ScaleGui.get(GuiScreenShopItem.numbers[30]) - GuiScreenShopItem.numbers[32], ScaleGui.get(GuiScreenShopItem.numbers[14]) - GuiScreenShopItem.numbers[32], GuiScreenShopItem.numbers[33], 1.0);
                // The label is centered at x plus 5 plus half of scaled 72, which is the
                // horizontal middle of the badge; the discount value sits between text slots 1 and
                // 2.
                GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiScreenShopItem.numbers[20]), String.valueOf(new StringBuilder().append(GuiScreenShopItem.strings[GuiScreenShopItem.numbers[34]]).append(this.shopItem.getSkidka()).append(GuiScreenShopItem.strings[GuiScreenShopItem.numbers[32]])), this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[29]) + ScaleGui.get(72.0f) / 2.0f, this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[35]), 1.0f, GuiScreenShopItem.numbers[19]);
                GuiUtils.drawRectS(this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[29]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[36]), ScaleGui.get(GuiScreenShopItem.numbers[30]), ScaleGui.get(GuiScreenShopItem.numbers[14]), GuiScreenShopItem.numbers[31], 1.0);
                GuiUtils.drawRectS(this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[29]) + 1.0f, this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[36]) + 1.0f, ScaleGui.get(GuiScreenShopItem.numbers[30]) - GuiScreenShopItem.numbers[32], ScaleGui.get(GuiScreenShopItem.numbers[14]) - GuiScreenShopItem.numbers[32], GuiScreenShopItem.numbers[33], 1.0);
                GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiScreenShopItem.numbers[20]), this.getActualTime(), this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[29]) + ScaleGui.get(72.0f) / 2.0f, this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[37]), 1.0f, GuiScreenShopItem.numbers[19]);
                // Old price, crossed out with the minus image
                final FontContainer font = FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiScreenShopItem.numbers[8]);
                final String price = String.valueOf(this.shopItem.getMoneyCost());
                // The price text is measured with the same font used to draw it, so the strike
                // image can be sized to the rendered width.
                final float priceWidth = font.width(price);
                final float centerX = this.xPosition + ScaleGui.get(GuiScreenShopItem.numbers[38]);
                final float startX = centerX - priceWidth / 2.0f;
                GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiScreenShopItem.numbers[8]), price, centerX, this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[39]), 1.0f, GuiScreenShopItem.numbers[40]);
                // The strike starts 2 scaled units left of the text and is 6 scaled units wider
                // than it, so it overhangs by 2 on the left and 4 on the right. For example, at
                // scale 1 a 40-wide price centered at 55 spans 35 to 75, and the image covers 33
                // to 79.
                GuiUtils.drawImageNew(ResourceVariables.vectorMinus, startX - ScaleGui.get(GuiScreenShopItem.numbers[32]), this.yPosition + ScaleGui.get(GuiScreenShopItem.numbers[39]), priceWidth + ScaleGui.get(GuiScreenShopItem.numbers[41]), ScaleGui.get(GuiScreenShopItem.numbers[42]), 1.0);
            }
        }
        // The buttons are drawn only after the on-screen delay, so a card scrolled just into view
        // shows its frame first.
        if (this.isNonZero(this.render ? 1 : 0)) {
            super.drawButtons(mouseX, mouseY, partialTicks);
        }
    }

    public void setGuiModuleShop(final GuiModuleShop guiModuleShop) {
        this.guiModuleShop = guiModuleShop;
    }

    public void setShopItem(final ShopItem shopItem) {
        this.shopItem = shopItem;
    }

    /**
     * Remaining discount time is the discount end minus the current millisecond clock; it turns
     * negative once the end has passed.
     */
    public String getActualTime() {
        final long remainedTime = this.shopItem.getTimeSkidka() - System.currentTimeMillis();
        return this.toStringTime(remainedTime);
    }

    // Layout offsets, sizes, colors and table indices used by this screen
    private static void initNumbers() {
        // Index 0 (-1) marks an unresolved id, index 15 (8) is the DES key length, and index 32
        // (2) is the value passed to Cipher.init, which equals Cipher.DECRYPT_MODE. Index 41 (6)
        // sizes the strings array.
        GuiScreenShopItem.numbers = new int[47];
        GuiScreenShopItem.numbers[0] = -1;
        GuiScreenShopItem.numbers[1] = 0;
        GuiScreenShopItem.numbers[2] = 18;
        GuiScreenShopItem.numbers[3] = 263;
        GuiScreenShopItem.numbers[4] = 204;
        GuiScreenShopItem.numbers[5] = 39;
        GuiScreenShopItem.numbers[6] = 116;
        GuiScreenShopItem.numbers[7] = 109;
        GuiScreenShopItem.numbers[8] = 23;
        GuiScreenShopItem.numbers[9] = 0x192B62;
        GuiScreenShopItem.numbers[10] = 0x26408E;
        GuiScreenShopItem.numbers[11] = 0xF0C000;
        GuiScreenShopItem.numbers[12] = 0x0B142F;
        GuiScreenShopItem.numbers[13] = 60;
        GuiScreenShopItem.numbers[14] = 30;
        GuiScreenShopItem.numbers[15] = 8;
        GuiScreenShopItem.numbers[16] = 20;
        GuiScreenShopItem.numbers[17] = 63;
        GuiScreenShopItem.numbers[18] = 124;
        GuiScreenShopItem.numbers[19] = 0xFFFFFF;
        GuiScreenShopItem.numbers[20] = 15;
        GuiScreenShopItem.numbers[21] = 195;
        GuiScreenShopItem.numbers[22] = 209;
        GuiScreenShopItem.numbers[23] = 19;
        GuiScreenShopItem.numbers[24] = 200;
        GuiScreenShopItem.numbers[25] = 177;
        GuiScreenShopItem.numbers[26] = 223;
        GuiScreenShopItem.numbers[27] = 0x8A8F9B;
        GuiScreenShopItem.numbers[28] = 246;
        GuiScreenShopItem.numbers[29] = 5;
        GuiScreenShopItem.numbers[30] = 72;
        GuiScreenShopItem.numbers[31] = 0x04173D;
        GuiScreenShopItem.numbers[32] = 2;
        GuiScreenShopItem.numbers[33] = 0x101E48;
        GuiScreenShopItem.numbers[34] = 1;
        GuiScreenShopItem.numbers[35] = 10;
        GuiScreenShopItem.numbers[36] = 40;
        GuiScreenShopItem.numbers[37] = 45;
        GuiScreenShopItem.numbers[38] = 55;
        GuiScreenShopItem.numbers[39] = 270;
        GuiScreenShopItem.numbers[40] = 0x5C4F1E;
        GuiScreenShopItem.numbers[41] = 6;
        GuiScreenShopItem.numbers[42] = 24;
        GuiScreenShopItem.numbers[43] = 100;
        GuiScreenShopItem.numbers[44] = 99;
        GuiScreenShopItem.numbers[45] = 3;
        GuiScreenShopItem.numbers[46] = 4;
    }

    private static void initStrings() {
        // The array has six slots, and each slot from 0 to 5 is filled once below.
        GuiScreenShopItem.strings = new String[GuiScreenShopItem.numbers[41]];
        GuiScreenShopItem.strings[GuiScreenShopItem.numbers[1]] = decryptDes("", "");
        GuiScreenShopItem.strings[GuiScreenShopItem.numbers[34]] = xorDecode("", "");
        GuiScreenShopItem.strings[GuiScreenShopItem.numbers[32]] = xorDecode("", "");
        GuiScreenShopItem.strings[GuiScreenShopItem.numbers[45]] = xorDecode("", "");
        GuiScreenShopItem.strings[GuiScreenShopItem.numbers[46]] = decryptWithDigestKey("", "");
        GuiScreenShopItem.strings[GuiScreenShopItem.numbers[29]] = decryptDes("", "");
    }

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each character with the secret's
     * characters in turn, cycling through them. For example, with a two-character secret the third
     * input character uses the secret's first character again. secretIndex always equals j,
     * because both are incremented together.
     */
    private static String xorDecode(String encryptedData, final String secret) {
        encryptedData = new String(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder decryptedData = new StringBuilder();
        final char[] secretChars = secret.toCharArray();
        int secretIndex = GuiScreenShopItem.numbers[1];
        final char[] array;
        final int n = (array = encryptedData.toCharArray()).length;
        int j = GuiScreenShopItem.numbers[1];
        while (isLess(j, n)) {
            final char encryptedChar = array[j];
            decryptedData.append((char) (encryptedChar ^ secretChars[secretIndex % secretChars.length]));
            ++secretIndex;
            ++j;
        }
        return String.valueOf(decryptedData);
    }

    /**
     * Hashes the secret, keeps the first 8 bytes as a DES key (Arrays.copyOf pads with zeros if
     * the digest is shorter), and decrypts the Base64-decoded input. Any exception is printed and
     * null is returned, so the matching strings slot is left null.
     */
    private static String decryptDes(String input, final String secret) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] key = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            final byte[] keyBytes = Arrays.copyOf(key, GuiScreenShopItem.numbers[15]);
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(GuiScreenShopItem.numbers[32], secretKey);
            final byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Uses the whole digest of the secret as the key, with no truncation, and otherwise follows
     * decryptDes: Base64 input, decrypt mode, UTF-8 output, and null after a printed exception.
     */
    private static String decryptWithDigestKey(final String input, final String secret) {
        try {
            final MessageDigest sha = MessageDigest.getInstance("");
            final byte[] keyBytes = sha.digest(secret.getBytes(StandardCharsets.UTF_8));
            final SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(GuiScreenShopItem.numbers[32], secretKey);
            final byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Boolean conditions elsewhere are first turned into 1 or 0 and then tested here.
     */
    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNotNegative(final int n) {
        return n >= 0;
    }

    /**
     * Returns -1, 0 or 1. A NaN on either side fails both tests and yields 1.
     */
    private static int compareFloats(final float n, final float n2) {
        return (n < n2) ? -1 : ((n == n2) ? 0 : 1);
    }

    private static boolean isGreater(final int n, final int n2) {
        return n > n2;
    }

    private static boolean isNotPositive(final int n) {
        return n <= 0;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Returns 1, 0 or -1. Unlike compareFloats, a NaN yields -1, so NaN fails both range checks in
     * isInside.
     */
    private static int compareFloatsReversed(final float n, final float n2) {
        return (n > n2) ? 1 : ((n == n2) ? 0 : -1);
    }
}
