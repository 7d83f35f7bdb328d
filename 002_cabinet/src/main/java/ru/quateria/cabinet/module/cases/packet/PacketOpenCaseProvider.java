/*
 * Registers PacketOpenCase with the networking library under the mod id "cabinet", returning its
 * class through a raw Class cast to fit the declared wildcard return type.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketOpenCaseProvider implements IPacketProvider{
    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) PacketOpenCase.class;
    }

    @Override
    public String modid() {
        return "cabinet";
    }
}
