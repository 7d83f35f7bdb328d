/*
 * Writes and reads PacketAddItemStorage on a ByteBuf as the int id followed by the ItemStack. The
 * public serialize and unserialize methods each pass through a Generic method to a Concretic
 * method that does the field work, so a new field belongs in both Concretic methods in matching
 * order.
 */
package ru.quateria.cabinet.module.storage.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketAddItemStorage.class)
public class PacketAddItemStorageSerializer implements ISerializer<PacketAddItemStorage> {
    @Override
    public void serialize(PacketAddItemStorage packetAddItemStorage, ByteBuf acc) {
        serialize_PacketAddItemStorage_Generic(packetAddItemStorage, acc);
    }

    @Override
    public PacketAddItemStorage unserialize(ByteBuf buf) {
        return unserialize_PacketAddItemStorage_Generic(buf);
    }


    void serialize_PacketAddItemStorage_Generic(PacketAddItemStorage value, ByteBuf acc) {
        serialize_PacketAddItemStorage_Concretic(value, acc);
    }

    PacketAddItemStorage unserialize_PacketAddItemStorage_Generic(ByteBuf buf) {
        return unserialize_PacketAddItemStorage_Concretic(buf);
    }

    void serialize_PacketAddItemStorage_Concretic(PacketAddItemStorage value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
        serialize_ItemStack_Generic(value.getStack(), acc);
    }

    PacketAddItemStorage unserialize_PacketAddItemStorage_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the id is read before the stack,
        // matching the order the Concretic writer puts them on the buffer.
        PacketAddItemStorage value = new PacketAddItemStorage(unserialize_Int_Generic(buf), unserialize_ItemStack_Generic(buf));
        return value;
    }


}
