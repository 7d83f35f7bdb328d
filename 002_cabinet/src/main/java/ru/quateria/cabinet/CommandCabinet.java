/*
 * Opens the GuiCore screen when run, waiting one second first and then handing the display call to
 * the main client thread; any arguments are ignored.
 */
package ru.quateria.cabinet;

import java.util.concurrent.TimeUnit;

import ml.luxinfine.helper.utils.SchedulerUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import ru.quateria.Utils.LibrariesCore;
import ru.quateria.cabinet.gui.GuiCore;

public class CommandCabinet extends CommandBase {
    @Override
    public String func_71517_b() {
        return "cabinet";
    }

    public String func_71518_a(ICommandSender sender) {
        return "cabinet";
    }

    @Override
    public void func_71515_b(ICommandSender sender, String[] args) {
        // The display call goes through runUsingMainClientThread, so the screen opens on the main
        // client thread wherever the scheduled task runs.
        SchedulerUtils.runTaskLater(() -> {
            LibrariesCore.instance.runUsingMainClientThread(() -> {
                Minecraft.func_71410_x().func_147108_a(new GuiCore());
            });
        }, 1L, TimeUnit.SECONDS);
    }

    public int func_82362_a() {
        return 0;
    }

    public boolean func_71519_b(ICommandSender sender) {
        return true;
    }
}
