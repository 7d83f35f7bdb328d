/*
 * Registers PacketSaveShopPromotionConfig with the elegant networking library under mod id
 * "cabinet". The @PacketProviderMark annotation marks this class as a packet provider.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketSaveShopPromotionConfigProvider implements IPacketProvider {
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSaveShopPromotionConfig.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }


}
