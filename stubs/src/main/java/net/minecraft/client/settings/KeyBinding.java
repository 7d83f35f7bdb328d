// A stand-in for Minecraft 1.7.10: net.minecraft.client.settings.KeyBinding. A press of the bound key counts
// until func_151468_f takes it.
package net.minecraft.client.settings;

import java.util.ArrayList;
import java.util.List;

public class KeyBinding {
    private static final List<KeyBinding> all = new ArrayList<>();
    private final int keyCode;
    private int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
        all.add(this);
    }

    /** A key was pressed in the world: each binding on it counts one press. */
    public static void onTick(int keyCode) {
        for (KeyBinding binding : all) {
            if (binding.keyCode == keyCode) {
                binding.pressTime++;
            }
        }
    }

    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    public int func_151463_i() {
        return keyCode;
    }
}
