/*
 * Client-to-server request that carries a group name and a number of months. Lombok's @Value makes
 * the fields private and final and generates the constructor and getters that the serializer uses.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Value;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
@Value
public class PacketBuyGroup implements ClientToServerPacket {
    String group;
    int month;

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {
        });
    }
}
