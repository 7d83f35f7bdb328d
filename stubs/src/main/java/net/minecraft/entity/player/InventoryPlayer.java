// A stand-in for Minecraft 1.7.10: net.minecraft.entity.player.InventoryPlayer.
package net.minecraft.entity.player;

public class InventoryPlayer {
    public EntityPlayer field_70458_d;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
    }
}
