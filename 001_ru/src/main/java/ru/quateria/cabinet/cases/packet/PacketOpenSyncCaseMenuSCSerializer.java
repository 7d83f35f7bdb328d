/*
 * Encodes and decodes the server-to-client case menu packet on a Netty ByteBuf as a flat byte
 * sequence: a list of client case entries, then a boolean open flag. Every type has a Generic
 * method that only delegates to a Concretic method, and the Concretic method writes or reads the
 * fields in a fixed order. Each unserialize path must read exactly what the matching serialize
 * path wrote, in the same order, because nothing in the stream marks where a field starts. Lists
 * carry an int count prefix. For example, one entry whose case has no items is written as count 1,
 * then id, name, price, discount and texture, then item count 0, then amount, then the flag.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;

import lombok.val;

import ru.quateria.cabinet.cases.Case;
import ru.quateria.cabinet.cases.CaseClient;
import ru.quateria.cabinet.cases.CaseItem;
import ru.quateria.cabinet.cases.CaseRarity;

@SerializerMark(packetClass = PacketOpenSyncCaseMenuSC.class)
public class PacketOpenSyncCaseMenuSCSerializer implements ISerializer<PacketOpenSyncCaseMenuSC> {

    CaseRarity unserialize_CaseRarity_Generic(ByteBuf byteBuf){
        // Reads one signed byte and uses it as an index into the enum constants, because the
        // writer stores the ordinal. Reordering or inserting CaseRarity constants therefore
        // changes what received bytes mean, and an index outside the constant range throws
        // ArrayIndexOutOfBoundsException.
        return CaseRarity.values()[byteBuf.readByte()];
    }

    CaseItem unserialize_CaseItem_Concretic(ByteBuf byteBuf){
        CaseItem self = new CaseItem();
        // The item stack is read before the rarity to mirror serialize_CaseItem_Concretic;
        // swapping the order on only one side shifts every later read.
        self.setItem(unserialize_ItemStack_Generic(byteBuf));
        self.setRarity(unserialize_CaseRarity_Generic(byteBuf));
        return self;
    }

    @Override
    public PacketOpenSyncCaseMenuSC unserialize(ByteBuf byteBuf) {
        return unserialize_PacketOpenSyncCaseMenuSC_Generic(byteBuf);
    }

    CaseClient unserialize_CaseClient_Generic(ByteBuf byteBuf){
        return unserialize_CaseClient_Concretic(byteBuf);
    }

    void serialize_CaseItem_Generic(CaseItem caseItem, ByteBuf byteBuf){
        serialize_CaseItem_Concretic(caseItem, byteBuf);
    }

    CaseItem unserialize_CaseItem_Generic(ByteBuf byteBuf){
        return unserialize_CaseItem_Concretic(byteBuf);
    }

    void serialize_ArrayList_of_CaseItem_Generic(ArrayList<CaseItem> arrayList, ByteBuf byteBuf){
        // The 4-byte count lets the reader know how many elements follow; an empty list writes
        // only 0.
        byteBuf.writeInt(arrayList.size());
        for(CaseItem el : arrayList)
            serialize_CaseItem_Generic(el, byteBuf);
    }

    Case unserialize_Case_Generic(ByteBuf byteBuf){
        return unserialize_Case_Concretic(byteBuf);
    }

    void serialize_PacketOpenSyncCaseMenuSC_Concretic(PacketOpenSyncCaseMenuSC self, ByteBuf byteBuf){
        // Wire order for the packet is the case client list first, then the open flag.
        serialize_ArrayList_of_CaseClient_Generic(self.getCaseClients(), byteBuf);
        serialize_Boolean_Generic(self.isOpen(), byteBuf);
    }

    void serialize_PacketOpenSyncCaseMenuSC_Generic(PacketOpenSyncCaseMenuSC self, ByteBuf byteBuf){
        serialize_PacketOpenSyncCaseMenuSC_Concretic(self, byteBuf);
    }

    ArrayList<CaseItem> unserialize_ArrayList_of_CaseItem_Generic(ByteBuf byteBuf){
        // A count of zero gives an empty list, and so does a negative count, because the loop body
        // never runs.
        int size = byteBuf.readInt();
        val res = new ArrayList<CaseItem>();
        for(int i = 0; i < size; i++) {
            val next = unserialize_CaseItem_Generic(byteBuf);
            res.add(next);
        }
        return res;
    }

    void serialize_Case_Concretic(Case self, ByteBuf byteBuf){
        // Fields go out as id, name, price, discount, texture, items; unserialize_Case_Concretic
        // reads the same six fields in this order.
        serialize_Int_Generic(self.getId(), byteBuf);
        serialize_String_Generic(self.getName(), byteBuf);
        serialize_Int_Generic(self.getPrice(), byteBuf);
        serialize_Int_Generic(self.getDiscount(), byteBuf);
        serialize_String_Generic(self.getTexture(), byteBuf);
        serialize_ArrayList_of_CaseItem_Generic(self.getItems(), byteBuf);
    }

    void serialize_CaseClient_Concretic(CaseClient self, ByteBuf byteBuf){
        // The whole Case is written, including its item list, before the amount, so the amount's
        // position depends on how many items the case has.
        serialize_Case_Generic(self.getCaseItem(), byteBuf);
        serialize_Int_Generic(self.getAmount(), byteBuf);
    }

    PacketOpenSyncCaseMenuSC unserialize_PacketOpenSyncCaseMenuSC_Concretic(ByteBuf byteBuf){
        // Java evaluates constructor arguments left to right, so the list is read before the
        // boolean, matching the write order.
        PacketOpenSyncCaseMenuSC self =
        new PacketOpenSyncCaseMenuSC(unserialize_ArrayList_of_CaseClient_Generic(byteBuf), unserialize_Boolean_Generic(byteBuf));
        return self;
    }

    PacketOpenSyncCaseMenuSC unserialize_PacketOpenSyncCaseMenuSC_Generic(ByteBuf byteBuf){
        return unserialize_PacketOpenSyncCaseMenuSC_Concretic(byteBuf);
    }

    Case unserialize_Case_Concretic(ByteBuf byteBuf){
        // Starts from an empty Case and fills it through setters in the field order used by
        // serialize_Case_Concretic.
        Case self = new Case();
        self.setId(unserialize_Int_Generic(byteBuf));
        self.setName(unserialize_String_Generic(byteBuf));
        self.setPrice(unserialize_Int_Generic(byteBuf));
        self.setDiscount(unserialize_Int_Generic(byteBuf));
        self.setTexture(unserialize_String_Generic(byteBuf));
        self.setItems(unserialize_ArrayList_of_CaseItem_Generic(byteBuf));
        return self;
    }

    ArrayList<CaseClient> unserialize_ArrayList_of_CaseClient_Generic(ByteBuf byteBuf){
        int size = byteBuf.readInt();
        val res = new ArrayList<CaseClient>();
        for(int i = 0; i < size; i++) {
            val next = unserialize_CaseClient_Generic(byteBuf);
            res.add(next);
        }
        return res;
    }

    void serialize_CaseClient_Generic(CaseClient self, ByteBuf byteBuf){
        serialize_CaseClient_Concretic(self, byteBuf);
    }

    CaseClient unserialize_CaseClient_Concretic(ByteBuf byteBuf){
        // Reads the nested Case first, then the amount, mirroring serialize_CaseClient_Concretic.
        CaseClient self = new CaseClient();
        self.setCaseItem(unserialize_Case_Generic(byteBuf));
        self.setAmount(unserialize_Int_Generic(byteBuf));
        return self;
    }

    void serialize_Case_Generic(Case self, ByteBuf byteBuf){
        serialize_Case_Concretic(self, byteBuf);
    }

    void serialize_CaseItem_Concretic(CaseItem self, ByteBuf byteBuf){
        serialize_ItemStack_Generic(self.getItem(), byteBuf);
        serialize_CaseRarity_Generic(self.getRarity(), byteBuf);
    }

    void serialize_CaseRarity_Generic(CaseRarity self, ByteBuf byteBuf){
        // writeByte keeps only the low 8 bits of the ordinal, so one byte is written per rarity.
        byteBuf.writeByte(self.ordinal());
    }

    void serialize_ArrayList_of_CaseClient_Generic(ArrayList<CaseClient> arrayList, ByteBuf byteBuf){
        // Same count-then-elements layout as the item list, read back by
        // unserialize_ArrayList_of_CaseClient_Generic.
        byteBuf.writeInt(arrayList.size());
        for(CaseClient el : arrayList)
            serialize_CaseClient_Generic(el, byteBuf);
    }

    @Override
    public void serialize(PacketOpenSyncCaseMenuSC self, ByteBuf byteBuf) {
        // Public entry point used by the networking library; it writes the packet through the
        // Generic and Concretic chain.
        serialize_PacketOpenSyncCaseMenuSC_Generic(self, byteBuf);
    }
}
