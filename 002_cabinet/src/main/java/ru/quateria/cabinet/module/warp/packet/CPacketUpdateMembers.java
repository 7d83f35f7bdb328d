/*
 * A server-to-client packet that carries a warp id and a set of member names. On receipt it hands
 * Invoke.client a task that walks WarpClientHanlder.warpClientArrayList. The task sets the members
 * on each warp whose id matches.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.HashSet;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;

/**
 * Lombok builds the constructor from the final fields in declaration order, id then members,
 * matching the serializer's constructor call.
 */
@ElegantPacket
@RequiredArgsConstructor
@EqualsAndHashCode
@ToString
public final class CPacketUpdateMembers implements ServerToClientPacket {
    @Getter private final int id;
    @Getter private final HashSet<String> members;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> WarpClientHanlder.warpClientArrayList.forEach(warp -> {
            // If no warp in the list has this id, the packet changes nothing.
            if (warp.getId() == this.id) {
                warp.setMembers(this.members);
            }
        }));
    }
}
