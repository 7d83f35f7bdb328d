// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.GuiOptions, the options screen; "Done" returns to its parent.
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen {
    public final GuiScreen parentScreen;
    public final GameSettings settings;

    public GuiOptions(GuiScreen parent, GameSettings settings) {
        this.parentScreen = parent;
        this.settings = settings;
    }

    @Override
    public void func_73866_w_() {
        // Only Done is added; Minecraft also adds the option buttons.
        field_146292_n.add(new GuiButton(200, field_146294_l / 2 - 100, field_146295_m / 6 + 168, 200, 20, "Done"));
    }

    @Override
    protected void func_146284_a(GuiButton button) {
        if (button.field_146127_k == 200) {
            field_146297_k.func_147108_a(parentScreen);
        }
    }
}
