/*
 * Writes a full warp list to a Netty ByteBuf and reads it back in the same order. The packet holds
 * one list, the list is a count followed by each warp, and each warp is a fixed sequence of
 * fields. For packets and warps, each Generic method delegates to its Concretic counterpart, while
 * collections and WarpType are encoded directly in their Generic methods. The read side must
 * consume fields in exactly the order the write side emits them, since nothing in the stream marks
 * where a field begins.
 */
package ru.quateria.cabinet.module.warp.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashSet;

import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.data.WarpType;

@SerializerMark(packetClass = CPacketSyncAll.class)
public class CPacketSyncAllSerializer implements ISerializer<CPacketSyncAll> {

    @Override
    public void serialize(CPacketSyncAll cPacketSyncAll, ByteBuf byteBuf) {
        serialize_CPacketSyncAll_Generic(cPacketSyncAll, byteBuf);
    }

    @Override
    public CPacketSyncAll unserialize(ByteBuf byteBuf) {
        return unserialize_CPacketSyncAll_Generic(byteBuf);
    }

    void serialize_CPacketSyncAll_Concretic(CPacketSyncAll self, ByteBuf buf) {

        // The packet's only content is its warp list, so the packet's wire form is just that
        // list's encoding.
        serialize_ArrayList_of_WarpClient_Generic(self.getWarps(), buf);
    }

    CPacketSyncAll unserialize_CPacketSyncAll_Concretic(ByteBuf buf) {

        CPacketSyncAll result = new CPacketSyncAll(
                unserialize_ArrayList_of_WarpClient_Generic(buf)
        );
        return result;
    }

    void serialize_CPacketSyncAll_Generic(CPacketSyncAll self, ByteBuf buf) {


        serialize_CPacketSyncAll_Concretic(self, buf);

    }

    CPacketSyncAll unserialize_CPacketSyncAll_Generic(ByteBuf buf) {
        return unserialize_CPacketSyncAll_Concretic(buf);
    }

    void serialize_WarpClient_Concretic(WarpClient self, ByteBuf buf) {

        // Field order here defines the wire layout: id, name, types, owner, access flag, x, y, z,
        // view, members. unserialize_WarpClient_Concretic reads the same ten values in the same
        // order, and changing one side alone shifts every later field.
        serialize_Int_Generic(self.getId(), buf);
        serialize_String_Generic(self.getName(), buf);
        serialize_HashSet_of_WarpType_Generic(self.getWarpType(), buf);
        serialize_String_Generic(self.getOwner(), buf);
        serialize_Boolean_Generic(self.isAccess(), buf);
        serialize_Double_Generic(self.getX(), buf);
        serialize_Double_Generic(self.getY(), buf);
        serialize_Double_Generic(self.getZ(), buf);
        serialize_Int_Generic(self.getView(), buf);
        serialize_HashSet_of_String_Generic(self.getMembers(), buf);
    }

    WarpClient unserialize_WarpClient_Concretic(ByteBuf buf) {

        // The WarpClient is built empty and then filled by setters, one for each field read.
        WarpClient result = new WarpClient();
        result.setId(unserialize_Int_Generic(buf));
        result.setName(unserialize_String_Generic(buf));
        result.setWarpType(unserialize_HashSet_of_WarpType_Generic(buf));
        result.setOwner(unserialize_String_Generic(buf));
        result.setAccess(unserialize_Boolean_Generic(buf));
        result.setX(unserialize_Double_Generic(buf));
        result.setY(unserialize_Double_Generic(buf));
        result.setZ(unserialize_Double_Generic(buf));
        result.setView(unserialize_Int_Generic(buf));
        result.setMembers(unserialize_HashSet_of_String_Generic(buf));
        return result;
    }

    void serialize_WarpClient_Generic(WarpClient self, ByteBuf buf) {


        serialize_WarpClient_Concretic(self, buf);

    }

    WarpClient unserialize_WarpClient_Generic(ByteBuf buf) {
        return unserialize_WarpClient_Concretic(buf);
    }

    void serialize_HashSet_of_WarpType_Generic(HashSet<WarpType> self, ByteBuf buf) {
        // A set is an int count followed by its elements, and an empty set writes only the count
        // 0. HashSet iteration order does not matter here because the reader adds into a new set.
        buf.writeInt(self.size());
        for (WarpType e : self) {
            serialize_WarpType_Generic(e, buf);
        }

    }

    HashSet<WarpType> unserialize_HashSet_of_WarpType_Generic(ByteBuf buf) {
        // The count read here sets how many elements are pulled. A duplicate in the stream
        // collapses in the set, leaving it smaller than the count.
        int length = buf.readInt();
        HashSet<WarpType> result = new HashSet<>();
        for (int index = 0; index < length; index++) {
            result.add(
                    unserialize_WarpType_Generic(buf)
            );
        }
        return result;
    }

    void serialize_WarpType_Generic(WarpType self, ByteBuf buf) {

        // A WarpType goes out as one byte holding its ordinal, so server and client must declare
        // the enum constants in the same order.
        buf.writeByte(self.ordinal());

    }

    WarpType unserialize_WarpType_Generic(ByteBuf buf) {
        // readByte is signed, so only ordinals 0 to 127 round-trip; a byte outside the range of
        // values() throws ArrayIndexOutOfBoundsException.
        return WarpType.values()[buf.readByte()];
    }

    void serialize_HashSet_of_String_Generic(HashSet<String> self, ByteBuf buf) {
        buf.writeInt(self.size());
        for (String e : self) {
            serialize_String_Generic(e, buf);
        }

    }

    HashSet<String> unserialize_HashSet_of_String_Generic(ByteBuf buf) {
        int length = buf.readInt();
        HashSet<String> result = new HashSet<>();
        for (int index = 0; index < length; index++) {
            result.add(
                    unserialize_String_Generic(buf)
            );
        }
        return result;
    }

    void serialize_ArrayList_of_WarpClient_Generic(ArrayList<WarpClient> self, ByteBuf buf) {
        // Unlike the sets, the list keeps its order on the wire, since the reader appends into an
        // ArrayList in stream order.
        buf.writeInt(self.size());
        for (WarpClient e : self) {
            serialize_WarpClient_Generic(e, buf);
        }

    }

    ArrayList<WarpClient> unserialize_ArrayList_of_WarpClient_Generic(ByteBuf buf) {
        int length = buf.readInt();
        ArrayList<WarpClient> result = new ArrayList<>();
        for (int index = 0; index < length; index++) {
            result.add(
                    unserialize_WarpClient_Generic(buf)
            );
        }
        return result;
    }
}
