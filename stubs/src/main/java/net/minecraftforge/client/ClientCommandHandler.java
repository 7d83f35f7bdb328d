// A stand-in for Minecraft Forge 1.7.10: net.minecraftforge.client.ClientCommandHandler, the commands run on the
// client. A line whose command is not registered here is left to the server (0 is returned). Each line is logged.
package net.minecraftforge.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ClientCommandHandler {
    private static final Logger LOGGER = LogManager.getLogger("ClientCommandHandler");
    public static final ClientCommandHandler instance = new ClientCommandHandler();
    private final Map<String, ICommand> commands = new HashMap<>();
    /** Every line handed to the handler, in order. */
    public final List<String> lines = new ArrayList<>();

    public ICommand func_71560_a(ICommand command) {
        commands.put(command.func_71517_b(), command);
        return command;
    }

    public Map<String, ICommand> func_71555_a() {
        return commands;
    }

    public int func_71556_a(ICommandSender sender, String message) {
        lines.add(message);
        String[] words = message.trim().replaceFirst("^/", "").split(" ");
        ICommand command = commands.get(words[0]);
        LOGGER.info("Client command handler got {}{}", message, command == null ? " (no such client command)" : "");
        if (command == null || !command.func_71519_b(sender)) {
            return 0;
        }
        command.func_71515_b(sender, Arrays.copyOfRange(words, 1, words.length));
        return 1;
    }
}
