/*
 * Writes and reads the byte form of PacketOpenBuyCaseSC, whose only payload is one CaseItem. Each
 * public entry point forwards to a Generic method, which forwards to a Concretic method that
 * handles the fields. A CaseItem goes out as its item stack followed by its rarity and is read
 * back in that same order, so the write and read sides must change together.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import ru.quateria.cabinet.cases.CaseItem;
import ru.quateria.cabinet.cases.CaseRarity;

@SerializerMark(packetClass = PacketOpenBuyCaseSC.class)
public class PacketOpenBuyCaseSCSerializer implements ISerializer<PacketOpenBuyCaseSC>
{
    /**
     * The item is written first and the rarity second; unserialize_CaseItem_Concretic reads in
     * this order, so swapping either side shifts every byte after it.
     */
    void serialize_CaseItem_Concretic(CaseItem var, ByteBuf buf) {
        serialize_ItemStack_Generic(var.getItem(), buf);

        serialize_CaseRarity_Generic(var.getRarity(), buf);

    }

    @Override
    public void serialize(PacketOpenBuyCaseSC packet, ByteBuf buf) {
        serialize_PacketOpenBuyCaseSC_Generic(packet, buf);
    }

    void serialize_CaseItem_Generic(CaseItem obj, ByteBuf buf)
    {
        serialize_CaseItem_Concretic(obj, buf);
    }

    CaseItem unserialize_CaseItem_Concretic(ByteBuf buf)
    {
        // The CaseItem is created with its no-argument constructor and filled through setters, so
        // that constructor must stay available.
        CaseItem var = new CaseItem();

        var.setItem(unserialize_ItemStack_Generic(buf));
        var.setRarity(unserialize_CaseRarity_Generic(buf));

        return var;
    }


    void serialize_PacketOpenBuyCaseSC_Concretic(PacketOpenBuyCaseSC var, ByteBuf buf) {
        serialize_CaseItem_Generic(var.getCaseItem(), buf);

    }

    PacketOpenBuyCaseSC unserialize_PacketOpenBuyCaseSC_Generic(ByteBuf buf)
    {
        return unserialize_PacketOpenBuyCaseSC_Concretic(buf);
    }

    @Override
    public PacketOpenBuyCaseSC unserialize(ByteBuf buf) {
        return unserialize_PacketOpenBuyCaseSC_Generic(buf);
    }

    void serialize_CaseRarity_Generic(CaseRarity obj, ByteBuf buf)
    {
        // The rarity travels as one byte holding its enum ordinal, so reordering or inserting
        // CaseRarity constants changes what already-written bytes mean.
        buf.writeByte(obj.ordinal());
    }

    void serialize_PacketOpenBuyCaseSC_Generic(PacketOpenBuyCaseSC obj, ByteBuf buf)
    {
        serialize_PacketOpenBuyCaseSC_Concretic(obj, buf);
    }

    PacketOpenBuyCaseSC unserialize_PacketOpenBuyCaseSC_Concretic(ByteBuf buf)
    {
        PacketOpenBuyCaseSC var = new PacketOpenBuyCaseSC(

                unserialize_CaseItem_Generic(buf)
        );

        return var;
    }

    CaseItem unserialize_CaseItem_Generic(ByteBuf buf)
    {
        return unserialize_CaseItem_Concretic(buf);
    }

    CaseRarity unserialize_CaseRarity_Generic(ByteBuf buf)
    {
        // readByte gives a signed byte that indexes values() directly; ordinal 2 is written as
        // byte 2 and read back as values()[2], while a byte outside 0 to values().length - 1
        // throws ArrayIndexOutOfBoundsException.
        return CaseRarity.values()[buf.readByte()];
    }
}
