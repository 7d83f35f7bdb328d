/*
 * Converts PacketOpenBuyCaseSC to and from a Netty ByteBuf. Each Generic method forwards to its
 * Concretic one, and the packet's only content is its CaseItem, written as the item stack followed
 * by the rarity. Reading must take the fields in exactly the order they were written, since
 * nothing in the buffer marks where one field ends and the next begins.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

@SerializerMark(packetClass = PacketOpenBuyCaseSC.class)
public class PacketOpenBuyCaseSCSerializer implements ISerializer<PacketOpenBuyCaseSC> {
    void serialize_CaseItem_Generic(ru.quateria.cabinet.module.cases.CaseItem value, ByteBuf acc) {
        serialize_CaseItem_Concretic(value, acc);
    }

    ru.quateria.cabinet.module.cases.CaseItem unserialize_CaseItem_Generic(ByteBuf buf) {
        return unserialize_CaseItem_Concretic(buf);
    }

    void serialize_CaseItem_Concretic(ru.quateria.cabinet.module.cases.CaseItem value, ByteBuf acc) {
        serialize_ItemStack_Generic(value.getItem(), acc);
        serialize_CaseRarity_Generic(value.getRarity(), acc);
    }

    ru.quateria.cabinet.module.cases.CaseItem unserialize_CaseItem_Concretic(ByteBuf buf) {
        // Builds an empty CaseItem and fills it through setters in the same order the fields were
        // written: stack first, then rarity.
        ru.quateria.cabinet.module.cases.CaseItem value = new ru.quateria.cabinet.module.cases.CaseItem();
        value.setItem(unserialize_ItemStack_Generic(buf));
        value.setRarity(unserialize_CaseRarity_Generic(buf));
        return value;
    }

    void serialize_CaseRarity_Generic(ru.quateria.cabinet.module.cases.CaseRarity value, ByteBuf acc) {
        // The rarity goes out as one byte holding its enum ordinal, so the third constant becomes
        // the byte 2. That byte only keeps its meaning while both sides list the constants of
        // CaseRarity in the same order.
        acc.writeByte(value.ordinal());
    }

    ru.quateria.cabinet.module.cases.CaseRarity unserialize_CaseRarity_Generic(ByteBuf buf) {
        // Reads that byte back and uses it as an index into values(), so byte 2 gives the third
        // constant. A byte outside the range of values() throws ArrayIndexOutOfBoundsException.
        return ru.quateria.cabinet.module.cases.CaseRarity.values()[buf.readByte()];
    }

    void serialize_PacketOpenBuyCaseSC_Generic(ru.quateria.cabinet.module.cases.packet.PacketOpenBuyCaseSC value, ByteBuf acc) {
        serialize_PacketOpenBuyCaseSC_Concretic(value, acc);
    }

    ru.quateria.cabinet.module.cases.packet.PacketOpenBuyCaseSC unserialize_PacketOpenBuyCaseSC_Generic(ByteBuf buf) {
        return unserialize_PacketOpenBuyCaseSC_Concretic(buf);
    }

    void serialize_PacketOpenBuyCaseSC_Concretic(ru.quateria.cabinet.module.cases.packet.PacketOpenBuyCaseSC value, ByteBuf acc) {
        serialize_CaseItem_Generic(value.getCaseItem(), acc);
    }

    ru.quateria.cabinet.module.cases.packet.PacketOpenBuyCaseSC unserialize_PacketOpenBuyCaseSC_Concretic(ByteBuf buf) {
        ru.quateria.cabinet.module.cases.packet.PacketOpenBuyCaseSC value = new ru.quateria.cabinet.module.cases.packet.PacketOpenBuyCaseSC(unserialize_CaseItem_Generic(buf));
        return value;
    }

    @Override
    public void serialize(PacketOpenBuyCaseSC value, ByteBuf acc) {
        serialize_PacketOpenBuyCaseSC_Generic(value, acc);
    }

    @Override
    public PacketOpenBuyCaseSC unserialize(ByteBuf buf) {
        return unserialize_PacketOpenBuyCaseSC_Generic(buf);
    }
}
