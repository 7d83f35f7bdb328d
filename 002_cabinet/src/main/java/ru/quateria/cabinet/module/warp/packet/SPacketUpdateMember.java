/*
 * Client-to-server packet that carries an int id and a set of member strings. Lombok generates the
 * getters, equality, toString and the constructor taking id then members, which the serializer
 * calls while decoding. onReceive receives the sending player and passes work to Invoke.server.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.HashSet;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
@Getter
@EqualsAndHashCode
@ToString
@AllArgsConstructor
public final class SPacketUpdateMember implements ClientToServerPacket {
    private final int id;
    private final HashSet<String> members;

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {
        });
    }
}
