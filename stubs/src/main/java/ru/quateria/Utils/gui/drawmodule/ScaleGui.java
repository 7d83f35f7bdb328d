// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.drawmodule.ScaleGui, the scale
// between the 1920 x 1080 design and the display. update(FULL_HD) fits the design into the display (scale 1 on a
// 1920 x 1080 display); update(s) with any other value sets the scale to s. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui.drawmodule;

import net.minecraft.client.Minecraft;

public class ScaleGui {
    /** Fits the 1920 x 1080 design into the display. */
    public static final float FULL_HD = 0F;
    private static final float DESIGN_WIDTH = 1920F, DESIGN_HEIGHT = 1080F;
    private static float scale = 1F;

    public static void update(float value) {
        scale = value == FULL_HD ? Math.min(displayWidth() / DESIGN_WIDTH, displayHeight() / DESIGN_HEIGHT) : value;
    }

    public static int get(int value) {
        return Math.round(value * scale);
    }

    public static float get(float value) {
        return value * scale;
    }

    /** A design x measured from the left of the design area, which is centred on the display. */
    public static int getCenterX(float x) {
        return Math.round((displayWidth() - DESIGN_WIDTH * scale) / 2F + x * scale);
    }

    public static int getCenterY(float y) {
        return Math.round((displayHeight() - DESIGN_HEIGHT * scale) / 2F + y * scale);
    }

    /** A design x kept at its distance from the display's right edge. */
    public static int getRight(float x) {
        return Math.round(displayWidth() - (DESIGN_WIDTH - x) * scale);
    }

    private static float displayWidth() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? DESIGN_WIDTH : mc.field_71443_c;
    }

    private static float displayHeight() {
        Minecraft mc = Minecraft.func_71410_x();
        return mc == null ? DESIGN_HEIGHT : mc.field_71440_d;
    }
}
