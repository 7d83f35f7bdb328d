/*
 * Client-to-server packet with no data; its receive handler, given the sending player, passes a
 * lambda to Invoke.server.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
public class CPacketCaseSave implements ClientToServerPacket {

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {
        });
    }
}
