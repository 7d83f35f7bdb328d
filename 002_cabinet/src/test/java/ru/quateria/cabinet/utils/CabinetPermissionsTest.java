package ru.quateria.cabinet.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.URL;
import java.net.URLClassLoader;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.launchwrapper.Launch;

import org.junit.jupiter.api.Test;

import ru.quateria.Utils.permission.LuxinfineProvider;
import ru.quateria.cabinet.Game;
import ru.quateria.cabinet.Main;

/**
 * The editor permission: granted through the permission provider, or everyone's in a workspace.
 */
class CabinetPermissionsTest {
    @Test
    void editorWhenGrantedOrInAWorkspace() throws Exception {
        EntityPlayer player = Game.start().field_71439_g;
        EntityPlayer editor = new EntityPlayer(player.field_70170_p, "Editor");
        LuxinfineProvider.grant("Editor", CabinetPermissions.EDITOR_PERMISSION);

        // WORKSPACE must be false here, or the plain player's denial would not separate the grant
        // from the workspace rule.
        assertFalse(Main.WORKSPACE);
        assertTrue(CabinetPermissions.hasEditorPermission(editor));
        assertFalse(CabinetPermissions.hasEditorPermission(player));
        assertTrue(hasEditorPermissionInWorkspace(player));
    }

    /**
     * Main.WORKSPACE is read from Launch.blackboard once, when Main loads: the mod's classes are loaded anew, as a
     * deobfuscated workspace's launch would, with the blackboard saying so.
     */
    private static boolean hasEditorPermissionInWorkspace(ICommandSender sender) throws Exception {
        // Map.put returns the earlier value, kept so the finally block can put it back; null means
        // the key was absent.
        Object before = Launch.blackboard.put("fml.deobfuscatedEnvironment", true);
        URL mod = Main.class.getProtectionDomain().getCodeSource().getLocation();
        // The parent is the test's own loader, so Launch, Minecraft and the provider stay the
        // classes the test uses, and the blackboard written above is the one the fresh Main reads.
        try (URLClassLoader loader = new URLClassLoader(new URL[] {mod}, CabinetPermissionsTest.class.getClassLoader()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    // Classes under ru.quateria.cabinet. are defined again from the mod's code
                    // location instead of being delegated, so a new Main is initialised.
                    // findLoadedClass is checked first because defining one class twice in a
                    // loader throws a LinkageError.
                    return loaded != null ? loaded : name.startsWith("ru.quateria.cabinet.") ? findClass(name) : super.loadClass(name, resolve);
                }
            }
        }) {
            // Reflection is needed because the reloaded CabinetPermissions is a different class
            // from the one compiled against. The sender still fits because ICommandSender comes
            // from the parent loader.
            return (Boolean) loader.loadClass(CabinetPermissions.class.getName())
                    .getMethod("hasEditorPermission", ICommandSender.class).invoke(null, sender);
        } finally {
            // The key is removed and any earlier value put back, so the blackboard is left as it
            // was found.
            Launch.blackboard.remove("fml.deobfuscatedEnvironment");
            if (before != null) {
                Launch.blackboard.put("fml.deobfuscatedEnvironment", before);
            }
        }
    }
}
