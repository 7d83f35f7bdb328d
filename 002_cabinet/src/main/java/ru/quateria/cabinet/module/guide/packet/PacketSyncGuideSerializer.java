/*
 * Turns a PacketSyncGuide into bytes and back as an int count followed by each GuideObject written
 * as four strings. The public serialize and unserialize entry points pass through Generic and then
 * Concretic helpers for the packet, the list and each object. Both directions must keep the same
 * field order, because the format stores no field names.
 */
package ru.quateria.cabinet.module.guide.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.cabinet.module.guide.GuideObject;

@SerializerMark(packetClass = PacketSyncGuide.class)
public class PacketSyncGuideSerializer implements ISerializer<PacketSyncGuide> {

    @Override
    public void serialize(PacketSyncGuide value, ByteBuf acc) {
        serialize_PacketSyncGuide_Generic(value, acc);
    }

    @Override
    public PacketSyncGuide unserialize(ByteBuf buf) {
        return unserialize_PacketSyncGuide_Generic(buf);
    }

    void serialize_ArrayList_of_GuideObject_Generic(ArrayList<GuideObject> value, ByteBuf acc) {
        // The count prefix tells the reader how many entries follow; an empty list writes only 0.
        acc.writeInt(value.size());
        for (GuideObject e : value)
            serialize_GuideObject_Generic(e, acc);
    }

    ArrayList<GuideObject> unserialize_ArrayList_of_GuideObject_Generic(ByteBuf buf) {
        // A count of zero or below skips the loop and yields an empty list.
        int size = buf.readInt();
        ArrayList<GuideObject> value = new ArrayList<>();

        for (int i = 0; i < size; i++) {
            GuideObject e = unserialize_GuideObject_Generic(buf);
            value.add(e);
        }

        return value;
    }

    void serialize_GuideObject_Generic(GuideObject value, ByteBuf acc) {
        serialize_GuideObject_Concretic(value, acc);
    }

    GuideObject unserialize_GuideObject_Generic(ByteBuf buf) {
        return unserialize_GuideObject_Concretic(buf);
    }

    void serialize_GuideObject_Concretic(GuideObject value, ByteBuf acc) {
        // Fields are written as name, imageURL, url, category. unserialize_GuideObject_Concretic
        // reads them in exactly this order, so reordering one side shifts every later field.
        serialize_String_Generic(value.getName(), acc);
        serialize_String_Generic(value.getImageURL(), acc);
        serialize_String_Generic(value.getUrl(), acc);
        serialize_String_Generic(value.getCategory(), acc);
    }

    GuideObject unserialize_GuideObject_Concretic(ByteBuf buf) {
        GuideObject value = new GuideObject();
        value.setName(unserialize_String_Generic(buf));
        value.setImageURL(unserialize_String_Generic(buf));
        value.setUrl(unserialize_String_Generic(buf));
        value.setCategory(unserialize_String_Generic(buf));

        return value;
    }

    void serialize_PacketSyncGuide_Generic(PacketSyncGuide value, ByteBuf acc) {
        serialize_PacketSyncGuide_Concretic(value, acc);
    }

    PacketSyncGuide unserialize_PacketSyncGuide_Generic(ByteBuf buf) {
        return unserialize_PacketSyncGuide_Concretic(buf);
    }

    void serialize_PacketSyncGuide_Concretic(PacketSyncGuide value, ByteBuf acc) {
        serialize_ArrayList_of_GuideObject_Generic(value.getGuideList(), acc);
    }

    PacketSyncGuide unserialize_PacketSyncGuide_Concretic(ByteBuf buf) {
        // The list is the packet's only field, so this one read rebuilds the whole packet through
        // its all-arguments constructor.
        PacketSyncGuide value = new PacketSyncGuide(
                unserialize_ArrayList_of_GuideObject_Generic(buf));

        return value;
    }


}
