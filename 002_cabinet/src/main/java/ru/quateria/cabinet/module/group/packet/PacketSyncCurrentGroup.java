/*
 * Server-to-client message that carries one group name. When it arrives, the name is stored as the
 * client's current group.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;

@ElegantPacket
@Value
public class PacketSyncCurrentGroup implements ServerToClientPacket {
    String group;

    @Override
    public void onReceive(Minecraft minecraft) {
        // Goes through Invoke.client instead of being assigned directly, and overwrites whatever
        // group the shared GroupClientHandler instance held before.
        Invoke.client(() -> GroupClientHandler.getInstance().currentGroup = group);
    }
}
