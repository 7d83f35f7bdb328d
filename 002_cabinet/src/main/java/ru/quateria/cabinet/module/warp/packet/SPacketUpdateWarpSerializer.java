/*
 * Encodes and decodes the warp update packet as three fields in a fixed order: the id as an int,
 * the new name as a string, then the warp type set as an int count followed by one byte per type.
 * The public serialize and unserialize methods pass through the Generic methods to the Concretic
 * ones. Those call the field helpers in the same order in both directions, so reads stay aligned
 * only while that order matches.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

import ru.quateria.cabinet.module.warp.data.WarpType;

@SerializerMark(packetClass = SPacketUpdateWarp.class)
public class SPacketUpdateWarpSerializer implements ISerializer<SPacketUpdateWarp> {
	@Override
	public void serialize(SPacketUpdateWarp value, ByteBuf acc) {
		serialize_SPacketUpdateWarp_Generic(value, acc);
	}

	@Override
	public SPacketUpdateWarp unserialize(ByteBuf buf) {
		return unserialize_SPacketUpdateWarp_Generic(buf);
	}

	void serialize_HashSet_of_WarpType_Generic(HashSet<WarpType> value, ByteBuf acc) {
		acc.writeInt(value.size());
		for (WarpType e : value) {
			serialize_WarpType_Generic(e, acc);
		}
	}

	HashSet<WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf buf) {
		int size = buf.readInt();
		// Each type takes exactly one byte, so a count of 3 with only 2 readable bytes cannot be
		// valid and throws before any element is read.
		if (size > buf.readableBytes()) {
			throw new IllegalArgumentException("WarpType set size " + size + " exceeds readable bytes " + buf.readableBytes());
		}
		HashSet<WarpType> value = new HashSet<>();
		for (int i = 0; i < size; i++) {
			WarpType e = unserialize_WarpType_Generic(buf);
			value.add(e);
		}
		return value;
	}

	void serialize_WarpType_Generic(WarpType value, ByteBuf acc) {
		// Only the low 8 bits of the ordinal are written, and readByte sign-extends them, so only
		// ordinals 0 to 127 round-trip; ordinal 2 is written as byte 2 and read back as types[2].
		acc.writeByte(value.ordinal());
	}

	WarpType unserialize_WarpType_Generic(ByteBuf buf) {
		WarpType[] types = WarpType.values();
		int index = buf.readByte();
		if (index < 0 || index >= types.length) {
			throw new IllegalArgumentException("Invalid WarpType ordinal: " + index);
		}
		return types[index];
	}

	void serialize_SPacketUpdateWarp_Generic(SPacketUpdateWarp value, ByteBuf acc) {
		serialize_SPacketUpdateWarp_Concretic(value, acc);
	}

	SPacketUpdateWarp unserialize_SPacketUpdateWarp_Generic(ByteBuf buf) {
		return unserialize_SPacketUpdateWarp_Concretic(buf);
	}

	void serialize_SPacketUpdateWarp_Concretic(SPacketUpdateWarp value, ByteBuf acc) {
		serialize_Int_Generic(value.getId(), acc);
		serialize_String_Generic(value.getNameNew(), acc);
		serialize_HashSet_of_WarpType_Generic(value.getType(), acc);
	}

	SPacketUpdateWarp unserialize_SPacketUpdateWarp_Concretic(ByteBuf buf) {
		SPacketUpdateWarp value = new SPacketUpdateWarp(unserialize_Int_Generic(buf),
				unserialize_String_Generic(buf),
				unserialize_HashSet_of_WarpType_Generic(buf));
		return value;
	}
}
