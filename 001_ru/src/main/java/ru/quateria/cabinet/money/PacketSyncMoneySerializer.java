/*
 * Converts PacketSyncMoney to and from a Netty buffer as one int, the amount. Each public entry
 * point passes through a Generic method to a Concretic method, which reads or writes the field via
 * the Int helpers. Because the write and read sides handle the same single field in the same
 * order, a serialized packet reads back with an equal amount.
 */
package ru.quateria.cabinet.money;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass=PacketSyncMoney.class)
public class PacketSyncMoneySerializer
implements ISerializer<PacketSyncMoney> {
    PacketSyncMoney unserialize_PacketSyncMoney_Generic(ByteBuf buf) {
        return this.unserialize_PacketSyncMoney_Concretic(buf);
    }

    void serialize_PacketSyncMoney_Generic(PacketSyncMoney packet, ByteBuf buf) {
        this.serialize_PacketSyncMoney_Concretic(packet, buf);
    }

    void serialize_PacketSyncMoney_Concretic(PacketSyncMoney packet, ByteBuf buf) {
        this.serialize_Int_Generic(packet.getMoney(), buf);
    }

    PacketSyncMoney unserialize_PacketSyncMoney_Concretic(ByteBuf buf) {
        // The value read is passed straight to the all-args constructor, and the amount is the
        // only argument it takes.
        PacketSyncMoney packet = new PacketSyncMoney(this.unserialize_Int_Generic(buf));
        return packet;
    }

    @Override
    public PacketSyncMoney unserialize(ByteBuf buf) {
        return this.unserialize_PacketSyncMoney_Generic(buf);
    }

    @Override
    public void serialize(PacketSyncMoney packet, ByteBuf buf) {
        this.serialize_PacketSyncMoney_Generic(packet, buf);
    }
}
