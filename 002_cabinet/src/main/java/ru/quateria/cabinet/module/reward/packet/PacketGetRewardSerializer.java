/*
 * Converts a PacketGetReward to bytes and back; the wire form is just its id as one int. Both
 * directions pass through a Generic method and then a Concretic method before the int helper does
 * the actual read or write.
 */
package ru.quateria.cabinet.module.reward.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketGetReward.class)
public class PacketGetRewardSerializer implements ISerializer<PacketGetReward> {
	void serialize_PacketGetReward_Generic(PacketGetReward packetGetReward,ByteBuf byteBuf) {
		serialize_PacketGetReward_Concretic(packetGetReward,byteBuf);
	}
	@Override
	public void serialize(PacketGetReward packetGetReward, ByteBuf byteBuf) {
		serialize_PacketGetReward_Generic(packetGetReward,byteBuf);
	}
	PacketGetReward unserialize_PacketGetReward_Generic(ByteBuf byteBuf) {
		return unserialize_PacketGetReward_Concretic(byteBuf);
	}
	void serialize_PacketGetReward_Concretic(PacketGetReward packetGetReward,ByteBuf byteBuf) {
		// Only the id is written, so the packet is exactly one int on the wire.
		serialize_Int_Generic(packetGetReward.getId(),byteBuf);
	}
	@Override
	public PacketGetReward unserialize(ByteBuf byteBuf) {
		return unserialize_PacketGetReward_Generic(byteBuf);
	}
	PacketGetReward unserialize_PacketGetReward_Concretic(ByteBuf byteBuf) {
		// Reads the single int back in the same position it was written and builds a new packet
		// from it. Any field added to the packet must be written and read in the same order in
		// both directions.
		PacketGetReward packetGetReward = new PacketGetReward(unserialize_Int_Generic(byteBuf));
		return packetGetReward;
	}
}
