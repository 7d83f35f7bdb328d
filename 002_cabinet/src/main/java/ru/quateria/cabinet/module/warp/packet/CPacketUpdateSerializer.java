/*
 * Encodes and decodes CPacketUpdate for the networking library. The serialize and unserialize
 * methods go through Generic to Concretic methods, which handle the id, the new name and a set of
 * WarpType values in that order. Reader and writer must keep the same field order, since nothing
 * in the buffer marks where one field ends.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

import ru.quateria.cabinet.module.warp.data.WarpType;

@SerializerMark(packetClass = CPacketUpdate.class)
public class CPacketUpdateSerializer implements ISerializer<CPacketUpdate> {
    @Override
    public void serialize(CPacketUpdate value, ByteBuf acc) {
        serialize_CPacketUpdate_Generic(value, acc);
    }

    @Override
    public CPacketUpdate unserialize(ByteBuf buf) {
        return unserialize_CPacketUpdate_Generic(buf);
    }

    void serialize_HashSet_of_WarpType_Generic(java.util.HashSet<WarpType> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (WarpType e : value) {
            serialize_WarpType_Generic(e, acc);
        }
    }

    java.util.HashSet<WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf buf) {
        int size = buf.readInt();
        java.util.HashSet<WarpType> value = new java.util.HashSet();
        for (int i = 0; i < size; i++) {
            WarpType e = unserialize_WarpType_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_WarpType_Generic(WarpType value, ByteBuf acc) {
        // Each WarpType is stored as one byte holding its ordinal, so reordering the enum
        // constants changes what the stored bytes mean.
        acc.writeByte(value.ordinal());
    }

    WarpType unserialize_WarpType_Generic(ByteBuf buf) {
        // Uses the byte read as an index into values(). A byte outside that array's range throws
        // ArrayIndexOutOfBoundsException, and the whole decode fails.
        return WarpType.values()[buf.readByte()];
    }

    void serialize_CPacketUpdate_Generic(CPacketUpdate value, ByteBuf acc) {
        serialize_CPacketUpdate_Concretic(value, acc);
    }

    CPacketUpdate unserialize_CPacketUpdate_Generic(ByteBuf buf) {
        return unserialize_CPacketUpdate_Concretic(buf);
    }

    void serialize_CPacketUpdate_Concretic(CPacketUpdate value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
        serialize_String_Generic(value.getNewName(), acc);
        serialize_HashSet_of_WarpType_Generic(value.getNewType(), acc);
    }

    CPacketUpdate unserialize_CPacketUpdate_Concretic(ByteBuf buf) {
        // Arguments are evaluated left to right, which reproduces the id, name, type-set write
        // order.
        CPacketUpdate value = new CPacketUpdate(unserialize_Int_Generic(buf), unserialize_String_Generic(buf), unserialize_HashSet_of_WarpType_Generic(buf));
        return value;
    }
}
