package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.gui.GuiModuleGlav;
import ru.quateria.cabinet.module.storage.client.StorageClientHandler;
import ru.quateria.cabinet.module.storage.client.gui.GuiModuleStorage;

/**
 * Server-to-client update that removes the stack stored under its id from the client cache.
 */
@ElegantPacket
@Value
public class PacketRemoveItemStorage implements ServerToClientPacket {
    private int id;

    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(() -> {
            StorageClientHandler.ITEMS.remove(id);
            // As in PacketAddItemStorage, the storage panel is rebuilt only when it is the open one.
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
