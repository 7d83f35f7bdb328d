/*
 * Hands the networking library, through the PacketProviderMark marker, the packet class
 * PacketAddItemStorage together with the mod id "cabinet" it belongs to.
 */
package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketAddItemStorageProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketAddItemStorage.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
