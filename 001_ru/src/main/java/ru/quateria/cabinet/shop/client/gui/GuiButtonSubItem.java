/*
 * Renders a button labelled with the first entry of a static string table, then paints an item
 * stack over it at its own offset and size. The table is built once at class load: the static
 * block has initTexts decrypt a constant through decryptString, so the label is ready before any
 * constructor reads it.
 */
package ru.quateria.cabinet.shop.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;

public class GuiButtonSubItem extends GuiButtonAdvanced {
    private ItemStack stack;
    private float xStack, yStack, sizeStack;
    
    public GuiButtonSubItem (final int id ,
            final float x ,
            final float y ,
            final float width ,
            final float height ,
    ItemStack stack ,
            final float xStack ,
            final float yStack ,
            final float sizeStack) {
        // texts[0] is already set by class loading, and it is null if decryption failed.
        super(id, x , y, width, height, texts[0]);
        this.stack = stack;
        this.xStack = xStack;
        this.yStack = yStack;
        this.sizeStack = sizeStack;
    }
    
    @Override
    public void drawButton (final int mouseX , final int mouseY) {
        super.drawButton(mouseX, mouseY);
        // Drawn after the base button so the item sits on top; the offsets are added to xPosition
        // and yPosition, so the stack moves with the button.
        GuiUtils.drawItemStackIntoGUINew(this.stack, this.xPosition + this.xStack, this.yPosition + this.yStack,
                this.sizeStack);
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
    
    public ItemStack getStack() {
        return this.stack;
    }
    
    static  {
        initTexts();
    }
    
    private static void initTexts() {
        texts = new String[1];
        texts[0] = decryptString("0WO6rjL2nAo=", "DhIMW");
    }
    
    /**
     * Keep this without an initializer: static initializers run in source order, so one here would
     * overwrite the array the static block built.
     */
    private static String[] texts;
    
}
