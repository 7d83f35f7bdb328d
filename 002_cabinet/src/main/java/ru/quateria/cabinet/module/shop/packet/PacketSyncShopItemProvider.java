/*
 * Registers PacketSyncShopItem with the elegant networking library under mod id "cabinet", marked
 * as a packet provider by @PacketProviderMark.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketSyncShopItemProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncShopItem.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }


}
