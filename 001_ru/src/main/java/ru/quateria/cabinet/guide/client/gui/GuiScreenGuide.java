/*
 * Shows one guide entry as a framed panel: a border rectangle, an optional downloaded image, the
 * entry's name centred between two divider images, and a button that opens the entry's URL in a
 * browser. Offsets, sizes, colours and GL arguments are read from the static CONSTANTS table, and
 * layout values are scaled with ScaleGui.get relative to the panel's top-left corner. Until
 * setGuideObject supplies an entry, drawScreen draws only the frame and the buttons. setScrollY
 * moves the panel and its GuiButtonAdvanced buttons together from their base positions. The static
 * initializer fills CONSTANTS before STRINGS because initStrings takes its array size and index
 * from CONSTANTS.
 */
package ru.quateria.cabinet.guide.client.gui;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;

import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.DynamicTexture;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.guide.GuideObject;
import ru.quateria.cabinet.guide.utils.ImageDownloader;
import ru.quateria.cabinet.utils.HttpUtils;

public class GuiScreenGuide extends GuiSmallScreen {
    /**
     * Layout values in unscaled units, colours, font sizes and GL arguments, filled once at class
     * load; one index can serve several methods, e.g. index 6 is both the outer frame colour and
     * the button background.
     */
    private static int[] CONSTANTS;
    /**
     * Holds one entry, read by initGui as the button label.
     */
    private static String[] STRINGS;
    /**
     * Stays null until setGuideObject is called; drawScreen checks for null, but the button's
     * press handler does not.
     */
    private GuideObject guideObject;
    GuiButtonAnim button;

    public GuiScreenGuide(float x, float y, float width, float height) {
        super(x, y, width, height);
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeString(String encoded, String key) {
        // The decoded bytes are turned back into UTF-8 text, so the XOR works on chars rather than
        // bytes; the key position wraps by modulo, so with a 3-char key, chars 0 to 4 use key
        // chars 0, 1, 2, 0, 1.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (isLessThan(i, length)) {
            char c = chars[i];
            stringBuilder.append((char)(c ^ keyChars[keyIndex++ % keyChars.length]));
            ++i;
        }
        return String.valueOf(stringBuilder);
    }

    private static boolean isNotNull(Object object) {
        return object != null;
    }

    @Override
    public void initGui() {
        super.initGui();
        this.button = null;
        // The field is rebuilt on each initGui call; CONSTANTS[0] (0) is both the button id and
        // the STRINGS index, and the button sits at a scaled offset of (30, 262) from the panel
        // with a scaled size of 172 by 39.
        this.button = new GuiButtonAnim(CONSTANTS[0], this.xPosition + ScaleGui.get(CONSTANTS[1]), this.yPosition + ScaleGui.get(CONSTANTS[2]), ScaleGui.get(CONSTANTS[3]), ScaleGui.get(CONSTANTS[4]), STRINGS[CONSTANTS[0]]);
        this.button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, CONSTANTS[5]));
        this.button.setColorBackground(CONSTANTS[6]);
        this.button.setAnimColor(CONSTANTS[7]);
        this.button.setColorText(CONSTANTS[8]);
        // guideObject is read when the button is pressed, not when the handler is created, so a
        // later setGuideObject changes the URL that opens.
        this.button.setOnPress(pressedButton -> HttpUtils.openBrowse(this.guideObject.getUrl()));
        // Once in buttonList, the button is drawn by drawButtons and moved by setScrollY.
        this.buttonList.add(this.button);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The full rectangle is drawn first and an inner one 1 pixel smaller on every side is
        // drawn over it, leaving a 1-pixel border; a 240-wide panel gets a 238-wide inner fill
        // starting 1 pixel in.
        GuiUtils.drawRectS(this.xPosition, this.yPosition, this.width, this.height, CONSTANTS[6], 1.0);
        GuiUtils.drawRectS(this.xPosition + 1.0f, this.yPosition + 1.0f, this.width - 2.0f, this.height - 2.0f, CONSTANTS[9], 1.0);
        if (GuiScreenGuide.isNotNull(this.guideObject)) {
            DynamicTexture dynamicTexture;
            // The image is drawn only for a non-empty URL and a non-null texture; if getImage
            // returns null, that frame skips the image and the check runs again on the next draw.
            if (isZero(this.guideObject.getImageURL().isEmpty() ? 1 : 0) && GuiScreenGuide.isNotNull(dynamicTexture = ImageDownloader.getImage(this.guideObject.getImageURL()))) {
                GuiScreenGuide.drawImageNew(dynamicTexture, this.xPosition + ScaleGui.get(CONSTANTS[10]), this.yPosition + ScaleGui.get(CONSTANTS[11]), ScaleGui.get(CONSTANTS[12]), ScaleGui.get(CONSTANTS[13]), 1.0);
            }
            // Divider above the name at a scaled y of 195; the same image is drawn again at y 246,
            // so the name's block lies between the two.
            GuiUtils.drawImageNew(ResourceVariables.vector, this.xPosition + ScaleGui.get(CONSTANTS[14]), this.yPosition + ScaleGui.get(CONSTANTS[15]), ScaleGui.get(CONSTANTS[16]), 1.0, 1.0);
            // The name is centred on the panel's horizontal midpoint and wrapped to a scaled width
            // of 177.
            GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, CONSTANTS[17]), this.guideObject.getName(), this.xPosition + this.width / 2.0f, this.yPosition + ScaleGui.get(CONSTANTS[18]), 1.0f, ScaleGui.get(CONSTANTS[19]), 1.0f, CONSTANTS[20], EnumStringRenderType.CENTERED);
            GuiUtils.drawImageNew(ResourceVariables.vector, this.xPosition + ScaleGui.get(CONSTANTS[14]), this.yPosition + ScaleGui.get(CONSTANTS[21]), ScaleGui.get(CONSTANTS[16]), 1.0, 1.0);
        }
        // Buttons are drawn last so they sit on top of the panel.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    public GuideObject getGuideObject() {
        return this.guideObject;
    }

    public void setScrollY(float scrollY) {
        // Each element is cast to GuiButtonNew, so buttonList must hold only that type; only
        // GuiButtonAdvanced buttons are moved.
        Iterator iterator = this.buttonList.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            GuiButtonNew guiButtonNew = (GuiButtonNew) iterator.next();
            if (isNonZero((Object) guiButtonNew instanceof GuiButtonAdvanced ? 1 : 0)) {
                // The position comes from the base and not from the current position, so repeated
                // calls with the same scrollY give the same layout; a yBase of 100 with a scrollY
                // of -40 gives 60.
                guiButtonNew.yPosition = ((GuiButtonAdvanced)((Object)guiButtonNew)).yBase + scrollY;
            }
        }
        // The panel moves by the same rule, from getYBase.
        this.yPosition = this.getYBase() + scrollY;
    }

    /**
     * Draws the whole texture stretched over a rectangle; the position is divided by scale before
     * glScaled multiplies it back, while width and height are not, so x 10, width 100, scale 2
     * puts the left edge at 10 and the right edge at 210.
     */
    public static void drawImageNew(DynamicTexture dynamicTexture, double x, double y, double width, double height, double scale) {
        // The matrix push and pop keep glScaled from affecting later drawing, and the capabilities
        // switched at the start are switched back before the pop.
        GL11.glPushMatrix();
        GL11.glBindTexture(CONSTANTS[22], dynamicTexture.func_110552_b());
        GL11.glEnable(CONSTANTS[23]);
        GL11.glDisable(CONSTANTS[24]);
        GL11.glEnable(CONSTANTS[25]);
        GL11.glHint(CONSTANTS[26], CONSTANTS[27]);
        GL11.glScaled(scale, scale, scale);
        GuiUtils.renderColor(CONSTANTS[20], 1.0);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Corners are emitted as bottom-left, bottom-right, top-right, top-left, with texture
        // coordinates running from 0 to 1 so the texture covers the whole quad.
        tessellator.func_78374_a(x / scale, y / scale + height, 0.0, 0.0, 1.0);
        tessellator.func_78374_a(x / scale + width, y / scale + height, 0.0, 1.0, 1.0);
        tessellator.func_78374_a(x / scale + width, y / scale, 0.0, 1.0, 0.0);
        tessellator.func_78374_a(x / scale, y / scale, 0.0, 0.0, 0.0);
        tessellator.func_78381_a();
        GL11.glDisable(CONSTANTS[23]);
        GL11.glDisable(CONSTANTS[25]);
        GL11.glEnable(CONSTANTS[24]);
        GL11.glPopMatrix();
    }

    private static boolean isLessThan(int left, int right) {
        return left < right;
    }

    public void setGuideObject(GuideObject guideObject) {
        this.guideObject = guideObject;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNonZero(int value) {
        return value != 0;
    }

    static {
        // Order matters: initStrings reads CONSTANTS[28] and CONSTANTS[0].
        GuiScreenGuide.initConstants();
        GuiScreenGuide.initStrings();
    }

    // Layout offsets, colors and GL enums used by this screen
    private static void initConstants() {
        // Indices 0 to 21 hold layout, font and colour values (index 20 also tints drawImageNew),
        // indices 22 to 27 hold the GL arguments for drawImageNew, and index 28 holds the number
        // of strings.
        CONSTANTS = new int[29];
        GuiScreenGuide.CONSTANTS[0] = 0;
        GuiScreenGuide.CONSTANTS[1] = 30;
        GuiScreenGuide.CONSTANTS[2] = 262;
        GuiScreenGuide.CONSTANTS[3] = 172;
        GuiScreenGuide.CONSTANTS[4] = 39;
        GuiScreenGuide.CONSTANTS[5] = 23;
        GuiScreenGuide.CONSTANTS[6] = 0x192B62;
        GuiScreenGuide.CONSTANTS[7] = 0x26408E;
        GuiScreenGuide.CONSTANTS[8] = 0xF0C000;
        GuiScreenGuide.CONSTANTS[9] = 0x0B142F;
        GuiScreenGuide.CONSTANTS[10] = 12;
        GuiScreenGuide.CONSTANTS[11] = 9;
        GuiScreenGuide.CONSTANTS[12] = 216;
        GuiScreenGuide.CONSTANTS[13] = 180;
        GuiScreenGuide.CONSTANTS[14] = 15;
        GuiScreenGuide.CONSTANTS[15] = 195;
        GuiScreenGuide.CONSTANTS[16] = 209;
        GuiScreenGuide.CONSTANTS[17] = 19;
        GuiScreenGuide.CONSTANTS[18] = 198;
        GuiScreenGuide.CONSTANTS[19] = 177;
        GuiScreenGuide.CONSTANTS[20] = 0xFFFFFF;
        GuiScreenGuide.CONSTANTS[21] = 246;
        GuiScreenGuide.CONSTANTS[22] = 0x0DE1;
        GuiScreenGuide.CONSTANTS[23] = 0x0BE2;
        GuiScreenGuide.CONSTANTS[24] = 0x0BC0;
        GuiScreenGuide.CONSTANTS[25] = 0x0B10;
        GuiScreenGuide.CONSTANTS[26] = 0x0C51;
        GuiScreenGuide.CONSTANTS[27] = 0x1101;
        GuiScreenGuide.CONSTANTS[28] = 1;
    }

    private static void initStrings() {
        STRINGS = new String[CONSTANTS[28]];
        GuiScreenGuide.STRINGS[CONSTANTS[0]] = GuiScreenGuide.decodeString("", "");
    }
}
