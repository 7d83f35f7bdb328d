/*
 * Forge GUI handler, created once and registered by Main during Init. On the client it builds a
 * screen for the two negative ids -6 and -5 from the player's inventory; on the server it returns
 * null for every id.
 */
package ru.quateria.cabinet;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.cases.client.gui.GuiCase;
import ru.quateria.cabinet.module.cases.inventory.ContainerCase;
import ru.quateria.cabinet.module.kit.ContainerKit;

public class GuiHandler implements IGuiHandler {
    /**
     * Created lazily on the first getInstance call and reused after that; Main hands this single
     * instance to NetworkRegistry.
     */
    private static GuiHandler instance;

    public static GuiHandler getInstance() {
        if (instance == null) {
            instance = new GuiHandler();
        }
        return instance;
    }

    @Override
    public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        // The lambda ignores the id and returns null, so no server-side container exists for any
        // of these GUIs.
        return Invoke.serverValue(()->{
            return null;
        });

    }

    @Override
    public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
        return Invoke.clientValue(()-> {
            // Any id other than -6 or -5 falls through to the null return below.
            switch (id) {
                // case opening screen
                case -6: {
                    ContainerCase containerCase = new ContainerCase(player.field_71071_by);
                    return new GuiCase(containerCase);
                }
                // kit contents preview
                case -5: {
                    ContainerKit containerKit = new ContainerKit(player.field_71071_by);
                    // The kit preview reuses the vanilla GuiChest, showing the kit container's
                    // lower chest inventory instead of a custom screen.
                    return new GuiChest(player.field_71071_by, containerKit.getLowerChestInventory());
                }
            }
            return null;
        });

    }
}
