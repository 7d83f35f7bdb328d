/*
 * Writes and reads PacketUpdateCaseSC as a fixed sequence of fields: the case's id, name, price,
 * discount, texture and item list, then the CaseClient amount. Each type has a _Generic method
 * that forwards to a _Concretic one, and serialize and unserialize walk the same tree in the same
 * order. A field added, removed or reordered on one side must change on the other, or every later
 * read shifts. Lists travel as an int count followed by that many items, each an ItemStack and
 * then a one-byte rarity ordinal.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.Iterator;

import ru.quateria.cabinet.cases.Case;
import ru.quateria.cabinet.cases.CaseClient;
import ru.quateria.cabinet.cases.CaseItem;
import ru.quateria.cabinet.cases.CaseRarity;

@SerializerMark(packetClass = PacketUpdateCaseSC.class)
public class PacketUpdateCaseSCSerializer implements ISerializer<PacketUpdateCaseSC> {

    /**
     * A single-entry table whose ints[0] is the start index of the list read loop.
     */
    private static int[] ints;

    private static void initIntConstants() {
        (PacketUpdateCaseSCSerializer.ints = new int[1])[0] = ((0x5d ^ 0) & ~(0xe5 ^ 0xb8));
    }

    static {
        initIntConstants();
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    @Override
    public void serialize(final PacketUpdateCaseSC packetUpdateCaseSC, final ByteBuf byteBuf) {
        // Entry point of ISerializer; it forwards down the _Generic/_Concretic chain starting at
        // the packet.
        this.serialize_PacketUpdateCaseSC_Generic(packetUpdateCaseSC, byteBuf);
    }

    @Override
    public PacketUpdateCaseSC unserialize(final ByteBuf byteBuf) {
        return this.unserialize_PacketUpdateCaseSC_Generic(byteBuf);
    }

    void serialize_PacketUpdateCaseSC_Generic(final PacketUpdateCaseSC packetUpdateCaseSC, final ByteBuf byteBuf) {
        this.serialize_PacketUpdateCaseSC_Concretic(packetUpdateCaseSC, byteBuf);
    }

    void serialize_CaseClient_Generic(final CaseClient caseClient, final ByteBuf byteBuf) {
        this.serialize_CaseClient_Concretic(caseClient, byteBuf);
    }

    void serialize_Case_Generic(final Case caseEntry, final ByteBuf byteBuf) {
        this.serialize_Case_Concretic(caseEntry, byteBuf);
    }

    void serialize_ArrayList_of_CaseItem_Generic(final ArrayList<CaseItem> list, final ByteBuf byteBuf) {
        // The count goes first so the reader knows how many records follow: a list of 3 items
        // writes the int 3 and then three ItemStack-and-rarity records. A null list throws
        // NullPointerException at list.size().
        byteBuf.writeInt(list.size());
        "".length();
        final Iterator iterator = list.iterator();
        while (isNonZero(iterator.hasNext() ? 1 : 0)) {
            this.serialize_CaseItem_Generic((CaseItem)iterator.next(), byteBuf);
            "".length();
            if (((0x73 ^ 0x4d) & ~(0x63 ^ 0x5d)) != ((0xf8 ^ 0xad) & ~(0x3b ^ 0x6e))) {
                return;
            }
        }
    }

    void serialize_CaseItem_Generic(final CaseItem caseItem, final ByteBuf byteBuf) {
        this.serialize_CaseItem_Concretic(caseItem, byteBuf);
    }

    void serialize_CaseRarity_Generic(final CaseRarity caseRarity, final ByteBuf byteBuf) {
        // The ordinal is stored in one byte, and the reader's readByte returns a signed value, so
        // ordinals round-trip only up to 127.
        byteBuf.writeByte(caseRarity.ordinal());
        "".length();
    }

    void serialize_PacketUpdateCaseSC_Concretic(final PacketUpdateCaseSC packetUpdateCaseSC, final ByteBuf byteBuf) {
        this.serialize_CaseClient_Generic(packetUpdateCaseSC.getCaseClient(), byteBuf);
    }

    void serialize_CaseClient_Concretic(final CaseClient caseClient, final ByteBuf byteBuf) {
        // The Case is written before the amount, and unserialize_CaseClient_Concretic reads them
        // back in that order.
        this.serialize_Case_Generic(caseClient.getCaseItem(), byteBuf);
        this.serialize_Int_Generic(caseClient.getAmount(), byteBuf);
    }

    /**
     * These six calls are the case's wire layout: int id, String name, int price, int discount,
     * String texture, then the item list; unserialize_Case_Concretic must read them in the same
     * order.
     */
    void serialize_Case_Concretic(final Case caseEntry, final ByteBuf byteBuf) {
        this.serialize_Int_Generic(caseEntry.getId(), byteBuf);
        this.serialize_String_Generic(caseEntry.getName(), byteBuf);
        this.serialize_Int_Generic(caseEntry.getPrice(), byteBuf);
        this.serialize_Int_Generic(caseEntry.getDiscount(), byteBuf);
        this.serialize_String_Generic(caseEntry.getTexture(), byteBuf);
        this.serialize_ArrayList_of_CaseItem_Generic(caseEntry.getItems(), byteBuf);
    }

    void serialize_CaseItem_Concretic(final CaseItem caseItem, final ByteBuf byteBuf) {
        this.serialize_ItemStack_Generic(caseItem.getItem(), byteBuf);
        this.serialize_CaseRarity_Generic(caseItem.getRarity(), byteBuf);
    }

    PacketUpdateCaseSC unserialize_PacketUpdateCaseSC_Generic(final ByteBuf byteBuf) {
        return this.unserialize_PacketUpdateCaseSC_Concretic(byteBuf);
    }

    CaseClient unserialize_CaseClient_Generic(final ByteBuf byteBuf) {
        return this.unserialize_CaseClient_Concretic(byteBuf);
    }

    Case unserialize_Case_Generic(final ByteBuf byteBuf) {
        return this.unserialize_Case_Concretic(byteBuf);
    }

    ArrayList<CaseItem> unserialize_ArrayList_of_CaseItem_Generic(final ByteBuf byteBuf) {
        // A count of zero or below yields an empty list. The count is not checked against the
        // remaining bytes, so a count larger than the data makes the item reads run past the
        // readable end of the buffer.
        final int size = byteBuf.readInt();
        final ArrayList<CaseItem> list = new ArrayList<CaseItem>();
        for (int i = PacketUpdateCaseSCSerializer.ints[0]; isLessThan(i, size); ++i) {
            final CaseItem caseItem = this.unserialize_CaseItem_Generic(byteBuf);
            list.add(caseItem);
            "".length();
            "".length();
            if (null != null) {
                return null;
            }
        }
        return list;
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    CaseItem unserialize_CaseItem_Generic(final ByteBuf byteBuf) {
        return this.unserialize_CaseItem_Concretic(byteBuf);
    }

    CaseRarity unserialize_CaseRarity_Generic(final ByteBuf byteBuf) {
        // Indexes CaseRarity.values() by the read byte; a value outside 0 to values().length - 1
        // throws ArrayIndexOutOfBoundsException.
        return CaseRarity.values()[byteBuf.readByte()];
    }

    PacketUpdateCaseSC unserialize_PacketUpdateCaseSC_Concretic(final ByteBuf byteBuf) {
        // Wraps a freshly built CaseClient, so the received packet shares no objects with the
        // sender's copy.
        return new PacketUpdateCaseSC(this.unserialize_CaseClient_Generic(byteBuf));
    }

    CaseClient unserialize_CaseClient_Concretic(final ByteBuf byteBuf) {
        // The new CaseClient is filled through setters in the order serialize_CaseClient_Concretic
        // wrote the fields.
        final CaseClient caseClient = new CaseClient();
        caseClient.setCaseItem(this.unserialize_Case_Generic(byteBuf));
        caseClient.setAmount(this.unserialize_Int_Generic(byteBuf));
        return caseClient;
    }

    Case unserialize_Case_Concretic(final ByteBuf byteBuf) {
        final Case caseEntry = new Case();
        // These reads mirror serialize_Case_Concretic field for field; each one consumes exactly
        // what the matching write produced.
        caseEntry.setId(this.unserialize_Int_Generic(byteBuf));
        caseEntry.setName(this.unserialize_String_Generic(byteBuf));
        caseEntry.setPrice(this.unserialize_Int_Generic(byteBuf));
        caseEntry.setDiscount(this.unserialize_Int_Generic(byteBuf));
        caseEntry.setTexture(this.unserialize_String_Generic(byteBuf));
        caseEntry.setItems(this.unserialize_ArrayList_of_CaseItem_Generic(byteBuf));
        return caseEntry;
    }

    CaseItem unserialize_CaseItem_Concretic(final ByteBuf byteBuf) {
        final CaseItem caseItem = new CaseItem();
        // The ItemStack is read before the rarity, matching the order in
        // serialize_CaseItem_Concretic.
        caseItem.setItem(this.unserialize_ItemStack_Generic(byteBuf));
        caseItem.setRarity(this.unserialize_CaseRarity_Generic(byteBuf));
        return caseItem;
    }
}
