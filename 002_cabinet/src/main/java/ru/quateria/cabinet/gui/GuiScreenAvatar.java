/*
 * Draws a cabinet panel with the avatar frame, the local player's model, name, group status and
 * SkyCoin balance, plus a button that opens a web page. drawScreen paints the framed background,
 * the avatar image, and then a scissored model drawn by drawPlayer. drawPlayer temporarily
 * overwrites the entity's rotation fields, draws through func_147939_a, and then writes the saved
 * values back. initGui adds the single button, whose position lines up under the three text rows
 * that drawScreen places.
 */
package ru.quateria.cabinet.gui;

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
import ru.quateria.cabinet.module.group.client.GroupClientHandler;
import ru.quateria.cabinet.money.ClientMoneyHandler;
import ru.quateria.cabinet.utils.HttpUtils;

public class GuiScreenAvatar extends GuiSmallScreen {

    public GuiScreenAvatar(float xPos, float yPos, float width, float height) {
        super(xPos, yPos, width, height);
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        // The outer rectangle becomes a 1-pixel border because the next rectangle is inset by 1 on
        // each side (width and height minus 2).
        GuiUtils.drawRectS(this.getXPosition(), this.getYPosition(), this.getWidth(), this.getHeight(), 0x192b62, 1.0D);
        GuiUtils.drawRectS(this.getXPosition() + 1, this.getYPosition() + 1, this.getWidth() - 2, this.getHeight() - 2, 0x101e48, 1.0D);
        GuiUtils.drawImageNew(ResourceVariables.avatar, this.getXPosition() + ScaleGui.get(15), this.getYPosition() + ScaleGui.get(15), ScaleGui.get(126), ScaleGui.get(126), 1.0D);
        // The scissor covers the same 126-by-126 square at offset 15 as the avatar image, so the
        // model is clipped to that frame.
        GuiUtils.glScissorNew((int) GuiScreenAvatar.this.xPosition + ScaleGui.get(15), (int) GuiScreenAvatar.this.yPosition + ScaleGui.get(15), ScaleGui.get(126), ScaleGui.get(126), false);
        // The model origin is at y offset 250, below the frame that ends at 15 + 126 = 141, so
        // only the part of the model that reaches up into the scissored square is visible. Both
        // rotations are 0, which gives the fixed pose traced in drawPlayer.
        drawPlayer(this.xPosition + ScaleGui.get(80), this.getYPosition() + ScaleGui.get(250), ScaleGui.get(110), 0, 0, mc.field_71439_g);
        GuiUtils.disableGlScissor();
        FontContainer fontLinelegendary20b = FontAPI.getFontContainer(ResourceVariables.sansBold, 20);
        GuiDrawUtils.drawStringNoScaleGui(fontLinelegendary20b, Minecraft.func_71410_x().field_71439_g.func_70005_c_(), this.getXPosition() + ScaleGui.get(156), this.getYPosition() + ScaleGui.get(23), 1.0f, 0xffffff);
        // The variable is reused for the regular font at the same size for the two lines that
        // follow.
        fontLinelegendary20b = FontAPI.getFontContainer(ResourceVariables.sansRegular, 20);
        String status = GroupClientHandler.getInstance().currentGroup;
        // The match ignores case, so "Default" is also replaced. Any other group name is shown
        // unchanged.
        if (status.equalsIgnoreCase("default"))
            status = "Игрок";
        GuiDrawUtils.drawStringNoScaleGui(fontLinelegendary20b, String.format("Ваш статус: %s", status), this.getXPosition() + ScaleGui.get(156), this.getYPosition() + ScaleGui.get(51), 1.0f, 0xffffff);
        GuiDrawUtils.drawStringNoScaleGui(fontLinelegendary20b, String.format("SkyCoin: %s", ClientMoneyHandler.getInstance().money), this.getXPosition() + ScaleGui.get(156), this.getYPosition() + ScaleGui.get(78), 1.0f, 0xf0c000);
        // The buttons are drawn last so they sit on top of the panel and text.
        super.drawButtons(mouseX, mouseY, partialTicks);
    }

    @Override
    public void initGui() {
        super.initGui();
        // y offset 107 puts the button below the text rows at 23, 51 and 78, in the same column at
        // x offset 156.
        GuiButtonAnim buttonAnim = new GuiButtonAnim(0, this.getXPosition() + ScaleGui.get(156), this.getYPosition() + ScaleGui.get(107), ScaleGui.get(175), ScaleGui.get(34), "Пополнить баланс");
        buttonAnim.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 15));
        buttonAnim.setColorBackground(0x192b62);
        buttonAnim.setAnimColor(0x26408e);
        buttonAnim.setColorText(0xffffff);
        // The press handler only opens a fixed address through HttpUtils and does not change any
        // state of the screen.
        buttonAnim.setOnPress(guiButtonAdvanced -> {
            HttpUtils.openBrowse("https://cabinet-site.example/index.php?do=cabinet");
        });
        this.buttonList.add(buttonAnim);
    }

    public static void drawPlayer(float x, float y, float scale, float rotationY, float rotationP, EntityLivingBase entity) {
        // The shared RenderManager instance is set up from the current Minecraft objects before
        // drawing, with the entity passed in both entity slots and null as the first argument.
        RenderManager.field_78727_a.func_147938_a(null, Minecraft.func_71410_x().func_110434_K(), Minecraft.func_71410_x().field_71466_p, entity, entity, Minecraft.func_71410_x().field_71474_y, 0);
        GL11.glEnable(2929);
        GL11.glEnable(GL11.GL_COLOR_MATERIAL);
        GL11.glPushMatrix();
        GL11.glTranslatef(x, y, 100);
        // The negative X scale and then the 180-degree turn about Z together flip only the Y axis:
        // x becomes -x, and the turn makes it x again. This leaves the model upright on a GUI
        // whose Y grows downward.
        GL11.glScalef(-scale, scale, scale);
        GL11.glRotatef(180.0F, 0.0F, 0.0F, 1.0F);
        // These five fields are saved so they can be written back after the draw. Without the
        // restore, the entity's own rotation would keep the preview pose.
        float renderYawOffset = entity.field_70761_aq;
        float rotationYaw = entity.field_70177_z;
        float rotationPitch = entity.field_70125_A;
        float prevRotationYawHead = entity.field_70758_at;
        float rotationYawHead = entity.field_70759_as;
        // The helper call runs while the matrix is turned 135 degrees about Y. The turn is undone
        // right after, so the model itself is not rotated by it.
        GL11.glRotatef(135.0F, 0.0F, 1.0F, 0.0F);
        RenderHelper.func_74519_b();
        GL11.glRotatef(-135.0F, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-((float) Math.atan(rotationP / 40.0F)) * 7.5F, 1.0F, 0.0F, 0.0F);
        // With rotationY = 0 this gives atan(-0.5) * 20 ≈ -9.27. Yaw becomes atan(0) * 40 = 0, and
        // pitch and both head fields also become 0, so the default pose faces the viewer.
        entity.field_70761_aq = (float) Math.atan(rotationY / 40.0F - 0.5D) * 20.0F;
        entity.field_70177_z = (float) Math.atan(rotationY / 40.0F) * 40.0F;
        entity.field_70125_A = -((float) Math.atan(rotationP / 40.0F)) * 20.0F;
        entity.field_70759_as = entity.field_70177_z;
        entity.field_70758_at = entity.field_70177_z;
        // The model is shifted along Y by the entity's field_70129_M before drawing.
        GL11.glTranslatef(0.0F, entity.field_70129_M, 0.0F);
        RenderManager.field_78727_a.field_78735_i = 180.0F;
        // The draw is at the local origin with rotation 0 and delta 1.0. Any placement comes from
        // the matrix set up above.
        func_147939_a(entity, 0.0D, 0.0D, 0.0D, 0.0F, 1.0F, RenderManager.field_78727_a);
        // restore the entity's real rotation after rendering the preview
        entity.field_70761_aq = renderYawOffset;
        entity.field_70177_z = rotationYaw;
        entity.field_70125_A = rotationPitch;
        entity.field_70758_at = prevRotationYawHead;
        entity.field_70759_as = rotationYawHead;
        // The matrix pop and the state changes below come after the fields are restored, which
        // undoes the matrix push and the enables made at the start.
        GL11.glPopMatrix();
        RenderHelper.func_74518_a();
        GL11.glDisable(32826);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77476_b);
        GL11.glDisable(GL11.GL_TEXTURE_2D);
        OpenGlHelper.func_77473_a(OpenGlHelper.field_77478_a);
        GL11.glDisable(2929);
    }

    // Renders the entity through the given render manager, reporting failures as a crash report
    public static boolean func_147939_a(Entity entity, double x, double y, double z, float rotation, float delta, RenderManager mgr) {
        // The renderer is declared outside the try so the crash report can record it. It is null
        // if the lookup itself threw.
        Render render = null;
        try {
            render = mgr.func_78713_a(entity);
            // Returns true after a draw, or when func_147905_a() is true and the draw is skipped.
            // When there is no renderer or field_78724_e is null, it returns whether field_78724_e
            // is null.
            if (render != null && mgr.field_78724_e != null) {
                if (!render.func_147905_a()) {
                    try {
                        render.func_76986_a(entity, x, y, z, rotation, delta);
                        return true;
                    } catch (Throwable throwable1) {
                        // The ReportedException thrown here is itself a Throwable, so the outer
                        // catch also handles it. The final report then wraps it with the entity
                        // and renderer sections.
                        throw new ReportedException(CrashReport.func_85055_a(throwable1, "Rendering entity in world"));
                    }
                }
                return true;
            } else return mgr.field_78724_e == null;
        } catch (Throwable throwable3) {
            CrashReport crashreport = CrashReport.func_85055_a(throwable3, "Rendering entity in world");
            CrashReportCategory crashreportcategory = crashreport.func_85058_a("Entity being rendered");
            entity.func_85029_a(crashreportcategory);
            CrashReportCategory crashreportcategory1 = crashreport.func_85058_a("Renderer details");
            crashreportcategory1.func_71507_a("Assigned renderer", render);
            crashreportcategory1.func_71507_a("Location", CrashReportCategory.func_85074_a(x, y, z));
            crashreportcategory1.func_71507_a("Rotation", rotation);
            crashreportcategory1.func_71507_a("Delta", delta);
            throw new ReportedException(crashreport);
        }
    }

}
