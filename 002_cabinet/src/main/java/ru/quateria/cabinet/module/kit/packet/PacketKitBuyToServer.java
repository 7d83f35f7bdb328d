package ru.quateria.cabinet.module.kit.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

/**
 * Client-to-server request to buy the kit with this id; the id is the whole payload.
 */
@ElegantPacket
@Value
public class PacketKitBuyToServer implements ClientToServerPacket {
    private int id;

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {
        });
    }
}
