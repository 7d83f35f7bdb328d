/*
 * Writes a PacketBuyGroup to a Netty buffer as its group string followed by its month int, and
 * reads it back the same way. The public serialize and unserialize calls pass through the Generic
 * methods to the Concretic ones, which use the field-level String and Int helpers from
 * ISerializer.
 */
package ru.quateria.cabinet.group.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketBuyGroup.class)
public class PacketBuyGroupSerializer implements ISerializer<PacketBuyGroup> {

    PacketBuyGroup unserialize_PacketBuyGroup_Concretic(ByteBuf buf) {
        // Java evaluates arguments from left to right, so the string is read before the int, which
        // matches the write order in serialize_PacketBuyGroup_Concretic. Swapping them would
        // misread the buffer.
        PacketBuyGroup packet = new PacketBuyGroup(unserialize_String_Generic(buf), unserialize_Int_Generic(buf));
        return packet;
    }


	@Override
	public PacketBuyGroup unserialize(ByteBuf buf) {
		return unserialize_PacketBuyGroup_Generic(buf);
	}

	@Override
	public void serialize(PacketBuyGroup packet, ByteBuf buf) {
		serialize_PacketBuyGroup_Generic(packet, buf);
	}

	void serialize_PacketBuyGroup_Generic(PacketBuyGroup packet, ByteBuf buf) {
		serialize_PacketBuyGroup_Concretic(packet, buf);
	}
	
	PacketBuyGroup unserialize_PacketBuyGroup_Generic(ByteBuf buf) {
		return unserialize_PacketBuyGroup_Concretic(buf);
	}


    void serialize_PacketBuyGroup_Concretic(PacketBuyGroup packet, ByteBuf buf) {
        serialize_String_Generic(packet.getGroup(), buf);
        serialize_Int_Generic(packet.getMonth(), buf);
    }
}
