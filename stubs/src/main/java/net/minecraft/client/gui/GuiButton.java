// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.GuiButton, a labelled box with a hit test.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.SoundHandler;

public class GuiButton {
    public int field_146120_f;
    public int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;
    public boolean field_146124_l = true;
    public boolean field_146125_m = true;

    public GuiButton(int id, int x, int y, int width, int height, String label) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = label;
    }

    public void func_146112_a(Minecraft mc, int mouseX, int mouseY) {
        if (field_146125_m) {
            // Only the label is drawn, at the top-left corner; Minecraft also draws the button's
            // texture and centres the label.
            mc.field_71466_p.func_78276_b(field_146126_j, field_146128_h, field_146129_i, 0xFFFFFF);
        }
    }

    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {
        return field_146124_l && field_146125_m && mouseX >= field_146128_h && mouseY >= field_146129_i
                && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
    }

    public void func_146118_a(int mouseX, int mouseY) {
    }

    public void func_146113_a(SoundHandler soundHandler) {
    }
}
