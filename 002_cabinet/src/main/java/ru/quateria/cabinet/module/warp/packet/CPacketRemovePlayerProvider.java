/*
 * Names CPacketRemovePlayer as the packet class this provider registers under mod id "cabinet".
 * The cast through raw Class fits that class to the IByteBufSerializable bound.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class CPacketRemovePlayerProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) CPacketRemovePlayer.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
