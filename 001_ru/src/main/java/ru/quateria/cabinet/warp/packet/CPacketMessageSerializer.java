/*
 * Writes and reads CPacketMessage in a fixed byte layout: one byte for the MessageType ordinal,
 * then the message string. Each public entry point passes through a Generic method to a Concretic
 * one, and both directions handle the fields in the same order.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.warp.data.MessageType;

@SerializerMark(
        packetClass = CPacketMessage.class
)
public class CPacketMessageSerializer implements ISerializer<CPacketMessage> {
    @Override
    public void serialize(CPacketMessage packetCPacketMessage, ByteBuf byteBufByteBuf) {
        this.serialize_CPacketMessage_Generic(packetCPacketMessage, byteBufByteBuf);
    }

    @Override
    public CPacketMessage unserialize(ByteBuf byteBufByteBuf) {
        return this.unserialize_CPacketMessage_Generic(byteBufByteBuf);
    }

    CPacketMessage unserialize_CPacketMessage_Generic(ByteBuf byteBuf) {
        return this.unserialize_CPacketMessage_Concretic(byteBuf);
    }

    void serialize_CPacketMessage_Concretic(CPacketMessage object, ByteBuf byteBuf) {
        this.serialize_MessageType_Generic(object.getMessageType(), byteBuf);
        this.serialize_String_Generic(object.getMessage(), byteBuf);
    }

    void serialize_MessageType_Generic(MessageType object, ByteBuf byteBuf) {
        // Only the ordinal goes on the wire, so reordering MessageType constants changes what
        // stored bytes mean; readByte is signed, so values round-trip only for ordinals up to 127.
        byteBuf.writeByte(object.ordinal());
    }

    void serialize_CPacketMessage_Generic(CPacketMessage object, ByteBuf byteBuf) {
        this.serialize_CPacketMessage_Concretic(object, byteBuf);
    }

    MessageType unserialize_MessageType_Generic(ByteBuf byteBuf) {
        return MessageType.values()[byteBuf.readByte()];
    }

    CPacketMessage unserialize_CPacketMessage_Concretic(ByteBuf byteBuf) {
        // Java evaluates constructor arguments left to right, so the type byte is read before the
        // string, matching the write order.
        CPacketMessage objectCPacketMessageCPacketMessageAdapted = new CPacketMessage(this.unserialize_MessageType_Generic(byteBuf), this.unserialize_String_Generic(byteBuf));
        return objectCPacketMessageCPacketMessageAdapted;
    }
}
