// A stand-in for Minecraft 1.7.10: net.minecraft.entity.EntityLivingBase.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityLivingBase extends Entity {
    public float field_70761_aq;
    public float field_70759_as;
    public float field_70758_at;

    public EntityLivingBase(World world) {
        super(world);
    }
}
