/*
 * Writes a PacketUpdateDay as just its day int and rebuilds it by reading that int back into the
 * constructor, using the same Generic-to-Concretic forwarding as the other serializer.
 */
package ru.quateria.cabinet.reward.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketUpdateDay.class)
public class PacketUpdateDaySerializer implements ISerializer<PacketUpdateDay> {
    @Override
    public void serialize(PacketUpdateDay message, ByteBuf buf) {
        serialize_PacketUpdateDay_Generic(message, buf);
    }

    @Override
    public PacketUpdateDay unserialize(ByteBuf buf) {
        return unserialize_PacketUpdateDay_Generic(buf);
    }

    void serialize_PacketUpdateDay_Generic(PacketUpdateDay message, ByteBuf buf) {
        serialize_PacketUpdateDay_Concretic(message, buf);
    }

    void serialize_PacketUpdateDay_Concretic(PacketUpdateDay message, ByteBuf buf) {
        // The day is the only field on the wire, so a new field on PacketUpdateDay must be written
        // here and read in unserialize_PacketUpdateDay_Concretic in the same order.
        serialize_Int_Generic(message.day, buf);
    }

    PacketUpdateDay unserialize_PacketUpdateDay_Generic(ByteBuf buf) {
        return unserialize_PacketUpdateDay_Concretic(buf);
    }

    PacketUpdateDay unserialize_PacketUpdateDay_Concretic(ByteBuf buf) {
        PacketUpdateDay result = new PacketUpdateDay(unserialize_Int_Generic(buf));
        return result;
    }
}
