/*
 * Registers PacketAddItemClient with the networking library under mod id "cabinet", the same id
 * used by the module's other providers.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

/**
 * Implementation of {@link IPacketProvider} interface. Provides {@link PacketAddItemClient}
 *
 */
@PacketProviderMark
public class PacketAddItemClientProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketAddItemClient.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }

}
