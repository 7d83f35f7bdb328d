/*
 * Tells the elegant networking library, through the @PacketProviderMark marker, that
 * PacketRemoveShopItem is a packet belonging to the mod whose id is "cabinet".
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketRemoveShopItemProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketRemoveShopItem.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }


}
