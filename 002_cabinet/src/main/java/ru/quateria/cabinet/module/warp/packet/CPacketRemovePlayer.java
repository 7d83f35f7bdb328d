/*
 * Tells the client to add or drop one name in WarpClientHanlder.playerList, with the remove flag
 * choosing which. The change is passed to Invoke.client. CPacketRemovePlayerSerializer writes the
 * name first and the flag second.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;

@EqualsAndHashCode
@ToString
@ElegantPacket
public final class CPacketRemovePlayer implements ServerToClientPacket {

    private final String player;
    /**
     * True drops the name and false adds it, so this one packet type serves both directions.
     */
    private final boolean remove;

    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(() ->
                {
                    // The flag is read inside the task, so the final field value captured at
                    // construction decides the action.
                    if (remove) WarpClientHanlder.playerList.remove(player);
                    else WarpClientHanlder.playerList.add(player);
                }
        );
    }

    public CPacketRemovePlayer(String player, boolean remove) {
        this.player = player;
        this.remove = remove;
    }

    public String getPlayer() {
        return player;
    }

    public boolean isRemove() {
        return remove;
    }
}
