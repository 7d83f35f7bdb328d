// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.drawmodule.GuiUtils: hit tests and
// draw calls. There is no window, so nothing is drawn: a texture is bound through the TextureManager (so a missing one
// is logged), and the scissor box is kept so that text wholly outside it is not recorded. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui.drawmodule;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class GuiUtils {
    /** The scissor box in force (x, y, width, height), or null. */
    private static float[] scissor;

    /** Whether the point is in the box; the right and bottom edges are outside. */
    public static boolean isInBox(float x, float y, float width, float height, float pointX, float pointY) {
        return pointX >= x && pointY >= y && pointX < x + width && pointY < y + height;
    }

    public static void drawRectS(double x, double y, double width, double height, int color, double alpha) {
    }

    public static void renderColor(int color, double alpha) {
    }

    public static void drawImageNew(ResourceLocation texture, double x, double y, double width, double height, double alpha) {
        bind(texture);
    }

    public static void drawImage(ResourceLocation texture, double x, double y, double width, double height, double alpha) {
        bind(texture);
    }

    public static void drawItemStackIntoGUINew(ItemStack stack, float x, float y, float scale) {
    }

    public static void glScissorNew(int x, int y, int width, int height, boolean scaled) {
        scissor = new float[]{x, y, width, height};
    }

    public static void glScissor(int x, int y, int width, int height, boolean scaled) {
        glScissorNew(x, y, width, height, scaled);
    }

    public static void disableGlScissor() {
        scissor = null;
    }

    /** Whether a box overlaps the scissor box in force (always, when there is none). */
    static boolean isVisible(float x, float y, float width, float height) {
        return scissor == null || x < scissor[0] + scissor[2] && scissor[0] < x + width
                && y < scissor[1] + scissor[3] && scissor[1] < y + height;
    }

    static void bind(ResourceLocation texture) {
        if (texture != null) {
            Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
        }
    }
}
