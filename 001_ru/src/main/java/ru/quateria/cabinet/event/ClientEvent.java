/*
 * Replaces the in-game pause menu with a GuiCore screen whenever the game is about to open it.
 */
package ru.quateria.cabinet.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraftforge.client.event.GuiOpenEvent;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.cabinet.gui.GuiCore;

@RegistryEvent
public class ClientEvent {

    @SubscribeEvent
    public void guiOpen(GuiOpenEvent event) {
        // Reassigning event.gui changes which screen opens, and every other screen passes through
        // unchanged.
        if (event.gui instanceof GuiIngameMenu) event.gui = new GuiCore();
    }
}
