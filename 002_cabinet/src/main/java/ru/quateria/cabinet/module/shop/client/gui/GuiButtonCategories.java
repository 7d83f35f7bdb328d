/*
 * Draws a category button's label in a colour chosen from its state and, while the edit flag is
 * set, a second short label near its right edge. drawText replaces the base button's text step,
 * and setEdit toggles the flag so the next draw shows or hides the extra label. That label is
 * texts[0], decrypted once at class load by the static block through decryptString.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;

public class GuiButtonCategories extends GuiButtonAdvanced {
    
    private boolean edit = false;
    
    public GuiButtonCategories(int id, float x, float y, float width,
            float height, String text) {
        super(id, x, y, width, height, text);
        
    }
    
    @Override
    protected void drawText() {
        // A colorText of -1 switches off all text, the edit label included.
        if (isNotEqual(this.colorText, -1)) {
            int textColor;
            
            // Checks run in priority order: disabled wins, the hover colour applies only while not
            // active, then active, then the plain colour. For example, an enabled button that is
            // both hovered and active uses colorTextActive.
            if (isZero(this.enabled ? 1 : 0))
                textColor = this.colorTextDisable;
            else if (isNonZero(this.isHovered() ? 1 : 0) && isZero(this.active ? 1 : 0))
                textColor = this.colorTextHover;
            else if (isNonZero(this.active ? 1 : 0)) textColor = this.colorTextActive;
            else
                textColor = this.colorText;
            
            // The label starts ScaleGui.get(30) in from the left edge, and y is the vertical
            // middle minus the label's text height.
            GuiDrawUtils.drawStringNoScale(this.font, this.displayString,
                    this.xPosition + ScaleGui.get(30),
                    this.yPosition + this.height / 2.0f - this.font.height(this.displayString),
                    this.textScale, textColor);
            
            if (isNonZero(this.edit ? 1 : 0)) {
                // The height is measured from displayString, not texts[0], so both labels share
                // one row and one colour; x is ScaleGui.get(45) left of the right edge.
                GuiDrawUtils.drawStringNoScale(this.font, texts[0],
                        this.xPosition + this.width - ScaleGui.get(45),
                        this.yPosition + this.height / 2.0f - this.font.height(this.displayString),
                        this.textScale, textColor);
            }
        }
    }
    
    // Decodes a Base64 Blowfish-encrypted string, keyed by the MD5 digest of secretKey
    private static String decryptString(final String encString, final String secretKey) {
        
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            SecretKeySpec secretKeySpec = new SecretKeySpec(
                    md5.digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encString.getBytes(StandardCharsets.UTF_8))),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    
    public boolean isEdit() {
        return this.edit;
    }
    
    public void setEdit(final boolean edit) {
        this.edit = edit;
    }
    
    private static boolean isNonZero(final int n) {
        return n!=0;
    }
    
    private static boolean isZero(final int n) {
        return n==0;
    }
    
    private static boolean isNotEqual(final int selectOne,
            
            final int selectTwo) {
        return selectOne!=selectTwo;
    }
    
    static  {
        initTexts();
    }
    
    private static void initTexts() {
        texts = new String[1];
        texts[0] = decryptString("Kdqzf6B9S0o=", "MRcwL");
    }
    
    /**
     * Keep this without an initializer, since static initializers run in source order and one here
     * would replace the array built by the static block.
     */
    private static String[] texts;
    
}
