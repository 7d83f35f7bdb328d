/*
 * Registers PacketSyncGuide with the networking library under the mod id "cabinet", so the packet
 * class can be found for serialization.
 */
package ru.quateria.cabinet.module.guide.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

@PacketProviderMark
public class PacketSyncGuideProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // The cast through raw Class lets PacketSyncGuide.class be returned as the declared
        // wildcard type.
        return (Class<? extends IByteBufSerializable>) (Class) PacketSyncGuide.class;
    }

    public String modid() {
        return "cabinet";
    }
}
