/*
 * Draws a clickable case tile: each frame drawButton tests the mouse against the button box, steps
 * a fade value through updateAnimation, paints a bordered background and then, when a CaseClient
 * is set, stacks optional amount and discount badges, lays the case texture over the tile and
 * writes the name and price with a coin icon. The labels and the texture path come from the shared
 * STRINGS table, which the static block fills once through the decoding helpers at the end, so the
 * constructor relies on that block having run. animAlfa is the only state kept between frames.
 */
package ru.quateria.cabinet.cases.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.AnimationHelper;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.cases.CaseClient;

public class GuiButtonCase extends GuiButtonAdvanced {

    /**
     * Filled only by the static block; a slot whose decoding fails holds null, and string
     * concatenation then shows it as the text "null".
     */
    private static final String[] STRINGS = new String[5];

    /**
     * Alpha of the inner fill, kept within 0 to 1 by updateAnimation.
     */
    private float animAlfa = 0;
    private ResourceLocation textureButtonCase;
    /**
     * May be null after setCaseClient(null); drawButton then draws only the background.
     */
    private CaseClient caseClient;

    // Texts used by the button, decoded once when the class loads
    static {
        // Each helper prints the stack trace and returns null on any exception, so class loading
        // still succeeds when a text cannot be decoded.
        STRINGS[0] = decryptDesEmptyKey("", "");
        STRINGS[1] = decryptDesWithDigestKey("", "");
        STRINGS[2] = decryptDesWithDigestKey("", "");
        STRINGS[3] = decodeXorString("", "");
        STRINGS[4] = decodeXorString("", "");
    }

    public GuiButtonCase(int buttonId, float x, float y, float widthIn, float heightIn, String buttonText, CaseClient caseClientIn) {
        super(buttonId, x, y, widthIn, heightIn, buttonText);
        this.caseClient = caseClientIn;
        // STRINGS[1] acts as a format pattern with one placeholder for the item's texture name.
        // caseClientIn must be non-null here even though drawButton tolerates null later.
        this.textureButtonCase = new ResourceLocation(STRINGS[0], String.format(STRINGS[1], caseClientIn.getCaseItem().getTexture()));
    }

    @Override
    protected void drawText() {
        super.drawText();
    }

    @Override
    public void drawButton(int mouseX, int mouseY) {
        // Nothing is drawn, and hover is not updated, while the button is invisible.
        if (isNonZero((this.visible ? 1 : 0))) {
            this.hovered = GuiUtils.isInBox(xPosition, yPosition, width, height, mouseX, mouseY);
            this.updateAnimation(this.hovered);
            GuiUtils.drawRectS(xPosition, yPosition, width, height, 0x192B62, 1.0);
            // The inner fill is inset by 1 on each side so the outer rectangle shows as a one-unit
            // border, and its alpha follows the hover fade.
            GuiUtils.drawRectS(xPosition + 1.0F, yPosition + 1.0F, width - 2.0F, height - 2.0F, 0x101E48, animAlfa);
            if (isNotNull(this.caseClient)) {
                // offset is the running top of the next badge; each badge that is drawn pushes it
                // down by ScaleGui.get(28), so the discount badge sits right under the amount
                // badge or takes its place when the amount is 0.
                float offset = this.yPosition + ScaleGui.get(7);
                if (this.caseClient.getAmount() > 0) {
                    GuiUtils.drawRectS(xPosition + ScaleGui.get(6), offset, ScaleGui.get(81), ScaleGui.get(23), 0x192B62, 1.0);
                    GuiUtils.drawRectS(xPosition + ScaleGui.get(6) + 1.0F, offset + 1.0F, ScaleGui.get(81) - 2, ScaleGui.get(23) - 2, 0x101E48, 1.0);
                    GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15), STRINGS[2] + this.caseClient.getAmount(), xPosition + ScaleGui.get(6) + ScaleGui.get(81) / 2.0F, offset + ScaleGui.get(3), 1.0F, 0xFFFFFF);
                    offset += ScaleGui.get(28);
                }
                if (this.caseClient.getCaseItem().getDiscount() > 0) {
                    GuiUtils.drawRectS(xPosition + ScaleGui.get(6), offset, ScaleGui.get(72), ScaleGui.get(30), 0x192B62, 1.0);
                    GuiUtils.drawRectS(xPosition + ScaleGui.get(6) + 1.0F, offset + 1.0F, ScaleGui.get(72) - 2, ScaleGui.get(30) - 2, 0x101E48, 1.0);
                    GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15), STRINGS[3] + this.caseClient.getCaseItem().getDiscount() + STRINGS[4], xPosition + ScaleGui.get(6) + ScaleGui.get(72) / 2.0F, offset + ScaleGui.get(6), 1.0F, 0xFFFFFF);
                    offset += ScaleGui.get(28);
                }
                // The texture is drawn after the badges, so it covers them wherever it is opaque.
                GuiUtils.drawImage(this.textureButtonCase, xPosition, yPosition, width, height, 1.0);
                FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 19);
                GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, this.caseClient.getCaseItem().getName(), xPosition + width / 2.0F, yPosition + ScaleGui.get(175), 1.0F, 0xFFFFFF);
                // The price is centred 10 scaled units left of the tile's middle to leave room for
                // the coin icon on its right.
                float price = xPosition + width / 2.0F - ScaleGui.get(10);
                String priceString = String.valueOf(this.caseClient.getCaseItem().getCurrentPriceClient());
                // Measured with the same size-19 font used to draw the price, so the width matches
                // the drawn text.
                float priceWidth = fontContainer.width(priceString);
                GuiDrawUtils.drawCenteredStringNoXYScale(FontAPI.getFontContainer(ResourceVariables.sansRegular, 19), priceString, price, yPosition + ScaleGui.get(203), 1.0F, 0xF0C000);
                // Because the price is centred on price, its right edge is price + priceWidth / 2;
                // with priceWidth 30 the text spans price-15 to price+15 and the icon starts at
                // price+15.
                GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, price + priceWidth / 2.0F, yPosition + ScaleGui.get(198), ScaleGui.get(31), ScaleGui.get(30), 1.0);
            }
        }
    }

    protected void updateAnimation(boolean hoverState) {
        // The fill fades in only when the button is neither hovered nor active, and fades out
        // otherwise. With an animation speed of 1 each call moves animAlfa by 0.1, so a full fade
        // takes 10 frames.
        if (isZero(hoverState ? 1 : 0) && !isNonZero((active ? 1 : 0))) {
            this.animAlfa += AnimationHelper.getAnimationSpeed() * 0.1f;
            // compareFloatInverse returns a positive value only when animAlfa > 1, so the value is
            // clamped down to 1.
            if (isPositive(compareFloatInverse(this.animAlfa, 1.0f))) {
                this.animAlfa = 1.0f;
            }
        } else {
            this.animAlfa -= AnimationHelper.getAnimationSpeed() * 0.1f;
            // compareFloat returns a negative value only when animAlfa < 0, so the value is
            // clamped up to 0.
            if (isNegative(compareFloat(this.animAlfa, 0.0f))) {
                this.animAlfa = 0.0f;
            }
        }
    }

    public CaseClient getCaseClient() {
        return caseClient;
    }

    /**
     * textureButtonCase stays the one built in the constructor; replacing the client here does not
     * rebuild it.
     */
    public void setCaseClient(CaseClient caseClient) {
        this.caseClient = caseClient;
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static boolean isNotNull(Object o) {
        return o != null;
    }

    private static int compareFloat(float a, float b) {
        if (a < b) {
            return -1;
        }
        return (a == b) ? 0 : 1;
    }

    private static int compareFloatInverse(float a, float b) {
        if (a > b) {
            return 1;
        }
        return (a == b) ? 0 : -1;
    }

    private static boolean isNegative(int n) {
        return n < 0;
    }

    private static boolean isPositive(int n) {
        return n > 0;
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    // Base64-decodes the text, then XORs each char with the repeating key
    private static String decodeXorString(String encoded, String key) {
        // The input is Base64-decoded and read as UTF-8 before the XOR pass works on its chars.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats: with a 3-char key, char index 4 is XORed with key char 1.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return result.toString();
    }

    private static String decryptDesWithDigestKey(String encryptedText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestedKey = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf cuts the digest to the 8 bytes a DES key takes, padding with zeros if
            // the digest were shorter.
            byte[] desKey = Arrays.copyOf(digestedKey, 8);

            SecretKeySpec secretKey = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptDesEmptyKey(String encryptedText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestedKey = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // Unlike decryptDesWithDigestKey, the whole digest is used as the key and the
            // algorithm names come from the literals given here.
            SecretKeySpec secretKey = new SecretKeySpec(digestedKey, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

}
