/*
 * Writes and reads CPacketUpdate as an int id, a string name, and a set of WarpType values. The
 * set is sent as an int count plus one byte per ordinal. Both directions go through a Generic
 * wrapper into a Concretic method, and the read order must match the write order.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

import ru.quateria.cabinet.warp.data.WarpType;

@SerializerMark(packetClass = CPacketUpdate.class)
public class CPacketUpdateSerializer implements ISerializer<CPacketUpdate>
{
	void serialize_CPacketUpdate_Concretic(CPacketUpdate packet, ByteBuf byteBuf) {
		this.serialize_Int_Generic(packet.getId(), byteBuf);
		this.serialize_String_Generic(packet.getNewName(), byteBuf);
		this.serialize_HashSet_of_WarpType_Generic(packet.getNewType(), byteBuf); 
	}

	void serialize_CPacketUpdate_Generic(CPacketUpdate packet, ByteBuf byteBuf) {
		this.serialize_CPacketUpdate_Concretic(packet, byteBuf);
	}

	@Override
	public void serialize(CPacketUpdate packet, ByteBuf byteBuf) {
		this.serialize_CPacketUpdate_Generic(packet, byteBuf);
	}

	void serialize_WarpType_Generic(WarpType value, ByteBuf byteBuf) {
		// Only the low 8 bits of the ordinal are written. Both sides therefore need the same
		// WarpType constant order, since the wire carries positions, not names.
		byteBuf.writeByte(value.ordinal());
	}

	void serialize_HashSet_of_WarpType_Generic(HashSet<WarpType> value, ByteBuf byteBuf) {
		byteBuf.writeInt(value.size());
		for (WarpType element : value) {
			this.serialize_WarpType_Generic(element, byteBuf); 
		}
	}


	CPacketUpdate unserialize_CPacketUpdate_Concretic(ByteBuf byteBuf) {
		// Arguments are evaluated left to right, so id, name and type set are read in the order
		// they were written.
		CPacketUpdate packet = new CPacketUpdate((Integer) unserialize_Int_Generic(byteBuf),(String) unserialize_String_Generic(byteBuf),(HashSet<WarpType>) unserialize_HashSet_of_WarpType_Generic(byteBuf)); 
		return packet;
	}

	CPacketUpdate unserialize_CPacketUpdate_Generic(ByteBuf byteBuf) {
		return this.unserialize_CPacketUpdate_Concretic(byteBuf);
	}

	@Override
	public CPacketUpdate unserialize(ByteBuf byteBuf) {
		return this.unserialize_CPacketUpdate_Generic(byteBuf);
	}

	WarpType unserialize_WarpType_Generic(ByteBuf byteBuf) {
		// readByte is signed, so a stored 128 comes back as -128 and fails the check below.
		int ordinal = byteBuf.readByte();
		WarpType[] types = WarpType.values();
		// An ordinal outside the current WarpType values throws instead of indexing out of bounds.
		// For example, 5 is rejected when the enum has 5 constants.
		if (ordinal < 0 || ordinal >= types.length) {
			throw new IllegalArgumentException("Invalid WarpType ordinal: " + ordinal);
		}
		return types[ordinal];
	}

	HashSet<WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf byteBuf) {
		int length = byteBuf.readInt();
		// Each WarpType takes exactly one byte, so a count larger than the readable bytes cannot
		// be satisfied and is rejected before reading.
		if (length < 0 || length > byteBuf.readableBytes()) {
			throw new IllegalArgumentException("Invalid collection length: " + length);
		}
		HashSet<WarpType> value = new HashSet<>();
		// Repeated ordinals collapse in the HashSet, so the set can be smaller than the count.
		for (; length > 0; length--) {
			value.add(this.unserialize_WarpType_Generic(byteBuf));
		}
		return value;
	}
}
