/*
 * Encodes PacketRemoveItemStorage on a ByteBuf as its int id alone and decodes that id back into a
 * new packet. serialize and unserialize pass through a Generic method to a Concretic method, the
 * same layering the other serializers in this package use, so any added field must be written and
 * read in both Concretic methods in matching order.
 */
package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketRemoveItemStorage.class)
public class PacketRemoveItemStorageSerializer implements ISerializer<PacketRemoveItemStorage> {
    @Override
    public void serialize(PacketRemoveItemStorage packetRemoveItemStorage, ByteBuf acc) {
        serialize_PacketRemoveItemStorage_Generic(packetRemoveItemStorage, acc);
    }

    @Override
    public PacketRemoveItemStorage unserialize(ByteBuf buf) {
        return unserialize_PacketRemoveItemStorage_Generic(buf);
    }


    void serialize_PacketRemoveItemStorage_Generic(PacketRemoveItemStorage value, ByteBuf acc) {
        serialize_PacketRemoveItemStorage_Concretic(value, acc);
    }

    PacketRemoveItemStorage unserialize_PacketRemoveItemStorage_Generic(ByteBuf buf) {
        return unserialize_PacketRemoveItemStorage_Concretic(buf);
    }

    void serialize_PacketRemoveItemStorage_Concretic(PacketRemoveItemStorage value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
    }

    PacketRemoveItemStorage unserialize_PacketRemoveItemStorage_Concretic(ByteBuf buf) {
        // Reads exactly one int, the same single value the Concretic writer puts on the buffer.
        PacketRemoveItemStorage value = new PacketRemoveItemStorage(unserialize_Int_Generic(buf));
        return value;
    }


}
