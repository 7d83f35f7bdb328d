// A stand-in for Minecraft 1.7.10: net.minecraft.client.renderer.entity.RenderManager. One renderer for every entity; draws nothing.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class RenderManager {
    public static final RenderManager field_78727_a = new RenderManager();
    private final Render render = new Render();
    public TextureManager field_78724_e;
    public float field_78735_i;

    public void func_147938_a(World world, TextureManager textureManager, FontRenderer font, EntityLivingBase viewer,
                              Entity pointed, GameSettings settings, float partialTicks) {
        // Only the texture manager is kept; Minecraft also sets the view yaw from the viewer.
        this.field_78724_e = textureManager;
    }

    public Render func_78713_a(Entity entity) {
        return render;
    }
}
