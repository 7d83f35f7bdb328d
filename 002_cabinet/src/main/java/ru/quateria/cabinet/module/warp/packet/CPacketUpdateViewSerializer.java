/*
 * Encodes and decodes CPacketUpdateView as two ints, id followed by view. The public serialize and
 * unserialize methods pass through Generic to Concretic helpers. Changing the order on only one
 * side would swap the two values on the other side.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CPacketUpdateView.class)
public class CPacketUpdateViewSerializer implements ISerializer<CPacketUpdateView> {
    @Override
    public void serialize(CPacketUpdateView value, ByteBuf acc) {
        serialize_CPacketUpdateView_Generic(value, acc);
    }

    @Override
    public CPacketUpdateView unserialize(ByteBuf buf) {
        return unserialize_CPacketUpdateView_Generic(buf);
    }

    void serialize_CPacketUpdateView_Generic(CPacketUpdateView value, ByteBuf acc) {
        serialize_CPacketUpdateView_Concretic(value, acc);
    }

    CPacketUpdateView unserialize_CPacketUpdateView_Generic(ByteBuf buf) {
        return unserialize_CPacketUpdateView_Concretic(buf);
    }

    void serialize_CPacketUpdateView_Concretic(CPacketUpdateView value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
        serialize_Int_Generic(value.getView(), acc);
    }

    CPacketUpdateView unserialize_CPacketUpdateView_Concretic(ByteBuf buf) {
        // Both ints are read as constructor arguments, evaluated left to right, so the first int
        // read becomes the id.
        CPacketUpdateView value = new CPacketUpdateView(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
