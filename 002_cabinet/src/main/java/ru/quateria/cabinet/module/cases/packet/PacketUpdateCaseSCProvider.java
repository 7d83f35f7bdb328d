/*
 * Gives the networking library the packet class this provider stands for, PacketUpdateCaseSC,
 * under mod id "cabinet"; the raw Class cast fits the wildcard return type.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketUpdateCaseSCProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class) PacketUpdateCaseSC.class;
    }

    public String modid() {
        return "cabinet";
    }
}
