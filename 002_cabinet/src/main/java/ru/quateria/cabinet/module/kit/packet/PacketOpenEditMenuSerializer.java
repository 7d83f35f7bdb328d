/*
 * Encodes PacketOpenEditMenu as one int, its id, and decodes by passing that int to the
 * constructor. The public methods delegate through a Generic layer and then a Concretic layer,
 * which does the actual field work.
 */
package ru.quateria.cabinet.module.kit.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenEditMenu.class)
public class PacketOpenEditMenuSerializer implements ISerializer<PacketOpenEditMenu> {

	@Override
	public void serialize(PacketOpenEditMenu value, ByteBuf acc) {
		serialize_PacketOpenEditMenu_Generic(value, acc);
	}

	@Override
	public PacketOpenEditMenu unserialize(ByteBuf buf) {
		return unserialize_PacketOpenEditMenu_Generic(buf);
	}
	
	
	void serialize_PacketOpenEditMenu_Generic(PacketOpenEditMenu value, ByteBuf acc) {
		serialize_PacketOpenEditMenu_Concretic(value, acc);
	}

	PacketOpenEditMenu unserialize_PacketOpenEditMenu_Generic(ByteBuf buf) {
		return unserialize_PacketOpenEditMenu_Concretic(buf);
	}
	
	
	void serialize_PacketOpenEditMenu_Concretic(PacketOpenEditMenu value, ByteBuf acc) {
		// The id is the only field on the wire, so the reader below consumes exactly one int.
		serialize_Int_Generic(value.getId(), acc);
	}

	PacketOpenEditMenu unserialize_PacketOpenEditMenu_Concretic(ByteBuf buf) {
		// The packet is rebuilt from the decoded id alone, so any other state in the packet is not
		// carried across.
		PacketOpenEditMenu value = new PacketOpenEditMenu(unserialize_Int_Generic(buf));
		return value;
	}
	
	

}
