/*
 * Client proxy whose postInit, after the common work, passes Invoke.client a task that registers a
 * ShopAddInputHandler with GuiContainerManager and a CommandCabinet with the client command
 * handler; preInit and Init only delegate to CommonProxy.
 */
package ru.quateria.cabinet.client;

import codechicken.nei.guihook.GuiContainerManager;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraftforge.client.ClientCommandHandler;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.CommandCabinet;
import ru.quateria.cabinet.common.CommonProxy;
import ru.quateria.cabinet.shop.client.ShopAddInputHandler;

public class ClientProxy extends CommonProxy {
    @Override
    public void postInit() {
        // Common setup runs before the client-side registrations below.
        super.postInit();
        Invoke.client(() -> {
            GuiContainerManager.addInputHandler(new ShopAddInputHandler());
            ClientCommandHandler.instance.func_71560_a(new CommandCabinet());
        });
    }

    @Override
    public void preInit(FMLPreInitializationEvent event) {
        super.preInit(event);
    }

    @Override
    public void Init() {
        super.Init();
    }
}
