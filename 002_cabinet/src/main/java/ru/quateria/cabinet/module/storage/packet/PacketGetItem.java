/*
 * A client-to-server packet that carries a set of integer item ids to the server, where onReceive
 * runs its work through Invoke.server.
 */
package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.HashSet;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
@Value
public class PacketGetItem implements ClientToServerPacket {
    /**
     * A HashSet, so each id appears in it at most once.
     */
    private HashSet<Integer> itemIds;

    @Override
    public void onReceive(EntityPlayerMP playerMP) {
        Invoke.server(() -> {

        });
    }

}
