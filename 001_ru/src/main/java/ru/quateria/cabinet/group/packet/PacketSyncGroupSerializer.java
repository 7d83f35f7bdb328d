/*
 * Writes a group sync packet to a Netty buffer and reads it back in the same layout: an int count
 * of groups, then for each group its display name, system name, monthly cost, an int-counted list
 * of info entries (each an info and a description string), discount value and kit name. The public
 * serialize and unserialize methods start the chain, and each Generic method only forwards to its
 * Concretic counterpart. Reading takes fields strictly in the order writing produced them, so a
 * field added or moved on one side must be mirrored on the other.
 */
package ru.quateria.cabinet.group.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.cabinet.group.Group;
import ru.quateria.cabinet.group.GroupInfo;

/**
 * Binds this serializer to the packet class through the library's annotation.
 */
@SerializerMark(packetClass = PacketSyncGroup.class)
public class PacketSyncGroupSerializer implements ISerializer<PacketSyncGroup> {

    /**
     * Reads the count the writer put first; a zero or negative count skips the loop and yields an
     * empty list.
     */
    ArrayList<GroupInfo> unserialize_ArrayList_of_GroupInfo_Generic(ByteBuf buf) {
        int length = buf.readInt();
        ArrayList<GroupInfo> result = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            GroupInfo el = unserialize_GroupInfo_Generic(buf);
            result.add(el);

        }
        return result;
    }

    @Override
    public PacketSyncGroup unserialize(ByteBuf buf) {
        return unserialize_PacketSyncGroup_Generic(buf);
    }

    Group unserialize_Group_Generic(ByteBuf buf) {
        return unserialize_Group_Concretic(buf);
    }

    void serialize_GroupInfo_Concretic(GroupInfo o, ByteBuf buf) {
        serialize_String_Generic(o.getInfo(), buf);
        serialize_String_Generic(o.getDesc(), buf);
    }

    /**
     * Uses the same count-prefixed layout as the info list, e.g. a count of 2 is followed by two
     * complete group records read back to back.
     */
    ArrayList<Group> unserialize_ArrayList_of_Group_Generic(ByteBuf buf) {
        int length = buf.readInt();
        ArrayList<Group> result = new ArrayList<>();

        for (int i = 0; i < length; i++) {
            Group el = unserialize_Group_Generic(buf);
            result.add(el);

        }
        return result;
    }

    GroupInfo unserialize_GroupInfo_Generic(ByteBuf buf) {
        return unserialize_GroupInfo_Concretic(buf);
    }

    PacketSyncGroup unserialize_PacketSyncGroup_Generic(ByteBuf buf) {
        return unserialize_PacketSyncGroup_Concretic(buf);
    }

    void serialize_Group_Concretic(Group o, ByteBuf buf) {
        serialize_String_Generic(o.getDisplayName(), buf);
        serialize_String_Generic(o.getSystemName(), buf);
        serialize_Int_Generic(o.getMonthCost(), buf);
        serialize_ArrayList_of_GroupInfo_Generic(o.getGroupInfoList(), buf);
        serialize_Int_Generic(o.getDiscountGroup(), buf);
        serialize_String_Generic(o.getKitName(), buf);
    }

    void serialize_Group_Generic(Group o, ByteBuf buf) {
        serialize_Group_Concretic(o, buf);
    }

    GroupInfo unserialize_GroupInfo_Concretic(ByteBuf buf) {
        GroupInfo result = new GroupInfo();
        result.setInfo(unserialize_String_Generic(buf));
        result.setDesc(unserialize_String_Generic(buf));
        return result;
    }

    void serialize_PacketSyncGroup_Concretic(PacketSyncGroup o, ByteBuf buf) {
        serialize_ArrayList_of_Group_Generic(o.getGroups(), buf);
    }

    /**
     * Field order mirrors serialize_Group_Concretic exactly; the nested info list sits between the
     * monthly cost and the discount, so its whole count-prefixed block must be consumed before the
     * discount int is read.
     */
    Group unserialize_Group_Concretic(ByteBuf buf) {
        Group result = new Group();
        result.setDisplayName(unserialize_String_Generic(buf));
        result.setSystemName(unserialize_String_Generic(buf));
        result.setMonthCost(unserialize_Int_Generic(buf));
        result.setGroupInfoList(unserialize_ArrayList_of_GroupInfo_Generic(buf));
        result.setDiscountGroup(unserialize_Int_Generic(buf));
        result.setKitName(unserialize_String_Generic(buf));
        return result;
    }

    void serialize_PacketSyncGroup_Generic(PacketSyncGroup o, ByteBuf buf) {
        serialize_PacketSyncGroup_Concretic(o, buf);
    }

    void serialize_ArrayList_of_Group_Generic(ArrayList<Group> o, ByteBuf buf) {
        // The size is written before the elements so the reader knows how many group records
        // follow.
        buf.writeInt(o.size());
        for (Group el : o) {
            serialize_Group_Generic(el, buf);

        }
    }

    @Override
    public void serialize(PacketSyncGroup o, ByteBuf buf) {
        serialize_PacketSyncGroup_Generic(o, buf);
    }

    PacketSyncGroup unserialize_PacketSyncGroup_Concretic(ByteBuf buf) {
        // The packet is built through its constructor from the decoded list, while groups and info
        // entries are filled through setters.
        PacketSyncGroup result = new PacketSyncGroup(unserialize_ArrayList_of_Group_Generic(buf));
        return result;
    }

    void serialize_ArrayList_of_GroupInfo_Generic(ArrayList<GroupInfo> o, ByteBuf buf) {
        // Uses the same count-then-elements layout that the reader expects for the nested info
        // list.
        buf.writeInt(o.size());
        for (GroupInfo el : o) {
            serialize_GroupInfo_Generic(el, buf);

        }
    }

    void serialize_GroupInfo_Generic(GroupInfo o, ByteBuf buf) {
        serialize_GroupInfo_Concretic(o, buf);
    }


}
