/*
 * Points the elegant networking library at PacketSyncGroup as its packet class and ties it to the
 * mod id "cabinet" through getPacketClass and modid.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark public class PacketSyncGroupProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncGroup.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
