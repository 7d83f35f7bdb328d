/*
 * Writes and reads a CPacketOpenGui as a single int, its id. The public serialize and unserialize
 * each pass through a Generic method to a Concretic one, and the Int helpers do the buffer work.
 * Both directions must agree on this one-field layout.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = CPacketOpenGui.class
)
public class CPacketOpenGuiSerializer implements ISerializer<CPacketOpenGui> {

    void serialize_CPacketOpenGui_Generic(CPacketOpenGui object, ByteBuf buf) {
        serialize_CPacketOpenGui_Concretic(object, buf);
    }

    @Override
    public void serialize(CPacketOpenGui object, ByteBuf buf) {
        serialize_CPacketOpenGui_Generic(object, buf);
    }

    CPacketOpenGui unserialize_CPacketOpenGui_Concretic(ByteBuf buf) {
        // The id read from the buffer goes straight into the constructor, and no further bytes are
        // consumed.
        CPacketOpenGui object = new CPacketOpenGui(unserialize_Int_Generic(buf));
        return object;
    }

    CPacketOpenGui unserialize_CPacketOpenGui_Generic(ByteBuf buf) {
        return unserialize_CPacketOpenGui_Concretic(buf);
    }

    @Override
    public CPacketOpenGui unserialize(ByteBuf buf) {
        return unserialize_CPacketOpenGui_Generic(buf);
    }

    void serialize_CPacketOpenGui_Concretic(CPacketOpenGui object, ByteBuf buf) {
        // Mirrors the read in unserialize_CPacketOpenGui_Concretic: one int and nothing else.
        serialize_Int_Generic(object.getId(), buf);
    }

}
