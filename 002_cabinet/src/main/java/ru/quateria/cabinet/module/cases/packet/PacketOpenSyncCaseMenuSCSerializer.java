/*
 * Converts the server-to-client case menu packet to and from a Netty ByteBuf: first the packet's
 * list of CaseClient entries, then its open flag. Each type has a Generic method that forwards to
 * a Concretic method, which writes that type's fields in a fixed order. The matching read method
 * takes them back in exactly the same order, because the stream carries no field names or tags.
 * Data nests as packet, then CaseClient list, then Case, then CaseItem list, then ItemStack and
 * CaseRarity. Changing the field order in any write method without changing its read twin shifts
 * every later field.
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

@SerializerMark(packetClass = PacketOpenSyncCaseMenuSC.class)
public class PacketOpenSyncCaseMenuSCSerializer implements ISerializer<PacketOpenSyncCaseMenuSC> {
    /**
     * Interface entry point for encoding; all real work happens in the Generic and Concretic chain
     * below.
     */
    public void serialize(PacketOpenSyncCaseMenuSC value, ByteBuf acc) {
        serialize_PacketOpenSyncCaseMenuSC_Generic(value, acc);
    }

    public PacketOpenSyncCaseMenuSC unserialize(ByteBuf buf) {
        return unserialize_PacketOpenSyncCaseMenuSC_Generic(buf);
    }

    /**
     * Lists are length-prefixed: a 4-byte int count, then each element back to back, so an empty
     * list costs exactly four bytes. A null list fails at the size() call.
     */
    void serialize_ArrayList_of_CaseClient_Generic(ArrayList<CaseClient> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (CaseClient e : value)
            serialize_CaseClient_Generic(e, acc);
    }

    /**
     * Reads the count first and then that many full CaseClient records, each with its own nested
     * Case and item list. A count of 0, or any negative value, skips the loop and yields an empty
     * list.
     */
    ArrayList<CaseClient> unserialize_ArrayList_of_CaseClient_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList value = new ArrayList();
        for (int i = 0; i < size; i++) {
            CaseClient e = unserialize_CaseClient_Generic(buf);
            value.add(e);
        }
        return value;
    }

    void serialize_ArrayList_of_CaseItem_Generic(ArrayList<CaseItem> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (CaseItem e : value)
            serialize_CaseItem_Generic(e, acc);
    }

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
     * Case layout is the id int, the name string, the price int, the discount int, the texture
     * string, then its CaseItem list. unserialize_Case_Concretic must read the same six fields in
     * this order.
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
     * Builds an empty Case and fills it through setters, one read per setter, so each setter call
     * also advances the buffer and the setter order is the wire order.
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
     * A CaseClient is its whole Case, taken from getCaseItem, followed by the amount, so every
     * entry resends the case's full item list.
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
     * Rarity travels as one byte holding the enum ordinal, so sender and receiver need the same
     * CaseRarity constant order. Adding or reordering constants changes what each byte means.
     */
    void serialize_CaseRarity_Generic(CaseRarity value, ByteBuf acc) {
        acc.writeByte(value.ordinal());
    }

    /**
     * The byte read back is used directly as an index into values(); a value outside 0 to
     * values().length - 1 throws ArrayIndexOutOfBoundsException.
     */
    CaseRarity unserialize_CaseRarity_Generic(ByteBuf buf) {
        return CaseRarity.values()[buf.readByte()];
    }

    void serialize_PacketOpenSyncCaseMenuSC_Generic(PacketOpenSyncCaseMenuSC value, ByteBuf acc) {
        serialize_PacketOpenSyncCaseMenuSC_Concretic(value, acc);
    }

    PacketOpenSyncCaseMenuSC unserialize_PacketOpenSyncCaseMenuSC_Generic(ByteBuf buf) {
        return unserialize_PacketOpenSyncCaseMenuSC_Concretic(buf);
    }

    /**
     * Packet layout puts the CaseClient list first and the boolean open flag last.
     */
    void serialize_PacketOpenSyncCaseMenuSC_Concretic(PacketOpenSyncCaseMenuSC value, ByteBuf acc) {
        serialize_ArrayList_of_CaseClient_Generic(value.getCaseClients(), acc);
        serialize_Boolean_Generic(value.isOpen(), acc);
    }

    PacketOpenSyncCaseMenuSC unserialize_PacketOpenSyncCaseMenuSC_Concretic(ByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the list is read before the
        // boolean, matching the write order above.
        PacketOpenSyncCaseMenuSC value = new PacketOpenSyncCaseMenuSC(unserialize_ArrayList_of_CaseClient_Generic(buf), unserialize_Boolean_Generic(buf));
        return value;
    }
}
