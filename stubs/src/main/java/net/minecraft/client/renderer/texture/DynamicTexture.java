// A stand-in for Minecraft 1.7.10: net.minecraft.client.renderer.texture.DynamicTexture, a texture made from an image.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;

public class DynamicTexture {
    private static int nextId = 1;
    private final int id = nextId++;
    public final int width;
    public final int height;

    public DynamicTexture(BufferedImage image) {
        this.width = image.getWidth();
        this.height = image.getHeight();
    }

    public int func_110552_b() {
        return id;
    }
}
