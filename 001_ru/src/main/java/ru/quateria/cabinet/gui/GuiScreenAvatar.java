/*
 * Draws a profile panel for the local player: a bordered background, a 3D model of the player
 * clipped into a square frame, the player's name, a group label and a money amount, plus one
 * button that opens a browser address. All displayed text comes from the STRINGS table, which the
 * static initializer fills once through three decoding helpers. Each frame, drawScreen reads live
 * values from GroupClientHandler and ClientMoneyHandler and hands the model to drawPlayer.
 * drawPlayer temporarily rewrites the entity's rotation fields and renders it through
 * func_147939_a. The button only appears after initGui has added it to buttonList.
 */
package ru.quateria.cabinet.gui;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.crash.CrashReport;
import net.minecraft.crash.CrashReportCategory;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.ReportedException;

import org.lwjgl.opengl.GL11;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiSmallScreen;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.group.client.GroupClientHandler;
import ru.quateria.cabinet.money.ClientMoneyHandler;
import ru.quateria.cabinet.utils.HttpUtils;

public class GuiScreenAvatar extends GuiSmallScreen {

    /**
     * Outer panel colour, also used as the button's resting background. Because the inner
     * rectangle covers all but one pixel on each side, it shows on screen only as a 1-pixel
     * border.
     */
    private static final int bgColor = 0x192b62;
    private static final int avatarBgColor = 0x101e48;
    private static final int NICK_COLOR = 0xFFFFFF;
    private static final int MONEY_COLOR = 0xf0c000;
    private static final int LOGOUT_COLOR = 0xFFFFFF;

    // Texts are stored encrypted and decoded when the class is loaded
    private static final String[] STRINGS = new String[14];

    static {
        // Each slot is decoded exactly once at class load. If a helper fails it returns null, so
        // that slot stays null for the life of the class. Index positions are fixed by their
        // readers: 0 to 3 in drawScreen, 4 and 13 in initGui, 5 to 12 in func_147939_a.
        STRINGS[0] = decryptDes("", "");
        STRINGS[1] = decryptDes("", "");
        STRINGS[2] = decryptXorBase64("", "");
        STRINGS[3] = decryptDes("", "");
        STRINGS[4] = decryptXorBase64("", "");
        STRINGS[5] = decryptXorBase64("", "");
        STRINGS[6] = decryptDes("", "");
        STRINGS[7] = decryptXorBase64("", "");
        STRINGS[8] = decryptXorBase64("", "");
        STRINGS[9] = decryptXorBase64("", "");
        STRINGS[10] = decryptXorBase64("", "");
        STRINGS[11] = decryptXorBase64("", "");
        STRINGS[12] = decryptWithDigestKey("", "");
        STRINGS[13] = decryptWithDigestKey("", "");
    }

    public GuiScreenAvatar(float x, float y, float w, float h) {
        super(x, y, w, h);
    }

    @Override
    public void initGui() {
        super.initGui();
        GuiButtonAnim buttonLogout;
        // Position and size go through ScaleGui, so the button keeps its place relative to the
        // panel at any GUI scale. Its left edge at 156 lines up with the text column drawn in
        // drawScreen.
        buttonList.add(buttonLogout = new GuiButtonAnim(0, getXPosition() + ScaleGui.get(156), getYPosition() + ScaleGui.get(107), ScaleGui.get(175), ScaleGui.get(34), STRINGS[4]));
        buttonLogout.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15));
        buttonLogout.setColorBackground(bgColor);
        // The animation colour is set separately from the background, so hover feedback stays
        // visible against a background that matches the panel.
        buttonLogout.setAnimColor(0x26408e);
        buttonLogout.setColorText(LOGOUT_COLOR);
        // The lambda reads STRINGS[13] when the button is pressed, not when it is built. It opens
        // that value in the system browser.
        buttonLogout.setOnPress(m -> HttpUtils.openBrowse(STRINGS[13]));
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        //BG
        GuiUtils.drawRectS(getXPosition(), getYPosition(), getWidth(), getHeight(), bgColor, 1.0);
        // The inner rectangle is inset by 1 and shrunk by 2 in each dimension. That leaves a
        // 1-pixel frame of bgColor on every side; for example, a width of 200 becomes 198 starting
        // at x+1.
        GuiUtils.drawRectS(getXPosition() + 1, getYPosition() + 1, getWidth() - 2, getHeight() - 2, avatarBgColor, 1.0);
        //AVATAR
        GuiUtils.drawImageNew(ResourceVariables.avatar, getXPosition() + ScaleGui.get(15), getYPosition() + ScaleGui.get(15), ScaleGui.get(126), ScaleGui.get(126), 1.0);
        // The scissor box matches the avatar image exactly (offset 15, size 126). Any part of the
        // player model outside the frame is therefore cut off. It has to be disabled right after
        // drawPlayer, or the text and buttons would be clipped too.
        GuiUtils.glScissorNew((int) xPosition + ScaleGui.get(15), (int) yPosition + ScaleGui.get(15), ScaleGui.get(126), ScaleGui.get(126), false);
        // The model's anchor is placed at y+250, well below the frame's bottom edge at y+141, at
        // scale 110. Mouse offsets of zero keep the pose fixed instead of following the cursor.
        drawPlayer(xPosition + ScaleGui.get(80), getYPosition() + ScaleGui.get(250), ScaleGui.get(110), 0, 0, mc.field_71439_g);
        GuiUtils.disableGlScissor();
        //INFO
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 20);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, Minecraft.func_71410_x().field_71439_g.func_70005_c_(), getXPosition() + ScaleGui.get(156), getYPosition() + ScaleGui.get(23), 1, NICK_COLOR);

        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 20);
        String group = GroupClientHandler.getInstance().currentGroup;
        // The group name is compared case-insensitively with STRINGS[0] and, on a match, replaced
        // by STRINGS[1] before formatting.
        if (group.equalsIgnoreCase(STRINGS[0])) {
            group = STRINGS[1];
        }
        // Name, group and money sit on rows at y offsets 23, 51 and 78, all in the same column at
        // x+156.
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, String.format(STRINGS[2], group) , getXPosition() + ScaleGui.get(156), getYPosition() + ScaleGui.get(51), 1, NICK_COLOR);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer, String.format(STRINGS[3], ClientMoneyHandler.getInstance().money) , getXPosition() + ScaleGui.get(156), getYPosition() + ScaleGui.get(78), 1, MONEY_COLOR);
        //BUTTONS
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    /**
     * Every rotation field it changes on the entity is saved first and restored after rendering,
     * so the live player's orientation is unchanged once it returns. It calls RenderManager's
     * setup method first so the shared RenderManager is ready for this entity.
     */
    public static void drawPlayer(float posX, float posY, float scale, float mouseX, float mouseY, EntityLivingBase entity) {
        RenderManager.field_78727_a.func_147938_a(null, Minecraft.func_71410_x().func_110434_K(), Minecraft.func_71410_x().field_71466_p, entity, entity, Minecraft.func_71410_x().field_71474_y, 0.0F);
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(posX, posY, 100.0F);
        // The negative x scale mirrors the model horizontally, and the 180-degree turn about z
        // flips it upright in screen space.
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        float savedRenderYawOffset = entity.field_70761_aq;
        float savedRotationYaw = entity.field_70177_z;
        float savedRotationPitch = entity.field_70125_A;
        float savedPrevRotationYawHead = entity.field_70758_at;
        float savedRotationYawHead = entity.field_70759_as;
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        // atan keeps the tilt bounded however far the mouse moves: mouseY of 40 gives atan(1) ×
        // 7.5, about 5.9 degrees.
        GL11.glRotatef(-(float) Math.atan(mouseY / 40.0F) * 7.5F, 1.0F, 0.0F, 0.0F);
        // With mouseX 0, as drawScreen passes, this gives atan(-0.5) × 20, about -9.3, while yaw,
        // head yaw and pitch all come out 0.
        entity.field_70761_aq = (float) Math.atan(mouseX / 40.0F - 0.5) * 20.0F;
        entity.field_70177_z = (float) Math.atan(mouseX / 40.0F) * 40.0F;
        entity.field_70125_A = -(float) Math.atan(mouseY / 40.0F) * 20.0F;
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;
        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
        // Fixing the RenderManager's view yaw at 180 makes the model face the viewer whatever
        // direction the real camera points.
        RenderManager.field_78727_a.field_78735_i = 180.0F;
        func_147939_a(entity, 0.0, 0.0, 0.0, 0.0F, 1.0F, RenderManager.field_78727_a);
        entity.field_70761_aq = savedRenderYawOffset;
        entity.field_70177_z = savedRotationYaw;
        entity.field_70125_A = savedRotationPitch;
        entity.field_70758_at = savedPrevRotationYawHead;
        entity.field_70759_as = savedRotationYawHead;
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        GL11.glDisable(32826);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(3553);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glDisable(2929);
    }

    /**
     * Returns false only when no renderer exists for the entity while field_78724_e is set. It
     * returns true when rendering ran, when the renderer's func_147905_a check skipped it, or when
     * field_78724_e is null.
     */
    public static boolean func_147939_a(Entity entity, double x, double y, double z, float yaw, float partialTicks, RenderManager renderManager) {
        Render render = null;
        try {
            render = renderManager.func_78713_a(entity);
            if (render != null && renderManager.field_78724_e != null) {
                if (!render.func_147905_a()) {
                    try {
                        render.func_76986_a(entity, x, y, z, yaw, partialTicks);
                    } catch (Throwable renderError) {
                        // This ReportedException is thrown inside the outer try. The outer catch
                        // then wraps it again as the cause of a second, more detailed crash
                        // report.
                        throw new ReportedException(CrashReport.func_85055_a(renderError, STRINGS[5]));
                    }
                }
            } else if (renderManager.field_78724_e != null) {
                return false;
            }
            return true;
        } catch (Throwable error) {
            // Builds the crash report with one section filled by the entity itself and one listing
            // the renderer, coordinates, yaw and partial ticks. It then rethrows, so this method
            // never swallows a failure.
            CrashReport crashReport = CrashReport.func_85055_a(error, STRINGS[6]);
            CrashReportCategory entityCategory = crashReport.func_85058_a(STRINGS[7]);
            entity.func_85029_a(entityCategory);
            CrashReportCategory rendererCategory = crashReport.func_85058_a(STRINGS[8]);
            rendererCategory.func_71507_a(STRINGS[9], render);
            rendererCategory.func_71507_a(STRINGS[10], CrashReportCategory.func_85074_a(x, y, z));
            rendererCategory.func_71507_a(STRINGS[11], yaw);
            rendererCategory.func_71507_a(STRINGS[12], partialTicks);
            throw new ReportedException(crashReport);
        }
    }

    /**
     * Base64-decodes the input, reads the bytes as UTF-8, then XORs each character with the key,
     * cycling through it. With a 3-character key, the character at index 4 uses key character 4 %
     * 3 = 1.
     */
    private static String decryptXorBase64(String base64EncryptedData, String xorKey) {
        byte[] decodedBytes = Base64.getDecoder().decode(base64EncryptedData.getBytes(StandardCharsets.UTF_8));
        String base64String = new String(decodedBytes, StandardCharsets.UTF_8);

        StringBuilder decryptedString = new StringBuilder();
        int keyLength = xorKey.length();
        int keyIndex = 0;
        for (char c : base64String.toCharArray()) {
            char decryptedChar = (char) (c ^ xorKey.charAt(keyIndex % keyLength));
            decryptedString.append(decryptedChar);
            keyIndex++;
        }
        return decryptedString.toString();
    }

    private static String decryptDes(String encryptedData, String key) {
        try {
            // The digest output is truncated to 8 bytes because DES takes an 8-byte key.
            byte[] keyBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), 8);

            SecretKeySpec secretKey = new SecretKeySpec(keyBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedData);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String decryptWithDigestKey(String encryptedData, String key) {
        try {
            // Unlike decryptDes, the whole digest is used as the key with no truncation, so the
            // key length equals the digest length.
            byte[] digestedKey = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKey = new SecretKeySpec(digestedKey, "");

            Cipher cipher = Cipher.getInstance("");

            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decodedData = Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8));
            byte[] decryptedBytes = cipher.doFinal(decodedData);
            return new String(decryptedBytes, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

}
