/*
 * Client-to-server packet carrying a case id and an amount. Lombok generates its constructor,
 * getters, equality and toString, and its receive handler, given the sending player, passes a
 * lambda to Invoke.server.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public final class PacketBuyCaseCS implements ClientToServerPacket {

    private final int caseID;
    private final int amount;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {
        });
    }
}
