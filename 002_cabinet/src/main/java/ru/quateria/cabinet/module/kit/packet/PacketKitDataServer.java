/*
 * Server-to-client packet carrying the whole kit list. When the client receives it, it replaces
 * the contents of KitClientManager.kitList, which GuiModuleKit reads when it builds its categories
 * and cards.
 */
package ru.quateria.cabinet.module.kit.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.quateria.cabinet.module.kit.Kit;
import ru.quateria.cabinet.module.kit.KitClientManager;

@ElegantPacket
@AllArgsConstructor
@Data
public final class PacketKitDataServer implements ServerToClientPacket {

    private final ArrayList<Kit> kits;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft minecraft) {
        // Clearing first makes the list mirror the packet exactly, so kits no longer sent
        // disappear instead of piling up with duplicates.
        KitClientManager.kitList.clear();
        KitClientManager.kitList.addAll((kits));
    }
}
