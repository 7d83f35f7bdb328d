/*
 * A server-to-client packet carrying a warp id and a view value. On receipt it hands Invoke.client
 * a task that walks WarpClientHanlder.warpClientArrayList and sets the view on each client-side
 * warp whose id matches. Equality, hashing and the string form use both fields.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;

@ElegantPacket
public final class CPacketUpdateView implements ServerToClientPacket {
    private final int id;
    private final int view;

    public void onReceive(Minecraft minecraft) {
        // If no entry has this id, nothing changes. If several entries share it, every one is
        // updated, since the loop does not stop at the first match.
        Invoke.client(() -> {
            for (WarpClient warpClient : WarpClientHanlder.warpClientArrayList) {
                if (warpClient.getId() == id) {
                    warpClient.setView(view);
                }
            }
        });
    }

    public CPacketUpdateView(final int id, final int view) {
        this.id = id;
        this.view = view;
    }

    public int getId() {
        return this.id;
    }

    public int getView() {
        return this.view;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof CPacketUpdateView)) return false;
        final CPacketUpdateView other = (CPacketUpdateView) o;
        if (this.getId() != other.getId()) return false;
        if (this.getView() != other.getView()) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // Mixes both ints using prime 59, starting from 1. For id 2 and view 5 the result is
        // (1*59+2)*59+5 = 3604.
        result = result * PRIME + this.getId();
        result = result * PRIME + this.getView();
        return result;
    }

    public String toString() {
        return "CPacketUpdateView(id=" + this.getId() + ", view=" + this.getView() + ")";
    }
}
