/*
 * Carrying PacketProviderMark, this provider gives the networking library SPacketUpdateWarp as its
 * packet class and "cabinet" as the mod id.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SPacketUpdateWarpProvider implements IPacketProvider {

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SPacketUpdateWarp.class;
    }

    public String modid() {
        return "cabinet";
    }
}
