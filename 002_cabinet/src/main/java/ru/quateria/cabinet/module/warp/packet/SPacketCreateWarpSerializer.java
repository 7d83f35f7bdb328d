/*
 * Turns SPacketCreateWarp into bytes and back. serialize and unserialize delegate through Generic
 * to Concretic methods, which write the name and then the WarpType set, and read them back in the
 * same order. Each set is a four-byte count followed by one byte per enum ordinal.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

import ru.quateria.cabinet.module.warp.data.WarpType;

@SerializerMark(packetClass = SPacketCreateWarp.class)
public class SPacketCreateWarpSerializer implements ISerializer<SPacketCreateWarp> {
    @Override
    public void serialize(SPacketCreateWarp value, ByteBuf acc) {
        serialize_SPacketCreateWarp_Generic(value, acc);
    }

    @Override
    public SPacketCreateWarp unserialize(ByteBuf buf) {
        return unserialize_SPacketCreateWarp_Generic(buf);
    }

    void serialize_HashSet_of_WarpType_Generic(HashSet<WarpType> value, ByteBuf acc) {
        // A set of two types takes 4 bytes of count plus 2 bytes of ordinals, 6 bytes in total.
        acc.writeInt(value.size());
        for (WarpType e : value) {
            serialize_WarpType_Generic(e, acc);
        }
    }

    HashSet<WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashSet<WarpType> value = new HashSet();
        for (int i = 0; i < size; i++) {
            WarpType e = unserialize_WarpType_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_WarpType_Generic(WarpType value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    WarpType unserialize_WarpType_Generic(ByteBuf buf) {
        // A byte outside the range of WarpType.values() makes the array lookup throw, and the
        // whole decode fails.
        return WarpType.values()[buf.readByte()];
    }

    void serialize_SPacketCreateWarp_Generic(SPacketCreateWarp value, ByteBuf acc) {
        serialize_SPacketCreateWarp_Concretic(value, acc);
    }

    SPacketCreateWarp unserialize_SPacketCreateWarp_Generic(ByteBuf buf) {
        return unserialize_SPacketCreateWarp_Concretic(buf);
    }

    void serialize_SPacketCreateWarp_Concretic(SPacketCreateWarp value, ByteBuf acc) {
        // The public fields are read directly here, where the other serializers use getters.
        // Either way, the order of name then set must match the constructor call below.
        serialize_String_Generic(value.name, acc);
        serialize_HashSet_of_WarpType_Generic(value.warpType, acc);
    }

    SPacketCreateWarp unserialize_SPacketCreateWarp_Concretic(ByteBuf buf) {
        SPacketCreateWarp value = new SPacketCreateWarp(unserialize_String_Generic(buf), unserialize_HashSet_of_WarpType_Generic(buf));
        return value;
    }
}
