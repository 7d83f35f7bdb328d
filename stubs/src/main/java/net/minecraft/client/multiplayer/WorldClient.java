// A stand-in for Minecraft 1.7.10: net.minecraft.client.multiplayer.WorldClient, the client's world; leaving it disconnects.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.world.World;

public class WorldClient extends World {
    public WorldClient() {
        field_72995_K = true;
    }

    public void func_72882_A() {
        Minecraft.func_71410_x().func_71403_a(null);
    }
}
