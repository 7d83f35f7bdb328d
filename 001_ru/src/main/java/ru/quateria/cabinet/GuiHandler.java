/*
 * Supplies Forge GUI screens on request. On the client it maps two negative IDs to screens built
 * around the player's inventory, while the server side returns null for every ID, so no server
 * container is ever created. One lazily created instance is shared and is the object Main
 * registers with the network registry.
 */
package ru.quateria.cabinet;

import cpw.mods.fml.common.network.IGuiHandler;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.cases.client.gui.GuiCase;
import ru.quateria.cabinet.cases.inventory.ContainerCase;
import ru.quateria.cabinet.kit.ContainerKit;

public class GuiHandler implements IGuiHandler   {
    private static GuiHandler instance;
    @Override
    public Object getClientGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return Invoke.clientValue(() -> {
            // Only IDs -6 and -5 are handled. Any other ID falls through to null, which gives no
            // screen.
            switch (ID)   {
                case -6: {
                    ContainerCase container = new ContainerCase(player.field_71071_by);
                    return new GuiCase(container);
                }
                case -5: {
                    ContainerKit container = new ContainerKit(player.field_71071_by);
                    // The kit container is shown in the plain chest screen, using the container's
                    // lower chest inventory as the chest contents.
                    return new GuiChest(player.field_71071_by, container.getLowerChestInventory());
                }
            }
            return null;
        });
    }

    @Override
    public Object getServerGuiElement(int ID, EntityPlayer player, World world, int x, int y, int z) {
        return Invoke.serverValue(() -> null);
    }

    public static GuiHandler getInstance()   {
        // The instance is created on the first call and reused afterwards.
        if (isNull(instance)) instance = new GuiHandler();
        return instance;
    }

    private static boolean isNull(Object o) {
        return o == null;
    }
}
