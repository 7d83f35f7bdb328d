/*
 * Shows a modal purchase confirmation over the shop. The caller sets the item with setShopItem and
 * the displayed id with setIdItem. func_73866_w_ builds minus, plus, buy and close buttons that
 * share the mutable amount field. func_73863_a draws the dim backdrop, item details, unit price,
 * quantity and total, then the buttons. The buy button sends a PacketBuyShopItem to the server and
 * hides the dialog. The static block fills the integer table first because the string table's size
 * and slot indices are read from it.
 */
package ru.quateria.cabinet.shop.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.shop.ShopItem;
import ru.quateria.cabinet.shop.packet.PacketBuyShopItem;

public class GuiConfirmShop extends GuiModule {
    /**
     * Starts at -1 (intConstants[0]) until setIdItem is called; it only feeds the id line drawn on
     * screen and is not sent in the purchase packet.
     */
    private int idItem = intConstants[0];
    /**
     * Must be set before the screen is drawn or the buy button is pressed, since both dereference
     * it without a null check.
     */
    private ShopItem shopItem;
    /**
     * Quantity to buy, kept between 1 and 64 by the minus and plus handlers as long as it starts
     * at 1.
     */
    private int amount;

    static {
        // Must run before initStringConstants, which sizes its array and picks its slots from
        // intConstants.
        initIntConstants();
        initStringConstants();
    }

    public GuiConfirmShop(GuiScreen previousScreen, float x, float y, float width, float height) {
        super(previousScreen, x, y, width, height);
        amount = intConstants[1];
    }

    public int getIdItem() {
        return idItem;
    }

    public ShopItem getShopItem() {
        return shopItem;
    }

    public void setIdItem(int idItem) {
        this.idItem = idItem;
    }

    @Override
    public void func_73866_w_() {
        // Resets the quantity to 1 on every rebuild, so reopening or resizing the dialog drops the
        // previous choice.
        super.func_73866_w_();
        amount = intConstants[1];

        // All four buttons get id 0; their actions come from setOnPress lambdas, not from the id.
        GuiButtonAnim buttonMinus = new GuiButtonAnim(intConstants[2], getX() + ScaleGui.get(intConstants[3]), getY() + ScaleGui.get(intConstants[4]), ScaleGui.get(intConstants[5]), ScaleGui.get(intConstants[6]), stringConstants[intConstants[2]]);
        buttonMinus.setColorBackground(intConstants[7]);
        buttonMinus.setAnimColor(intConstants[8]);
        buttonMinus.setOnPress(e -> {
            // Decrements only when the result would not be 0, so the quantity never drops below 1:
            // from 1, 1 - 1 == 0 blocks the change.
            if (amount - intConstants[1] != intConstants[2]) {
                amount -= intConstants[1];
            }
        });
        this.field_146292_n.add(buttonMinus);

        GuiButtonAnim buttonPlus = new GuiButtonAnim(intConstants[2], getX() + ScaleGui.get(intConstants[9]), getY() + ScaleGui.get(intConstants[4]), ScaleGui.get(intConstants[5]), ScaleGui.get(intConstants[6]), stringConstants[intConstants[1]]);
        buttonPlus.setColorBackground(intConstants[7]);
        buttonPlus.setAnimColor(intConstants[8]);
        buttonPlus.setOnPress(e -> {
            // The plus button increments only when the result is not 65, so the quantity tops out
            // at 64: at 64, 64 + 1 == 65 blocks it. This check relies on amount only moving in
            // steps of 1 from 1.
            int max = intConstants[56];
            if (amount + intConstants[1] != max) {
                amount += intConstants[1];
            }
        });
        this.field_146292_n.add(buttonPlus);

        GuiButtonAnim buttonBuy = new GuiButtonAnim(intConstants[2], getX() + ScaleGui.get(intConstants[10]), getY() + ScaleGui.get(intConstants[11]), ScaleGui.get(intConstants[12]), ScaleGui.get(intConstants[13]), stringConstants[intConstants[14]]);
        buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[15]));
        buttonBuy.setColorBackground(intConstants[7]);
        buttonBuy.setAnimColor(intConstants[8]);
        buttonBuy.setColorText(intConstants[16]);
        buttonBuy.setOnPress(e -> {
            // intConstants[2] != intConstants[2] is always false, so this hides the dialog before
            // the request goes out; the close button and key handler do the same.
            setActive(intConstants[2] != intConstants[2]);
            // Sends the item id and categories from shopItem together with the chosen amount; the
            // idItem field is not part of the request.
            new PacketBuyShopItem(shopItem.getId(), shopItem.getCategories(), amount).sendToServer();
        });
        this.field_146292_n.add(buttonBuy);

        GuiButtonAnim buttonClose = new GuiButtonAnim(intConstants[2], getX() + ScaleGui.get(intConstants[17]), getY() + ScaleGui.get(intConstants[11]), ScaleGui.get(intConstants[18]), ScaleGui.get(intConstants[13]), stringConstants[intConstants[19]]);
        buttonClose.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[15]));
        buttonClose.setColorBackground(intConstants[7]);
        buttonClose.setAnimColor(intConstants[8]);
        buttonClose.setColorText(intConstants[16]);
        buttonClose.setOnPress(e -> setActive(intConstants[2] != intConstants[2]));
        this.field_146292_n.add(buttonClose);
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        // Only key code 1 (intConstants[1]) is handled: it closes the dialog. Every other key is
        // ignored, and super is not called.
        if (keyCode == intConstants[1]) {
            setActive(intConstants[2] != intConstants[2]);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Darkens the whole screen (field_146294_l by field_146295_m) with colour 0 at 0.7 alpha
        // behind the panel.
        GuiUtils.drawRectS(0.0, 0.0, this.field_146294_l, this.field_146295_m, intConstants[2], (double) 0.7f);
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), intConstants[7], 1.0);
        // Inset by 1 on each side and 2 in size, so the earlier rectangle in colour
        // intConstants[7] shows as a one-pixel frame around this fill.
        GuiUtils.drawRectS(getX() + 1.0F, getY() + 1.0F, getWidthTemp() - 2.0F, getHeightTemp() - 2.0F, intConstants[20], 1.0);

        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[21]), stringConstants[intConstants[22]], getX() + getWidthTemp() / 2.0F, getY() + ScaleGui.get(intConstants[23]), 1.0F, intConstants[16]);


        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(intConstants[24]), getY() + ScaleGui.get(intConstants[25]), ScaleGui.get(intConstants[26]), 1.0, 1.0);
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[27]), ScaleGui.get(intConstants[28]), 1.0, 1.0);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[29]), stringConstants[intConstants[30]], getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[31]), 1.0F, intConstants[16]);
        // Draws the item stack scaled by ScaleGui.get(3.0F); the name below comes from the same
        // stack via func_82833_r.
        GuiUtils.drawItemStackIntoGUINew(shopItem.getStack(), getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[32]), ScaleGui.get(3.0F));

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[33]), shopItem.getStack().func_82833_r(), getX() + ScaleGui.get(intConstants[34]), getY() + ScaleGui.get(intConstants[35]), 1.0F, intConstants[16]);
        String idPrefix = stringConstants[intConstants[36]];
        // Concatenates the prefix with idItem, so an unset id renders as the prefix followed by
        // -1.
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[33]), String.valueOf(idPrefix + idItem), getX() + ScaleGui.get(intConstants[34]), getY() + ScaleGui.get(intConstants[37]), 1.0F, intConstants[16]);
        // Unit price from getCurrentPriceClient with a suffix string, drawn right-aligned in
        // colour intConstants[41] next to the coin icon.
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[33]), String.valueOf(shopItem.getCurrentPriceClient() + stringConstants[intConstants[38]]), getX() + getWidthTemp() - ScaleGui.get(intConstants[39]), getY() + ScaleGui.get(intConstants[40]), 1.0F, intConstants[41]);
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(intConstants[39]), getY() + ScaleGui.get(intConstants[42]), ScaleGui.get(intConstants[21]), ScaleGui.get(intConstants[15]), 1.0);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[29]), stringConstants[intConstants[43]], getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[44]), 1.0F, intConstants[16]);
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[23]), String.valueOf(amount), getX() + ScaleGui.get(intConstants[45]), getY() + ScaleGui.get(intConstants[46]), 1.0F, intConstants[16]);

        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[47]), ScaleGui.get(intConstants[28]), 1.0, 1.0);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[29]), stringConstants[intConstants[48]], getX() + ScaleGui.get(intConstants[15]), getY() + ScaleGui.get(intConstants[49]), 1.0F, intConstants[16]);
        // The total is computed on every frame as amount times the unit price, for example 3 × 50
        // gives 150, so it follows the plus and minus buttons at once.
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, intConstants[33]), String.valueOf((amount * shopItem.getCurrentPriceClient()) + stringConstants[intConstants[50]]), getX() + getWidthTemp() - ScaleGui.get(intConstants[39]), getY() + ScaleGui.get(intConstants[51]), 1.0F, intConstants[41]);
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(intConstants[39]), getY() + ScaleGui.get(intConstants[52]), ScaleGui.get(intConstants[21]), ScaleGui.get(intConstants[15]), 1.0);

        // Buttons are drawn before vector1 and vector2, so those two images are layered on top of
        // them.
        super.drawButtons(mouseX, mouseY, partialTicks);
        GuiUtils.drawImageNew(ResourceVariables.vector1, getX() + ScaleGui.get(intConstants[53]), getY() + ScaleGui.get(intConstants[12]), ScaleGui.get(intConstants[54]), ScaleGui.get(intConstants[19]), 1.0);
        GuiUtils.drawImageNew(ResourceVariables.vector2, getX() + ScaleGui.get(intConstants[28]), getY() + ScaleGui.get(intConstants[55]), ScaleGui.get(intConstants[54]), ScaleGui.get(intConstants[54]), 1.0);
    }

    public void setShopItem(ShopItem shopItem) {
        this.shopItem = shopItem;
    }

    /**
     * Declared without an initializer on purpose. The static block above runs first in textual
     * order, and an initializer here would overwrite the filled table with null.
     */
    private static int[] intConstants;

    // Layout offsets, colours, string indices and limits used by this screen
    private static void initIntConstants() {
        // Holds 58 slots, indices 0 to 57. Slot 57 (11) sizes stringConstants, and slot 56 (65) is
        // the quantity cap used by the plus button.
        intConstants = new int[58];
        intConstants[0] = -1;
        intConstants[1] = 1;
        intConstants[2] = 0;
        intConstants[3] = 437;
        intConstants[4] = 247;
        intConstants[5] = 43;
        intConstants[6] = 38;
        intConstants[7] = 0x192B62;
        intConstants[8] = 0x26408E;
        intConstants[9] = 537;
        intConstants[10] = 59;
        intConstants[11] = 365;
        intConstants[12] = 265;
        intConstants[13] = 55;
        intConstants[14] = 2;
        intConstants[15] = 30;
        intConstants[16] = 0xFFFFFF;
        intConstants[17] = 338;
        intConstants[18] = 214;
        intConstants[19] = 3;
        intConstants[20] = 0x101E48;
        intConstants[21] = 31;
        intConstants[22] = 4;
        intConstants[23] = 26;
        intConstants[24] = 113;
        intConstants[25] = 70;
        intConstants[26] = 383;
        intConstants[27] = 117;
        intConstants[28] = 550;
        intConstants[29] = 23;
        intConstants[30] = 5;
        intConstants[31] = 127;
        intConstants[32] = 177;
        intConstants[33] = 21;
        intConstants[34] = 90;
        intConstants[35] = 176;
        intConstants[36] = 6;
        intConstants[37] = 201;
        intConstants[38] = 7;
        intConstants[39] = 49;
        intConstants[40] = 190;
        intConstants[41] = 0xF0C000;
        intConstants[42] = 186;
        intConstants[43] = 8;
        intConstants[44] = 252;
        intConstants[45] = 507;
        intConstants[46] = 250;
        intConstants[47] = 298;
        intConstants[48] = 9;
        intConstants[49] = 312;
        intConstants[50] = 10;
        intConstants[51] = 315;
        intConstants[52] = 311;
        intConstants[53] = 450;
        intConstants[54] = 17;
        intConstants[55] = 257;
        intConstants[56] = 65;
        intConstants[57] = 11;
    }

    /**
     * Like intConstants, this must stay without an initializer so the values set by the static
     * block survive.
     */
    private static String[] stringConstants;

    private static void initStringConstants() {
        // Eleven slots. The assignments below fill every index from 0 to 10 once, each through one
        // of the three decoding helpers.
        stringConstants = new String[intConstants[57]];
        stringConstants[intConstants[2]] = decryptAes("", "");
        stringConstants[intConstants[1]] = decryptDes("", "");
        stringConstants[intConstants[14]] = decryptAes("", "");
        stringConstants[intConstants[19]] = decodeBase64Xor("", "");
        stringConstants[intConstants[22]] = decryptAes("", "");
        stringConstants[intConstants[30]] = decodeBase64Xor("", "");
        stringConstants[intConstants[36]] = decryptAes("", "");
        stringConstants[intConstants[38]] = decryptDes("", "");
        stringConstants[intConstants[43]] = decryptDes("", "");
        stringConstants[intConstants[48]] = decryptDes("", "");
        stringConstants[intConstants[50]] = decodeBase64Xor("", "");
    }

    private static String decodeBase64Xor(String encoded, String encodingKey) {
        // First Base64-decodes the input and reads the bytes back as UTF-8 text; the XOR step then
        // works on chars, not bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = encodingKey.toCharArray();
        int index = intConstants[2];
        char[] encodedChars = encoded.toCharArray();
        int i = intConstants[2];
        int length = encodedChars.length;
        while (i < length) {
            char ch = encodedChars[i];
            // Cycles through the key by index modulo key length. With a 3-char key, the fifth char
            // (index 4) uses key char 1.
            builder.append((char) (ch ^ keyChars[index % keyChars.length]));
            ++index;
            ++i;
        }
        return String.valueOf(builder);
    }

    private static String decryptAes(String encoded, String encodingKey) {
        try {
            // Hashes the key text with the named digest and uses the full hash as the AES key
            // bytes.
            MessageDigest digest = MessageDigest.getInstance("");
            byte[] key = digest.digest(encodingKey.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec spec = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            // Mode 2 is Cipher.DECRYPT_MODE; the input is Base64-decoded before doFinal, and the
            // plain bytes are read as UTF-8.
            cipher.init(intConstants[14], spec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure in digest, cipher setup or decoding is printed and turned into a null
            // return, which then sits in stringConstants.
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptDes(String encoded, String encodingKey) {
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // DES takes an 8-byte key, so the digest is cut to its first intConstants[43] (8)
            // bytes before building the key spec.
            byte[] key = Arrays.copyOf(digest.digest(encodingKey.getBytes(StandardCharsets.UTF_8)), intConstants[43]);
            SecretKeySpec spec = new SecretKeySpec(key, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intConstants[14], spec);
            byte[] decryptedBytes = cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)));
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
