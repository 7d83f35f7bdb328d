/*
 * Converts a CPacketRemovePlayer to and from a ByteBuf as the player string followed by the
 * boolean remove flag. Both directions go through a Generic step and then a Concretic step.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = CPacketRemovePlayer.class
)
public class CPacketRemovePlayerSerializer
        implements ISerializer<CPacketRemovePlayer> {
    @Override
    public void serialize(CPacketRemovePlayer value, ByteBuf acc) {
        serialize_CPacketRemovePlayer_Generic(value, acc);
    }

    @Override
    public CPacketRemovePlayer unserialize(ByteBuf buf) {
        return unserialize_CPacketRemovePlayer_Generic(buf);
    }

    void serialize_CPacketRemovePlayer_Generic(CPacketRemovePlayer value, ByteBuf acc) {
        serialize_CPacketRemovePlayer_Concretic(value, acc);
    }

    CPacketRemovePlayer unserialize_CPacketRemovePlayer_Generic(ByteBuf buf) {
        return unserialize_CPacketRemovePlayer_Concretic(buf);
    }

    /**
     * The order on the wire is name, then flag, and the reader must take them in that order.
     */
    void serialize_CPacketRemovePlayer_Concretic(CPacketRemovePlayer value, ByteBuf acc) {
        serialize_String_Generic(value.getPlayer(), acc);
        serialize_Boolean_Generic(value.isRemove(), acc);
    }

    CPacketRemovePlayer unserialize_CPacketRemovePlayer_Concretic(ByteBuf buf) {
        // Constructor arguments are evaluated left to right, so the string is read before the
        // boolean. This mirrors serialize_CPacketRemovePlayer_Concretic.
        CPacketRemovePlayer value = new CPacketRemovePlayer(unserialize_String_Generic(buf), unserialize_Boolean_Generic(buf));
        return value;
    }
}
