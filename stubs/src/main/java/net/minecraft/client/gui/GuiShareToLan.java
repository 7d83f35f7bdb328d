// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.GuiShareToLan; "Start LAN World" opens the singleplayer world to LAN.
package net.minecraft.client.gui;

public class GuiShareToLan extends GuiScreen {
    public final GuiScreen parentScreen;

    public GuiShareToLan(GuiScreen parent) {
        this.parentScreen = parent;
    }

    @Override
    public void func_73866_w_() {
        field_146292_n.add(new GuiButton(101, field_146294_l / 2 - 155, field_146295_m - 28, 150, 20, "Start LAN World"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 101) {
            field_146297_k.func_71401_C().setOpenToLan(true);
            field_146297_k.func_147108_a(null);
        }
    }
}
