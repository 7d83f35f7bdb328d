/*
 * Encodes a CPacketAddWarp into a Netty buffer and decodes it back. Each public entry point goes
 * through a Generic method, which forwards to a Concretic one, down to the WarpClient fields.
 * Writer and reader must handle the fields in the same order: id, name, types, owner, access, x,
 * y, z, view, members. Sets are prefixed with a 4-byte count, and an enum is written as a single
 * ordinal byte.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

import ru.quateria.cabinet.warp.data.WarpClient;
import ru.quateria.cabinet.warp.data.WarpType;

@SerializerMark(packetClass = CPacketAddWarp.class)
public class CPacketAddWarpSerializer implements ISerializer<CPacketAddWarp> {
    @Override
    public void serialize(CPacketAddWarp msg, ByteBuf buf) {
        serialize_CPacketAddWarp_Generic(msg, buf);
    }

    @Override
    public CPacketAddWarp unserialize(ByteBuf buf) {
        return unserialize_CPacketAddWarp_Generic(buf);
    }

    void serialize_WarpClient_Generic(WarpClient arg, ByteBuf buf) {
        serialize_WarpClient_Concretic(arg, buf);
    }

    CPacketAddWarp unserialize_CPacketAddWarp_Concretic(ByteBuf buf) {
        // The packet is rebuilt around a newly read warp, so the decoded packet never shares a
        // warp object with the sender.
        CPacketAddWarp packet = new CPacketAddWarp(unserialize_WarpClient_Generic(buf));
        return packet;
    }

    void serialize_WarpType_Generic(WarpType arg, ByteBuf buf) {
        // Writes one byte per value, so WarpType constants must have the same order on both sides.
        buf.writeByte(arg.ordinal());
    }

    WarpClient unserialize_WarpClient_Concretic(ByteBuf buf) {
        // The setter order must mirror serialize_WarpClient_Concretic exactly, or every later
        // field is read from the wrong bytes.
        WarpClient warpClient = new WarpClient();
        warpClient.setId(unserialize_Int_Generic(buf));
        warpClient.setName(unserialize_String_Generic(buf));
        warpClient.setWarpType(unserialize_HashSet_of_WarpType_Generic(buf));
        warpClient.setOwner(unserialize_String_Generic(buf));
        warpClient.setAccess(unserialize_Boolean_Generic(buf));
        warpClient.setX(unserialize_Double_Generic(buf));
        warpClient.setY(unserialize_Double_Generic(buf));
        warpClient.setZ(unserialize_Double_Generic(buf));
        warpClient.setView(unserialize_Int_Generic(buf));
        warpClient.setMembers(unserialize_HashSet_of_String_Generic(buf));
        return warpClient;
    }

    HashSet<String> unserialize_HashSet_of_String_Generic(ByteBuf buf) {
        // The count comes from the writer's int prefix; a size of zero yields an empty set.
        int size = buf.readInt();
        HashSet<String> set = new HashSet<>();
        for (int i = 0; i < size; i++) {
            String el = unserialize_String_Generic(buf);
            set.add(el);
        }
        return set;
    }

    void serialize_HashSet_of_String_Generic(HashSet<String> set, ByteBuf buf) {
        // Two members are written as the int 2 followed by each string in turn.
        buf.writeInt(set.size());
        for (String el : set) {
            serialize_String_Generic(el, buf);
        }
    }

    void serialize_CPacketAddWarp_Concretic(CPacketAddWarp arg, ByteBuf buf) {
        serialize_WarpClient_Generic(arg.getWarpClient(), buf);
    }

    HashSet<WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashSet<WarpType> set = new HashSet<>();
        for (int i = 0; i < size; i++) {
            WarpType el = unserialize_WarpType_Generic(buf);
            set.add(el);
        }
        return set;
    }

    CPacketAddWarp unserialize_CPacketAddWarp_Generic(ByteBuf buf) {
        return unserialize_CPacketAddWarp_Concretic(buf);
    }

    void serialize_HashSet_of_WarpType_Generic(HashSet<WarpType> set, ByteBuf buf) {
        buf.writeInt(set.size());
        // HashSet iteration order is unspecified, but the reader rebuilds a set, so order does not
        // matter.
        for (WarpType el : set) {
            serialize_WarpType_Generic(el, buf);
        }
    }

    void serialize_CPacketAddWarp_Generic(CPacketAddWarp arg, ByteBuf buf) {
        serialize_CPacketAddWarp_Concretic(arg, buf);
    }

    WarpType unserialize_WarpType_Generic(ByteBuf buf) {
        // readByte is signed, so the round trip only holds for ordinals 0 to 127.
        return WarpType.values()[buf.readByte()];
    }

    WarpClient unserialize_WarpClient_Generic(ByteBuf buf) {
        return unserialize_WarpClient_Concretic(buf);
    }

    void serialize_WarpClient_Concretic(WarpClient arg, ByteBuf buf) {
        // Every field write here has a matching read in unserialize_WarpClient_Concretic, in the
        // same position.
        serialize_Int_Generic(arg.getId(), buf);
        serialize_String_Generic(arg.getName(), buf);
        serialize_HashSet_of_WarpType_Generic(arg.getWarpType(), buf);
        serialize_String_Generic(arg.getOwner(), buf);
        serialize_Boolean_Generic(arg.isAccess(), buf);
        serialize_Double_Generic(arg.getX(), buf);
        serialize_Double_Generic(arg.getY(), buf);
        serialize_Double_Generic(arg.getZ(), buf);
        serialize_Int_Generic(arg.getView(), buf);
        // Members go last; adding a field after it requires the same change in the reader.
        serialize_HashSet_of_String_Generic(arg.getMembers(), buf);
    }

}
