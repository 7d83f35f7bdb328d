// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.inventory.GuiContainer, a screen showing a container's slots. Keys go to
// NEI's input handlers first, as NEI hooks them in.
package net.minecraft.client.gui.inventory;

import codechicken.nei.guihook.GuiContainerManager;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;

import org.lwjgl.input.Mouse;

public abstract class GuiContainer extends GuiScreen {
    public Container field_147002_h;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public GuiContainer(Container container) {
        this.field_147002_h = container;
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        field_147003_i = (field_146294_l - field_146999_f) / 2;
        field_147009_r = (field_146295_m - field_147000_g) / 2;
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        func_146976_a(partialTicks, mouseX, mouseY);
        super.func_73863_a(mouseX, mouseY, partialTicks);
        // Not offset by the GUI's left and top, unlike Minecraft, so recorded text positions are
        // GUI-relative.
        func_146979_b(mouseX, mouseY);
    }

    protected abstract void func_146976_a(float partialTicks, int mouseX, int mouseY);

    protected void func_146979_b(int mouseX, int mouseY) {
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        if (GuiContainerManager.keyTyped(this, typedChar, keyCode)) {
            return;
        }
        // Only Escape closes here; Minecraft also closes on the inventory key through the player
        // and handles hotbar keys.
        super.func_73869_a(typedChar, keyCode);
        GuiContainerManager.lastKeyTyped(this, typedChar, keyCode);
    }

    @Override
    public void func_146281_b() {
        if (field_146297_k != null && field_146297_k.field_71439_g != null) {
            field_147002_h.func_75134_a(field_146297_k.field_71439_g);
        }
    }

    /** The slot under the mouse pointer now, or null. */
    public Slot getSlotUnderMouse() {
        int x = Mouse.getX() * field_146294_l / field_146297_k.field_71443_c - field_147003_i;
        int y = field_146295_m - Mouse.getY() * field_146295_m / field_146297_k.field_71440_d - 1 - field_147009_r;
        for (Object o : field_147002_h.field_75151_b) {
            Slot slot = (Slot) o;
            if (x >= slot.field_75223_e - 1 && x < slot.field_75223_e + 17 && y >= slot.field_75221_f - 1 && y < slot.field_75221_f + 17) {
                return slot;
            }
        }
        return null;
    }
}
