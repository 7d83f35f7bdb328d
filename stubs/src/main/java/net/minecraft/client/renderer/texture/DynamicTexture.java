// A stand-in for Minecraft 1.7.10: net.minecraft.client.renderer.texture.DynamicTexture. Only the members the cabinet mod calls.
package net.minecraft.client.renderer.texture;

public class DynamicTexture {
}
