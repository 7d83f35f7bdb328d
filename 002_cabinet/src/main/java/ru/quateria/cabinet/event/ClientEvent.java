/*
 * Reacts to key input on the client: whenever func_151468_f on the ClientProxy.keyCabinet binding
 * returns true, a newly built GuiCore screen is handed to func_147108_a on the Minecraft instance.
 */
package ru.quateria.cabinet.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.InputEvent;

import net.minecraft.client.Minecraft;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.cabinet.client.ClientProxy;
import ru.quateria.cabinet.gui.GuiCore;

@RegistryEvent
public class ClientEvent {
    @SubscribeEvent
    public void keyInputEvent(InputEvent.KeyInputEvent e) {
        if (ClientProxy.keyCabinet.func_151468_f()) {
            Minecraft.func_71410_x().func_147108_a(new GuiCore());
        }
    }
}
