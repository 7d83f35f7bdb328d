/*
 * Writes and reads the create-warp packet for the networking library as a name followed by a set
 * of warp types. Both serialize and unserialize pass through Generic and Concretic layers down to
 * per-field helpers. Both sides must keep the same field order, name first and then the set. The
 * set goes out as an int count followed by one ordinal byte per element.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

import ru.quateria.cabinet.warp.data.WarpType;

@SerializerMark(packetClass = SPacketCreateWarp.class)
public class SPacketCreateWarpSerializer implements ISerializer<SPacketCreateWarp> {
    SPacketCreateWarp unserialize_SPacketCreateWarp_Generic(ByteBuf buf) {
        return unserialize_SPacketCreateWarp_Concretic(buf);
    }

    SPacketCreateWarp unserialize_SPacketCreateWarp_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the name is read before the set,
        // matching the write order in serialize_SPacketCreateWarp_Concretic.
        SPacketCreateWarp result = new SPacketCreateWarp(unserialize_String_Generic(buf), unserialize_HashSet_of_WarpType_Generic(buf));
        return result;
    }

    void serialize_SPacketCreateWarp_Concretic(SPacketCreateWarp packet, ByteBuf buf) {
        serialize_String_Generic(packet.name, buf);
        serialize_HashSet_of_WarpType_Generic(packet.warpType, buf);
    }

    @Override
    public SPacketCreateWarp unserialize(ByteBuf buf) {
        return unserialize_SPacketCreateWarp_Generic(buf);
    }

    void serialize_HashSet_of_WarpType_Generic(HashSet<ru.quateria.cabinet.warp.data.WarpType> toWrite, ByteBuf buf) {
        // The count comes first so the reader knows how many ordinal bytes follow; an empty set
        // writes only the count 0.
        buf.writeInt(toWrite.size());
        for (WarpType elem : toWrite)
            serialize_WarpType_Generic(elem, buf);
    }

    @Override
    public void serialize(SPacketCreateWarp packet, ByteBuf buf) {
        serialize_SPacketCreateWarp_Generic(packet, buf);
    }

    HashSet<ru.quateria.cabinet.warp.data.WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf buf) {
        int size = buf.readInt();
        // Each element takes one byte, so a count above the bytes left cannot be valid; a count of
        // 10 with 4 readable bytes is rejected here.
        if (size < 0 || size > buf.readableBytes())
            throw new IllegalArgumentException("Invalid WarpType set size: " + size);
        HashSet<ru.quateria.cabinet.warp.data.WarpType> result = new HashSet<>();
        // constants[0] is zero, so this reads exactly size ordinals; repeated ordinals collapse
        // into one set entry.
        for (int i = constants[0]; isLessThan(i, size); i++)
            result.add(unserialize_WarpType_Generic(buf));
        return result;
    }

    void serialize_WarpType_Generic(WarpType toWrite, ByteBuf buf) {
        buf.writeByte(toWrite.ordinal());
    }

    void serialize_SPacketCreateWarp_Generic(SPacketCreateWarp packet, ByteBuf buf) {
        serialize_SPacketCreateWarp_Concretic(packet, buf);
    }

    WarpType unserialize_WarpType_Generic(ByteBuf buf) {
        WarpType[] values = WarpType.values();
        // readByte is signed, so ordinal 200 written by writeByte reads back as -56 and is
        // rejected; ordinal 3 round-trips to values[3].
        int ordinal = buf.readByte();
        if (ordinal < 0 || ordinal >= values.length)
            throw new IllegalArgumentException("Invalid WarpType ordinal: " + ordinal);
        return values[ordinal];
    }

private static int[] constants;
private static boolean isLessThan(int left, int right) {
    return left < right;
}

private static boolean isNonZero(int value) {
    return value != 0;
}

private static void initConstants() {
    constants = new int[1];
    // Both the left operand and the value XORed with -1 reduce to 0x17, so this is 0x17 & ~0x17,
    // which is zero.
    constants[0] = (
            (0x8c ^ 0x89 ^ (0x6e ^ 0x7c)) & (0x2a + 0x1A - -0x13 + 0x34 ^
                    0x4b + 0xB - -0x3c + 0xA ^ -" ".length()));
}

	static {
		initConstants();
	}
}
