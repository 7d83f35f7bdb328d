/*
 * Server-to-client packet with no fields, so its whole meaning lies in arriving. On the client its
 * handler is run through Invoke.client.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
@Value
@AllArgsConstructor
public class PacketOpenMenu implements ServerToClientPacket {
    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(()->{
        });
    }
}
