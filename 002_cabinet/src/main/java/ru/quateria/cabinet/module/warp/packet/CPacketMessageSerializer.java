/*
 * Converts a CPacketMessage to and from a ByteBuf as a message-type byte followed by the message
 * string. Both directions pass through a Generic step and then a Concretic step.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.module.warp.data.MessageType;

@SerializerMark(
        packetClass = CPacketMessage.class
)
public class CPacketMessageSerializer
        implements ISerializer<CPacketMessage> {
    @Override
    public void serialize(CPacketMessage value, ByteBuf acc) {
        serialize_CPacketMessage_Generic(value, acc);
    }

    @Override
    public CPacketMessage unserialize(ByteBuf buf) {
        return unserialize_CPacketMessage_Generic(buf);
    }

    /**
     * The MessageType goes out as one byte with its ordinal and is read back by indexing values().
     * Both sides therefore need the same constant order.
     */
    void serialize_MessageType_Generic(MessageType value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    MessageType unserialize_MessageType_Generic(ByteBuf buf) {
        return MessageType.values()[buf.readByte()];
    }

    void serialize_CPacketMessage_Generic(CPacketMessage value, ByteBuf acc) {
        serialize_CPacketMessage_Concretic(value, acc);
    }

    CPacketMessage unserialize_CPacketMessage_Generic(ByteBuf buf) {
        return unserialize_CPacketMessage_Concretic(buf);
    }

    void serialize_CPacketMessage_Concretic(CPacketMessage value, ByteBuf acc) {
        serialize_MessageType_Generic(value.getMessageType(), acc);
        serialize_String_Generic(value.getMessage(), acc);
    }

    CPacketMessage unserialize_CPacketMessage_Concretic(ByteBuf buf) {
        // Constructor arguments are evaluated left to right, so the type byte is read before the
        // string, matching the write order.
        CPacketMessage value = new CPacketMessage(unserialize_MessageType_Generic(buf), unserialize_String_Generic(buf));
        return value;
    }
}
