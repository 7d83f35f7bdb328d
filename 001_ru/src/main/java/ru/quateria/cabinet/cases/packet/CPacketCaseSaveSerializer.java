/*
 * Serializes CPacketCaseSave as zero bytes and deserializes it as a fresh instance. Each public
 * method reaches its work through a Generic helper and then a Concretic helper.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = CPacketCaseSave.class)
public class CPacketCaseSaveSerializer implements ISerializer<CPacketCaseSave> {

	@Override
	public void serialize(CPacketCaseSave packet, ByteBuf out) {
		serialize_CPacketCaseSave_Generic(packet, out);
	}

	void serialize_CPacketCaseSave_Generic(CPacketCaseSave packet, ByteBuf out) {
		serialize_CPacketCaseSave_Concretic(packet, out);
	}

	/**
	 * Writes nothing because the packet has no fields, which matches the read side consuming no
	 * bytes.
	 */
	void serialize_CPacketCaseSave_Concretic(CPacketCaseSave packet, ByteBuf out) {
	}

	@Override
	public CPacketCaseSave unserialize(ByteBuf in) {
		return unserialize_CPacketCaseSave_Generic(in);
	}

	CPacketCaseSave unserialize_CPacketCaseSave_Generic(ByteBuf in) {
		return unserialize_CPacketCaseSave_Concretic(in);
	}

	CPacketCaseSave unserialize_CPacketCaseSave_Concretic(ByteBuf in) {
		// No bytes are read from the buffer, so every received packet is an empty new instance.
		CPacketCaseSave packet = new CPacketCaseSave();
		return packet;
	}

}
