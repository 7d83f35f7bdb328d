/*
 * This PacketProviderMark provider returns SPacketUpdateMember as the packet class and "cabinet"
 * as its mod id for the elegant networking library.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class SPacketUpdateMemberProvider implements IPacketProvider {

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SPacketUpdateMember.class;
    }

    public String modid() {
        return "cabinet";
    }
}
