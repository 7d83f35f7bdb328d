/*
 * Writes PacketBuyCaseCS as two ints, caseID then amount, and reads them back; each public entry
 * point passes through a Generic and then a Concretic method. Java evaluates constructor arguments
 * left to right, so the first int read becomes caseID.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketBuyCaseCS.class)
public class PacketBuyCaseCSSerializer implements ISerializer<PacketBuyCaseCS> {
PacketBuyCaseCS unserialize_PacketBuyCaseCS_Concretic(ByteBuf buf){
 PacketBuyCaseCS result = new PacketBuyCaseCS(unserialize_Int_Generic(buf),unserialize_Int_Generic(buf));
return result;
}
PacketBuyCaseCS unserialize_PacketBuyCaseCS_Generic(ByteBuf buf){
return unserialize_PacketBuyCaseCS_Concretic(buf);
}
public PacketBuyCaseCS unserialize(ByteBuf buf){
return unserialize_PacketBuyCaseCS_Generic(buf);
}

void serialize_PacketBuyCaseCS_Generic(PacketBuyCaseCS packet, ByteBuf buf){
serialize_PacketBuyCaseCS_Concretic(packet,buf);
}

void serialize_PacketBuyCaseCS_Concretic(PacketBuyCaseCS packet, ByteBuf buf){
// This order must match the constructor argument order in the read path, or caseID and amount
// swap.
serialize_Int_Generic(packet.getCaseID(),buf);
serialize_Int_Generic(packet.getAmount(),buf);
}
public void serialize(PacketBuyCaseCS packet, ByteBuf buf){
serialize_PacketBuyCaseCS_Generic(packet,buf);
}

}
