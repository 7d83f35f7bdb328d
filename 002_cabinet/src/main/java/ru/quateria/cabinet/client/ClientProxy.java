/*
 * Client half of the proxy pair, and each hook calls the CommonProxy version first. Init registers
 * the F4 key binding. postInit adds a shop input handler to NEI's container manager and registers
 * the cabinet command with the client command handler, so the command runs on the client.
 */
package ru.quateria.cabinet.client;

import codechicken.nei.guihook.GuiContainerManager;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.client.ClientCommandHandler;

import org.lwjgl.input.Keyboard;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.CommandCabinet;
import ru.quateria.cabinet.common.CommonProxy;
import ru.quateria.cabinet.module.shop.client.ShopAddInputHandler;

public class ClientProxy extends CommonProxy {

    /**
     * Created when the class loads, with F4 as its default key, and registered exactly once in
     * Init under the gameplay category.
     */
    public static KeyBinding keyCabinet = new KeyBinding("Кабинет", Keyboard.KEY_F4, "key.categories.gameplay");


    @Override
    public void preInit(FMLPreInitializationEvent e) {
        super.preInit(e);

    }

    @Override
    public void Init() {
        super.Init();
        ClientRegistry.registerKeyBinding(keyCabinet);
    }

    @Override
    public void postInit() {
        super.postInit();
        // Both registrations happen inside Invoke.client during postInit, after every mod has
        // finished Init.
        Invoke.client(()->{
            GuiContainerManager.addInputHandler(new ShopAddInputHandler());
            ClientCommandHandler.instance.func_71560_a(new CommandCabinet());
        });
    }
}
