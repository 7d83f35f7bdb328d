/*
 * Container screen for editing a case's contents, bound to a ContainerCase. It sizes the panel to
 * 500 by 276 and stretches one texture over it, then titles it with the container's case name. A
 * save button sends CPacketCaseSave to the server and then replaces this screen with GuiCore.
 */
package ru.quateria.cabinet.module.cases.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.cases.inventory.ContainerCase;
import ru.quateria.cabinet.module.cases.packet.CPacketCaseSave;

public class GuiCase extends GuiContainer {

    private static final ResourceLocation avaritiaddonsChestGui = new ResourceLocation("cabinet", "textures/gui/avaritiaddonsChest.png");
    private ContainerCase containerFake;

    public GuiCase(ContainerCase container) {
        super(container);
        containerFake = container;
        // These two values are the panel width and height that the background quad below spans
        // from the panel origin.
        this.field_146999_f = 500;
        this.field_147000_g = 276;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // The button id 0 is what func_146284_a matches on; it sits 100 right of the screen centre
        // and 40 above the bottom edge.
        field_146292_n.add(new GuiButton(0, field_146294_l / 2 + 100, field_146295_m - 40, 80, 20, "Сохранить кейс"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        super.func_146284_a(button);
        if (button.field_146127_k == 0) {
            // The save packet is sent before the screen is switched, so it leaves while this
            // container is still open.
            new CPacketCaseSave().sendToServer();
            field_146297_k.func_147108_a(new GuiCore());
        }
    }

    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(avaritiaddonsChestGui);

        Tessellator tessellator = Tessellator.field_78398_a;
        tessellator.func_78382_b();

        // Texture coordinates run from 0 to 1 on both axes, so the whole image is stretched over
        // the panel whatever its pixel size; vertices go top-left, bottom-left, bottom-right,
        // top-right.
        tessellator.func_78374_a(this.field_147003_i, this.field_147009_r,
                0.0D, 0.0D, 0.0D);
        tessellator.func_78374_a(this.field_147003_i, this.field_147009_r + field_147000_g,
                0.0D, 0.0D, 1.0D);
        tessellator.func_78374_a(this.field_147003_i + field_146999_f,
                this.field_147009_r + field_147000_g, 0.0D, 1.0D, 1.0D);
        tessellator.func_78374_a(this.field_147003_i + field_146999_f, this.field_147009_r,
                0.0D, 1.0D, 0.0D);

        tessellator.func_78381_a();

    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        // The title is drawn at 7,7 relative to the panel, in dark grey.
        this.field_146289_q.func_78276_b("Редактирование кейса: " + containerFake.getCaseName(), 7, 7, 0x404040);
    }
}
