// A stand-in for Minecraft 1.7.10: net.minecraft.client.renderer.entity.Render, an entity's renderer. Draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;

public class Render {
    public boolean func_147905_a() {
        return false;
    }

    public void func_76986_a(Entity entity, double x, double y, double z, float yaw, float partialTicks) {
    }
}
