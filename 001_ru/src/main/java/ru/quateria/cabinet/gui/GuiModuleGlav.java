/*
 * Builds and draws the main cabinet panel: a framed grid of small tile screens, a scrollable
 * column of navigation buttons, settings and exit buttons, and a second framed box with an image,
 * with the guide and reward modules drawn over it. func_73866_w_ creates every child and the
 * shared GuiScrollShop, and func_73863_a and the mouse handlers then read them, so that method
 * must run before any draw or input call. Wheel, drag, release and click events go to the scroll,
 * and each frame its animated offset shifts the navigation buttons. Every layout number, color and
 * text comes from the static constants and strings tables, which the static initializer fills
 * once.
 */
package ru.quateria.cabinet.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiShareToLan;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.ClientCommandHandler;

import org.lwjgl.input.Mouse;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.Utils.resouces.PreLoadableResource;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.guide.client.gui.GuiGuideModule;
import ru.quateria.cabinet.reward.client.gui.GuiRewardModule;
import ru.quateria.cabinet.shop.client.gui.GuiScrollShop;

public class GuiModuleGlav extends GuiModule {

    /**
     * Image drawn in the lower framed box; the static initializer builds it from two entries of
     * strings, so it exists only after initStrings has run.
     */
    @PreLoadableResource
    public static ResourceLocation reworkImage;

    /**
     * Rebuilt and registered with addModule on every func_73866_w_ call, with the same position
     * and size as guiGuideModule.
     */
    public GuiRewardModule rewardModule;
    /**
     * Tile screens placed by func_73866_w_; the list is cleared and rebuilt on every init, and the
     * tiles are drawn and clicked in the order they were added.
     */
    public ArrayList<GuiSmallScreen> guiSmallScreens = new ArrayList<>();

    /**
     * Created in func_73866_w_ and used by the draw method and every mouse handler; it holds the
     * navigation column's scroll position, total height and view height.
     */
    private GuiScrollShop shopItemScroll;
    /**
     * Settings and exit buttons, kept here so func_73863_a can draw them; they are also added to
     * field_146292_n.
     */
    private ArrayList<GuiButtonAdvanced> buttonAdvanceds = new ArrayList<>();
    /**
     * Vertical navigation buttons, drawn inside a scissor region and shifted by the scroll offset.
     */
    private ArrayList<GuiButtonNavigateGlav> buttonNavigates = new ArrayList<>();
    public GuiGuideModule guiGuideModule;

    public GuiModuleGlav(GuiScreen guiScreen, float x, float y, float w, float h) {
        super(guiScreen, x, y, w, h);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // Draw order sets what covers what: panel background, upper framed box, tiles, scroll,
        // clipped navigation, the two buttons, lower framed box, and last the child modules.
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), constants[0], 1);

        // Each frame is two rectangles: an outer one in constants[5] and an inner one in the
        // background color, moved in by 1 and made smaller by constants[6], so a border shows
        // around the edge.
        GuiUtils.drawRectS(getX() + ScaleGui.get(constants[1]), getY() + ScaleGui.get(constants[2]),
                ScaleGui.get(constants[3]), ScaleGui.get(constants[4]), constants[5], 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(constants[1]) + 1, getY() + ScaleGui.get(constants[2]) + 1,
                ScaleGui.get(constants[3]) - constants[6], ScaleGui.get(constants[4]) - constants[6], constants[0], 1);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, constants[7]), strings[constants[8]],
                getX() + ScaleGui.get(constants[9]), getY() + ScaleGui.get(constants[10]), 1, constants[11]);

        guiSmallScreens.forEach(guiScreenDiscord -> guiScreenDiscord.drawScreen(mouseX, mouseY, partialTicks));
        // The scroll position is given as fixed numbers passed straight to drawScrollScaled, not
        // as entries from constants.
        shopItemScroll.drawScrollScaled(1805, 379, 193, 210);

        // The clip area starts at the same x and y offsets as the first navigation button and has
        // the button width and the scroll view height, so buttons scrolled out of view are cut
        // off.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(constants[9]), (int) getY() + ScaleGui.get(constants[12]),
                ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), constants[8] != 0);
        for (GuiButtonNavigateGlav buttonNavigateGlav : buttonNavigates) {
            // Each frame the button gets the negative animated scroll amount before drawButton, so
            // the drawn position already includes the scroll and a larger scroll moves the column
            // up.
            buttonNavigateGlav.addYPosition(-shopItemScroll.getScrollAnim());
            buttonNavigateGlav.drawButton(mouseX, mouseY);
        }
        // The scissor is turned off before the other buttons and the lower box, or they would be
        // clipped to the navigation area.
        GuiUtils.disableGlScissor();

        for (GuiButtonAdvanced buttonAdvanced : buttonAdvanceds) {
            buttonAdvanced.drawButton(mouseX, mouseY);
        }

        GuiUtils.drawRectS(getX() + ScaleGui.get(constants[1]), getY() + ScaleGui.get(constants[15]),
                ScaleGui.get(constants[3]), ScaleGui.get(constants[16]), constants[5], 1);
        GuiUtils.drawRectS(getX() + ScaleGui.get(constants[1]) + 1, getY() + ScaleGui.get(constants[15]) + 1,
                ScaleGui.get(constants[3]) - constants[6], ScaleGui.get(constants[16]) - constants[6], constants[0], 1);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, constants[7]), strings[constants[17]],
                getX() + ScaleGui.get(constants[18]), getY() + ScaleGui.get(constants[19]), 1, constants[11]);
        GuiUtils.drawImageNew(reworkImage, getX() + ScaleGui.get(constants[20]), getY() + ScaleGui.get(constants[21]),
                ScaleGui.get(constants[13]), ScaleGui.get(constants[22]), 1);

        // Called last so modules added with addModule, such as the guide and reward modules, draw
        // above everything else here.
        super.drawModules(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();

        // getEventDWheel gives the wheel change for the current event; zero means the wheel did
        // not move, and the scroll is left alone.
        int mouseW = Mouse.getEventDWheel();
        if (mouseW != 0) {
            shopItemScroll.mouseScroll(mouseW);
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        // Tiles and scroll get clicks only when no child module is active, so a click on an open
        // guide or reward module does not also reach the tiles under it.
        if (getActiveModule() == null) {
            guiSmallScreens.forEach(guiScreenDiscord -> guiScreenDiscord.mouseClicked(mouseX, mouseY, mouseButton));
            shopItemScroll.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void func_146286_b(int mouseX, int mouseY, int clickedMouseButton) {
        super.func_146286_b(mouseX, mouseY, clickedMouseButton);

        // Tells the scroll the mouse button was released, which ends any drag it is tracking.
        shopItemScroll.mouseMovedOrUp();
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);

        // Sends drag positions to the scroll so it can follow a held mouse.
        shopItemScroll.mouseClickMove(mouseX, mouseY);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        // Lists are cleared first so that calling this method again rebuilds the tiles and buttons
        // instead of adding a second set.
        guiSmallScreens.clear();
        buttonAdvanceds.clear();

        // The guide and reward modules get a null GuiScreen and the same bounds from the
        // center-based ScaleGui helpers.
        guiGuideModule = new GuiGuideModule(null, ScaleGui.getCenterX(78),
                ScaleGui.getCenterY(301), ScaleGui.get(constants[23]), ScaleGui.get(constants[24]));
        addModule(guiGuideModule);

        rewardModule = new GuiRewardModule(null, ScaleGui.getCenterX(78),
                ScaleGui.getCenterY(301), ScaleGui.get(constants[23]), ScaleGui.get(constants[24]));
        addModule(rewardModule);

        buttonNavigates.clear();

        // Settings button; pressing it opens GuiOptions with a new GuiCore and
        // field_146297_k.field_71474_y as arguments.
        GuiButtonAnimImage guiSetting = new GuiButtonAnimImage(constants[25], getX() + ScaleGui.get(constants[1]),
                getY() + ScaleGui.get(constants[26]),
                ScaleGui.get(constants[27]), ScaleGui.get(constants[28]), strings[constants[6]]);
        guiSetting.setAnimColor(constants[29]);
        guiSetting.setTexture(ResourceVariables.setting);
        guiSetting.setYTexturePos(ScaleGui.get(constants[30]));
        guiSetting.setXTexturePos(ScaleGui.get(constants[31]));
        guiSetting.setWTexture(ScaleGui.get(constants[10]));
        guiSetting.setHTexture(ScaleGui.get(constants[32]));
        guiSetting.setColorBackground(constants[5]);
        guiSetting.setColorText(constants[11]);
        guiSetting.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[33]));
        guiSetting.setOnPress(guiButtonAdvanced -> {
            field_146297_k.func_147108_a(new GuiOptions(new GuiCore(), field_146297_k.field_71474_y));
        });
        buttonAdvanceds.add(guiSetting);
        field_146292_n.add(guiSetting);


        // The exit button has the same style settings and row as the settings button; only its x
        // offset, label and texture differ.
        GuiButtonAnimImage guiAObject = new GuiButtonAnimImage(constants[25], getX() + ScaleGui.get(constants[34]),
                getY() + ScaleGui.get(constants[26]),
                ScaleGui.get(constants[27]), ScaleGui.get(constants[28]), strings[constants[35]]);
        guiAObject.setAnimColor(constants[29]);
        guiAObject.setColorBackground(constants[5]);
        guiAObject.setColorText(constants[11]);
        guiAObject.setTexture(ResourceVariables.exit);
        guiAObject.setYTexturePos(ScaleGui.get(constants[30]));
        guiAObject.setXTexturePos(ScaleGui.get(constants[31]));
        guiAObject.setWTexture(ScaleGui.get(constants[10]));
        guiAObject.setHTexture(ScaleGui.get(constants[32]));
        guiAObject.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[33]));
        guiAObject.setOnPress(guiButtonAdvanced -> {
            // The handler sets enabled from a constant, calls func_72882_A on the current world,
            // passes a null WorldClient to func_71403_a, and then opens a new GuiMainMenu, in that
            // order.
            guiButtonAdvanced.enabled = constants[8] != 0;
            field_146297_k.field_71441_e.func_72882_A();
            field_146297_k.func_71403_a((WorldClient) null);
            field_146297_k.func_147108_a(new GuiMainMenu());
        });
        buttonAdvanceds.add(guiAObject);
        field_146292_n.add(guiAObject);

        // Entries are collected first so the loop below can lay out however many apply; the first
        // entry always runs a string from strings through ClientCommandHandler with the player.
        ArrayList<NavigateObject> navigateObjects = new ArrayList<>();
        navigateObjects.add(new NavigateObject(strings[constants[36]], guiButtonNavigate -> {
            ClientCommandHandler.instance.func_71556_a(field_146297_k.field_71439_g, strings[constants[46]]);
        }));
        // Singleplayer world not yet opened to LAN
        if (field_146297_k.func_71356_B() && !field_146297_k.func_71401_C().func_71344_c()) {
            navigateObjects.add(new NavigateObject(strings[constants[30]], guiButtonNavigate -> {
                field_146297_k.func_147108_a(new GuiShareToLan(null));
            }));
        }

        // Created before the navigation loop because the loop's total height is written into it
        // right after.
        shopItemScroll = new GuiScrollShop();

        float navX = getX() + ScaleGui.get(constants[9]);
        float navStartY = getY() + ScaleGui.get(constants[12]);
        float nextYOffset = 0;

        // Buttons stack downward from navStartY by a fixed step; for example, with both entries
        // present the second sits one step below the first and nextYOffset ends at two steps.
        for (NavigateObject navigateObject : navigateObjects) {
            GuiButtonNavigateGlav guiButtonNavigateGlav = new GuiButtonNavigateGlav(constants[37], navX, navStartY + nextYOffset, ScaleGui.get(constants[13]),
                    ScaleGui.get(constants[38]), navigateObject.getName());
            guiButtonNavigateGlav.setAnimColor(constants[5]);
            guiButtonNavigateGlav.setGuiModuleGlav(this);
            guiButtonNavigateGlav.setColorActiveBackground(constants[5]);
            guiButtonNavigateGlav.setColorBackground(constants[0]);
            guiButtonNavigateGlav.setColorText(constants[11]);
            guiButtonNavigateGlav.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[39]));
            guiButtonNavigateGlav.setOnPress(navigateObject.pressable);
            buttonNavigates.add(guiButtonNavigateGlav);
            field_146292_n.add(guiButtonNavigateGlav);
            nextYOffset += ScaleGui.get(constants[40]);
        }

        // These give the scroll its content height and window height; the window height equals the
        // scissor height used when drawing, so the scroll range matches the visible area.
        shopItemScroll.setScrollTotalHeight(nextYOffset);
        shopItemScroll.setScrollViewHeight(ScaleGui.get(constants[14]));

        // Both grid origins use the same offset entry, so the tile grid starts the same distance
        // from the left and from the top of the panel.
        float rectX = getX() + ScaleGui.get(constants[2]);
        float rectY = getY() + ScaleGui.get(constants[2]);
        float xOffset = 0;
        float yOffset = 0;

        GuiScreenRef guiScreenRef = new GuiScreenRef(rectX + xOffset, rectY + yOffset, ScaleGui.get(constants[41]), ScaleGui.get(constants[42]));
        guiScreenRef.setGuiModuleGlav(this);
        guiSmallScreens.add(guiScreenRef);
        // The column step constants[43] moves each tile to the right; the first row holds the Ref,
        // Discord and Report tiles.
        xOffset += ScaleGui.get(constants[43]);

        GuiScreenDiscord guiScreenDiscord = new GuiScreenDiscord(rectX + xOffset, rectY + yOffset, ScaleGui.get(constants[41]), ScaleGui.get(constants[42]));
        guiSmallScreens.add(guiScreenDiscord);

        xOffset += ScaleGui.get(constants[43]);
        GuiScreenReport guiScreenReport = new GuiScreenReport(rectX + xOffset, rectY + yOffset, ScaleGui.get(constants[41]), ScaleGui.get(constants[42]));
        guiSmallScreens.add(guiScreenReport);

        // Second row: x goes back to the first column and y moves down by constants[44]; Quest and
        // Battlepass use height constants[45], while the other tiles use constants[42].
        xOffset = 0;
        yOffset += ScaleGui.get(constants[44]);
        GuiScreenQuest guiScreenQuest = new GuiScreenQuest(rectX + xOffset, rectY + yOffset, ScaleGui.get(constants[41]), ScaleGui.get(constants[45]));
        guiSmallScreens.add(guiScreenQuest);

        xOffset += ScaleGui.get(constants[43]);
        GuiScreenBattlepass guiScreenBattlepass = new GuiScreenBattlepass(rectX + xOffset, rectY + yOffset, ScaleGui.get(constants[41]), ScaleGui.get(constants[45]));
        guiSmallScreens.add(guiScreenBattlepass);

        xOffset += ScaleGui.get(constants[43]);
        GuiScreenGolos guiScreenGolos = new GuiScreenGolos(rectX + xOffset, rectY + yOffset, ScaleGui.get(constants[41]), ScaleGui.get(constants[42]));
        guiSmallScreens.add(guiScreenGolos);

        // xOffset is not reset here, so the guide tile lands in the third column, directly below
        // GuiScreenGolos.
        yOffset += ScaleGui.get(constants[44]);
        GuiSCreenGuide guiSCreenGuide = new GuiSCreenGuide(rectX + xOffset, rectY + yOffset, ScaleGui.get(constants[41]), ScaleGui.get(constants[42]));
        guiSCreenGuide.setGuiModuleGlav(this);
        guiSmallScreens.add(guiSCreenGuide);


        // initGui runs only after every tile has been created and placed.
        for (GuiSmallScreen guiSmallScreen : guiSmallScreens) {
            guiSmallScreen.initGui();
        }
    }

    /**
     * Table of layout offsets, sizes, colors and string indices, filled by initConstants.
     */
    private static int[] constants;

    /**
     * Texts looked up by entries of constants, filled by initStrings.
     */
    private static String[] strings;

    /**
     * Both the array length and each slot index come from constants, so initConstants must run
     * first; decryptDes and decrypt return null on any failure, which leaves that slot null.
     */
    private static void initStrings() {
        strings = new String[constants[49]];
        strings[constants[8]] = decryptDes("", "");
        strings[constants[17]] = decryptDes("", "");
        strings[constants[6]] = decodeXorBase64("", "");
        strings[constants[35]] = decodeXorBase64("", "");
        strings[constants[36]] = decodeXorBase64("", "");
        strings[constants[30]] = decryptDes("", "");
        strings[constants[46]] = decodeXorBase64("", "");
        strings[constants[47]] = decrypt("", "");
        strings[constants[48]] = decrypt("", "");
    }

    // Base64-decodes the text and XORs it with the repeating key
    private static String decodeXorBase64(String str, String str2) {
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] charArray = str2.toCharArray();
        // The key position starts at constants[8] and wraps with modulo the key length, and each
        // output char is the input char XORed with the key char at that position.
        int n = constants[8];
        for (char c : str.toCharArray()) {
            stringBuilder.append((char) (c ^ charArray[n % charArray.length]));
            ++n;
        }
        return String.valueOf(stringBuilder);
    }

    /**
     * Hashes the key text with MessageDigest, keeps the first constants[48] bytes of the digest as
     * a DES key, and runs the Base64-decoded text through a DES cipher set up with mode
     * constants[6]; any exception is printed and null is returned.
     */
    private static String decryptDes(String str, String str2) {
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            final SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(instance.digest(
                    str2.getBytes(StandardCharsets.UTF_8)), constants[48]), "DES");
            Cipher instance2 = Cipher.getInstance("DES");
            instance2.init(constants[6], keySpec);
            return new String(instance2.doFinal(Base64.getDecoder().decode(str.getBytes(
                    StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Same steps as decryptDes, except the whole digest becomes the key and the key and cipher
     * algorithm names come from the literals here instead of being fixed to DES.
     */
    private static String decrypt(String str, String str2) {
        try {
            MessageDigest instance = MessageDigest.getInstance("");
            final SecretKeySpec keySpec = new SecretKeySpec(instance.digest(str2.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance2 = Cipher.getInstance("");
            instance2.init(constants[6], keySpec);
            return new String(instance2.doFinal(Base64.getDecoder().decode(str.getBytes(
                    StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Fills all 50 entries with integer expressions. Entry 8 serves as a string index, the XOR
     * start position and, when compared with zero, the scissor flag and the exit button's enabled
     * value, so changing one entry can affect several unrelated uses.
     */
    private static void initConstants() {
        constants = new int[50];
        constants[0] = -(~0x1880 & 0x79b5) & (~0x1 & 0x107f7d);
        constants[1] = ~0x3008 & 0x353a;
        constants[2] = 0x1e ^ 0x7;
        constants[3] = -(~0x13e2 & 0x1beb) & (~0x7640 & 0x7fef);
        constants[4] = ~0x7c20 & 0x7d33;
        constants[5] = -(~0x7300 & 0x771e) & (~0x5000 & 0x197f7f);
        constants[6] = "  ".length();
        constants[7] = 0x61 ^ 0xa ^ (0xc9 ^ 0xbd);
        constants[8] = (0x48 ^ 0x31 ^ (0xfa ^ 0x9a)) & (0x55 ^ 0x70 ^ (0xa5 ^ 0x99) ^ -" ".length());
        constants[9] = -(~0xd40 & 0x1fff) & (~0x2000 & 0x37ff);
        constants[10] = 0x9a ^ 0xb2;
        constants[11] = ~0 & 0xffffff;
        constants[12] = 0x17 ^ 0x6c ^ (0x63 ^ 0x48);
        constants[13] = -(~0x142 & 0x2f4b) & (~0x80 & 0x2fff);
        constants[14] = 11 + 79 - -17 + 103;
        constants[15] = -(~0x2584 & 0x7f96) & (~0x480 & 0x5fff);
        constants[16] = ~0x1e82 & 0x1fb7;
        constants[17] = " ".length();
        constants[18] = ~0x6a84 & 0x6fcf;
        constants[19] = ~0x7a80 & 0x7bfd;
        constants[20] = ~0x58a3 & 0x5def;
        constants[21] = -(~0x5345 & 0x7f4f) & (~0x5000 & 0x7dbd);
        constants[22] = 210 + 66 - 144 + 92;
        constants[23] = -(~0xee0 & 0x7fe9) & (~0 & 0x77fa);
        constants[24] = ~0x803 & 0xabf;
        constants[25] = -(~0x7880 & 0x7a9f);
        constants[26] = ~0x5e40 & 0x5f76;
        constants[27] = 7 + 82 - 2 + 80 + (67 + 115 - 9 + 2) - (55 + 94 - 100 + 112) + (0x2d ^ 0xd);
        constants[28] = 8 + 134 - 33 + 68 ^ 112 + 5 - -25 + 17;
        constants[29] = ~0x2160 & 0x2661ee;
        constants[30] = 0x59 ^ 0x5c;
        constants[31] = (0x17 ^ 0x38) + (0xe9 ^ 0x92) - (0x5d ^ 0x76) + (0x8a ^ 0xa5);
        constants[32] = 0xeb ^ 0xc1;
        constants[33] = 0xb7 ^ 0xa2;
        constants[34] = ~0x11c2 & 0x17d3;
        constants[35] = "   ".length();
        constants[36] = 0x62 ^ 0x66;
        constants[37] = -(-(~0 & 0x555d) & (~0 & 0x57df));
        constants[38] = 79 + 142 - 121 + 56 ^ 51 + 19 - -5 + 111;
        constants[39] = 0x5c ^ 0x28 ^ (0x65 ^ 0x7);
        constants[40] = 0x74 ^ 0x5f;
        constants[41] = ~0x1864 & 0x19fe;
        constants[42] = 46 + 149 - 192 + 197;
        constants[43] = -(~0x1930 & 0x3d3d) & (~0x1040 & 0x35ff);
        constants[44] = (0x21 ^ 0) + (0x9e ^ 0xa1) - -(0x77 ^ 0x19) + (0x8 ^ 0x1b);
        constants[45] = ~0x5414 & 0x55bd;
        constants[46] = 67 + 22 - -30 + 15 ^ 87 + 59 - 45 + 27;
        constants[47] = 0x7 ^ 0;
        constants[48] = 124 + 86 - 176 + 110 ^ 96 + 60 - 147 + 143;
        constants[49] = 0x71 ^ 0x78;
    }

    static {
        // Order matters: constants must exist before initStrings indexes with them, and both must
        // be filled before reworkImage reads two strings.
        initConstants();
        initStrings();
        reworkImage = new ResourceLocation(strings[constants[47]], strings[constants[48]]);
    }
}
