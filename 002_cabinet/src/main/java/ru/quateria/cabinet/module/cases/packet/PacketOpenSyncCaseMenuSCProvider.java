/*
 * Registers PacketOpenSyncCaseMenuSC with the networking library under the mod id "cabinet",
 * handing back its class through a raw Class cast to fit the wildcard return type.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketOpenSyncCaseMenuSCProvider implements IPacketProvider{
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) PacketOpenSyncCaseMenuSC.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
