// A stand-in for Minecraft 1.7.10: net.minecraft.client.entity.EntityClientPlayerMP, the client's player. Chat it sends goes to
// the host stand-in's server through the sender given to it.
package net.minecraft.client.entity;

import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityClientPlayerMP extends EntityPlayer {
    private final Consumer<String> chatSender;

    public EntityClientPlayerMP(World world, String name, Consumer<String> chatSender) {
        super(world, name);
        this.chatSender = chatSender;
    }

    public void func_71165_d(String message) {
        chatSender.accept(message);
    }
}
