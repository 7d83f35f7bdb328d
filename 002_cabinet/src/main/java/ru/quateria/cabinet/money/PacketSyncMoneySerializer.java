/*
 * Writes and reads the money sync packet as a single int, routing through the same
 * Generic-to-Concretic layering as the other packet serializers.
 */
package ru.quateria.cabinet.money;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketSyncMoney.class)
public class PacketSyncMoneySerializer implements ISerializer<PacketSyncMoney> {
	@Override
	public void serialize(PacketSyncMoney value, ByteBuf acc) {
		serialize_PacketSyncMoney_Generic(value, acc);
	}

	@Override
	public PacketSyncMoney unserialize(ByteBuf buf) {
		return unserialize_PacketSyncMoney_Generic(buf);
	}

	void serialize_PacketSyncMoney_Generic(PacketSyncMoney value, ByteBuf acc) {
		serialize_PacketSyncMoney_Concretic(value, acc);
	}

	PacketSyncMoney unserialize_PacketSyncMoney_Generic(ByteBuf buf) {
		return unserialize_PacketSyncMoney_Concretic(buf);
	}

	void serialize_PacketSyncMoney_Concretic(PacketSyncMoney value, ByteBuf acc) {
		serialize_Int_Generic(value.getMoney(), acc);
	}

	PacketSyncMoney unserialize_PacketSyncMoney_Concretic(ByteBuf buf) {
		// The one field is read in the same position it was written, and the value is passed
		// straight to the all-arguments constructor.
		PacketSyncMoney value = new PacketSyncMoney(unserialize_Int_Generic(buf));
		return value;
	}
}
