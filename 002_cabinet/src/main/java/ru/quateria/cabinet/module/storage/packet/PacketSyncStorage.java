/*
 * A server-to-client packet that replaces the whole client-side item map with the one sent by the
 * server, then rebuilds the storage panel if it is showing. Inside Invoke.client it assigns the
 * map to StorageClientHandler.ITEMS and checks GuiCore, GuiModuleGlav and GuiModuleStorage in turn
 * before calling initLeftPanel.
 */
package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.HashMap;

import lombok.Value;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.gui.GuiModuleGlav;
import ru.quateria.cabinet.module.storage.client.StorageClientHandler;
import ru.quateria.cabinet.module.storage.client.gui.GuiModuleStorage;

@ElegantPacket
@Value
public class PacketSyncStorage implements ServerToClientPacket {
    private HashMap<Integer,ItemStack>  storage;

    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(() -> {
            // The received map object itself becomes ITEMS, so ids absent from it are dropped
            // rather than merged with earlier entries.
            StorageClientHandler.ITEMS = storage;
            if(mc.field_71462_r instanceof GuiCore) {
                GuiCore core = (GuiCore) mc.field_71462_r;
                if(core.getActiveModule() instanceof GuiModuleGlav) {
                    GuiModuleGlav module = (GuiModuleGlav) core.getActiveModule();
                    if(module.getActiveModule() instanceof GuiModuleStorage) {
                        GuiModuleStorage storage = (GuiModuleStorage) module.getActiveModule();
                        storage.initLeftPanel();
                    }
                }
            }
        });
    }

}
