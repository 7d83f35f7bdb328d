/*
 * Registers the money sync packet with the networking library under the "cabinet" mod id, so it
 * can be matched to its serializer.
 */
package ru.quateria.cabinet.money;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketSyncMoneyProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncMoney.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
