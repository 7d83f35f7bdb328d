// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.GuiScreen, a screen with buttons that gets the player's input.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l;
    public int field_146295_m;
    protected List field_146292_n = new ArrayList();
    protected FontRenderer field_146289_q;
    private GuiButton selectedButton;

    public void func_146280_a(Minecraft mc, int width, int height) {
        this.field_146297_k = mc;
        this.field_146289_q = mc.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        this.field_146292_n.clear();
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (Object button : new ArrayList<Object>(field_146292_n)) {
            if (button instanceof GuiButton) {
                ((GuiButton) button).func_146112_a(field_146297_k, mouseX, mouseY);
            }
        }
    }

    protected void func_73869_a(char typedChar, int keyCode) {
        if (keyCode == Keyboard.KEY_ESCAPE) {
            // Minecraft also gives the game focus back to the world here.
            field_146297_k.func_147108_a(null);
        }
    }

    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        if (mouseButton != 0) {
            return;
        }
        for (Object o : new ArrayList<Object>(field_146292_n)) {
            GuiButton button = o instanceof GuiButton ? (GuiButton) o : null;
            if (button != null && button.func_146116_c(field_146297_k, mouseX, mouseY)) {
                selectedButton = button;
                // No press sound is played before the action, unlike Minecraft.
                func_146284_a(button);
                return;
            }
        }
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
        if (selectedButton != null && state == 0) {
            selectedButton.func_146118_a(mouseX, mouseY);
            selectedButton = null;
        }
    }

    protected void func_146273_a(int mouseX, int mouseY, int clickedButton, long timeSinceLastClick) {
    }

    protected void func_146284_a(GuiButton button) {
    }

    /** Reads the mouse event now in the queue and hands it on as a click, a release or a drag. */
    public void func_146274_d() {
        int x = Mouse.getEventX() * field_146294_l / field_146297_k.field_71443_c;
        int y = field_146295_m - Mouse.getEventY() * field_146295_m / field_146297_k.field_71440_d - 1;
        int button = Mouse.getEventButton();
        if (Mouse.getEventButtonState()) {
            func_73864_a(x, y, button);
        } else if (button != -1) {
            func_146286_b(x, y, button);
        } else if (Mouse.isButtonDown(0)) {
            // Drags are reported only for the left button, with time 0; Minecraft passes the
            // pressed button and the time since its press.
            func_146273_a(x, y, 0, 0L);
        }
    }

    /** Reads the key event now in the queue and hands it on. */
    public void func_146282_l() {
        if (Keyboard.getEventKeyState()) {
            func_73869_a(Keyboard.getEventCharacter(), Keyboard.getEventKey());
        }
    }

    public void func_73876_c() {
    }

    public void func_146281_b() {
    }

    public static boolean func_146272_n() {
        return Keyboard.isKeyDown(Keyboard.KEY_LSHIFT) || Keyboard.isKeyDown(Keyboard.KEY_RSHIFT);
    }
}
