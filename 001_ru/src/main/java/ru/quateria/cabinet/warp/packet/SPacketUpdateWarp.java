/*
 * Client-to-server packet that carries a warp id, a new name and a set of warp types. Lombok
 * generates the all-args constructor, getters, equality and toString, and the serializer in this
 * package writes and reads the three fields in their declared order.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.HashSet;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.warp.data.WarpType;

@ElegantPacket
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public final class SPacketUpdateWarp implements ClientToServerPacket {
    private final int id;
    private final String nameNew;
    /**
     * Being a HashSet, duplicate types collapse to one, and the order in which types go on the
     * wire follows the set's iteration order.
     */
    private final HashSet<WarpType> type;

    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {
        });
    }
}
