/*
 * Writes and reads the byte layout of PacketAddCaseSC for the elegant networking library. Each
 * type has a Generic method that forwards to a Concretic one, and the nesting runs from the packet
 * to CaseClient, to Case, to a list of CaseItem, to ItemStack and CaseRarity. Integers, strings
 * and item stacks go through the Int, String and ItemStack helper methods. The read methods must
 * consume fields in exactly the order the write methods emit them, or every later field is
 * misread.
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

@SerializerMark(packetClass = PacketAddCaseSC.class)
public class PacketAddCaseSCSerializer implements ISerializer<PacketAddCaseSC> {

    @Override
    public void serialize(PacketAddCaseSC value, ByteBuf acc) {
        serialize_PacketAddCaseSC_Generic(value, acc);
    }

    @Override
    public PacketAddCaseSC unserialize(ByteBuf buf) {
        return unserialize_PacketAddCaseSC_Generic(buf);
    }

    void serialize_ArrayList_of_CaseItem_Generic(ArrayList<CaseItem> value, ByteBuf acc) {
        // A list is an int count followed by that many CaseItem records; e.g. two items write 2,
        // then item one, then item two.
        acc.writeInt(value.size());
        for (CaseItem e : value) {
            serialize_CaseItem_Generic(e, acc);
        }
    }

    ArrayList<CaseItem> unserialize_ArrayList_of_CaseItem_Generic(ByteBuf buf) {
        int size = buf.readInt();
        // The count read first decides how many records are consumed; an empty list is a zero
        // count with no records after it.
        ArrayList<CaseItem> value = new ArrayList();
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

    void serialize_Case_Concretic(Case value, ByteBuf acc) {
        // Case fields go out as id, name, price, discount, texture, then items, and
        // unserialize_Case_Concretic must read and set them in that same order.
        serialize_Int_Generic(value.getId(), acc);
        serialize_String_Generic(value.getName(), acc);
        serialize_Int_Generic(value.getPrice(), acc);
        serialize_Int_Generic(value.getDiscount(), acc);
        serialize_String_Generic(value.getTexture(), acc);
        serialize_ArrayList_of_CaseItem_Generic(value.getItems(), acc);
    }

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

    void serialize_CaseClient_Concretic(CaseClient value, ByteBuf acc) {
        // A CaseClient is its Case followed by the amount int.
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
        // The stack is written before the rarity, and reading mirrors that order.
        serialize_ItemStack_Generic(value.getItem(), acc);
        serialize_CaseRarity_Generic(value.getRarity(), acc);
    }

    CaseItem unserialize_CaseItem_Concretic(ByteBuf buf) {
        CaseItem value = new CaseItem();
        value.setItem(unserialize_ItemStack_Generic(buf));
        value.setRarity(unserialize_CaseRarity_Generic(buf));
        return value;
    }

    void serialize_CaseRarity_Generic(CaseRarity value, ByteBuf acc) {
        // Rarity travels as one byte holding the enum ordinal, so the CaseRarity constants must be
        // in the same order on both sides; reordering them changes which rarity a byte means.
        acc.writeByte(value.ordinal());
    }

    CaseRarity unserialize_CaseRarity_Generic(ByteBuf buf) {
        return CaseRarity.values()[buf.readByte()];
    }

    void serialize_PacketAddCaseSC_Generic(PacketAddCaseSC value, ByteBuf acc) {
        serialize_PacketAddCaseSC_Concretic(value, acc);
    }

    PacketAddCaseSC unserialize_PacketAddCaseSC_Generic(ByteBuf buf) {
        return unserialize_PacketAddCaseSC_Concretic(buf);
    }

    void serialize_PacketAddCaseSC_Concretic(PacketAddCaseSC value, ByteBuf acc) {
        serialize_CaseClient_Generic(value.getCaseClient(), acc);
    }

    PacketAddCaseSC unserialize_PacketAddCaseSC_Concretic(ByteBuf buf) {
        // The packet is rebuilt through its Lombok constructor, whose only argument is the
        // CaseClient.
        PacketAddCaseSC value = new PacketAddCaseSC(unserialize_CaseClient_Generic(buf));
        return value;
    }
}
