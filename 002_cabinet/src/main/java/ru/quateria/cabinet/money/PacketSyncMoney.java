/*
 * Server-to-client packet carrying one money amount, which it stores in the client's money holder
 * on arrival.
 */
package ru.quateria.cabinet.money;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.client.Minecraft;

@ElegantPacket
@AllArgsConstructor
@Data
public final class PacketSyncMoney implements ServerToClientPacket {
    private final int money;

    @Override
    public void onReceive(Minecraft minecraft) {
        // Overwrites rather than adds, so the latest packet always wins.
        ClientMoneyHandler.getInstance().money = money;
    }
}
