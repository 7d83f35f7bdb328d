/*
 * Writes a PacketAddCaseSC to a Netty ByteBuf and reads it back with paired methods. Each Generic
 * method forwards to its Concretic counterpart, which handles the fields in a fixed order. A
 * packet flows down as CaseClient, then Case, then its list of CaseItem, then each item's
 * ItemStack and CaseRarity. Every read must mirror its write in the same order, or later fields
 * are read from the wrong bytes.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import ru.quateria.cabinet.cases.Case;
import ru.quateria.cabinet.cases.CaseClient;
import ru.quateria.cabinet.cases.CaseItem;
import ru.quateria.cabinet.cases.CaseRarity;

@SerializerMark(packetClass = PacketAddCaseSC.class)
public class PacketAddCaseSCSerializer implements ISerializer<PacketAddCaseSC> {

            /**
             * A CaseClient goes on the wire as its whole Case, followed by the amount as an int.
             */
            void               serialize_CaseClient_Concretic(CaseClient value, ByteBuf _byteBuf) {serialize_Case_Generic(value.getCaseItem(), _byteBuf);serialize_Int_Generic(value.getAmount(), _byteBuf);}
            CaseClient         unserialize_CaseClient_Generic(ByteBuf _byteBuf){return        unserialize_CaseClient_Concretic(_byteBuf);}
            void               serialize_PacketAddCaseSC_Generic(PacketAddCaseSC packet, ByteBuf _byteBuf) {serialize_PacketAddCaseSC_Concretic(packet, _byteBuf);}
            /**
             * Case field order is id, name, price, discount, texture, items; the reader must set
             * them in exactly this order.
             */
            void               serialize_Case_Concretic(Case value, ByteBuf _byteBuf) {serialize_Int_Generic(value.getId(), _byteBuf);serialize_String_Generic(value.getName(), _byteBuf);serialize_Int_Generic(value.getPrice(), _byteBuf);serialize_Int_Generic(value.getDiscount(), _byteBuf);serialize_String_Generic(value.getTexture(), _byteBuf);serialize_ArrayList_of_CaseItem_Generic(value.getItems(), _byteBuf);}
            Case               unserialize_Case_Concretic(ByteBuf _byteBuf) {Case value = new Case();value.setId(unserialize_Int_Generic(_byteBuf));value.setName(unserialize_String_Generic(_byteBuf));value.setPrice(unserialize_Int_Generic(_byteBuf));value.setDiscount(unserialize_Int_Generic(_byteBuf));value.setTexture(unserialize_String_Generic(_byteBuf));value.setItems(unserialize_ArrayList_of_CaseItem_Generic(_byteBuf));return value;}
            void               serialize_CaseItem_Generic(CaseItem value, ByteBuf _byteBuf) {serialize_CaseItem_Concretic(value, _byteBuf);}
            void               serialize_PacketAddCaseSC_Concretic(PacketAddCaseSC packet, ByteBuf _byteBuf) {serialize_CaseClient_Generic(packet.getCaseClient(), _byteBuf);}
            /**
             * The list is prefixed by an int count, and that many items are read; a count of zero
             * or less leaves the list empty.
             */
            ArrayList<CaseItem>unserialize_ArrayList_of_CaseItem_Generic(ByteBuf _byteBuf) {int size = _byteBuf.readInt();ArrayList<CaseItem> list = new ArrayList<>();for (int i = 0; i < size; i++) {CaseItem value = unserialize_CaseItem_Generic(_byteBuf);list.add(value);}return list;}
            /**
             * Mirrors the CaseClient writer: the Case is read first, then the amount.
             */
            CaseClient         unserialize_CaseClient_Concretic(ByteBuf _byteBuf) {CaseClient value = new CaseClient();value.setCaseItem(unserialize_Case_Generic(_byteBuf));value.setAmount(unserialize_Int_Generic(_byteBuf));return value;}
            PacketAddCaseSC    unserialize_PacketAddCaseSC_Concretic(ByteBuf _byteBuf) {PacketAddCaseSC packet = new PacketAddCaseSC(unserialize_CaseClient_Generic(_byteBuf));return packet;}
            /**
             * The count written here is the one the reader uses as its loop bound.
             */
            void               serialize_ArrayList_of_CaseItem_Generic(ArrayList<CaseItem> list, ByteBuf _byteBuf) {_byteBuf.writeInt(list.size());for (CaseItem value : list)serialize_CaseItem_Generic(value, _byteBuf);}
            CaseItem           unserialize_CaseItem_Generic(ByteBuf _byteBuf){return        unserialize_CaseItem_Concretic(_byteBuf);}
            /**
             * The rarity is an index into CaseRarity.values(), so reordering the enum constants
             * changes which rarity a given byte means; an out-of-range index throws
             * ArrayIndexOutOfBoundsException.
             */
            CaseRarity         unserialize_CaseRarity_Generic(ByteBuf _byteBuf) {return        CaseRarity.values()[_byteBuf.readByte()];}
            void               serialize_Case_Generic(Case value, ByteBuf _byteBuf) {serialize_Case_Concretic(value, _byteBuf);}
            /**
             * CaseItem order is the ItemStack first, then the one-byte rarity, matching the
             * CaseItem writer.
             */
            CaseItem           unserialize_CaseItem_Concretic(ByteBuf _byteBuf) {CaseItem value = new CaseItem();value.setItem(unserialize_ItemStack_Generic(_byteBuf));value.setRarity(unserialize_CaseRarity_Generic(_byteBuf));return value;}
            void               serialize_CaseClient_Generic(CaseClient value, ByteBuf _byteBuf) {serialize_CaseClient_Concretic(value, _byteBuf);}
            Case               unserialize_Case_Generic(ByteBuf _byteBuf){return        unserialize_Case_Concretic(_byteBuf);}
            void               serialize_CaseItem_Concretic(CaseItem value, ByteBuf _byteBuf) {serialize_ItemStack_Generic(value.getItem(), _byteBuf);serialize_CaseRarity_Generic(value.getRarity(), _byteBuf);}
            PacketAddCaseSC    unserialize_PacketAddCaseSC_Generic(ByteBuf _byteBuf){return        unserialize_PacketAddCaseSC_Concretic(_byteBuf);}

    void serialize_CaseRarity_Generic(CaseRarity rarity, ByteBuf _byteBuf) {
        // writeByte keeps only the low 8 bits of the ordinal, which the reader then uses as an
        // index into values().
        _byteBuf.writeByte(rarity.ordinal());
    }

    @Override
    public void serialize(PacketAddCaseSC packet, ByteBuf _byteBuf) {
        // Entry point called by the library to write a packet; the packet body is just its
        // CaseClient.
        serialize_PacketAddCaseSC_Generic(packet, _byteBuf);
    }

    @Override
    public PacketAddCaseSC unserialize(ByteBuf _byteBuf) {
        // Builds a new PacketAddCaseSC around the CaseClient read from the buffer.
        return unserialize_PacketAddCaseSC_Generic(_byteBuf);
    }
}
