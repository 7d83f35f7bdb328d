/*
 * Sends the full group list to the client, where onReceive replaces the contents of
 * GroupClientHandler's groups list with it.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.Data;
import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;

@ElegantPacket @Data public final class PacketSyncGroup implements ServerToClientPacket {
    private final ArrayList<Group> groups;


    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            // Clearing before addAll makes each sync a full replacement rather than an append, so
            // groups removed on the server also disappear on the client.
            GroupClientHandler.getInstance().groups.clear();
            GroupClientHandler.getInstance().groups.addAll(groups);
        });
    }
}
