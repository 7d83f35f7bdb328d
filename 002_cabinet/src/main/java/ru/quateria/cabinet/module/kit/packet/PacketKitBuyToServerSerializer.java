/*
 * Encodes PacketKitBuyToServer as one int, its id, and decodes by reading that int into the
 * constructor. The public serialize and unserialize methods pass through a Generic layer and then
 * a Concretic layer, which does the actual field work.
 */
package ru.quateria.cabinet.module.kit.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketKitBuyToServer.class)
public class PacketKitBuyToServerSerializer implements ISerializer<PacketKitBuyToServer> {

	@Override
	public void serialize(PacketKitBuyToServer value, ByteBuf acc) {
		serialize_PacketKitBuyToServer_Generic(value, acc);
	}

	@Override
	public PacketKitBuyToServer unserialize(ByteBuf buf) {
		return unserialize_PacketKitBuyToServer_Generic(buf);
	}
	
	
	void serialize_PacketKitBuyToServer_Generic(PacketKitBuyToServer value, ByteBuf acc) {
		serialize_PacketKitBuyToServer_Concretic(value, acc);
	}

	PacketKitBuyToServer unserialize_PacketKitBuyToServer_Generic(ByteBuf buf) {
		return unserialize_PacketKitBuyToServer_Concretic(buf);
	}
	
	
	void serialize_PacketKitBuyToServer_Concretic(PacketKitBuyToServer value, ByteBuf acc) {
		// The wire form is just the id, so any field added to the packet must be written here and
		// read back in the same order below.
		serialize_Int_Generic(value.getId(), acc);
	}

	PacketKitBuyToServer unserialize_PacketKitBuyToServer_Concretic(ByteBuf buf) {
		// Reads exactly the one int written above. A buffer with fewer than four readable bytes
		// cannot be decoded.
		PacketKitBuyToServer value = new PacketKitBuyToServer(unserialize_Int_Generic(buf));
		return value;
	}
	
	

}
