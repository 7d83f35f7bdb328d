/*
 * Converts a CPacketOpenGui to and from a ByteBuf. The whole packet body is its int id, written
 * from getId and passed to the constructor on read.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = CPacketOpenGui.class
)
public class CPacketOpenGuiSerializer
        implements ISerializer<CPacketOpenGui> {
    @Override
    public void serialize(CPacketOpenGui value, ByteBuf acc) {
        serialize_CPacketOpenGui_Generic(value, acc);
    }

    @Override
    public CPacketOpenGui unserialize(ByteBuf buf) {
        return unserialize_CPacketOpenGui_Generic(buf);
    }

    void serialize_CPacketOpenGui_Generic(CPacketOpenGui value, ByteBuf acc) {
        serialize_CPacketOpenGui_Concretic(value, acc);
    }

    CPacketOpenGui unserialize_CPacketOpenGui_Generic(ByteBuf buf) {
        return unserialize_CPacketOpenGui_Concretic(buf);
    }

    /**
     * The id is the only field on the wire. A new field in CPacketOpenGui needs matching write and
     * read steps here, in the same order.
     */
    void serialize_CPacketOpenGui_Concretic(CPacketOpenGui value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
    }

    CPacketOpenGui unserialize_CPacketOpenGui_Concretic(ByteBuf buf) {
        CPacketOpenGui value = new CPacketOpenGui(unserialize_Int_Generic(buf));
        return value;
    }
}
