/*
 * Writes and reads the delete-warp packet, whose only field on the wire is its integer id. Both
 * serialize and unserialize pass through a Generic step and a Concretic step before reaching the
 * int helper.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SPacketDeleteWarp.class)
public class SPacketDeleteWarpSerializer implements ISerializer<SPacketDeleteWarp> {
void serialize_SPacketDeleteWarp_Concretic(SPacketDeleteWarp packet, ByteBuf buf) {
        serialize_Int_Generic(packet.getId(), buf);
    }

    SPacketDeleteWarp unserialize_SPacketDeleteWarp_Generic(ByteBuf buf) {
        return unserialize_SPacketDeleteWarp_Concretic(buf);
    }

    void serialize_SPacketDeleteWarp_Generic(SPacketDeleteWarp packet, ByteBuf buf) {
        serialize_SPacketDeleteWarp_Concretic(packet, buf);
    }

    SPacketDeleteWarp unserialize_SPacketDeleteWarp_Concretic(ByteBuf buf) {
        // Reading consumes exactly what serialize_SPacketDeleteWarp_Concretic wrote, one int, so
        // the two methods must change together.
        SPacketDeleteWarp result = new SPacketDeleteWarp(unserialize_Int_Generic(buf));
        return result;
    }

    @Override
    public void serialize(SPacketDeleteWarp packet, ByteBuf buf) {
        serialize_SPacketDeleteWarp_Generic(packet, buf);
    }

    @Override
    public SPacketDeleteWarp unserialize(ByteBuf buf) {
        return unserialize_SPacketDeleteWarp_Generic(buf);
    }

}
