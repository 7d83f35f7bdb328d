// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.FontRenderer. Nothing is drawn; the text drawn in a
// frame is kept (string and position) so that the host can print the screen. Every glyph is 6 pixels wide.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {
    /** The text drawn since the frame began, as "text @ x,y". */
    public static final List<String> drawnText = new ArrayList<>();

    /** Keeps one piece of drawn text for the screen print. */
    public static void record(String text, double x, double y) {
        if (text != null && !text.isEmpty()) {
            drawnText.add(String.format("%s @ %d,%d", text, Math.round(x), Math.round(y)));
        }
    }

    public int func_78276_b(String text, int x, int y, int color) {
        record(text, x, y);
        return x + func_78256_a(text);
    }

    public int func_78261_a(String text, int x, int y, int color) {
        return func_78276_b(text, x, y, color);
    }

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }
}
