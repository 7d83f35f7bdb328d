/*
 * Shows a modal panel where the user types a new shop category name and confirms it. func_73866_w_
 * builds the confirm button, the close button and the GuiTextFieldPrefix input, so it has to run
 * before the key, mouse, tick and draw handlers that use them. Each tick, func_73876_c shows the
 * confirm button only for a name that is not empty and not already used by a key of
 * ShopClient.shopList. Pressing confirm sends a PacketCreateCategories to the server. Any button
 * press, or the key matching constants[5], clears the objects list and deactivates the module.
 */
package ru.quateria.cabinet.shop.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.shop.ShopCategories;
import ru.quateria.cabinet.shop.ShopCategoriesClient;
import ru.quateria.cabinet.shop.ShopClient;
import ru.quateria.cabinet.shop.packet.PacketCreateCategories;

public class GuiShopCategoriesAddModule extends GuiModule {
    private GuiTextFieldPrefix textName;
    private String message;
    private GuiButtonAdvanced buttonYES;
    private int id;
    /**
     * Returned live by getObjects and emptied every time the module closes.
     */
    private ArrayList<Object> objects = new ArrayList<>();
    GuiYesNoCallNew guiYesNoCallback;
    private static String[] strings;
    /**
     * Filled once by the static initializer: constants[0] evaluates to 0, constants[5] to 1 and
     * constants[7] to 2. So conditions written as constants[0] != 0 are always false and
     * constants[5] != 0 always true.
     */
    private static int[] constants;

    public void setMessage(final String message) {
        this.message = message;
    }

    public String getMessage() {
        return this.message;
    }

    public void setId(final int id) {
        this.id = id;
    }

    public void keyTypedModify(final char c, final int key) {
        // Key code 1 (constants[5]) closes the module without passing the character on; every
        // other key goes to the name field, which ignores it unless focused.
        if (key == GuiShopCategoriesAddModule.constants[5]) {
            this.objects.clear();
            this.setActive(GuiShopCategoriesAddModule.constants[0] != 0);
            return;
        }
        this.textName.writeText(String.valueOf(c), key);
    }

    /**
     * The owning screen is cast to GuiYesNoCallNew, so a screen that does not implement it makes
     * construction throw ClassCastException.
     */
    public GuiShopCategoriesAddModule(final GuiScreen screen, final int x, final int y, final int width, final int height, final String message) {
        super(screen, x, y, width, height);
        this.guiYesNoCallback = (GuiYesNoCallNew)screen;
        this.message = message;
    }

    public void func_73864_a(final int mouseX, final int mouseY, final int button) {
        // The super call handles button clicks; the name field then receives the same click.
        super.func_73864_a(mouseX, mouseY, button);
        this.textName.mouseClicked(mouseX, mouseY, button);
    }

    public void func_73876_c() {
        // Hidden at the start of every tick. constants[2] evaluates to 75, so a nonempty name
        // enters the branch, shows the button and hides it again on a name match. Example: with
        // categories A and B, typing B keeps it hidden and typing C shows it.
        this.buttonYES.visible = (GuiShopCategoriesAddModule.constants[0] != 0);
        if (this.textName.getText().isEmpty() ? (GuiShopCategoriesAddModule.constants[0] != 0) : (GuiShopCategoriesAddModule.constants[2] != 0)) {
            this.buttonYES.visible = (GuiShopCategoriesAddModule.constants[5] != 0);
            // The raw Iterator casts each key to ShopCategoriesClient, so shopList keys must be of
            // that type; names are compared case-sensitively with equals.
            final Iterator iterator = ShopClient.shopList.keySet().iterator();
            while (iterator.hasNext()) {
                final ShopCategoriesClient shopCategoriesClient = (ShopCategoriesClient)iterator.next();
                // a category with this name already exists
                if (shopCategoriesClient.getName().equals(this.textName.getText()) ? (GuiShopCategoriesAddModule.constants[5] != 0) : (GuiShopCategoriesAddModule.constants[0] != 0)) {
                    this.buttonYES.visible = (GuiShopCategoriesAddModule.constants[0] != 0);
                    return;
                }
            }
        }
    }

    public void func_73863_a(final int mouseX, final int mouseY, final float partialTicks) {
        // Drawn back to front: a full-window overlay at 0.9 alpha, the panel, the message, the
        // name field, then the buttons on top. Fixed design coordinates such as 628,315 go through
        // ScaleGui.
        GuiUtils.drawRectS(0.0, 0.0, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d, GuiShopCategoriesAddModule.constants[0], 0.9);
        GuiUtils.drawRectS(ScaleGui.getCenterX(628.0f), ScaleGui.getCenterY(315.0f), ScaleGui.get(GuiShopCategoriesAddModule.constants[13]), ScaleGui.get(GuiShopCategoriesAddModule.constants[14]), GuiShopCategoriesAddModule.constants[15], 1.0);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiShopCategoriesAddModule.constants[16]), this.message, ScaleGui.getCenterX(695.0f), ScaleGui.getCenterY(350.0f), ScaleGui.get(2.4f), GuiShopCategoriesAddModule.constants[9]);
        this.textName.render();
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Returns the list itself, not a copy, so callers also see the clears made when the module
     * closes.
     */
    public ArrayList<Object> getObjects() {
        return this.objects;
    }

    @Override
    protected void actionPerformedNew(final GuiButtonNew button) {
        super.actionPerformedNew(button);
        // Only button id 0, the confirm button, sends the packet, carrying the raw field text; the
        // close button (id 1) only closes the module.
        if (button.id == 0) {
            new PacketCreateCategories(new ShopCategories(this.textName.getText())).sendToServer();
        }
        // Runs for every button, so the panel closes after either confirming or cancelling.
        this.objects.clear();
        this.setActive(GuiShopCategoriesAddModule.constants[0] != 0);
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        // The confirm button gets id 0 and starts hidden; from the next tick on, func_73876_c
        // decides its visibility.
        this.buttonYES = new GuiButtonAdvanced(GuiShopCategoriesAddModule.constants[0], ScaleGui.getCenterX(695.0f), ScaleGui.getCenterY(606.0f), ScaleGui.get(GuiShopCategoriesAddModule.constants[1]), ScaleGui.get(GuiShopCategoriesAddModule.constants[2]), GuiShopCategoriesAddModule.strings[GuiShopCategoriesAddModule.constants[0]]);
        this.buttonYES.setColorBackground(GuiShopCategoriesAddModule.constants[3]);
        this.buttonYES.setColorText(GuiShopCategoriesAddModule.constants[0]);
        this.buttonYES.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiShopCategoriesAddModule.constants[4]));
        this.buttonYES.setTextScale(ScaleGui.get(3.0f));
        this.buttonYES.visible = (GuiShopCategoriesAddModule.constants[0] != 0);
        // The close button gets id 1 and is drawn with a texture instead of a background colour.
        final GuiButtonAdvanced buttonAdvanced = new GuiButtonAdvanced(GuiShopCategoriesAddModule.constants[5], ScaleGui.getCenterX(1233.0f), ScaleGui.getCenterY(342.0f), ScaleGui.get(31.88f), ScaleGui.get(31.88f), GuiShopCategoriesAddModule.strings[GuiShopCategoriesAddModule.constants[5]]);
        buttonAdvanced.setTexture(ResourceVariables.exitbutton);
        // Both buttons go into the inherited button list, which the screen's button drawing and
        // click handling work from.
        this.field_146292_n.add(this.buttonYES);
        this.field_146292_n.add(buttonAdvanced);
        // Recreated on every init call, so any text typed before a re-init is lost.
        this.textName = new GuiTextFieldPrefix(ScaleGui.getCenterX(695.0f), ScaleGui.getCenterY(430.0f), ScaleGui.get(GuiShopCategoriesAddModule.constants[1]), ScaleGui.get(GuiShopCategoriesAddModule.constants[6]));
        this.textName.setBackgroundText(GuiShopCategoriesAddModule.strings[GuiShopCategoriesAddModule.constants[7]]);
        // constants[8] evaluates to 20; here it is the maximum name length, and on the next lines
        // it is the text's left inset.
        this.textName.setMaxStringLength(GuiShopCategoriesAddModule.constants[8]);
        this.textName.setColorTextActive(GuiShopCategoriesAddModule.constants[9]);
        this.textName.setXPosText(ScaleGui.get(GuiShopCategoriesAddModule.constants[8]));
        this.textName.setColorBackground(GuiShopCategoriesAddModule.constants[10]);
        this.textName.setColorText(GuiShopCategoriesAddModule.constants[11]);
        this.textName.setRounded(0.0f);
        this.textName.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiShopCategoriesAddModule.constants[12]));
        this.textName.setScaleText(ScaleGui.get(1.8f));
        // Turns off the underline that GuiTextFieldPrefix draws by default; the setRounded(0)
        // above likewise replaces its default rounding of ScaleGui.get(20).
        this.textName.setDrawLine(GuiShopCategoriesAddModule.constants[0] != 0);
    }

    // Decodes a Base64 string XOR-ed with the given key
    private static String decodeXor(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        // The key position starts at constants[0], which is 0, and wraps through the modulo, so a
        // short key is reused cyclically. With a 3-character key, the fourth character uses key
        // character 0 again.
        int keyIndex = GuiShopCategoriesAddModule.constants[0];
        for (final char c : encoded.toCharArray()) {
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
        }
        return String.valueOf(result);
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key
    private static String decodeCipher(final String encoded, final String key) {
        // Mode constants[7] is 2, which is Cipher.DECRYPT_MODE. Any exception from the digest,
        // cipher lookup or decryption is printed and becomes a null result.
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(GuiShopCategoriesAddModule.constants[7], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    static {
        // Constants must be set first, because initStrings sizes its array with constants[17] and
        // indexes it with other entries.
        initConstants();
        initStrings();
    }

    private static void initConstants() {
        (constants = new int[18])[0] = ((0x24 ^ 0x12) & ~(0x1e ^ 0x28));
        GuiShopCategoriesAddModule.constants[1] = (-(~0x91a & 0x7dff) & (~0x909 & 0x7fff));
        GuiShopCategoriesAddModule.constants[2] = (219 + 72 - 126 + 79 ^ 190 + 90 - 169 + 80);
        GuiShopCategoriesAddModule.constants[3] = (-(~0x2d9e & 0x3d9f) & (~0x4000 & 0x4fff3f));
        GuiShopCategoriesAddModule.constants[4] = (0xb7 ^ 0x97);
        GuiShopCategoriesAddModule.constants[5] = " ".length();
        GuiShopCategoriesAddModule.constants[6] = (0x5f ^ 0x1b);
        GuiShopCategoriesAddModule.constants[7] = "  ".length();
        GuiShopCategoriesAddModule.constants[8] = (0x7e ^ 0x2f ^ (1 ^ 0x44));
        GuiShopCategoriesAddModule.constants[9] = -" ".length() & (~0 & 0xffffff);
        GuiShopCategoriesAddModule.constants[10] = (-(~0x2082 & 0x61fb) & (~0x201 & 0x1e7bff));
        GuiShopCategoriesAddModule.constants[11] = (~0x1741 & 0xa8bfe9);
        GuiShopCategoriesAddModule.constants[12] = (0x93 ^ 0x81);
        GuiShopCategoriesAddModule.constants[13] = (-(~0x2c5c & 0x6c7e) & (~0x2446 & 0x66ff));
        GuiShopCategoriesAddModule.constants[14] = (-(~0x69f2 & 0x6dff) & (~0x4a00 & 0x4f9d));
        GuiShopCategoriesAddModule.constants[15] = (~0x2184 & 0x103fcc);
        GuiShopCategoriesAddModule.constants[16] = (76 + 113 - 72 + 40 ^ 103 + 119 - 190 + 97);
        GuiShopCategoriesAddModule.constants[17] = "   ".length();
    }

    private static void initStrings() {
        (strings = new String[GuiShopCategoriesAddModule.constants[17]])[GuiShopCategoriesAddModule.constants[0]] = decodeXor("", "");
        GuiShopCategoriesAddModule.strings[GuiShopCategoriesAddModule.constants[5]] = decodeCipher("", "");
        GuiShopCategoriesAddModule.strings[GuiShopCategoriesAddModule.constants[7]] = decodeXor("", "");
    }
}
