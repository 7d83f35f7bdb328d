/*
 * Converts a CPacketAddWarp to and from a Netty ByteBuf by walking its single WarpClient field by
 * field. serialize and unserialize enter through Generic/Concretic pairs, which descend into the
 * set, enum, String, Int, Boolean and Double helpers. Reading must consume bytes in exactly the
 * order writing produced them. A field added on one side must therefore be added at the same
 * position on the other.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.HashSet;

import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.data.WarpType;

@SerializerMark(
        packetClass = CPacketAddWarp.class
)
public class CPacketAddWarpSerializer
        implements ISerializer<CPacketAddWarp> {
    @Override
    public void serialize(CPacketAddWarp value, ByteBuf acc) {
        serialize_CPacketAddWarp_Generic(value, acc);
    }

    @Override
    public CPacketAddWarp unserialize(ByteBuf buf) {
        return unserialize_CPacketAddWarp_Generic(buf);
    }

    /**
     * A set goes out as an int count followed by that many elements, so an empty set is just the
     * count 0. The HashSet's iteration order decides element order on the wire, which the reader
     * ignores by collecting back into a set.
     */
    void serialize_HashSet_of_String_Generic(HashSet<String> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (String e : value) serialize_String_Generic(e, acc);
    }

    HashSet<String> unserialize_HashSet_of_String_Generic(ByteBuf buf) {
        // The count read first bounds the loop, and a count of 0 returns an empty set without
        // reading further.
        int size = buf.readInt();
        HashSet value = new HashSet<>();
        for (int i = 0; i < size; i++) {

            String e;
            e = unserialize_String_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_HashSet_of_WarpType_Generic(HashSet<WarpType> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (WarpType e : value) serialize_WarpType_Generic(e, acc);
    }

    HashSet<WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashSet value = new HashSet<>();
        for (int i = 0; i < size; i++) {

            WarpType e;
            e = unserialize_WarpType_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_WarpClient_Generic(WarpClient value, ByteBuf acc) {
        serialize_WarpClient_Concretic(value, acc);
    }

    WarpClient unserialize_WarpClient_Generic(ByteBuf buf) {
        return unserialize_WarpClient_Concretic(buf);
    }

    /**
     * Wire layout is id, name, type set, owner, access flag, x, y, z, view, member set. For
     * example, a warp with two types writes int 2 followed by two one-byte ordinals at the
     * type-set position.
     */
    void serialize_WarpClient_Concretic(WarpClient value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
        serialize_String_Generic(value.getName(), acc);
        serialize_HashSet_of_WarpType_Generic(value.getWarpType(), acc);
        serialize_String_Generic(value.getOwner(), acc);
        serialize_Boolean_Generic(value.isAccess(), acc);
        serialize_Double_Generic(value.getX(), acc);
        serialize_Double_Generic(value.getY(), acc);
        serialize_Double_Generic(value.getZ(), acc);
        serialize_Int_Generic(value.getView(), acc);
        serialize_HashSet_of_String_Generic(value.getMembers(), acc);
    }

    WarpClient unserialize_WarpClient_Concretic(ByteBuf buf) {

        // The warp starts empty and is filled by setters in the same order
        // serialize_WarpClient_Concretic wrote the fields. Each setter's argument is evaluated
        // before the call, so each setter consumes the next field from the buffer.
        WarpClient value = new WarpClient();
        value.setId(unserialize_Int_Generic(buf));
        value.setName(unserialize_String_Generic(buf));
        value.setWarpType(unserialize_HashSet_of_WarpType_Generic(buf));
        value.setOwner(unserialize_String_Generic(buf));
        value.setAccess(unserialize_Boolean_Generic(buf));
        value.setX(unserialize_Double_Generic(buf));
        value.setY(unserialize_Double_Generic(buf));
        value.setZ(unserialize_Double_Generic(buf));
        value.setView(unserialize_Int_Generic(buf));
        value.setMembers(unserialize_HashSet_of_String_Generic(buf));
        return value;
    }

    /**
     * Each enum value takes one byte holding its ordinal, so both ends must declare the WarpType
     * constants in the same order.
     */
    void serialize_WarpType_Generic(WarpType value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    /**
     * The byte indexes values(); a byte of 2 yields the third declared constant.
     */
    WarpType unserialize_WarpType_Generic(ByteBuf buf) {
        return WarpType.values()[buf.readByte()];
    }

    void serialize_CPacketAddWarp_Generic(CPacketAddWarp value, ByteBuf acc) {
        serialize_CPacketAddWarp_Concretic(value, acc);
    }

    CPacketAddWarp unserialize_CPacketAddWarp_Generic(ByteBuf buf) {
        return unserialize_CPacketAddWarp_Concretic(buf);
    }

    /**
     * The packet contributes no bytes of its own; its body is exactly the serialized WarpClient.
     */
    void serialize_CPacketAddWarp_Concretic(CPacketAddWarp value, ByteBuf acc) {
        serialize_WarpClient_Generic(value.getWarpClient(), acc);
    }

    CPacketAddWarp unserialize_CPacketAddWarp_Concretic(ByteBuf buf) {
        CPacketAddWarp value = new CPacketAddWarp(unserialize_WarpClient_Generic(buf));
        return value;
    }
}
