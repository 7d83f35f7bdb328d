/*
 * Shows one kit from the shop as a bordered panel with a 27-slot grid of its items, its name, base
 * price, group and kit discounts, the client-side current price and one action button. setKit must
 * be called before initGui, which builds the slots and the button from that kit. drawScreen then
 * paints, each frame, the frame, the text, the slots and finally the buttons. setScrollY moves the
 * screen, every slot and each GuiButtonAdvanced button to its base y plus one offset. Labels come
 * from a static table filled once at class load by the three decrypt helpers, and sizes, offsets
 * and colours from a shared static int table.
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
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.group.Group;
import ru.quateria.cabinet.group.client.GroupClientHandler;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.gui.GuiSlotNew;
import ru.quateria.cabinet.kit.Kit;
import ru.quateria.cabinet.kit.KitClientManager;
import ru.quateria.cabinet.kit.packet.PacketOpenEditMenu;

public class GuiKitScreen extends GuiSmallScreen {
    /**
     * Nine display strings, filled by initLabels and indexed through constants entries 2, 17, 19,
     * 21, 23, 28, 29, 31 and 34, which hold 0 to 8.
     */
    private static String[] labels;
    /**
     * Package-private; when null, initGui builds no slots or button and drawScreen paints only the
     * frame.
     */
    Kit kit;
    private GuiModuleKit moduleKit;
    /**
     * Shared numeric table; entries serve both as layout values and as indices into labels.
     */
    private static int[] constants;
    /**
     * One slot per kit item, rebuilt on every initGui and drawn after the text in drawScreen.
     */
    private ArrayList<GuiSlotNew> slotNews = new ArrayList<>();

    static {
        // initConstants must run first, because initLabels sizes its array from constants[5] and
        // the decrypt helpers read constants[2], [19] and [34].
        GuiKitScreen.initConstants();
        GuiKitScreen.initLabels();
    }

    // Sizes, offsets, colours and array indices used throughout this screen.
    private static void initConstants() {
        constants = new int[38];
        constants[0] = 0x9F ^ 0x8E;
        constants[1] = 60;
        constants[2] = 0;
        constants[3] = 27;
        constants[4] = 70;
        constants[5] = 9;
        constants[6] = 80;
        constants[7] = 934;
        constants[8] = 246;
        constants[9] = 226;
        constants[10] = 44;
        constants[11] = 15;
        constants[12] = 0x192B62;
        constants[13] = 0x26408E;
        constants[14] = 0xFFFFFF;
        constants[15] = 0x101E48;
        constants[16] = 31;
        // The " ".length() forms evaluate to 1 here and to 2 and 3 in entries 19 and 21, since <<
        // binds tighter than |.
        constants[17] = " ".length();
        constants[18] = 24;
        constants[19] = " ".length() << " ".length();
        constants[20] = 861;
        constants[21] = " ".length() << " ".length() | " ".length();
        constants[22] = 54;
        constants[23] = 4;
        constants[24] = 93;
        constants[25] = 1211;
        constants[26] = 13;
        constants[27] = 30;
        constants[28] = 5;
        constants[29] = 6;
        constants[30] = 1231;
        constants[31] = 7;
        constants[32] = 142;
        constants[33] = 370;
        constants[34] = 8;
        constants[35] = 162;
        constants[36] = 0xF0C000;
        constants[37] = 159;
    }

    // Decodes a Base64 string and decrypts it with a key derived from the digest of the given key.
    private static String decryptAes(String str, String key) {
        try {
            // The key bytes are the entire digest of the UTF-8 key string, so the digest length
            // sets the key length.
            SecretKeySpec secretKeySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher instance = Cipher.getInstance("");
            // constants[19] is 2, the value of Cipher.DECRYPT_MODE.
            instance.init(GuiKitScreen.constants[19], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints the trace and returns null, which leaves the matching label slot
            // null.
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void initGui() {
        super.initGui();
        // Cleared first so that a repeated initGui call does not add a second set of slots.
        this.slotNews.clear();
        if (GuiKitScreen.isNotNull(this.kit)) {
            // Grid origin, offset from the screen's corner; n3 and n4 are the running column and
            // row offsets, and n5 counts slots in the current row.
            float n = this.xPosition + ScaleGui.get(GuiKitScreen.constants[0]);
            float n2 = this.yPosition + ScaleGui.get(GuiKitScreen.constants[1]);
            float n3 = 0.0f;
            float n4 = 0.0f;
            int n5 = GuiKitScreen.constants[2];
            int i = GuiKitScreen.constants[2];
            // Lays out the kit's item slots in rows
            while (GuiKitScreen.isLessThan(i, GuiKitScreen.constants[3])) {
                // Each slot is 70 layout units square and slots are placed 80 apart, leaving a
                // 10-unit gap.
                final GuiSlotNew guiSlotNew = new GuiSlotNew(n + n3, n2 + n4, ScaleGui.get(GuiKitScreen.constants[4]), ScaleGui.get(GuiKitScreen.constants[4]));
                // Reads indices 0 to 26, so the kit's item list needs at least 27 entries.
                guiSlotNew.setStack((ItemStack) this.kit.getItems().get(i));
                this.slotNews.add(guiSlotNew);
                n5++;
                // A row holds 9 slots: after slot 8 the counter hits 9, x resets and y drops 80,
                // so slot 9 starts at (0, 80) and slot 18 at (0, 160), giving three rows.
                if (GuiKitScreen.intsEqual(n5, GuiKitScreen.constants[5])) {
                    n5 = GuiKitScreen.constants[2];
                    n3 = 0.0f;
                    n4 += ScaleGui.get(GuiKitScreen.constants[6]);
                } else {
                    n3 += ScaleGui.get(GuiKitScreen.constants[6]);
                }
                ++i;
            }
            // Button id 0 at layout (934, 246), 226 by 44 units, captioned with labels[0].
            final GuiButtonAnim guiButtonAnim = new GuiButtonAnim(GuiKitScreen.constants[2], this.getXPosition() + ScaleGui.get(GuiKitScreen.constants[7]), this.getYPosition() + ScaleGui.get(GuiKitScreen.constants[8]), ScaleGui.get(GuiKitScreen.constants[9]), ScaleGui.get(GuiKitScreen.constants[10]), GuiKitScreen.labels[GuiKitScreen.constants[2]]);
            guiButtonAnim.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, GuiKitScreen.constants[11]));
            guiButtonAnim.setColorBackground(GuiKitScreen.constants[12]);
            guiButtonAnim.setAnimColor(GuiKitScreen.constants[13]);
            guiButtonAnim.setColorText(GuiKitScreen.constants[14]);
            // Creative players holding shift open the kit editor, everyone else gets the purchase confirmation
            guiButtonAnim.setOnPress(button -> {
                // The edit branch stores the kit's name in KitClientManager before asking the
                // server to open the editor for this kit's id.
                if (GuiKitScreen.isNonZero(this.mc.field_71439_g.field_71075_bZ.field_75098_d ? 1 : 0) && (GuiKitScreen.isNonZero(GuiScreen.func_146272_n() ? 1 : 0))) {
                    KitClientManager.kitName = this.kit.getName();
                    new PacketOpenEditMenu(this.kit.getId()).sendToServer();
                } else {
                    // moduleKit must be set before the button is pressed; the confirm module
                    // receives the kit before it is activated.
                    this.moduleKit.guiConfirmKit.setKit(this.kit);
                    this.moduleKit.activateModule(this.moduleKit.guiConfirmKit);
                }
            });
            this.buttonList.add(guiButtonAnim);
        }
    }

    public Kit getKit() {
        return this.kit;
    }

    @Override
    public void drawScreen(final int n, final int n2, final float n3) {
        // A full-size rectangle in the button's background colour, then a copy inset by one pixel
        // on each side, gives a one-pixel border.
        GuiUtils.drawRectS(this.xPosition, this.yPosition, this.width, this.height, GuiKitScreen.constants[12], 1.0);
        GuiUtils.drawRectS(this.xPosition + 1.0f, this.yPosition + 1.0f, this.width - 2.0f, this.height - 2.0f, GuiKitScreen.constants[15], 1.0);
        if (GuiKitScreen.isNotNull(this.kit)) {
            // Title is the kit name followed by labels[1] at layout (15, 15); the three labels
            // below sit in a column at x 861, at y 15, 54 and 93.
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[16]), this.kit.getName() + GuiKitScreen.labels[GuiKitScreen.constants[17]], this.xPosition + ScaleGui.get(GuiKitScreen.constants[11]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[11]), 1.0f, GuiKitScreen.constants[14]);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[18]), GuiKitScreen.labels[GuiKitScreen.constants[19]], this.xPosition + ScaleGui.get(GuiKitScreen.constants[20]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[11]), 1.0f, GuiKitScreen.constants[14]);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[18]), GuiKitScreen.labels[GuiKitScreen.constants[21]], this.xPosition + ScaleGui.get(GuiKitScreen.constants[20]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[22]), 1.0f, GuiKitScreen.constants[14]);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[18]), GuiKitScreen.labels[GuiKitScreen.constants[23]], this.xPosition + ScaleGui.get(GuiKitScreen.constants[20]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[24]), 1.0f, GuiKitScreen.constants[14]);
            // The coin icon and the base price string are both placed at x 1211 on the title line.
            GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, this.xPosition + ScaleGui.get(GuiKitScreen.constants[25]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[26]), ScaleGui.get(GuiKitScreen.constants[16]), ScaleGui.get(GuiKitScreen.constants[27]), 1.0);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[18]), String.valueOf(this.kit.getPrice()), this.xPosition + ScaleGui.get(GuiKitScreen.constants[25]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[11]), 1.0f, GuiKitScreen.constants[14]);
            // Picks the first known group whose system name matches the current group, ignoring
            // case, or null when none match.
            final Group group = GroupClientHandler.getInstance().groups.stream().filter(candidate -> candidate.getSystemName().equalsIgnoreCase(GroupClientHandler.getInstance().currentGroup)).findFirst().orElse(null);
            final FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[18]);
            String string;
            // With a group, its discount is drawn followed by labels[5]; without one, only
            // labels[6] is drawn, on the same line as labels[3].
            if (GuiKitScreen.isNotNull(group)) {
                string = group.getDiscountGroup() + GuiKitScreen.labels[GuiKitScreen.constants[28]];
            } else {
                string = GuiKitScreen.labels[GuiKitScreen.constants[29]];
            }
            GuiDrawUtils.drawRightStringNoXYScale(fontContainer, string, this.xPosition + ScaleGui.get(GuiKitScreen.constants[30]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[22]), 1.0f, GuiKitScreen.constants[14]);
            // The kit's own discount is drawn on the y 93 line, opposite labels[4].
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[18]), this.kit.getDiscount() + GuiKitScreen.labels[GuiKitScreen.constants[31]], this.xPosition + ScaleGui.get(GuiKitScreen.constants[30]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[24]), 1.0f, GuiKitScreen.constants[14]);
            // A one-unit-high separator 370 units wide at y 142 divides the discounts from the
            // final price line.
            GuiUtils.drawRectS(this.xPosition + ScaleGui.get(GuiKitScreen.constants[20]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[32]), ScaleGui.get(GuiKitScreen.constants[33]), 1.0, GuiKitScreen.constants[14], 1.0);
            // The final line uses a separate colour, constants[36], for both labels[8] and the
            // current price, with a second coin icon three units higher.
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[18]), GuiKitScreen.labels[GuiKitScreen.constants[34]], this.xPosition + ScaleGui.get(GuiKitScreen.constants[20]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[35]), 1.0f, GuiKitScreen.constants[36]);
            GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, this.xPosition + ScaleGui.get(GuiKitScreen.constants[25]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[37]), ScaleGui.get(GuiKitScreen.constants[16]), ScaleGui.get(GuiKitScreen.constants[27]), 1.0);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, GuiKitScreen.constants[18]), String.valueOf(this.kit.getCurrentPriceClient()), this.xPosition + ScaleGui.get(GuiKitScreen.constants[25]), this.yPosition + ScaleGui.get(GuiKitScreen.constants[35]), 1.0f, GuiKitScreen.constants[36]);
        }
        // Slots are drawn after the text, and the buttons last so they are painted on top of
        // everything else.
        this.slotNews.forEach(guiSlotNew -> guiSlotNew.drawScreen(n, n2, n3));
        super.drawButtons(n, n2, n3);
    }

    public void setScrollY(final float yPosition) {
        // Buttons that are not GuiButtonAdvanced have no base y here and are left where they are.
        final Iterator<GuiButtonNew> iterator = this.buttonList.iterator();
        while (GuiKitScreen.isNonZero(iterator.hasNext() ? 1 : 0)) {
            final GuiButtonNew guiButtonNew = iterator.next();
            if (GuiKitScreen.isNonZero(((Object) guiButtonNew instanceof GuiButtonAdvanced) ? 1 : 0)) {
                // Positions are computed from each base y, not added to the current y, so repeated
                // calls with the same offset leave everything unchanged.
                guiButtonNew.yPosition = ((GuiButtonAdvanced) (Object) guiButtonNew).yBase + yPosition;
            }
        }
        final Iterator<GuiSlotNew> iterator2 = this.slotNews.iterator();
        while (GuiKitScreen.isNonZero(iterator2.hasNext() ? 1 : 0)) {
            final GuiSlotNew guiSlotNew = iterator2.next();
            guiSlotNew.yPosition = guiSlotNew.getYBase() + yPosition;
        }
        // The screen's own position follows the same rule, so its frame and text stay aligned with
        // its slots.
        this.yPosition = this.getYBase() + yPosition;
    }

    /**
     * Read by code holding the screen; it is the module whose confirm page the action button
     * activates.
     */
    public GuiModuleKit getModuleKit() {
        return this.moduleKit;
    }

    /**
     * The loop and null checks route through these small helpers instead of inline operators.
     */
    private static boolean intsEqual(final int n, final int n2) {
        return n == n2;
    }

    // Decodes a Base64 string and decrypts it with DES, keyed by the first bytes of the key's digest.
    private static String decryptDes(String str, final String key) {
        try {
            // DES takes an 8-byte key, so the digest is cut to its first constants[34] (8) bytes.
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), GuiKitScreen.constants[34]), "DES");
            Cipher instance = Cipher.getInstance("DES");
            // Same decrypt mode as decryptAes; failures also yield null.
            instance.init(GuiKitScreen.constants[19], secretKeySpec);
            return new String(instance.doFinal(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void setModuleKit(final GuiModuleKit moduleKit) {
        this.moduleKit = moduleKit;
    }

    // Decodes the label strings drawn on this screen.
    private static void initLabels() {
        // constants[5] is 9, matching the nine label indices assigned below, each written once.
        GuiKitScreen.labels = new String[GuiKitScreen.constants[5]];
        GuiKitScreen.labels[GuiKitScreen.constants[2]] = decryptDes("", "");
        GuiKitScreen.labels[GuiKitScreen.constants[17]] = decryptXor("", "");
        GuiKitScreen.labels[GuiKitScreen.constants[19]] = decryptAes("", "");
        GuiKitScreen.labels[GuiKitScreen.constants[21]] = decryptDes("", "");
        GuiKitScreen.labels[GuiKitScreen.constants[23]] = decryptDes("", "");
        GuiKitScreen.labels[GuiKitScreen.constants[28]] = decryptXor("", "");
        GuiKitScreen.labels[GuiKitScreen.constants[29]] = decryptXor("", "");
        GuiKitScreen.labels[GuiKitScreen.constants[31]] = decryptAes("", "");
        GuiKitScreen.labels[GuiKitScreen.constants[34]] = decryptAes("", "");
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    // Decodes a Base64 string and XORs its characters with the repeating key.
    private static String decryptXor(String str, final String s) {
        // The input is Base64-decoded and read as UTF-8 text, so the XOR works on chars, not raw
        // bytes.
        str = new String(Base64.getDecoder().decode(str.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        // n and i advance together, so key char i % key length masks text char i, repeating the
        // key over longer text.
        final char[] charArray = s.toCharArray();
        int n = GuiKitScreen.constants[2];
        final char[] charArray2 = str.toCharArray();
        final int length = charArray2.length;
        int i = GuiKitScreen.constants[2];
        while (GuiKitScreen.isLessThan(i, length)) {
            // Each output char is the text char XORed with one key char; applying the same key
            // again gives the input back.
            sb.append((char) (charArray2[i] ^ charArray[n % charArray.length]));
            ++n;
            ++i;
        }
        return String.valueOf(sb);
    }

    /**
     * Must be called before initGui, since only then are the slots and button built from this kit.
     */
    public void setKit(final Kit kit) {
        this.kit = kit;
    }

    /**
     * Forwards the four floats unchanged to GuiSmallScreen; kit and moduleKit start unset.
     */
    public GuiKitScreen(final float n, final float n2, final float n3, final float n4) {
        super(n, n2, n3, n4);
    }
}
