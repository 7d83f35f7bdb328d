/*
 * Converts CPacketCaseSave to and from bytes for the elegant networking library. Each public
 * method passes through a Generic step to a Concretic step. Because the packet has no fields,
 * serializing writes nothing, and unserializing reads nothing and just builds a new instance, so
 * both sides agree on a payload of zero bytes.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(
        packetClass = ru.quateria.cabinet.module.cases.packet.CPacketCaseSave.class
)
public class CPacketCaseSaveSerializer implements ISerializer<CPacketCaseSave> {
    public void serialize(CPacketCaseSave value, ByteBuf acc) {
        serialize_CPacketCaseSave_Generic(value, acc);
    }

    public CPacketCaseSave unserialize(ByteBuf buf) {
        return unserialize_CPacketCaseSave_Generic(buf);
    }

    void serialize_CPacketCaseSave_Generic(CPacketCaseSave value, ByteBuf acc) {
        serialize_CPacketCaseSave_Concretic(value, acc);
    }

    CPacketCaseSave unserialize_CPacketCaseSave_Generic(ByteBuf buf) {
        return unserialize_CPacketCaseSave_Concretic(buf);
    }

    void serialize_CPacketCaseSave_Concretic(CPacketCaseSave value, ByteBuf acc) {
    }

    CPacketCaseSave unserialize_CPacketCaseSave_Concretic(ByteBuf buf) {
        CPacketCaseSave value = new CPacketCaseSave();
        return value;
    }
}
