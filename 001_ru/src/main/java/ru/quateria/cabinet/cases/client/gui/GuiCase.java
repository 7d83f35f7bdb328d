/*
 * Shows a container screen for a case: the constructor fixes the panel size at 500 by 276,
 * func_73866_w_ adds a button whose click sends a CPacketCaseSave to the server, func_146979_b
 * writes a prefix followed by the container's case name, and func_146976_a stretches one texture
 * over the whole panel. The prefix, button label and texture location come from the static STRINGS
 * table, which is decoded once at class load by the helpers at the end.
 */
package ru.quateria.cabinet.cases.client.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.cabinet.cases.inventory.ContainerCase;
import ru.quateria.cabinet.cases.packet.CPacketCaseSave;

public class GuiCase extends GuiContainer {

    /**
     * Slot 0 is the button label, slot 1 the title prefix, slots 2 and 3 build the texture
     * location; a slot is null if its decoding failed.
     */
    private static final String[] STRINGS = new String[4];
    private static final ResourceLocation avaritiaddonsChestGui;
    /**
     * The same container passed to super, kept with its concrete type so getCaseName can be called
     * on it.
     */
    private ContainerCase containerFake;

    // Texts and the texture location, decoded once when the class loads
    static {
        STRINGS[0] = decryptDes("", "");
        STRINGS[1] = decodeXorString("", "");
        STRINGS[2] = decryptWithDigestKey("", "");
        STRINGS[3] = decryptDes("", "");
        // Built after slots 2 and 3 are filled, so the order of these lines matters.
        avaritiaddonsChestGui = new ResourceLocation(STRINGS[2], STRINGS[3]);
    }

    public GuiCase(ContainerCase inventorySlotsIn) {
        super(inventorySlotsIn);
        this.containerFake = inventorySlotsIn;
        // These two values give the quad size drawn in func_146976_a, 500 wide and 276 high.
        this.field_146999_f = 500;
        this.field_147000_g = 276;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The id 0 given here is the one func_146284_a checks. The button is 80 by 20; with
        // field_146294_l of 400 and field_146295_m of 240 its corner lands at 300, 192.
        this.field_146292_n.add(new GuiButton(0, this.field_146294_l / 2 + 100, this.field_146295_m / 4 + 120 + 12, 80, 20, STRINGS[0]));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        // Only the button with id 0 sends the save packet; any other id only reaches the
        // superclass handling.
        if (isZero(button.field_146127_k)) {
            new CPacketCaseSave().sendToServer();
        }
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        this.field_146289_q.func_78276_b(STRINGS[1] + this.containerFake.getCaseName(), 7, 7, 4210752);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
        // The colour is reset to opaque white so the texture is drawn with its own colours.
        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(avaritiaddonsChestGui);
        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();
        // Four vertices with texture coordinates from 0 to 1 map the whole texture onto the quad,
        // stretching it to 500 by 276 from the corner at field_147003_i, field_147009_r.
        tessellator.func_78374_a((double) this.field_147003_i, (double) (this.field_147009_r), 0.0D, 0.0D, 0.0D);
        tessellator.func_78374_a((double) this.field_147003_i, (double) (this.field_147009_r + this.field_147000_g), 0.0D, 0.0D, 1.0D);
        tessellator.func_78374_a((double) (this.field_147003_i + this.field_146999_f), (double) (this.field_147009_r + this.field_147000_g), 0.0D, 1.0D, 1.0D);
        tessellator.func_78374_a((double) (this.field_147003_i + this.field_146999_f), (double) (this.field_147009_r), 0.0D, 1.0D, 0.0D);
        tessellator.func_78381_a();
    }

    private static boolean isZero(int n) {
        return n == 0;
    }

    private static String decryptDes(String encryptedText, String key) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestedKey = md.digest(key.getBytes(StandardCharsets.UTF_8));
            // Arrays.copyOf cuts the digest to the 8 bytes a DES key takes.
            byte[] desKey = Arrays.copyOf(digestedKey, 8);

            SecretKeySpec secretKey = new SecretKeySpec(desKey, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            // 2 is the value of Cipher.DECRYPT_MODE.
            cipher.init(2, secretKey);

            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8));
            byte[] decrypted = cipher.doFinal(encryptedBytes);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String decryptWithDigestKey(String encodedString, String secretKey) {
        try {
            MessageDigest md = MessageDigest.getInstance("");
            byte[] digestOfPassword = md.digest(secretKey.getBytes(StandardCharsets.UTF_8));
            // Unlike decryptDes, the whole digest is used as the key and the algorithm names come
            // from the literals given here; any failure is printed and returns null.
            SecretKeySpec secretKeySpec = new SecretKeySpec(digestOfPassword, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] encryptedData = Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedData = cipher.doFinal(encryptedData);
            return new String(decryptedData, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Base64-decodes the text, then XORs each char with the repeating key
    private static String decodeXorString(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats over the decoded chars: with a 3-char key, char index 4 is XORed
            // with key char 1.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return result.toString();
    }

}
