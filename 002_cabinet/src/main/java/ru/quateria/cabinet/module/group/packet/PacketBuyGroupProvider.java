/*
 * Tells the elegant networking library that PacketBuyGroup is the packet class to handle and
 * registers it under the mod id "cabinet" through getPacketClass and modid.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark public class PacketBuyGroupProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketBuyGroup.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
