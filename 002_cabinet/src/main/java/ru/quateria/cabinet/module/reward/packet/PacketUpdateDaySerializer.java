/*
 * Encodes PacketUpdateDay as its single int day field and decodes it back, with the public
 * serialize and unserialize methods passing through Generic to Concretic helpers.
 */
package ru.quateria.cabinet.module.reward.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
packetClass = PacketUpdateDay.class)
public class PacketUpdateDaySerializer implements ISerializer<PacketUpdateDay>{
    public void serialize(PacketUpdateDay value, ByteBuf acc) {
        serialize_PacketUpdateDay_Generic(value, acc);
    }

    public PacketUpdateDay unserialize(ByteBuf buf) {
        return unserialize_PacketUpdateDay_Generic(buf);
    }

    void serialize_PacketUpdateDay_Generic(PacketUpdateDay value, ByteBuf acc) {
        serialize_PacketUpdateDay_Concretic(value, acc);
    }

    PacketUpdateDay unserialize_PacketUpdateDay_Generic(ByteBuf buf) {
        return unserialize_PacketUpdateDay_Concretic(buf);
    }

    void serialize_PacketUpdateDay_Concretic(PacketUpdateDay value, ByteBuf acc) {
        serialize_Int_Generic(value.day, acc);
    }

    PacketUpdateDay unserialize_PacketUpdateDay_Concretic(ByteBuf buf) {
        // Day is the only field, so the wire form is one int. Writing with serialize_Int_Generic
        // and reading with unserialize_Int_Generic, the same pair PacketSyncDataSerializer uses,
        // keeps both ends symmetric.
        PacketUpdateDay value = new PacketUpdateDay(
            unserialize_Int_Generic(buf)
        );
        return value;
    }
}
