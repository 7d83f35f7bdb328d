/*
 * Converts PacketBuyCaseCS to and from bytes for the elegant networking library. The payload is
 * the case id followed by the amount, each written through the Int helper, with Generic methods
 * forwarding to Concretic ones.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketBuyCaseCS.class)
public class PacketBuyCaseCSSerializer implements ISerializer<PacketBuyCaseCS> {

    @Override
    public void serialize(PacketBuyCaseCS value, ByteBuf acc) {
        serialize_PacketBuyCaseCS_Generic(value, acc);
    }

    @Override
    public PacketBuyCaseCS unserialize(ByteBuf buf) {
        return unserialize_PacketBuyCaseCS_Generic(buf);
    }

    void serialize_PacketBuyCaseCS_Generic(PacketBuyCaseCS value, ByteBuf acc) {
        serialize_PacketBuyCaseCS_Concretic(value, acc);
    }

    PacketBuyCaseCS unserialize_PacketBuyCaseCS_Generic(ByteBuf buf) {
        return unserialize_PacketBuyCaseCS_Concretic(buf);
    }

    void serialize_PacketBuyCaseCS_Concretic(PacketBuyCaseCS value, ByteBuf acc) {
        serialize_Int_Generic(value.getCaseID(), acc);
        serialize_Int_Generic(value.getAmount(), acc);
    }

    PacketBuyCaseCS unserialize_PacketBuyCaseCS_Concretic(ByteBuf buf) {
        // Java evaluates arguments left to right, so the first int read becomes caseID and the
        // second becomes amount. The Lombok constructor takes its parameters in field declaration
        // order, so swapping the two fields would swap the values.
        PacketBuyCaseCS value = new PacketBuyCaseCS(unserialize_Int_Generic(buf), unserialize_Int_Generic(buf));
        return value;
    }
}
