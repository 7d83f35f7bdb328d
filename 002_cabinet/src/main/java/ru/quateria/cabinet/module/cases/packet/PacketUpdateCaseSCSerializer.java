/*
 * Writes PacketUpdateCaseSC into a Netty ByteBuf and reads it back. The packet holds one
 * CaseClient, which is a Case followed by an amount. The Case is id, name, price, discount,
 * texture and a count-prefixed CaseItem list, and each CaseItem is an ItemStack plus a one-byte
 * rarity. Read methods mirror write methods field for field, with no tags or lengths beyond the
 * list counts, so both sides must change together. The CaseClient layout here is byte-for-byte the
 * one the case menu sync serializer writes for each list entry.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.cabinet.module.cases.Case;
import ru.quateria.cabinet.module.cases.CaseClient;
import ru.quateria.cabinet.module.cases.CaseItem;
import ru.quateria.cabinet.module.cases.CaseRarity;

@SerializerMark(packetClass = PacketUpdateCaseSC.class)
public class PacketUpdateCaseSCSerializer implements ISerializer<PacketUpdateCaseSC> {
    public void serialize(PacketUpdateCaseSC value, ByteBuf acc) {
        serialize_PacketUpdateCaseSC_Generic(value, acc);
    }

    public PacketUpdateCaseSC unserialize(ByteBuf buf) {
        return unserialize_PacketUpdateCaseSC_Generic(buf);
    }

    /**
     * A list becomes a 4-byte int count followed by its elements; two items give the count 2, then
     * two ItemStack-plus-byte records.
     */
    void serialize_ArrayList_of_CaseItem_Generic(ArrayList<CaseItem> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (CaseItem e : value)
            serialize_CaseItem_Generic(e, acc);
    }

    /**
     * The loop runs count times, so a count of 0 or below returns an empty list and reads nothing
     * more from the buffer.
     */
    ArrayList<CaseItem> unserialize_ArrayList_of_CaseItem_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList value = new ArrayList();
        for (int i = 0; i < size; i++) {
            CaseItem e = unserialize_CaseItem_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_Case_Generic(Case value, ByteBuf acc) {
        serialize_Case_Concretic(value, acc);
    }

    Case unserialize_Case_Generic(ByteBuf buf) {
        return unserialize_Case_Concretic(buf);
    }

    /**
     * The field order id, name, price, discount, texture, items is the wire contract shared with
     * unserialize_Case_Concretic.
     */
    void serialize_Case_Concretic(Case value, ByteBuf acc) {
        serialize_Int_Generic(value.getId(), acc);
        serialize_String_Generic(value.getName(), acc);
        serialize_Int_Generic(value.getPrice(), acc);
        serialize_Int_Generic(value.getDiscount(), acc);
        serialize_String_Generic(value.getTexture(), acc);
        serialize_ArrayList_of_CaseItem_Generic(value.getItems(), acc);
    }

    /**
     * Each setter argument performs one read, so reordering these setter calls would, for example,
     * load the price into the discount.
     */
    Case unserialize_Case_Concretic(ByteBuf buf) {
        Case value = new Case();
        value.setId(unserialize_Int_Generic(buf));
        value.setName(unserialize_String_Generic(buf));
        value.setPrice(unserialize_Int_Generic(buf));
        value.setDiscount(unserialize_Int_Generic(buf));
        value.setTexture(unserialize_String_Generic(buf));
        value.setItems(unserialize_ArrayList_of_CaseItem_Generic(buf));
        return value;
    }

    void serialize_CaseClient_Generic(CaseClient value, ByteBuf acc) {
        serialize_CaseClient_Concretic(value, acc);
    }

    CaseClient unserialize_CaseClient_Generic(ByteBuf buf) {
        return unserialize_CaseClient_Concretic(buf);
    }

    /**
     * The Case is written before the amount, and the read side below takes them in the same order.
     */
    void serialize_CaseClient_Concretic(CaseClient value, ByteBuf acc) {
        serialize_Case_Generic(value.getCaseItem(), acc);
        serialize_Int_Generic(value.getAmount(), acc);
    }

    CaseClient unserialize_CaseClient_Concretic(ByteBuf buf) {
        CaseClient value = new CaseClient();
        value.setCaseItem(unserialize_Case_Generic(buf));
        value.setAmount(unserialize_Int_Generic(buf));
        return value;
    }

    void serialize_CaseItem_Generic(CaseItem value, ByteBuf acc) {
        serialize_CaseItem_Concretic(value, acc);
    }

    CaseItem unserialize_CaseItem_Generic(ByteBuf buf) {
        return unserialize_CaseItem_Concretic(buf);
    }

    void serialize_CaseItem_Concretic(CaseItem value, ByteBuf acc) {
        serialize_ItemStack_Generic(value.getItem(), acc);
        serialize_CaseRarity_Generic(value.getRarity(), acc);
    }

    CaseItem unserialize_CaseItem_Concretic(ByteBuf buf) {
        CaseItem value = new CaseItem();
        value.setItem(unserialize_ItemStack_Generic(buf));
        value.setRarity(unserialize_CaseRarity_Generic(buf));
        return value;
    }

    /**
     * Stores one byte per rarity: the enum ordinal, which ties the format to the declaration order
     * of CaseRarity.
     */
    void serialize_CaseRarity_Generic(CaseRarity value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    /**
     * Indexes values() with the raw byte, so an out-of-range byte throws instead of producing a
     * rarity.
     */
    CaseRarity unserialize_CaseRarity_Generic(ByteBuf buf) {
        return CaseRarity.values()[buf.readByte()];
    }

    void serialize_PacketUpdateCaseSC_Generic(PacketUpdateCaseSC value, ByteBuf acc) {
        serialize_PacketUpdateCaseSC_Concretic(value, acc);
    }

    PacketUpdateCaseSC unserialize_PacketUpdateCaseSC_Generic(ByteBuf buf) {
        return unserialize_PacketUpdateCaseSC_Concretic(buf);
    }

    void serialize_PacketUpdateCaseSC_Concretic(PacketUpdateCaseSC value, ByteBuf acc) {
        serialize_CaseClient_Generic(value.getCaseClient(), acc);
    }

    /**
     * The whole payload is one CaseClient, passed straight to the Lombok-generated constructor.
     */
    PacketUpdateCaseSC unserialize_PacketUpdateCaseSC_Concretic(ByteBuf buf) {
        PacketUpdateCaseSC value = new PacketUpdateCaseSC(unserialize_CaseClient_Generic(buf));
        return value;
    }
}
