/*
 * Shows a confirmation panel over a parent screen, with a message, a second caption line and two
 * buttons, and reports a matching click back to the parent. The parent must implement
 * GuiYesNoCallNew, because the constructor casts it and keeps it as the callback. A static block
 * fills an int table and then a label table, and the buttons, colors, sizes and captions are read
 * from those tables by index. Callers may fill the objects list and set an id before the panel is
 * used; a matching click hands both to confirmClicked and then empties the list.
 */
package ru.quateria.cabinet.shop.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;

public class GuiYesOrNo extends GuiModule {
    private ArrayList<Object> objects = new ArrayList<>();

    /**
     * Has constants[18] slots, filled by initStrings. Entries are read by index for the default
     * message, both button captions, the caption checked on click and the line drawn under the
     * message.
     */
    private static String[] labels;

    /**
     * This instance initializer reads labels, which the static block has already filled; the
     * constructor then replaces the value with its desc argument.
     */
    private String message = GuiYesOrNo.labels[GuiYesOrNo.constants[0]];

    GuiYesNoCallNew guiYesNoCallback;

    /**
     * Passed back unchanged to confirmClicked; it stays 0 unless setId is called.
     */
    private int id;

    private static int[] constants;

    static {
        // initConstants must run first, because initStrings sizes and indexes the label array from
        // constants.
        initConstants();
        initStrings();
    }

    public ArrayList<Object> getObjects() {
        return objects;
    }

    public String getMessage() {
        return this.message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Each entry is a fixed int. Some are small counts: constants[3], constants[7] and
     * constants[9] are the lengths of one-, two- and three-space strings, so 1, 2 and 3.
     */
    private static void initConstants() {
        constants = new int[20];
        constants[0] = (41 + 11 - -63 + 78 ^ 81 + 61 - 137 + 144) & (0x36 ^ 0x55 ^ (0xf0 ^ 0xc7) ^ -" ".length());
        constants[1] = ~0xc9a & 0xddf;
        constants[2] = 14 + 204 - 100 + 95 ^ 137 + 105 - 139 + 55;
        constants[3] = " ".length();
        constants[4] = ~0x400 & 0x7eff;
        constants[5] = ~0 & 0xffffff;
        constants[6] = 0x48 ^ 0x68;
        constants[7] = "  ".length();
        constants[8] = -(~0x2202 & 0x7383) & (~0xa & 0x27bdf);
        constants[9] = "   ".length();
        constants[10] = -(0x27 ^ 5) & (~0x6140 & 0x1e7f7f);
        constants[11] = -(~0x680 & 0x56fb) & (~0x800 & 0x5cff);
        constants[12] = -(~0x5008 & 0x7c6a) & (~0x5200 & 0x7ff5);
        constants[13] = ~0x6841 & 0x57e6f;
        constants[14] = 0xf3 ^ 0xa6 ^ (0x1f ^ 0x7e);
        constants[15] = 0x31 ^ 0x29;
        constants[16] = 0xaa ^ 0xae;
        constants[17] = -(~0x6804 & 0x7d47) & (~0x4205 & 0xa8ffef);
        constants[18] = 0x42 ^ 0x47;
        constants[19] = 0x29 ^ 0x5c ^ (0x5a ^ 0x27);
    }

    private static void initStrings() {
        GuiYesOrNo.labels = new String[GuiYesOrNo.constants[18]];
        GuiYesOrNo.labels[GuiYesOrNo.constants[0]] = decryptAes("", "");
        GuiYesOrNo.labels[GuiYesOrNo.constants[3]] = decodeXor("", "");
        GuiYesOrNo.labels[GuiYesOrNo.constants[7]] = decryptDes("", "");
        GuiYesOrNo.labels[GuiYesOrNo.constants[9]] = decodeXor("", "");
        GuiYesOrNo.labels[GuiYesOrNo.constants[16]] = decodeXor("", "");
    }

    // Base64-decodes the input and XORs every character with the repeating key.
    private static String decodeXor(String input, String key) {
        final byte[] inputBytes = Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8));
        String decoded = new String(inputBytes, StandardCharsets.UTF_8);
        StringBuilder join = new StringBuilder();
        char[] chars = key.toCharArray();
        // i walks the key and i1 walks the decoded characters; they start and rise together, so
        // the key index i % chars.length wraps the key around longer text.
        int i = GuiYesOrNo.constants[0];
        final char[] charArray = decoded.toCharArray();
        int j = charArray.length;
        int i1 = GuiYesOrNo.constants[0];
        while (isLess(i1, j)) {
            join.append((char) (charArray[i1] ^ chars[i % chars.length]));
            "".length();
            ++i;
            ++i1;
            "".length();
            if ((0xaa ^ 0xaf) == 0) {
                return null;
            }
        }
        String realPart = String.valueOf(join);
        return realPart;
    }

    private static boolean isLess(int i, int j) {
        return i < j;
    }

    private static boolean isNonZero(int i) {
        return i != 0;
    }

    private static String decryptAes(String encrypted, String key) {
        try {
            // The key is a message digest of the UTF-8 key text. The cipher is set up with
            // constants[7], which is 2, the value of Cipher.DECRYPT_MODE. Any exception is printed
            // and the method returns null.
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher decryptCipher = Cipher.getInstance("");
            decryptCipher.init(GuiYesOrNo.constants[7], secretKey);
            String decryptedString = new String(decryptCipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDes(String encrypted, String key) {
        try {
            MessageDigest sha = MessageDigest.getInstance("");
            byte[] key1 = key.getBytes(StandardCharsets.UTF_8);
            key1 = sha.digest(key1);
            // The digest is cut to constants[19] bytes, which works out to 8, the key length DES
            // needs.
            key1 = Arrays.copyOf(key1, GuiYesOrNo.constants[19]);
            SecretKeySpec secretKey = new SecretKeySpec(key1, "DES");
            Cipher decryptCipher = Cipher.getInstance("DES");
            decryptCipher.init(GuiYesOrNo.constants[7], secretKey);
            String decryptedString = new String(decryptCipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
            return decryptedString;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the try block threw; the exception has already been printed.
        return null;
    }

    public GuiYesOrNo(GuiScreen parent, int posX, int posY, int menuWidth, int menuHeight, String desc) {
        super(parent, posX, posY, menuWidth, menuHeight);
        // Throws ClassCastException if parent does not implement GuiYesNoCallNew.
        this.guiYesNoCallback = (GuiYesNoCallNew) parent;
        this.message = desc;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Both buttons get the same id, constants[0], so a click is told apart by its caption, not
        // its id. Positions and sizes go through ScaleGui so the layout follows the display scale.
        GuiButtonAdvanced yes = new GuiButtonAdvanced(GuiYesOrNo.constants[0], ScaleGui.getCenterX(592.0F), ScaleGui.getCenterY(603.0F), ScaleGui.get(GuiYesOrNo.constants[1]), ScaleGui.get(GuiYesOrNo.constants[2]), GuiYesOrNo.labels[GuiYesOrNo.constants[3]]);
        yes.setColorBackground(GuiYesOrNo.constants[4]);
        yes.setColorHoverBackground(GuiYesOrNo.constants[4]);
        yes.setColorText(GuiYesOrNo.constants[5]);
        yes.setColorTextHover(GuiYesOrNo.constants[5]);
        yes.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiYesOrNo.constants[6]));
        yes.setTextScale(ScaleGui.get(3.0F));
        GuiButtonAdvanced no = new GuiButtonAdvanced(GuiYesOrNo.constants[0], ScaleGui.getCenterX(927.0F), ScaleGui.getCenterY(603.0F), ScaleGui.get(GuiYesOrNo.constants[1]), ScaleGui.get(GuiYesOrNo.constants[2]), GuiYesOrNo.labels[GuiYesOrNo.constants[7]]);
        // Differs from yes only in its idle background; on hover it uses the same background as
        // yes.
        no.setColorBackground(GuiYesOrNo.constants[8]);
        no.setColorHoverBackground(GuiYesOrNo.constants[4]);
        no.setColorText(GuiYesOrNo.constants[5]);
        no.setColorTextHover(GuiYesOrNo.constants[5]);
        no.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiYesOrNo.constants[6]));
        no.setTextScale(ScaleGui.get(3.0F));

        this.field_146292_n.add(yes);
        "".length();
        this.field_146292_n.add(no);
        "".length();
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton) {
        super.actionPerformedNew(guibutton);
        // Compares the clicked button's caption, ignoring case, with labels[constants[9]].
        if (isNonZero(guibutton.displayString.equalsIgnoreCase(GuiYesOrNo.labels[GuiYesOrNo.constants[9]]) ? 1 : 0)) {
            // constants[3] is 1, so the first argument is always true. The list itself is passed
            // and then cleared, so its entries serve one confirmation.
            this.guiYesNoCallback.confirmClicked(GuiYesOrNo.constants[3] != 0, this.objects, this.id);
            this.objects.clear();
        }
        // Runs on every click, matched or not, and passes constants[0] != 0 to setActive.
        this.setActive(GuiYesOrNo.constants[0] != 0);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Draws a backdrop over the whole module area at 0.9 opacity, then an opaque panel. The
        // order matters because later draws cover earlier ones.
        GuiUtils.drawRectS(this.getX(), this.getY(), this.field_146294_l, this.field_146295_m, GuiYesOrNo.constants[10], 0.8999999761581421);
        GuiUtils.drawRectS(ScaleGui.getCenterX(381.0F), ScaleGui.getCenterY(338.0F), ScaleGui.get(GuiYesOrNo.constants[11]), ScaleGui.get(GuiYesOrNo.constants[12]), GuiYesOrNo.constants[13], 1.0);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiYesOrNo.constants[14]);
        // Dividing the width by constants[7], which is 2, centers the text horizontally; for
        // example, a width of 1920 gives x = 960.
        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, message, this.field_146294_l / GuiYesOrNo.constants[7], ScaleGui.getCenterY(438.0F), 2.0F, GuiYesOrNo.constants[5]);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiYesOrNo.constants[15]);
        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, GuiYesOrNo.labels[GuiYesOrNo.constants[16]], this.field_146294_l / GuiYesOrNo.constants[7], ScaleGui.getCenterY(505.0F), 1.0F, GuiYesOrNo.constants[17]);
        // The buttons are drawn last so they sit on top of the panel and text.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Takes effect only when confirmClicked runs, so it must be set before the user clicks.
     */
    public void setId(int id) {
        this.id = id;
    }
}
