/*
 * A server-to-client packet that adds or replaces one stack in the client-side item map under a
 * numeric id, then rebuilds the storage panel if it is open. onReceive hands its work to
 * Invoke.client, which stores the entry in StorageClientHandler.ITEMS and then checks GuiCore,
 * GuiModuleGlav and GuiModuleStorage in turn.
 */
package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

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
public class PacketAddItemStorage implements ServerToClientPacket {
    private int id;
    private ItemStack stack;

    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(() -> {
            // put overwrites any stack already held under the same id, so resending an id replaces
            // its entry rather than adding a second one.
            StorageClientHandler.ITEMS.put(id, stack);
            // initLeftPanel is reached only when all three nested checks match; otherwise the map
            // is updated silently.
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
