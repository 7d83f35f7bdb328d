// A stand-in for Minecraft 1.7.10: net.minecraft.world.World.
package net.minecraft.world;

public class World {
    public boolean field_72995_K;
}
