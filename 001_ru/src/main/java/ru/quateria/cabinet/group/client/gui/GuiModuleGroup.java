/*
 * Builds the group-purchase panel: a left column of navigation buttons, one per group known to
 * GroupClientHandler, and a right panel showing the selected group's perks, price summary and a
 * 36-slot kit preview. Initialisation creates the buttons and selects the first group; selecting a
 * group calls initRightPanel, which rebuilds the buy button and item slots and stores the group in
 * currentGroup for drawing. Pressing buy hands the group to the confirmation module and activates
 * it. All on-screen texts and the image location come from decryptedStrings, which the static
 * initialiser fills before any instance exists.
 */
package ru.quateria.cabinet.group.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ml.luxinfine.kits.client.ClientKitHandler;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.CustomFont.EnumStringRenderType;
import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.Utils.resouces.PreLoadableResource;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.group.Group;
import ru.quateria.cabinet.group.GroupInfo;
import ru.quateria.cabinet.group.client.GroupClientHandler;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.gui.GuiButtonNavigate;

public class GuiModuleGroup extends GuiModule {

    /**
     * Decoded UI texts by index: 0 is the buy label, 1 to 3 are panel headings, 4 to 10 are the
     * summary labels and values, and 11 and 12 are the namespace and path of groupImage.
     */
    private static String[] decryptedStrings;

    @PreLoadableResource
    public static ResourceLocation groupImage;
    /**
     * Navigation buttons in creation order; the press handler walks this list to clear the
     * previous selection.
     */
    private ArrayList<GuiButtonNavigate> buttonNavigates = new ArrayList<GuiButtonNavigate>();
    /**
     * Group shown in the right panel; while null, only the empty frames, navigation buttons and
     * child modules are drawn.
     */
    private Group currentGroup;
    private ArrayList<GuiSlotGroup> slotNews;
    /**
     * Stays null until initRightPanel first runs, so drawing checks it before use.
     */
    private GuiButtonAnim buttonBuy = null;
    public GuiConfirmGroup confirmGroup;

    public GuiModuleGroup(GuiScreen guiScreen, float x, float y, float width, float height) {
        super(guiScreen, x, y, width, height);
        slotNews = new ArrayList<GuiSlotGroup>();
    }

    @Override
    public void func_73866_w_() {
        // The confirmation module is created anew on each initialisation so its position follows
        // the current getX and getY.
        super.func_73866_w_();
        buttonNavigates.clear();
        currentGroup = null;
        confirmGroup = new GuiConfirmGroup(this, getX() + ScaleGui.get(629), getY() + ScaleGui.get(12), ScaleGui.get(610), ScaleGui.get(445));
        addModule(confirmGroup);

        float x = getX() + ScaleGui.get(40);
        float y = getY() + ScaleGui.get(84);
        float offsetY = 0f;
        boolean first = true;
        // Iterates a snapshot copy, so the loop does not see changes to the handler's list made
        // while buttons are being built.
        for (Group group : new ArrayList<Group>(GroupClientHandler.getInstance().groups)) {
            // Each button sits 43 scaled units below the previous one; the third group's button,
            // for example, is at y plus twice ScaleGui.get(43).
            GuiButtonNavigate button = new GuiButtonNavigate(-34, x, y + offsetY, ScaleGui.get(380), ScaleGui.get(38), group.getDisplayName());
            button.setAnimColor(0x192b62);
            button.setColorBackground(0x101e48);
            button.setColorActiveBackground(0x192b62);
            button.setColorText(0xffffff);
            button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22));
            button.setOnPress((el) -> {
                // Pressing the already active button does nothing, so the right panel is not
                // rebuilt needlessly.
                if (!el.isActive())
                {
                    buttonNavigates.forEach((b) -> b.setActive(false));
                    el.setActive(true);
                    // The lambda captures this iteration's group, so each button opens its own
                    // group.
                    initRightPanel(group);
                    currentGroup = group;
                }
            });

            // the first group is selected by default
            if (first)
            {
                first = false;
                button.setActive(true);
                initRightPanel(group);
                currentGroup = group;
            }

            field_146292_n.add(button);
            buttonNavigates.add(button);
            offsetY += ScaleGui.get(43);
        }
    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks)
    {
        // Panel borders are drawn as a filled rect with a second rect one pixel smaller painted
        // over it in the background colour.
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x101e48, 1f);
        GuiUtils.drawRectS(getX() + ScaleGui.get(25), getY() + ScaleGui.get(25), ScaleGui.get(410), ScaleGui.get(649), 0x192b62, 1f);
        GuiUtils.drawRectS(getX() + ScaleGui.get(25) + 1f, getY() + ScaleGui.get(25) + 1f, ScaleGui.get(410) - 2, ScaleGui.get(649) - 2, 0x101e48, 1f);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), decryptedStrings[1], getX() + ScaleGui.get(40), getY() + ScaleGui.get(40), 1f, 0xffffff);

        GuiUtils.drawRectS(getX() + ScaleGui.get(460), getY() + ScaleGui.get(25), ScaleGui.get(1293), ScaleGui.get(649), 0x192b62, 1f);
        GuiUtils.drawRectS(getX() + ScaleGui.get(460) + 1f, getY() + ScaleGui.get(25) + 1f, ScaleGui.get(1293) - 2, ScaleGui.get(649) - 2, 0x101e48, 1f);

        if (isNotNull(currentGroup)) {
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), decryptedStrings[2], getX() + ScaleGui.get(475), getY() + ScaleGui.get(40), 1f, 0xffffff);

            GuiUtils.drawImageNew(groupImage, getX() + ScaleGui.get(1451), getY() + ScaleGui.get(25), ScaleGui.get(301), ScaleGui.get(310), 1f);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 31), decryptedStrings[3], getX() + ScaleGui.get(475), getY() + ScaleGui.get(297), 1f, 0xffffff);

            float x = getX() + ScaleGui.get(475);
            float y = getY() + ScaleGui.get(87);
            float offsetWY = 0f;
            float offsetHY = 0f;
            int i = 0;
            // group perks are laid out five per row
            for (GroupInfo groupInfo : currentGroup.getGroupInfoList()) {
                // Each perk shows its title, with the description wrapped to 200 scaled units
                // beneath it.
                GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22), groupInfo.getInfo(), x + offsetWY, y + offsetHY, 1f, 0xffffff);
                GuiDrawUtils.drawSplittedStringNoScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 22), groupInfo.getDesc(), x + offsetWY, y + offsetHY + ScaleGui.get(25), 1f, ScaleGui.get(200), 1f, 0xa7acbc, EnumStringRenderType.DEFAULT);
                i++;

                // After the fifth perk the column resets and a new row starts 90 units lower; perk
                // index 6, for example, lands at (216, 90) scaled.
                if (i == 5) {
                    offsetWY = 0f;
                    i = 0;
                    offsetHY += ScaleGui.get(90);
                } else {
                    offsetWY += ScaleGui.get(216);
                }
            }

            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), decryptedStrings[4], getX() + ScaleGui.get(1290), getY() + ScaleGui.get(422), 1f, 0xffffff);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), decryptedStrings[5], getX() + ScaleGui.get(1290), getY() + ScaleGui.get(461), 1f, 0xffffff);
            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), decryptedStrings[6], getX() + ScaleGui.get(1290), getY() + ScaleGui.get(500), 1f, 0xffffff);

            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), decryptedStrings[7], getX() + ScaleGui.get(1685), getY() + ScaleGui.get(422), 1f, 0xffffff);
            // The discount value is drawn as the group's number with the text at index 8 appended.
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), currentGroup.getDiscountGroup() + decryptedStrings[8], getX() + ScaleGui.get(1685), getY() + ScaleGui.get(461), 1f, 0xffffff);
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), decryptedStrings[9], getX() + ScaleGui.get(1685), getY() + ScaleGui.get(500), 1f, 0xffffff);

            GuiUtils.drawRectS(getX() + ScaleGui.get(1291), getY() + ScaleGui.get(545), ScaleGui.get(395), 1.0, 0xffffff, 1f);

            GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), decryptedStrings[10], getX() + ScaleGui.get(1290), getY() + ScaleGui.get(561), 1f, 0xf0c000);
            GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + ScaleGui.get(1655), getY() + ScaleGui.get(558), ScaleGui.get(31), ScaleGui.get(30), 1f);
            // Right-aligned at the coin icon's left edge, so the price ends where the icon begins.
            GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansBold, 24), String.valueOf(currentGroup.getMonthCost()), getX() + ScaleGui.get(1655), getY() + ScaleGui.get(561), 1f, 0xf0c000);
        }

        Iterator iterator1 = buttonNavigates.iterator();
        GuiButtonNavigate bn;
        while (iterator1.hasNext()) { bn = (GuiButtonNavigate)iterator1.next();
            bn.drawButton(mouseX, mouseY); }

        iterator1 = slotNews.iterator();
        GuiSlotGroup sg;
        while (iterator1.hasNext()) { sg = (GuiSlotGroup)iterator1.next();
            sg.drawScreen(mouseX, mouseY, partialTicks); }

        if (isNotNull(buttonBuy)) { buttonBuy.drawButton(mouseX, mouseY); }

        // Child modules are drawn last so the confirmation module appears above the panel.
        super.drawModules(mouseX, mouseY, partialTicks);
    }


    /**
     * Rebuilds the right-panel widgets for the given group; currentGroup itself is set by the
     * callers.
     */
    public void initRightPanel(Group group) {
        slotNews.clear();

        // The previous buy button is found by its id of -555 and removed, so repeated selections
        // leave only one buy button in the list.
        field_146292_n.removeIf((element) -> (element instanceof GuiButtonAnim ? ((GuiButtonAnim)element).id == -555 : false));
        buttonBuy = new GuiButtonAnim(-555, getX() + ScaleGui.get(1363), getY() + ScaleGui.get(608), ScaleGui.get(226), ScaleGui.get(44), decryptedStrings[0]);
        buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15));
        buttonBuy.setColorBackground(0x192b62);
        buttonBuy.setAnimColor(0x26408e);
        buttonBuy.setColorText(0xffffff);
        // Pressing buy passes this group to the confirmation module before activating it, so the
        // module shows the right group.
        buttonBuy.setOnPress((t) -> {
            confirmGroup.setGroup(group);
            activateModule(confirmGroup);
        });
        field_146292_n.add(buttonBuy);


        float x = getX() + ScaleGui.get(477);
        float y = getY() + ScaleGui.get(342);
        float offsetWX = 0f;
        float offsetHY = 0f;
        int i = 0;
        // Looks up the kit by the group's kit name and reads it as a map from slot index to stack;
        // if no kit is found, the slots are created empty.
        HashMap<Integer, ItemStack> hashMap = (HashMap) ClientKitHandler.kitMap.get(group.getKitName());
        // kit preview: 36 slots, nine per row
        for(int slot = 0; slot < 36; slot++) {
            GuiSlotGroup slotItemStack = new GuiSlotGroup(x + offsetWX, y + offsetHY, ScaleGui.get(70), ScaleGui.get(70));
            if(isNotNull(hashMap)) {
                slotItemStack.setStack(hashMap.get(slot));
            }
            slotNews.add(slotItemStack);
            i++;

            // Nine slots per row, 80 scaled units apart; slot 10, for example, is placed at (80,
            // 80) scaled from the grid origin.
            if (i == 9) {
                offsetWX = 0f;
                offsetHY += ScaleGui.get(80);
                i = 0;
            } else {
                offsetWX += ScaleGui.get(80);
            }
        }
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    // the texts are stored encoded and decoded once when the class loads
    private static void initStrings() {
        // The array holds 13 entries, each decoded by one of the three helpers below.
        decryptedStrings = new String[13];
        decryptedStrings[0] = decryptStringDES("", "");
        decryptedStrings[1] = decryptStringWithCipher("", "");
        decryptedStrings[2] = decryptStringWithCipher("", "");
        decryptedStrings[3] = decryptStringWithCipher("", "");
        decryptedStrings[4] = decryptStringXOR("", "");
        decryptedStrings[5] = decryptStringXOR("", "");
        decryptedStrings[6] = decryptStringDES("", "");
        decryptedStrings[7] = decryptStringWithCipher("", "");
        decryptedStrings[8] = decryptStringXOR("", "");
        decryptedStrings[9] = decryptStringXOR("", "");
        decryptedStrings[10] = decryptStringXOR("", "");
        decryptedStrings[11] = decryptStringDES("", "");
        decryptedStrings[12] = decryptStringDES("", "");
    }

    /**
     * Hashes the key with the named digest, keeps the first 8 bytes as the DES key, Base64-decodes
     * the input, decrypts it and reads the result as UTF-8. Any exception is printed and null is
     * returned, so that entry of decryptedStrings becomes null.
     */
    private static String decryptStringDES(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as the DES helper, but the whole digest is used as the key for the algorithm and
     * transformation named in the call; on failure it also returns null.
     */
    private static String decryptStringWithCipher(String encrypted, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the input to UTF-8 text, then XORs each character with the key character at
     * the same position, cycling through the key when the text is longer.
     */
    private static String decryptStringXOR(String encrypted, String key){
        String obAbstractHintMap = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder hashMapBER = new StringBuilder();
        char [] randomMapResourceLocations = key.toCharArray();
        int keyIndex = 0;

        for (char c : obAbstractHintMap.toCharArray()) {
            hashMapBER.append((char) (c ^ randomMapResourceLocations[keyIndex % randomMapResourceLocations.length]));
            keyIndex++;
        }
        return String.valueOf(hashMapBER);
    }

    static {
        // Must run before groupImage is built, because that location reads entries 11 and 12 of
        // the decoded array.
        initStrings();
        groupImage = new ResourceLocation(decryptedStrings[11], decryptedStrings[12]);
    }
}
