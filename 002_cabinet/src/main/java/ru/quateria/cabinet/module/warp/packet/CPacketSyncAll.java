/*
 * Replaces the client's whole warp list with the list this packet carries. On receipt, a task
 * given to Invoke.client clears WarpClientHanlder.warpClientArrayList and then adds every received
 * warp in order.
 */
package ru.quateria.cabinet.module.warp.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;

@EqualsAndHashCode
@ToString
@ElegantPacket
public final class CPacketSyncAll implements ServerToClientPacket {

    /**
     * The list is stored as given. The received WarpClient objects themselves become the client's
     * list entries.
     */
    private final ArrayList<WarpClient> warps;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(() -> {
                    // Clearing first makes the result exactly the packet's list and drops warps
                    // left by earlier CPacketAddWarp packets. An empty list leaves the client with
                    // no warps.
                    WarpClientHanlder.warpClientArrayList.clear();
                    WarpClientHanlder.warpClientArrayList.addAll(warps);
                }
        );
    }

    public CPacketSyncAll(ArrayList<WarpClient> warps) {
        this.warps = warps;
    }

    public ArrayList<WarpClient> getWarps() {
        return warps;
    }
}
