/*
 * Builds and draws a tabbed cabinet screen with an avatar panel, a row of six category buttons and
 * six content modules that share one area, with the glav module activated at the start. A static
 * initializer first fills an integer table, then a six-entry caption table decoded by three
 * private helpers: DES, a digest-keyed cipher, and Base64 plus XOR. Layout, drawing and decoding
 * all index into the integer table. Each button's press handler activates its module and moves the
 * active highlight to itself. Drawing converts the raw mouse position into 1080-line space and
 * passes it to the small screens, buttons and modules.
 */
package ru.quateria.cabinet.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.cases.client.gui.GuiModuleCase;
import ru.quateria.cabinet.group.client.gui.GuiModuleGroup;
import ru.quateria.cabinet.kit.client.gui.GuiModuleKit;
import ru.quateria.cabinet.shop.client.gui.GuiModuleShop;
import ru.quateria.cabinet.warp.gui.GuiWarp;

public class GuiCore extends GuiExtended {
    /**
     * Sub-screens that receive the clicks and draw calls forwarded by this screen; the list is
     * rebuilt on each init.
     */
    public ArrayList<GuiSmallScreen> guiSmallScreens = new ArrayList<>();
    public GuiModuleGlav guiModuleGlav;

    /**
     * Button captions in slots 0 to 5, which are chosen through entries of constants; filled once
     * when the class loads.
     */
    private static String[] labels;
    /**
     * Sizes, colors, indices and the cipher mode, shared by layout, drawing and label decoding.
     */
    private static int[] constants;

    static {
        // initConstants must run first, because initLabels sizes its array from constants[20] (6),
        // picks its slots through constants, and the decoders read constants[6] and constants[21];
        // with the calls swapped, constants would still be null when read and class initialization
        // would fail.
        initConstants();
        initLabels();
    }

    // Decrypts a Base64 string with a key derived from the digest of the password
    private static String decryptDigestKeyed(String encoded, String password) {
        // Any failure in digest lookup, key setup or decryption is caught, printed and returned as
        // null, so a bad caption leaves a null label instead of stopping class loading.
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // The whole digest output becomes the key bytes, so the key length equals the digest
            // length.
            SecretKeySpec key = new SecretKeySpec(digest.digest(password.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[6] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[6], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public GuiModuleKit guiModuleKit;
    public GuiModuleShop guiModuleShop;
    public GuiModuleGroup guiModuleGroup;
    public GuiModuleCase guiModuleCase;
    public GuiWarp guiWarpModule;

    /**
     * Lays out the avatar panel, then six category buttons in one horizontal row, initializes the
     * small screens, and finally creates the six modules and activates only the glav module.
     */
    @Override
    public void func_73866_w_() {
        setDefaultScale();
        super.func_73866_w_();
        // Clearing first keeps a repeated init from stacking a second avatar panel.
        guiSmallScreens.clear();
        // Avatar panel placed through getCenterX/getCenterY at (103, 95) and sized 378 by 156
        // scaled units; the buttons reuse the height 156.
        guiSmallScreens.add(new GuiScreenAvatar(ScaleGui.getCenterX(103.0F),
                ScaleGui.getCenterY(95.0F),
                ScaleGui.get(constants[0]),
                ScaleGui.get(constants[1])));
        float nextY = ScaleGui.getCenterY(95.0F);
        // Despite its name, plusY accumulates each button's horizontal offset, growing by width
        // 200 plus gap 25 per button, so the buttons start at 0, 225, 450, 675, 900 and 1125 past
        // xCategories.
        float plusY = 0;
        float xCategories = ScaleGui.getCenterX(506.0F);
        // Every category button gets id constants[3], which folds to 96 & ~97 = 0; this one shows
        // labels[0].
        GuiButtonCategories mainButton = new GuiButtonCategories(constants[3], xCategories + plusY, nextY, ScaleGui.get(constants[2]), ScaleGui.get(constants[1]), labels[constants[3]]);
        mainButton.setAnimColor(constants[4]);
        mainButton.setColorBackground(constants[5]);
        mainButton.setColorActiveBackground(constants[4]);
        mainButton.setTexture(ResourceVariables.glavtext);
        mainButton.setXTexturePos(ScaleGui.get(constants[6]));
        mainButton.setYTexturePos(ScaleGui.get(constants[6]));
        mainButton.setWTexture(ScaleGui.get(constants[7]));
        mainButton.setHTexture(ScaleGui.get(constants[8]));
        // Only this button starts highlighted, matching the glav module that init activates at the
        // end.
        mainButton.setActive(true);
        // The handlers read the module fields when pressed, not when built, so they reach the
        // modules that are assigned further down this method.
        mainButton.setOnPress((b) -> {
            activateModule(guiModuleGlav);
            // Clearing the flag on every category button and then setting the pressed one keeps a
            // single highlight.
            field_146292_n.forEach((c) -> {
                if (c instanceof GuiButtonCategories)
                    ((GuiButtonCategories) c).setActive(false);
            });
            mainButton.setActive(true);
        });
        plusY += ScaleGui.get(constants[2]) + ScaleGui.get(constants[10]);
        field_146292_n.add(mainButton);

        // constants[9] is 1, so this case button shows labels[1].
        GuiButtonCategories guiButtonCategories = new GuiButtonCategories(constants[3], xCategories + plusY, nextY, ScaleGui.get(constants[2]), ScaleGui.get(constants[1]), labels[constants[9]]);
        guiButtonCategories.setAnimColor(constants[4]);
        guiButtonCategories.setColorBackground(constants[5]);
        guiButtonCategories.setColorActiveBackground(constants[4]);
        guiButtonCategories.setTexture(ResourceVariables.casetext);
        guiButtonCategories.setXTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setYTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setWTexture(ScaleGui.get(constants[7]));
        guiButtonCategories.setHTexture(ScaleGui.get(constants[8]));
        guiButtonCategories.setOnPress((b) -> {
            activateModule(guiModuleCase);
            field_146292_n.forEach((c) -> {
                if (c instanceof GuiButtonCategories)
                    ((GuiButtonCategories) c).setActive(false);
            });
            b.setActive(true);
        });
        plusY += ScaleGui.get(constants[2]) + ScaleGui.get(constants[10]);
        field_146292_n.add(guiButtonCategories);

        // constants[6] is 2, so the group button shows labels[2].
        guiButtonCategories = new GuiButtonCategories(constants[3], xCategories + plusY, nextY, ScaleGui.get(constants[2]), ScaleGui.get(constants[1]), labels[constants[6]]);
        guiButtonCategories.setAnimColor(constants[4]);
        guiButtonCategories.setColorBackground(constants[5]);
        guiButtonCategories.setColorActiveBackground(constants[4]);
        guiButtonCategories.setTexture(ResourceVariables.privtext);
        guiButtonCategories.setXTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setYTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setWTexture(ScaleGui.get(constants[7]));
        guiButtonCategories.setHTexture(ScaleGui.get(constants[8]));
        guiButtonCategories.setOnPress((b) -> {
            activateModule(guiModuleGroup);
            field_146292_n.forEach((c) -> {
                if (c instanceof GuiButtonCategories)
                    ((GuiButtonCategories) c).setActive(false);
            });
            b.setActive(true);
        });
        plusY += ScaleGui.get(constants[2]) + ScaleGui.get(constants[10]);
        field_146292_n.add(guiButtonCategories);

        // constants[11] is 3; kit button with labels[3].
        guiButtonCategories = new GuiButtonCategories(constants[3], xCategories + plusY, nextY, ScaleGui.get(constants[2]), ScaleGui.get(constants[1]), labels[constants[11]]);
        guiButtonCategories.setAnimColor(constants[4]);
        guiButtonCategories.setColorBackground(constants[5]);
        guiButtonCategories.setColorActiveBackground(constants[4]);
        guiButtonCategories.setTexture(ResourceVariables.kittext);
        guiButtonCategories.setXTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setYTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setWTexture(ScaleGui.get(constants[7]));
        guiButtonCategories.setHTexture(ScaleGui.get(constants[8]));
        guiButtonCategories.setOnPress((b) -> {
            activateModule(guiModuleKit);
            field_146292_n.forEach((c) -> {
                if (c instanceof GuiButtonCategories)
                    ((GuiButtonCategories) c).setActive(false);
            });
            b.setActive(true);
        });
        plusY += ScaleGui.get(constants[2]) + ScaleGui.get(constants[10]);
        field_146292_n.add(guiButtonCategories);

        // Since + binds tighter than ^, constants[12] folds to 133 ^ 129 = 4, giving the shop
        // button labels[4].
        guiButtonCategories = new GuiButtonCategories(constants[3], xCategories + plusY, nextY, ScaleGui.get(constants[2]), ScaleGui.get(constants[1]), labels[constants[12]]);
        guiButtonCategories.setAnimColor(constants[4]);
        guiButtonCategories.setColorBackground(constants[5]);
        guiButtonCategories.setColorActiveBackground(constants[4]);
        guiButtonCategories.setTexture(ResourceVariables.shoptext);
        guiButtonCategories.setXTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setYTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setWTexture(ScaleGui.get(constants[7]));
        guiButtonCategories.setHTexture(ScaleGui.get(constants[8]));
        guiButtonCategories.setOnPress((b) -> {
            activateModule(guiModuleShop);
            field_146292_n.forEach((c) -> {
                if (c instanceof GuiButtonCategories)
                    ((GuiButtonCategories) c).setActive(false);
            });
            b.setActive(true);
        });
        plusY += ScaleGui.get(constants[2]) + ScaleGui.get(constants[10]);
        field_146292_n.add(guiButtonCategories);

        // constants[13] is 56 ^ 61 = 5, the last slot of the six-entry label array, used by the
        // warp button.
        guiButtonCategories = new GuiButtonCategories(constants[3], xCategories + plusY, nextY, ScaleGui.get(constants[2]), ScaleGui.get(constants[1]), labels[constants[13]]);
        guiButtonCategories.setAnimColor(constants[4]);
        guiButtonCategories.setColorBackground(constants[5]);
        guiButtonCategories.setColorActiveBackground(constants[4]);
        guiButtonCategories.setTexture(ResourceVariables.warptext);
        guiButtonCategories.setXTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setYTexturePos(ScaleGui.get(constants[6]));
        guiButtonCategories.setWTexture(ScaleGui.get(constants[7]));
        guiButtonCategories.setHTexture(ScaleGui.get(constants[8]));
        guiButtonCategories.setOnPress((b) -> {
            activateModule(guiWarpModule);
            field_146292_n.forEach((c) -> {
                if (c instanceof GuiButtonCategories)
                    ((GuiButtonCategories) c).setActive(false);
            });
            b.setActive(true);
        });
        plusY += ScaleGui.get(constants[2]) + ScaleGui.get(constants[10]);
        field_146292_n.add(guiButtonCategories);

        // Runs after all buttons are added, so every small screen is initialized once per init.
        guiSmallScreens.forEach(GuiSmallScreen::initGui);

        // All six modules share position (78, 301) and size 1778 by 700, with constants[14] =
        // ~6409 & 8187 = 1778, and differ only in which one activateModule has selected.
        guiModuleGlav = new GuiModuleGlav(null,
                ScaleGui.getCenterX(78.0F),
                ScaleGui.getCenterY(301.0F),
                ScaleGui.get(constants[14]),
                ScaleGui.get(constants[15]));
        addModule(guiModuleGlav);
        // Only glav is activated here; each other module waits for its button's handler.
        activateModule(guiModuleGlav);

        guiModuleKit = new GuiModuleKit(null,
                ScaleGui.getCenterX(78.0F),
                ScaleGui.getCenterY(301.0F),
                ScaleGui.get(constants[14]),
                ScaleGui.get(constants[15]));
        addModule(guiModuleKit);

        guiModuleShop = new GuiModuleShop(null,
                ScaleGui.getCenterX(78.0F),
                ScaleGui.getCenterY(301.0F),
                ScaleGui.get(constants[14]),
                ScaleGui.get(constants[15]));
        addModule(guiModuleShop);

        guiModuleCase = new GuiModuleCase(null,
                ScaleGui.getCenterX(78.0F),
                ScaleGui.getCenterY(301.0F),
                ScaleGui.get(constants[14]),
                ScaleGui.get(constants[15]));
        addModule(guiModuleCase);

        guiModuleGroup = new GuiModuleGroup(null,
                ScaleGui.getCenterX(78.0F),
                ScaleGui.getCenterY(301.0F),
                ScaleGui.get(constants[14]),
                ScaleGui.get(constants[15]));
        addModule(guiModuleGroup);

        guiWarpModule = new GuiWarp(null,
                ScaleGui.getCenterX(78.0F),
                ScaleGui.getCenterY(301.0F),
                ScaleGui.get(constants[14]),
                ScaleGui.get(constants[15]));
        addModule(guiWarpModule);
    }

    /**
     * The superclass handles the click first, then the same coordinates go to each small screen.
     */
    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        guiSmallScreens.forEach((b) -> b.mouseClicked(mouseX, mouseY, mouseButton));
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Scale 1 is set only while the cursor is converted, and FULL_HD is restored before any
        // drawing, so the sizes below use the full-HD scale.
        ScaleGui.update(1);
        // X is taken from the event without conversion; for Y, an event Y of 0 when field_71440_d
        // is 1080 gives 1080 - 0 - 1 = 1079.
        int cursorX = Mouse.getEventX();
        // Flip the LWJGL mouse Y (origin at bottom) into 1080p screen space
        int cursorY = (int) ScaleGui.get(1080f - Mouse.getEventY() * 1080f / field_146297_k.field_71440_d - 1);
        ScaleGui.update(ScaleGui.FULL_HD);

        // The superclass gets the original mouseX and mouseY, while this screen's own children get
        // the converted cursor.
        super.func_73863_a(mouseX, mouseY, partialTicks);

        // Outer backdrop at (33, 20), 1868 by 1030 (constants[17] = ~21113 & 22143 = 1030), color
        // constants[18] at opacity 0.9.
        GuiUtils.drawRectS(ScaleGui.getCenterX(33.0F),
                ScaleGui.getCenterY(20.0F),
                ScaleGui.get(constants[16]),
                ScaleGui.get(constants[17]),
                constants[18],
                .9);

        // Header strip at (78, 70), 1778 wide to line up with the module area and 206 high, in the
        // same constants[5] color as the button backgrounds.
        GuiUtils.drawRectS(ScaleGui.getCenterX(78.0F),
                ScaleGui.getCenterY(70.0F),
                ScaleGui.get(constants[14]),
                ScaleGui.get(constants[19]),
                constants[5], 1);

        // Drawn after both backdrops so they land on top: small screens, then buttons, then
        // modules, all with the converted cursor.
        guiSmallScreens.forEach((b) -> b.drawScreen(cursorX, cursorY, partialTicks));
        super.drawButtons(cursorX, cursorY, partialTicks);
        super.drawModules(cursorX, cursorY, partialTicks);
    }

    /**
     * Returns whether a < b, expressed as neither greater nor equal.
     */
    private static boolean isLess(int a, int b) {
        return !(a > b || a == b);
    }

    // Decrypts a Base64 string with DES, keyed by the first bytes of the password digest
    private static String decryptDes(String encoded, String password) {
        // Same decrypt flow as decryptDigestKeyed, with the same null result on any exception.
        try {
            MessageDigest digest = MessageDigest.getInstance("");
            // Arrays.copyOf cuts the digest to constants[21] = 8 bytes, the DES key length, and
            // pads with zeros if the digest is shorter.
            SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(digest.digest(password.getBytes(StandardCharsets.UTF_8)), constants[21]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[6], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes Base64, then XORs each char with the repeating key
    private static String decodeBase64Xor(String encoded, String key) {

        // The Base64 bytes are turned back into UTF-8 text first, so the XOR below works on chars,
        // not on raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int index = 0;
        while (isLess(index, length)) {
            char current = chars[index];
            // The key repeats: with a 3-char key, chars 0 to 5 use key chars 0, 1, 2, 0, 1, 2.
            // Because of the modulo, the key must be non-empty whenever the decoded text has any
            // chars.
            result.append((char) (current ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            index++;
        }
        return String.valueOf(result);
    }

    /**
     * Fills the captions in button order (0 main, 1 case, 2 group, 3 kit, 4 shop, 5 warp) using
     * the three decoders; a decrypt failure leaves its slot null.
     */
    private static void initLabels() {
        labels = new String[constants[20]];
        labels[constants[3]] = decryptDes("", "");
        labels[constants[9]] = decryptDigestKeyed("", "");
        labels[constants[6]] = decryptDigestKeyed("", "");
        labels[constants[11]] = decodeBase64Xor("", "");
        labels[constants[12]] = decodeBase64Xor("", "");
        labels[constants[13]] = decryptDes("", "");
    }

    /**
     * Several entries are written as expressions that fold to 200 for [2] (button width), 0 for
     * [3], 196 for [7], 152 for [8], 25 for [10] (button gap), 4 for [12], 5 for [13], 1778 for
     * [14] and 1030 for [17]. The value 2 in [6] serves as the cipher mode, the texture offset and
     * a label index.
     */
    private static void initConstants() {
        constants = new int[22];
        constants[0] = 378;
        constants[1] = 156;
        constants[2] = 0 + 141 - -10 + 49;
        constants[3] = (193 ^ 161) & ~(245 ^ 148);
        constants[4] = 0x192B62;
        constants[5] = 0x101E48;
        constants[6] = 2;
        constants[7] = 5 + 99 - 24 + 116;
        constants[8] = (7 ^ 47) + (105 ^ 127) - -(21 ^ 53) + (88 ^ 98);
        constants[9] = 1;
        constants[10] = 122 ^ 99;
        constants[11] = 3;
        constants[12] = 29 + 45 - 37 + 96 ^ 12 + 60 - 4 + 61;
        constants[13] = 56 ^ 61;
        constants[14] = ~6409 & 8187;
        constants[15] = 700;
        constants[16] = 1868;
        constants[17] = ~21113 & 22143;
        constants[18] = 0x011532;
        constants[19] = 206;
        constants[20] = 6;
        constants[21] = 8;
    }

}
