/*
 * Converts SPacketUpdateWarp to and from a Netty ByteBuf. The public serialize and unserialize
 * pass through Generic and Concretic layers down to per-field helpers. On the wire the id comes
 * first, then the name, then a 4-byte set size and one byte per WarpType ordinal. The buffer
 * carries no field tags, so reading must take fields in exactly the order they were written.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;
import java.util.Iterator;

import ru.quateria.cabinet.warp.data.WarpType;

@SerializerMark(packetClass = SPacketUpdateWarp.class)
public class SPacketUpdateWarpSerializer implements ISerializer<SPacketUpdateWarp> {
    private static int[] intConstants;

    static {
        initIntConstants();
    }

    SPacketUpdateWarp unserialize_SPacketUpdateWarp_Generic(ByteBuf buf) {
        return unserialize_SPacketUpdateWarp_Concretic(buf);
    }

    void serialize_SPacketUpdateWarp_Generic(SPacketUpdateWarp value, ByteBuf target_netdata) {
        serialize_SPacketUpdateWarp_Concretic(value, target_netdata);
    }

    @Override
    public void serialize(SPacketUpdateWarp packet, ByteBuf buf) {
        serialize_SPacketUpdateWarp_Generic(packet, buf);
    }

    WarpType unserialize_WarpType_Generic(ByteBuf buf) {
        WarpType[] values = WarpType.values();
        // readByte is signed, so a byte above 127 comes back negative and is rejected below. Valid
        // ordinals run from 0 to values.length - 1.
        int ordinal = buf.readByte();
        if (ordinal < 0 || ordinal >= values.length) {
            throw new IndexOutOfBoundsException("Invalid WarpType ordinal: " + ordinal);
        }
        return values[ordinal];
    }

    void serialize_WarpType_Generic(WarpType value, ByteBuf target_netdata) {
        // Only the low 8 bits of the ordinal are written, which matches the single-byte read.
        target_netdata.writeByte(value.ordinal());
        "".length();
    }

    void serialize_SPacketUpdateWarp_Concretic(SPacketUpdateWarp value, ByteBuf target_netdata) {
        serialize_Int_Generic(value.getId(), target_netdata);
        serialize_String_Generic(value.getNameNew(), target_netdata);
        serialize_HashSet_of_WarpType_Generic(value.getType(), target_netdata);
    }

    SPacketUpdateWarp unserialize_SPacketUpdateWarp_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the id, the name and the set are
        // read in the order they were written.
        SPacketUpdateWarp result = new SPacketUpdateWarp(unserialize_Int_Generic(buf), unserialize_String_Generic(buf), unserialize_HashSet_of_WarpType_Generic(buf));
        return result;
    }

    @Override
    public SPacketUpdateWarp unserialize(ByteBuf buf) {
        return unserialize_SPacketUpdateWarp_Generic(buf);
    }

    void serialize_HashSet_of_WarpType_Generic(HashSet<WarpType> list, ByteBuf target_netdata) {
        // The size prefix tells the reader how many ordinal bytes follow. An empty set writes only
        // the size 0.
        target_netdata.writeInt(list.size());
        "".length();
        Iterator iterator = list.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            serialize_WarpType_Generic((WarpType) iterator.next(), target_netdata);
            "".length();
            if ("  ".length() != "  ".length()) {
                return;
            }
        }
    }

    HashSet<WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf buf) {
        int size = buf.readInt();
        // Each element takes one byte, so a size larger than the remaining readable bytes cannot
        // be met. For example, size 5 with 3 bytes left is rejected before anything is read.
        if (size < 0 || size > buf.readableBytes()) {
            throw new IndexOutOfBoundsException("Invalid WarpType set size: " + size);
        }
        // Duplicate ordinals in the payload collapse into one set entry.
        HashSet result = new HashSet();
        int index = intConstants[0];
        while (isLessThan(index, size)) {
            result.add(unserialize_WarpType_Generic(buf));
            "".length();
            index++;
            "".length();
            if ("   ".length() == 0) {
                return null;
            }
        }
        return result;
    }

    private static void initIntConstants() {
        intConstants = new int[1];
        // Anything ANDed with 0 is 0, so the set-reading loop starts at index zero.
        intConstants[0] = 0 & (218 ^ 100 ^ (12 ^ 62) ^ -" ".length());
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    private static boolean isLessThan(int n, int n2) {
        return n < n2;
    }
}
