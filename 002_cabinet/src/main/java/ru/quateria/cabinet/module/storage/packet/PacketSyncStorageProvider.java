package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

/**
 * Hands the networking library, through the PacketProviderMark marker, the packet class
 * PacketSyncStorage and the mod id "cabinet".
 */
@PacketProviderMark
public class PacketSyncStorageProvider implements IPacketProvider {

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncStorage.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
