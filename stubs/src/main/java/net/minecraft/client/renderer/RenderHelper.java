// A stand-in for Minecraft 1.7.10: net.minecraft.client.renderer.RenderHelper. Draws nothing.
package net.minecraft.client.renderer;

public class RenderHelper {
    public static void func_74519_b() {
    }

    public static void func_74518_a() {
    }
}
