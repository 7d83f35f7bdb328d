/*
 * Names PacketKitDataServer as the packet class this provider supplies and "cabinet" as the mod id
 * it is registered under.
 */
package ru.quateria.cabinet.module.kit.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketKitDataServerProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketKitDataServer.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
