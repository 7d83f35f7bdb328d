// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.permission.LuxinfineProvider, the
// permission check. A plain stand-in: a sender (by name) has what was granted to it, nothing by default.
// Only the members the cabinet mod calls, plus grant.
package ru.quateria.Utils.permission;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.command.ICommandSender;

public class LuxinfineProvider {
    private static final Map<String, Set<String>> granted = new HashMap<>();

    public static boolean hasPermission(ICommandSender sender, String permission) {
        return granted.getOrDefault(sender.func_70005_c_(), new HashSet<>()).contains(permission);
    }

    /** Gives the sender of that name the permission. */
    public static void grant(String senderName, String permission) {
        granted.computeIfAbsent(senderName, name -> new HashSet<>()).add(permission);
    }
}
