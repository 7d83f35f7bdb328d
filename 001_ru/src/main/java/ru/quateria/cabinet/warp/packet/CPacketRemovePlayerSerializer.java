/*
 * Converts a CPacketRemovePlayer to and from a ByteBuf as a string followed by a boolean. Each
 * public entry point delegates through a Generic method to a Concretic one. The write and read
 * paths must keep the same field order, or the name and flag would be read from the wrong bytes.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = CPacketRemovePlayer.class
)
public class CPacketRemovePlayerSerializer implements ISerializer<CPacketRemovePlayer> {

    void serialize_CPacketRemovePlayer_Generic(CPacketRemovePlayer object, ByteBuf buf) {
        serialize_CPacketRemovePlayer_Concretic(object, buf);
    }

    @Override
    public void serialize(CPacketRemovePlayer object, ByteBuf buf) {
        serialize_CPacketRemovePlayer_Generic(object, buf);
    }

    CPacketRemovePlayer unserialize_CPacketRemovePlayer_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the string is read before the boolean,
        // matching the write order in serialize_CPacketRemovePlayer_Concretic.
        CPacketRemovePlayer object = new CPacketRemovePlayer(unserialize_String_Generic(buf), unserialize_Boolean_Generic(buf));
        return object;
    }

    CPacketRemovePlayer unserialize_CPacketRemovePlayer_Generic(ByteBuf buf) {
        return unserialize_CPacketRemovePlayer_Concretic(buf);
    }

    @Override
    public CPacketRemovePlayer unserialize(ByteBuf buf) {
        return unserialize_CPacketRemovePlayer_Generic(buf);
    }

    void serialize_CPacketRemovePlayer_Concretic(CPacketRemovePlayer object, ByteBuf buf) {
        // Name first, then flag; unserialize_CPacketRemovePlayer_Concretic relies on this order.
        serialize_String_Generic(object.getPlayer(), buf);
        serialize_Boolean_Generic(object.isRemove(), buf);
    }

}
