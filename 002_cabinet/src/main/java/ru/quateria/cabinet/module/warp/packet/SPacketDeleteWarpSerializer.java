/*
 * Encodes and decodes SPacketDeleteWarp as a single int id. The public serialize and unserialize
 * methods route through Generic wrappers to the Concretic methods that touch the buffer.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = SPacketDeleteWarp.class)
public class SPacketDeleteWarpSerializer implements ISerializer<SPacketDeleteWarp> {
    @Override
    public void serialize(SPacketDeleteWarp value, ByteBuf acc) {
        serialize_SPacketDeleteWarp_Generic(value, acc);
    }

    @Override
    public SPacketDeleteWarp unserialize(ByteBuf buf) {
        return unserialize_SPacketDeleteWarp_Generic(buf);
    }

    void serialize_SPacketDeleteWarp_Generic(SPacketDeleteWarp value, ByteBuf acc) {
        serialize_SPacketDeleteWarp_Concretic(value, acc);
    }

    SPacketDeleteWarp unserialize_SPacketDeleteWarp_Generic(ByteBuf buf) {
        return unserialize_SPacketDeleteWarp_Concretic(buf);
    }

    void serialize_SPacketDeleteWarp_Concretic(SPacketDeleteWarp value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
    }

    SPacketDeleteWarp unserialize_SPacketDeleteWarp_Concretic(ByteBuf buf) {
        // Only the id is read, so the packet is rebuilt from exactly one int. Any field added to
        // SPacketDeleteWarp needs a matching write and read here.
        SPacketDeleteWarp value = new SPacketDeleteWarp(unserialize_Int_Generic(buf));
        return value;
    }
}
