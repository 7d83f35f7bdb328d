/*
 * A client-to-server packet carrying a warp id, a replacement name and a replacement set of
 * WarpType values. equals, hashCode and toString are value-based over all three fields. The id is
 * a primitive, so it is compared with != and added to the hash directly, while the other two
 * fields go through null checks.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.data.WarpType;

@ElegantPacket
public final class SPacketUpdateWarp implements ClientToServerPacket {
    private final int id;
    /**
     * Nothing here rejects null. equals treats two null names as equal, and hashCode gives a null
     * name the value 43.
     */
    private final String nameNew;
    /**
     * The set is stored as passed, without copying, so the caller's set and getType share one
     * instance.
     */
    private final HashSet<WarpType> type;

    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {

        });
    }

    public SPacketUpdateWarp(final int id, final String nameNew, final HashSet<WarpType> type) {
        this.id = id;
        this.nameNew = nameNew;
        this.type = type;
    }

    public int getId() {
        return this.id;
    }

    public String getNameNew() {
        return this.nameNew;
    }

    public HashSet<WarpType> getType() {
        return this.type;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SPacketUpdateWarp)) return false;
        final SPacketUpdateWarp other = (SPacketUpdateWarp) o;
        if (this.getId() != other.getId()) return false;
        final Object this$nameNew = this.getNameNew();
        final Object other$nameNew = other.getNameNew();
        if (this$nameNew == null ? other$nameNew != null : !this$nameNew.equals(other$nameNew)) return false;
        final Object this$type = this.getType();
        final Object other$type = other.getType();
        if (this$type == null ? other$type != null : !this$type.equals(other$type)) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // For id 1 with both other fields null, the hash is ((1*59+1)*59+43)*59+43 = 211440.
        result = result * PRIME + this.getId();
        final Object $nameNew = this.getNameNew();
        result = result * PRIME + ($nameNew == null ? 43 : $nameNew.hashCode());
        final Object $type = this.getType();
        result = result * PRIME + ($type == null ? 43 : $type.hashCode());
        return result;
    }

    public String toString() {
        return "SPacketUpdateWarp(id=" + this.getId() + ", nameNew=" + this.getNameNew() + ", type=" + this.getType() + ")";
    }
}
