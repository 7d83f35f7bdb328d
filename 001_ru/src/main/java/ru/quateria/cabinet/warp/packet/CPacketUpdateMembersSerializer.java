/*
 * Writes and reads CPacketUpdateMembers as an int id followed by a count-prefixed set of strings.
 * Both serialize and unserialize pass through a Generic wrapper into a Concretic method. Fields
 * must be read in exactly the order they were written, id first and then members.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

@SerializerMark(packetClass = CPacketUpdateMembers.class)
public class CPacketUpdateMembersSerializer implements ISerializer<CPacketUpdateMembers>
{
	void serialize_CPacketUpdateMembers_Concretic(CPacketUpdateMembers packet, ByteBuf byteBuf) {
		this.serialize_Int_Generic(packet.getId(), byteBuf);
		this.serialize_HashSet_of_String_Generic(packet.getMembers(), byteBuf); 
	}

	void serialize_CPacketUpdateMembers_Generic(CPacketUpdateMembers packet, ByteBuf byteBuf) {
		this.serialize_CPacketUpdateMembers_Concretic(packet, byteBuf);
	}

	@Override
	public void serialize(CPacketUpdateMembers packet, ByteBuf byteBuf) {
		this.serialize_CPacketUpdateMembers_Generic(packet, byteBuf);
	}

	void serialize_HashSet_of_String_Generic(HashSet<String> value, ByteBuf byteBuf) {
		// The element count goes first as a 4-byte int so the reader knows how many strings
		// follow.
		byteBuf.writeInt(value.size());
		for (String element : value) {
			this.serialize_String_Generic(element, byteBuf); 
		}
	}


	CPacketUpdateMembers unserialize_CPacketUpdateMembers_Concretic(ByteBuf byteBuf) {
		// Java evaluates constructor arguments left to right, so the id is read before the set,
		// matching the write order.
		CPacketUpdateMembers packet = new CPacketUpdateMembers((Integer) unserialize_Int_Generic(byteBuf),(HashSet<String>) unserialize_HashSet_of_String_Generic(byteBuf)); 
		return packet;
	}

	CPacketUpdateMembers unserialize_CPacketUpdateMembers_Generic(ByteBuf byteBuf) {
		return this.unserialize_CPacketUpdateMembers_Concretic(byteBuf);
	}

	@Override
	public CPacketUpdateMembers unserialize(ByteBuf byteBuf) {
		return this.unserialize_CPacketUpdateMembers_Generic(byteBuf);
	}

	HashSet<String> unserialize_HashSet_of_String_Generic(ByteBuf byteBuf) {
		int length = byteBuf.readInt();
		// The count is rejected if it is negative or larger than the bytes left. For example, a
		// count of 1000 with 20 readable bytes fails before any element is read.
		if (length < 0 || length > byteBuf.readableBytes()) {
			throw new IllegalArgumentException("Invalid collection length: " + length);
		}
		HashSet<String> value = new HashSet<>();
		// The loop counts down to zero. Duplicate strings collapse in the HashSet, so the result
		// can hold fewer entries than the count.
		for (; length > 0; length--) {
			value.add(this.unserialize_String_Generic(byteBuf));
		}
		return value;
	}
}
