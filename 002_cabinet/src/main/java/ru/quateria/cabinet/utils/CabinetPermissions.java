/*
 * Decides whether a command sender may edit: anyone passes when the workspace flag is set,
 * otherwise the permission provider is asked.
 */
package ru.quateria.cabinet.utils;

import net.minecraft.command.ICommandSender;

import ru.quateria.Utils.permission.LuxinfineProvider;
import ru.quateria.cabinet.Main;

public final class CabinetPermissions {
    private CabinetPermissions() {
    }

    public static final String EDITOR_PERMISSION = "cabinet.editor";

    public static boolean hasEditorPermission(ICommandSender sender) {
        // Short-circuits, so the provider is not consulted at all in workspace mode.
        return Main.WORKSPACE || LuxinfineProvider.hasPermission(sender, EDITOR_PERMISSION);
    }
}
