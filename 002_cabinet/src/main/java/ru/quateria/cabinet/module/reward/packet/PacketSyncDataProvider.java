/*
 * Tells the elegant networking library, through the IPacketProvider interface, that PacketSyncData
 * is a packet class belonging to the "cabinet" mod id.
 */
package ru.quateria.cabinet.module.reward.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketSyncDataProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncData.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
