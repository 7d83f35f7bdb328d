/*
 * A client-to-server packet carrying a warp name and a set of WarpType values. The fields are
 * public and final. Equality, hashing and toString all use both fields, and treat null as a
 * distinct value.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.HashSet;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.warp.data.WarpType;

@ElegantPacket
public final class SPacketCreateWarp implements ClientToServerPacket {
    /**
     * SPacketCreateWarpSerializer reads this field directly rather than through getName. Nothing
     * here rejects null, and equals and hashCode allow for it.
     */
    public final String name;
    /**
     * The set instance passed to the constructor is kept as is and returned by getWarpType, so
     * later changes to that set show up in this packet.
     */
    public final HashSet<WarpType> warpType;

    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {

        });
    }

    public SPacketCreateWarp(final String name, final HashSet<WarpType> warpType) {
        this.name = name;
        this.warpType = warpType;
    }

    public String getName() {
        return this.name;
    }

    public HashSet<WarpType> getWarpType() {
        return this.warpType;
    }

    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof SPacketCreateWarp)) return false;
        final SPacketCreateWarp other = (SPacketCreateWarp) o;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$warpType = this.getWarpType();
        final Object other$warpType = other.getWarpType();
        if (this$warpType == null ? other$warpType != null : !this$warpType.equals(other$warpType)) return false;
        return true;
    }

    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $name = this.getName();
        // A null field contributes 43 instead of its hash. A packet with both fields null hashes
        // to (1*59+43)*59+43 = 6061.
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $warpType = this.getWarpType();
        result = result * PRIME + ($warpType == null ? 43 : $warpType.hashCode());
        return result;
    }

    public String toString() {
        return "SPacketCreateWarp(name=" + this.getName() + ", warpType=" + this.getWarpType() + ")";
    }
}
