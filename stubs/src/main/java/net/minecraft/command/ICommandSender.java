// A stand-in for Minecraft 1.7.10: net.minecraft.command.ICommandSender.
package net.minecraft.command;

public interface ICommandSender {
    String func_70005_c_();
}
