/*
 * Encodes PacketSyncGroup as a nested structure: the packet holds a list of Group, each Group
 * holds strings, ints and two lists, and each GroupInfo holds two strings. Every type has a
 * Generic method that forwards to a Concretic one, and each ArrayList type has its own pair of
 * methods that write an int count followed by the elements. Reading mirrors writing field for
 * field, so both sides must keep the same order.
 */
package ru.quateria.cabinet.module.group.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.GroupInfo;

@SerializerMark(packetClass = PacketSyncGroup.class)
public class PacketSyncGroupSerializer implements ISerializer<PacketSyncGroup> {
    @Override
    public void serialize(PacketSyncGroup value, ByteBuf acc) {
        serialize_PacketSyncGroup_Generic(value, acc);
    }

    @Override
    public PacketSyncGroup unserialize(ByteBuf buf) {
        return unserialize_PacketSyncGroup_Generic(buf);
    }

    /**
     * Writes the count as an int and then each string. An empty list writes just the count 0, and
     * a null list fails at value.size().
     */
    void serialize_ArrayList_of_String_Generic(ArrayList<String> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (String e : value)
            serialize_String_Generic(e, acc);
    }

    ArrayList<String> unserialize_ArrayList_of_String_Generic(ByteBuf buf) {
        // The count read here controls the loop, so a count of 0 or below skips the loop body and
        // returns an empty list.
        int size = buf.readInt();
        ArrayList<String> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String e = unserialize_String_Generic(buf);
            value.add(e);
        }
        return value;
    }

    /**
     * For example, two groups write the count 2 followed by each Group's full field sequence back
     * to back, with no per-element length, so misreading one Group misaligns every Group after it.
     */
    void serialize_ArrayList_of_Group_Generic(ArrayList<Group> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (Group e : value)
            serialize_Group_Generic(e, acc);
    }

    ArrayList<Group> unserialize_ArrayList_of_Group_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList<Group> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Group e = unserialize_Group_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_ArrayList_of_GroupInfo_Generic(ArrayList<GroupInfo> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (GroupInfo e : value)
            serialize_GroupInfo_Generic(e, acc);
    }

    ArrayList<GroupInfo> unserialize_ArrayList_of_GroupInfo_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList<GroupInfo> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            GroupInfo e = unserialize_GroupInfo_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_Group_Generic(Group value, ByteBuf acc) {
        serialize_Group_Concretic(value, acc);
    }

    Group unserialize_Group_Generic(ByteBuf buf) {
        return unserialize_Group_Concretic(buf);
    }

    /**
     * Wire order is display name, system name, month cost, GroupInfo list, discount group, kit
     * names; unserialize_Group_Concretic sets the fields in exactly this order.
     */
    void serialize_Group_Concretic(Group value, ByteBuf acc) {
        serialize_String_Generic(value.getDisplayName(), acc);
        serialize_String_Generic(value.getSystemName(), acc);
        serialize_Int_Generic(value.getMonthCost(), acc);
        serialize_ArrayList_of_GroupInfo_Generic(value.getGroupInfoList(), acc);
        serialize_Int_Generic(value.getDiscountGroup(), acc);
        serialize_ArrayList_of_String_Generic(value.getKitNames(), acc);
    }

    Group unserialize_Group_Concretic(ByteBuf buf) {
        // Group is built empty and filled through setters, so each setter call consumes bytes in
        // the same sequence that serialize_Group_Concretic wrote them.
        Group value = new Group();
        value.setDisplayName(unserialize_String_Generic(buf));
        value.setSystemName(unserialize_String_Generic(buf));
        value.setMonthCost(unserialize_Int_Generic(buf));
        value.setGroupInfoList(unserialize_ArrayList_of_GroupInfo_Generic(buf));
        value.setDiscountGroup(unserialize_Int_Generic(buf));
        value.setKitNames(unserialize_ArrayList_of_String_Generic(buf));
        return value;
    }

    void serialize_GroupInfo_Generic(GroupInfo value, ByteBuf acc) {
        serialize_GroupInfo_Concretic(value, acc);
    }

    GroupInfo unserialize_GroupInfo_Generic(ByteBuf buf) {
        return unserialize_GroupInfo_Concretic(buf);
    }

    /**
     * info is written before desc, and unserialize_GroupInfo_Concretic reads them back in that
     * same order.
     */
    void serialize_GroupInfo_Concretic(GroupInfo value, ByteBuf acc) {
        serialize_String_Generic(value.getInfo(), acc);
        serialize_String_Generic(value.getDesc(), acc);
    }

    GroupInfo unserialize_GroupInfo_Concretic(ByteBuf buf) {
        GroupInfo value = new GroupInfo();
        value.setInfo(unserialize_String_Generic(buf));
        value.setDesc(unserialize_String_Generic(buf));
        return value;
    }

    void serialize_PacketSyncGroup_Generic(PacketSyncGroup value, ByteBuf acc) {
        serialize_PacketSyncGroup_Concretic(value, acc);
    }

    PacketSyncGroup unserialize_PacketSyncGroup_Generic(ByteBuf buf) {
        return unserialize_PacketSyncGroup_Concretic(buf);
    }

    void serialize_PacketSyncGroup_Concretic(PacketSyncGroup value, ByteBuf acc) {
        // The packet's only field is the group list, so the whole payload is one count followed by
        // that many Groups.
        serialize_ArrayList_of_Group_Generic(value.getGroups(), acc);
    }

    PacketSyncGroup unserialize_PacketSyncGroup_Concretic(ByteBuf buf) {
        PacketSyncGroup value = new PacketSyncGroup(unserialize_ArrayList_of_Group_Generic(buf));
        return value;
    }
}
