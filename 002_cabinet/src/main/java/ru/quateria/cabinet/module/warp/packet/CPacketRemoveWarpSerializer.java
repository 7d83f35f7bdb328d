/*
 * Converts a CPacketRemoveWarp to and from a ByteBuf. The packet body is a single int id, written
 * from getId and handed to the constructor when read.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = CPacketRemoveWarp.class
)
public class CPacketRemoveWarpSerializer
        implements ISerializer<CPacketRemoveWarp> {
    @Override
    public void serialize(CPacketRemoveWarp value, ByteBuf acc) {
        serialize_CPacketRemoveWarp_Generic(value, acc);
    }

    @Override
    public CPacketRemoveWarp unserialize(ByteBuf buf) {
        return unserialize_CPacketRemoveWarp_Generic(buf);
    }

    void serialize_CPacketRemoveWarp_Generic(CPacketRemoveWarp value, ByteBuf acc) {
        serialize_CPacketRemoveWarp_Concretic(value, acc);
    }

    CPacketRemoveWarp unserialize_CPacketRemoveWarp_Generic(ByteBuf buf) {
        return unserialize_CPacketRemoveWarp_Concretic(buf);
    }

    /**
     * Only the id crosses the wire. The receiver must locate the warp itself from this number.
     */
    void serialize_CPacketRemoveWarp_Concretic(CPacketRemoveWarp value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
    }

    CPacketRemoveWarp unserialize_CPacketRemoveWarp_Concretic(ByteBuf buf) {
        // Any new CPacketRemoveWarp field needs a matching read here, in the same position as its
        // write.
        CPacketRemoveWarp value = new CPacketRemoveWarp(unserialize_Int_Generic(buf));
        return value;
    }
}
