/*
 * Client-to-server packet that carries one case id as an int. When the server receives it, its
 * handler runs through Invoke.server, and the sending player is given to onReceive.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
@Value
@AllArgsConstructor
public class PacketOpenCase implements ClientToServerPacket {
    private int caseId;

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(()->{
        });
    }
}
