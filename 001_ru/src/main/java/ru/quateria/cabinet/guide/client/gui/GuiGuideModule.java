/*
 * Builds a guide browser panel: a left column with one button per distinct category and a right
 * area that shows guide cards five per row inside a clipped, scrolling region. Init builds the
 * buttons from a sorted copy of the shared guide list, with one extra leading entry, and activates
 * the first button, which fills the right panel. Pressing an inactive button makes it the only
 * active one and rebuilds the panel for its category. Mouse clicks, drags, releases and wheel
 * events are passed on to the scroll and the cards. Labels come from the static decryptedStrings
 * table, which is filled when the class loads.
 */
package ru.quateria.cabinet.guide.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashSet;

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
import ru.quateria.cabinet.guide.GuideObject;
import ru.quateria.cabinet.guide.client.GuideClientHandler;
import ru.quateria.cabinet.shop.client.gui.GuiScrollShop;

public class GuiGuideModule extends GuiModule {

    /**
     * Cleared and refilled by initRightPanel; cards are drawn and clicked in list order.
     */
    private ArrayList<GuiScreenGuide> screenGuides;
    private ArrayList<GuiButtonNavigate> buttonNavigates = new ArrayList<>();
    /**
     * Replaced on every initRightPanel call, and the draw and mouse handlers use it without a
     * check, so they rely on init having run first.
     */
    private GuiScrollShop shopItemScroll;
    private String currentCategories;

    static {
        // Runs at class load, so the labels exist before any instance draws.
        initStrings();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Clearing lets init run again without adding duplicate entries to these lists.
        screenGuides.clear();
        buttonNavigates.clear();
        currentCategories = null;

        float startX = getX() + ScaleGui.get(40);
        float startY = getY() + ScaleGui.get(84);
        float h = 0;
        // Only the first distinct category gets the active state and fills the right panel.
        int firstRun = 1;

        // Working on a copy keeps the sort and the insert below from changing the shared list.
        ArrayList<GuideObject> copyList = new ArrayList<>(GuideClientHandler.getInstance().guideList);

        copyList.sort(Comparator.comparing(GuideObject::getName));

        // Inserted after sorting so that its category gets the first, active button; it is never
        // in guideList, so initRightPanel never shows it as a card.
        copyList.add(0, new GuideObject(decryptedStrings[0], decryptedStrings[1], decryptedStrings[2], decryptedStrings[3]));

        HashSet<String> categoriesNames = new HashSet<>();
        for (GuideObject guideObject : copyList) {
            // Case-sensitive de-duplication: button order follows the first appearance of each
            // category in the name-sorted list, e.g. names A(X), B(Y), C(X) give buttons for the
            // leading entry, then X, then Y.
            if (categoriesNames.contains(guideObject.getCategory())) {
                continue;
            }
            categoriesNames.add(guideObject.getCategory());
            GuiButtonNavigate button = new GuiButtonNavigate(-34, startX, startY + h, ScaleGui.get(380), ScaleGui.get(38), guideObject.getCategory());
            button.setAnimColor(0x192b62);
            button.setColorBackground(0x101e48);
            button.setColorActiveBackground(0x192b62);
            button.setColorText(0xFFFFFF);
            button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22));
            // The lambda captures this category's object; pressing the button that is already
            // active does nothing, so the panel is not rebuilt.
            button.setOnPress((butt) -> {
                if (!butt.isActive()) {
                    buttonNavigates.forEach(b -> b.setActive(false));
                    butt.setActive(true);
                    initRightPanel(guideObject.getCategory());
                    currentCategories = guideObject.getCategory();
                }
            });
            if (firstRun == 1) {
                firstRun = 0;
                button.setActive(true);
                initRightPanel(guideObject.getCategory());
                currentCategories = guideObject.getCategory();
            }
            field_146292_n.add(button);
            buttonNavigates.add(button);
            // Buttons are 38 high and 43 apart, leaving a 5-unit gap.
            h += ScaleGui.get(43);
        }
    }

    public void initRightPanel(String category) {
        screenGuides.clear();
        shopItemScroll = new GuiScrollShop();

        float startX = getX() + ScaleGui.get(480);
        float startY = getY() + ScaleGui.get(26);

        float x = 0;
        float y = 0;

        ArrayList<GuideObject> currentCat = new ArrayList<>();

        // The category equal to decryptedStrings[4] shows every guide; any other category keeps
        // the guides whose category matches ignoring case.
        if (category.equals(decryptedStrings[4])) {
            currentCat.addAll(GuideClientHandler.getInstance().guideList);
        } else {
            for (GuideObject guideObject : GuideClientHandler.getInstance().guideList) {
                if (guideObject.getCategory().equalsIgnoreCase(category)) currentCat.add(guideObject);
            }
        }

        // guides are laid out in rows of five
        int i = 0;
        for (GuideObject guideObject : currentCat) {
            GuiScreenGuide screenSettings = new GuiScreenGuide(startX + x, startY + y,
                                                          ScaleGui.get(240), ScaleGui.get(317));

            screenSettings.setGuideObject(guideObject);
            screenSettings.initGui();

            screenGuides.add(screenSettings);
            i++;
            // Columns are 255 apart (240 wide plus a 15 gap) and rows 332 apart (317 plus 15);
            // e.g. 7 guides put five in row 0 and two in row 1, and the loop ends with i=2 and
            // y=332.
            if (i == 5) {
                i = 0;
                x = 0;
                y += ScaleGui.get(332);
            } else {
                x += ScaleGui.get(255);
            }
        }
        // If i is 0, the last row was full and y already counts it; otherwise one more row is
        // added, e.g. 7 guides give 664, 5 give 332 and 0 give 0.
        shopItemScroll.setScrollTotalHeight(i == 0 ? y : y + ScaleGui.get(332));
        shopItemScroll.setScrollViewHeight(ScaleGui.get(655));
    }

    @Override
    public void func_146286_b(int x, int y, int state) {
        super.func_146286_b(x, y, state);
        // Forwards the release so a drag on the scroll ends.
        shopItemScroll.mouseMovedOrUp();
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int scrollUp = Mouse.getEventDWheel();
        int mouseX = Mouse.getX();
        // LWJGL's Mouse Y counts from the bottom, so it is flipped to top-down to compare with the
        // panel box.
        int mouseY = field_146295_m - Mouse.getY() - 1;
        if (scrollUp != 0) {
            // The wheel scrolls only while the pointer is over the right panel.
            if (GuiUtils.isInBox(getX() + ScaleGui.get(460), getY() + ScaleGui.get(26), ScaleGui.get(1310), ScaleGui.get(670), mouseX, mouseY)) {
                shopItemScroll.mouseScroll(scrollUp);
            }
        }
    }

    public GuiGuideModule(GuiScreen superContainer, float x, float y, float width, float height) {
        super(superContainer, x, y, width, height);
        screenGuides = new ArrayList<>();
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x101e48, 1.0);

        GuiUtils.drawRectS(getX() + ScaleGui.get(25), getY() + ScaleGui.get(25), ScaleGui.get(410), ScaleGui.get(649), 0x192b62, 1.0);
        // The same rectangle drawn again 1 pixel inset in the background colour leaves a 1-pixel
        // outline.
        GuiUtils.drawRectS(getX() + ScaleGui.get(25) + 1, getY() + ScaleGui.get(25) + 1, ScaleGui.get(410) - 2, ScaleGui.get(649) - 2, 0x101e48, 1.0);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), decryptedStrings[5], getX() + ScaleGui.get(40), getY() + ScaleGui.get(40), 1, 0xFFFFFF);

        for (GuiButtonNavigate button : buttonNavigates) {
            button.drawButton(mouseX, mouseY);
        }

        shopItemScroll.drawScrollScaled(1820.0F, 326.0F, 633.0F, 650.0F);
        // Clipping keeps cards scrolled past the edges from drawing outside the right panel.
        GuiUtils.glScissorNew((int) getX() + ScaleGui.get(455), (int) getY() + ScaleGui.get(25), ScaleGui.get(1280), ScaleGui.get(652), false);
        for (GuiScreenGuide screenSettings : screenGuides) {
            // Each card is offset by the negative animated scroll amount, so scrolling down moves
            // the cards up.
            screenSettings.setScrollY(-shopItemScroll.getScrollAnim());
            screenSettings.drawScreen(mouseX, mouseY, partialTicks);
        }
        // Clipping is switched off before the modules are drawn, so they are drawn on top and not
        // clipped.
        GuiUtils.disableGlScissor();
        super.drawModules(mouseX, mouseY, partialTicks);
    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int clickedButton) {
        super.func_73864_a(mouseX, mouseY, clickedButton);
        // While a sub-module is active, it alone gets the clicks and the scroll and cards do not.
        if (isNull(getActiveModule())) {
            shopItemScroll.mouseClicked(mouseX, mouseY, clickedButton);
            screenGuides.forEach(e -> e.mouseClicked(mouseX, mouseY, clickedButton));
        }
    }

    @Override
    public void func_146273_a(int mouseX, int mouseY, int clickedButton, long timeSinceLastClick) {
        super.func_146273_a(mouseX, mouseY, clickedButton, timeSinceLastClick);
        // Forwards the drag so the scroll can follow the mouse.
        shopItemScroll.mouseClickMove(mouseX, mouseY);
    }

// <editor-fold defaultstate="collapsed" desc="decrypt methods">
    private static void initStrings() {
        // Entries 0 to 3 build the leading guide entry, entry 4 is the category name that shows
        // all guides, and entry 5 is the header label.
        decryptedStrings = new String[6];
        decryptedStrings[0] = decryptWithDigestKey("", "");
        decryptedStrings[1] = decryptDes("", "");
        decryptedStrings[2] = decryptXor("", "");
        decryptedStrings[3] = decryptXor("", "");
        decryptedStrings[4] = decryptXor("", "");
        decryptedStrings[5] = decryptXor("", "");
    }
    private static String decryptedStrings[];
    /**
     * Hashes the UTF-8 key bytes with a digest to get the key bytes, Base64-decodes the input,
     * decrypts it and reads the result as UTF-8; any exception is printed and null is returned.
     */
    private static String decryptWithDigestKey(String encrypted, String key) {
        String resultString;
        try {
            SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            resultString = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return resultString;
    }
    private static String decryptDes(String encrypted, String key) {
        String resultString;
        try {
            // The digest is cut to 8 bytes because DES takes an 8-byte key.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            resultString = new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return resultString;
    }
    /**
     * Base64-decodes the input to a UTF-8 string, then XORs each char with the key char at index
     * mod key length, e.g. with a 3-char key, char 4 uses key char 1; bad Base64 throws instead of
     * returning null.
     */
    private static String decryptXor(String encByte, String key) {
        encByte = new String(Base64.getDecoder().decode(encByte.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int tempKey = 0;
        char[] encChars = encByte.toCharArray();
        int length = encChars.length;
        int index = 0;
        while (index < length) {
            char encByteChar = encChars[index];
            decrypted.append((char) (encByteChar ^ keyChars[tempKey % keyChars.length]));
            tempKey += 1;
            ++index;
        }
        String string = String.valueOf(decrypted);
        return string;
    }
// </editor-fold>
    private static boolean isNull(Object object) {
        return object == null;
    }
}
