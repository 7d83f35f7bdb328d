/*
 * Names PacketSyncCurrentGroup as the packet class for the elegant networking library and
 * registers it under the mod id "cabinet", like the other providers in this package.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark public class PacketSyncCurrentGroupProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncCurrentGroup.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
