// A stand-in for Minecraft 1.7.10: net.minecraft.command.CommandBase. Only the members the cabinet mod calls.
package net.minecraft.command;

public class CommandBase {
}
