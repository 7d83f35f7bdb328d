/*
 * Sends a single new day number from server to client. On receipt, inside Invoke.client, it
 * overwrites only the current day in the RewardClientHandler singleton and leaves the month and
 * rewards unchanged.
 */
package ru.quateria.cabinet.module.reward.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;
import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.reward.client.RewardClientHandler;

@ElegantPacket
@Value
public final class PacketUpdateDay implements ServerToClientPacket{
    public final int day;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> RewardClientHandler.getInstance().currentDay = day);
    }
}
