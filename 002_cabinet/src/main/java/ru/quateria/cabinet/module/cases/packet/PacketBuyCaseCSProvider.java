/*
 * Ties PacketBuyCaseCS to the mod id "cabinet" for the elegant networking library; the
 * PacketProviderMark annotation marks it as that packet's provider.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketBuyCaseCSProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketBuyCaseCS.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
