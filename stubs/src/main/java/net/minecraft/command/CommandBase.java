// A stand-in for Minecraft 1.7.10: net.minecraft.command.CommandBase.
package net.minecraft.command;

public abstract class CommandBase implements ICommand {
    public int func_82362_a() {
        return 4;
    }

    @Override
    public boolean func_71519_b(ICommandSender sender) {
        // Always false, unlike Minecraft's sender check.
        return false;
    }
}
