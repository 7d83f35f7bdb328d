/*
 * Encodes a PacketKitDataServer as a count-prefixed list of kits and rebuilds it from the same
 * bytes. The public serialize and unserialize entry points pass through Generic wrappers to
 * Concretic methods. Those methods walk the packet's kit list, then each kit's fields, then each
 * kit's slot-to-stack map. The buffer carries no field tags, so reading must consume values in
 * exactly the order they were written. Changing the order or set of fields on one side alone
 * shifts every later read.
 */
package ru.quateria.cabinet.kit.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

import ru.quateria.cabinet.kit.Kit;

@SerializerMark(packetClass = PacketKitDataServer.class)
public class PacketKitDataServerSerializer implements ISerializer<PacketKitDataServer> {

    @Override
    public void serialize(PacketKitDataServer packet, ByteBuf buf) {
        serialize_PacketKitDataServer_Generic(packet, buf);
    }

    @Override
    public PacketKitDataServer unserialize(ByteBuf buf) {
        return unserialize_PacketKitDataServer_Generic(buf);
    }

    PacketKitDataServer unserialize_PacketKitDataServer_Generic(ByteBuf buf) {
        return unserialize_PacketKitDataServer_Concretic(buf);
    }

    void serialize_PacketKitDataServer_Generic(PacketKitDataServer packetKitData, ByteBuf buf) {
        serialize_PacketKitDataServer_Concretic(packetKitData, buf);
    }

    void serialize_ArrayList_of_Kit_Generic(ArrayList<Kit> kits, ByteBuf buf) {
        // The size goes first so the reader knows how many kits follow; an empty list is written
        // as just this int, 0.
        buf.writeInt(kits.size());
        for (Kit kit : kits) {
            serialize_Kit_Generic(kit, buf);
        }
    }

    ArrayList<Kit> unserialize_ArrayList_of_Kit_Generic(ByteBuf buf) {
        // The count is used as read to drive the loop; a count of 0 yields an empty list without
        // touching the buffer further.
        int c = buf.readInt();
        ArrayList<Kit> kits = new ArrayList<Kit>();
        for (int i = 0; i < c; i++) {
            Kit kit = unserialize_Kit_Generic(buf);
            kits.add(kit);
        }
        return kits;
    }

    /**
     * This sequence is the wire format: id, name, items, price, discount, category.
     * unserialize_Kit_Concretic reads the fields back in the same order.
     */
    void serialize_Kit_Concretic(Kit kit, ByteBuf buf) {
        serialize_Int_Generic(kit.getId(), buf);
        serialize_String_Generic(kit.getName(), buf);
        serialize_HashMap_of_Int_ItemStack_Generic(kit.getItems(), buf);
        serialize_Int_Generic(kit.getPrice(), buf);
        serialize_Int_Generic(kit.getDiscount(), buf);
        serialize_String_Generic(kit.getCategory(), buf);
    }

    void serialize_HashMap_of_Int_ItemStack_Generic(HashMap<Integer, ItemStack> items, ByteBuf buf) {
        buf.writeInt(items.size());
        // Each entry is written as key then stack. HashMap iteration order is not fixed, but the
        // reader puts each pair back by its key, so the order does not affect the rebuilt map.
        for (Map.Entry<Integer, ItemStack> inte : items.entrySet()) {
            Integer id = inte.getKey();
            ItemStack itemStack = inte.getValue();
            serialize_Int_Generic(id, buf);
            serialize_ItemStack_Generic(itemStack, buf);
        }
    }

    HashMap<Integer, ItemStack> unserialize_HashMap_of_Int_ItemStack_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashMap<Integer, ItemStack> items = new HashMap<Integer, ItemStack>();
        for (int i = 0; i < size; i++) {
            Integer id = unserialize_Int_Generic(buf);
            ItemStack stack = unserialize_ItemStack_Generic(buf);
            // A key that repeats in the stream replaces the earlier stack, so the map can end up
            // smaller than the count read.
            items.put(id, stack);
        }
        return items;
    }

    PacketKitDataServer unserialize_PacketKitDataServer_Concretic(ByteBuf buf) {
        PacketKitDataServer packet = new PacketKitDataServer(unserialize_ArrayList_of_Kit_Generic(buf));
        return packet;
    }

    void serialize_PacketKitDataServer_Concretic(PacketKitDataServer packetKitData, ByteBuf buf) {
        serialize_ArrayList_of_Kit_Generic(packetKitData.getKits(), buf);
    }

    Kit unserialize_Kit_Generic(ByteBuf buf) {
        return unserialize_Kit_Concretic(buf);
    }

    void serialize_Kit_Generic(Kit kit, ByteBuf buf) {
        serialize_Kit_Concretic(kit, buf);
    }

    Kit unserialize_Kit_Concretic(ByteBuf buf) {
        // The kit starts empty and is filled through setters in the same order
        // serialize_Kit_Concretic writes them.
        Kit kit = new Kit();
        kit.setId(unserialize_Int_Generic(buf));
        kit.setName(unserialize_String_Generic(buf));
        kit.setItems(unserialize_HashMap_of_Int_ItemStack_Generic(buf));
        kit.setPrice(unserialize_Int_Generic(buf));
        kit.setDiscount(unserialize_Int_Generic(buf));
        kit.setCategory(unserialize_String_Generic(buf));
        return kit;
    }

}
