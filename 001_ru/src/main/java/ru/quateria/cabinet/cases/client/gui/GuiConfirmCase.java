/*
 * Modal dialog that confirms buying a case. It dims the screen, shows the case item's name and
 * unit price, lets the player pick a quantity from 1 to 100 with minus and plus buttons, and shows
 * the running total. Confirming closes the dialog and sends a PacketBuyCaseCS with the case id and
 * the chosen quantity, while cancel or key code 1 only closes it. The caseClient must be set
 * before the dialog is drawn. The init method rebuilds the buttons and resets the quantity each
 * time, and all visible texts come from a static table filled once when the class loads.
 */
package ru.quateria.cabinet.cases.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.cases.CaseClient;
import ru.quateria.cabinet.cases.packet.PacketBuyCaseCS;
import ru.quateria.cabinet.gui.GuiButtonAnim;

public class GuiConfirmCase extends GuiModule {

    /**
     * Case being confirmed. The draw method and the confirm button use it without a null check, so
     * it must be set through setCaseClient before the dialog is shown.
     */
    private CaseClient caseClient;
    /**
     * Quantity to buy. The minus and plus buttons keep it between 1 and 100, and the init method
     * resets it to 1.
     */
    private int amount = 1;

    public CaseClient getCaseClient() {
        return caseClient;
    }

    public void setCaseClient(CaseClient caseClient) {
        this.caseClient = caseClient;
    }

    public GuiConfirmCase(GuiScreen parentScreen, float x, float y, float width, float height) {
        super(parentScreen, x, y, width, height);
    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        // A full-screen black rectangle at 0.7 alpha darkens whatever the parent screen drew
        // beneath the dialog.
        GuiUtils.drawRectS(0, 0, field_146294_l, field_146295_m, 0, 0.7f);
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x192B62, 1);
        // The inner panel is inset by 1 on each side, with width and height reduced by 2, so the
        // rectangle drawn just before shows through as a one-pixel border.
        GuiUtils.drawRectS(getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, 0x101E48, 1);


        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 31), decodedStrings[4], getX() + getWidthTemp() / 2f, getY() + ScaleGui.get(26), 1, 0xFFFFFF);
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(113), getY() + ScaleGui.get(70), ScaleGui.get(383), 1, 1);
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(117), ScaleGui.get(550), 1, 1);

        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), decodedStrings[5], getX() + ScaleGui.get(30), getY() + ScaleGui.get(127), 1, 0xFFFFFF);
        GuiUtils.drawItemStackIntoGUINew(new ItemStack(Blocks.field_150477_bB), getX() + ScaleGui.get(30), getY() + ScaleGui.get(165), ScaleGui.get(3.0F));
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), caseClient.getCaseItem().getName(), getX() + ScaleGui.get(90), getY() + ScaleGui.get(176), 1, 0xFFFFFF);

        // The unit price is right-aligned to the same right offset where the coin icon below
        // starts, so the number ends just before the icon.
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), caseClient.getCaseItem().getCurrentPriceClient()  + decodedStrings[6], getX() + getWidthTemp() - ScaleGui.get(49),getY() + ScaleGui.get(176),1,0xF0C000);
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(172), ScaleGui.get(31), ScaleGui.get(30), 1);



        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), decodedStrings[7], getX() + ScaleGui.get(30), getY() + ScaleGui.get(252), 1, 0xFFFFFF);
        GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 26), String.valueOf(amount), getX() + ScaleGui.get(507), getY() + ScaleGui.get(250), 1, 0xFFFFFF);
        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(30), getY() + ScaleGui.get(298), ScaleGui.get(550), 1, 1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 23), decodedStrings[8], getX() + ScaleGui.get(30), getY() + ScaleGui.get(312), 1, 0xFFFFFF);
        // The total is the unit price times amount, so a price of 50 with amount 3 draws 150. It
        // is recomputed every frame, so it follows the plus and minus buttons at once.
        GuiDrawUtils.drawRightStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 21), caseClient.getCaseItem().getCurrentPriceClient() * amount  + decodedStrings[9], getX() + getWidthTemp() - ScaleGui.get(49),getY() + ScaleGui.get(315),1,0xF0C000);
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(311), ScaleGui.get(31), ScaleGui.get(30), 1);
        // Buttons are drawn before the two vector images below, so those images land on top of the
        // minus and plus button backgrounds at offsets 437 and 537.
        super.drawButtons(mouseX, mouseY, partialTicks);

        GuiUtils.drawImageNew(ResourceVariables.vector1, getX() + ScaleGui.get(450), getY() + ScaleGui.get(265), ScaleGui.get(17), ScaleGui.get(3), 1);
        GuiUtils.drawImageNew(ResourceVariables.vector2, getX() + ScaleGui.get(550), getY() + ScaleGui.get(257), ScaleGui.get(17), ScaleGui.get(17), 1);


    }

    @Override
    public void func_73869_a(char typedChar, int keyCode) {
        // Key code 1 closes the dialog without sending anything, and every other key is ignored.
        if (keyCode == 1) {
            setActive(false);
        }
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Reset here so that each time the buttons are rebuilt, the quantity starts again at 1.
        amount = 1;
        GuiButtonAnim button = new GuiButtonAnim(0, getX() + ScaleGui.get(437), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), decodedStrings[0]);
        button.setColorBackground(0x192B62);
        button.setAnimColor(0x26408E);
        button.setOnPress(b -> {
            // Stops at 1: from amount 1, 1 - 1 is 0, so the press is ignored.
            if (amount - 1 != 0) {
                amount -= 1;
            }
        });
        field_146292_n.add(button);

        button = new GuiButtonAnim(0, getX() + ScaleGui.get(537), getY() + ScaleGui.get(247), ScaleGui.get(43), ScaleGui.get(38), decodedStrings[1]);
        button.setColorBackground(0x192B62);
        button.setAnimColor(0x26408E);
        button.setOnPress(b -> {
            // Caps at 100: from amount 100, 100 + 1 is 101, so the press is ignored.
            if (amount + 1 != 101) {
                amount += 1;
            }
        });
        field_146292_n.add(button);

        button = new GuiButtonAnim(0, getX() + ScaleGui.get(59), getY() + ScaleGui.get(365), ScaleGui.get(265), ScaleGui.get(55), decodedStrings[2]);
        button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
        button.setColorBackground(0x192B62);
        button.setAnimColor(0x26408E);
        button.setColorText(0xFFFFFF);
        // The dialog is hidden first, then the packet is built with amount read at press time, so
        // the quantity sent is the one on screen.
        button.setOnPress(b -> {
            setActive(false);
            new PacketBuyCaseCS(caseClient.getCaseItem().getId(), amount).sendToServer();
        });
        field_146292_n.add(button);

        button = new GuiButtonAnim(0, getX() + ScaleGui.get(338), getY() + ScaleGui.get(365), ScaleGui.get(214), ScaleGui.get(55), decodedStrings[3]);
        button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 30));
        button.setColorBackground(0x192B62);
        button.setAnimColor(0x26408E);
        button.setColorText(0xFFFFFF);
        // Cancel only hides the dialog. No packet is sent, and amount keeps its value until the
        // next init.
        button.setOnPress(b -> {
            setActive(false);
        });
        field_146292_n.add(button);
    }

    /**
     * Decrypts Base64 text. The key's UTF-8 bytes are hashed with MessageDigest, the digest
     * becomes the secret key, and Cipher decrypts the decoded bytes, which are read back as UTF-8.
     * Any exception is printed and null is returned, so the caller gets null instead of an error.
     */
    private static String decryptCipher(final String base64Encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            final Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(base64Encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Same steps as decryptCipher, but for DES. DES takes an 8-byte key, so Arrays.copyOf cuts the
     * digest to its first 8 bytes.
     */
    private static String decryptDes(final String base64Encrypted, final String key) {
        try {
            final SecretKeySpec secretKey = new SecretKeySpec(
                    Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8),
                    "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            return new String(cipher.doFinal(Base64.getDecoder().decode(base64Encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Base64-decodes the text into UTF-8 characters, then XORs each character with the key's
     * characters in turn, wrapping around the key. With a 3-character key, the fourth character
     * uses key index 0 again. Unlike the other two helpers it has no try block, so decoding errors
     * reach the caller.
     */
    private static String decryptXor(String encryptedText, final String key) {
        encryptedText = new String(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decrypted = new StringBuilder();
        char[] keys = key.toCharArray();

        int b = 0;
        for (char ch : encryptedText.toCharArray()) {
            decrypted.append((char) (ch ^ keys[b % keys.length]));
            b++;
        }
        return decrypted.toString();
    }

    /**
     * Shared by every instance. Indexes 0 to 3 label the minus, plus, confirm and cancel buttons.
     * Indexes 4 to 9 are the title, the row labels and the price suffixes drawn by the draw
     * method.
     */
    private static String[] decodedStrings;

    static {
        // Runs once when the class loads, so the table is filled before any instance draws or
        // builds its buttons.
        initStringTable();
    }

    // Decodes the screen's texts once, when the class is loaded
    private static void initStringTable() {
        // Ten slots, one for each index from 0 to 9 read by the draw and init methods.
        decodedStrings = new String[10];

        decodedStrings[0] = decryptXor("", "");
        decodedStrings[1] = decryptCipher("","");
        decodedStrings[2] = decryptDes("","");
        decodedStrings[3] = decryptXor("", "");
        decodedStrings[4] = decryptDes("","");
        decodedStrings[5] = decryptDes("","");
        decodedStrings[6] = decryptXor("","");
        decodedStrings[7] = decryptXor("","");
        decodedStrings[8] = decryptXor("","");
        decodedStrings[9] = decryptCipher("","");
    }
}
