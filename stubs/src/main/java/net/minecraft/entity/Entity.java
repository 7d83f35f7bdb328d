// A stand-in for Minecraft 1.7.10: net.minecraft.entity.Entity. Only what the cabinet mod and the host stand-in use.
package net.minecraft.entity;

import net.minecraft.crash.CrashReportCategory;
import net.minecraft.world.World;

public class Entity {
    public World field_70170_p;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70129_M;

    public Entity(World world) {
        this.field_70170_p = world;
    }

    public void func_85029_a(CrashReportCategory category) {
        category.func_71507_a("Entity Type", getClass().getSimpleName());
    }
}
