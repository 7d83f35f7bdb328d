/*
 * Encodes PacketKitDataServer as a length-prefixed list of kits. Each kit is written field by
 * field, and its item map is written as a length-prefixed run of int key and ItemStack value
 * pairs. Decoding reads the same layout in the same order, building each Kit through its setters.
 */
package ru.quateria.cabinet.module.kit.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;

import ru.quateria.cabinet.module.kit.Kit;

@SerializerMark(packetClass = PacketKitDataServer.class)
public class PacketKitDataServerSerializer implements ISerializer<PacketKitDataServer> {

	@Override
	public void serialize(PacketKitDataServer value, ByteBuf acc) {
		serialize_PacketKitDataServer_Generic(value, acc);
	}

	@Override
	public PacketKitDataServer unserialize(ByteBuf buf) {
		return unserialize_PacketKitDataServer_Generic(buf);
	}
	
	
	/**
	 * Writes the count as an int before the kits so the reader knows how many to decode.
	 */
	void serialize_ArrayList_of_Kit_Generic(ArrayList<Kit> value, ByteBuf acc) {
		acc.writeInt(value.size());
		for (Kit e : value) {
			serialize_Kit_Generic(e, acc);
		}
	}
	/**
	 * A count of zero yields an empty list. The loop trusts the count, so a count larger than the
	 * kits present fails while reading.
	 */
	ArrayList<Kit> unserialize_ArrayList_of_Kit_Generic(ByteBuf buf) {
		int size = buf.readInt();
		ArrayList value = new ArrayList<>();
		for (int i = 0; i < size; i++) {
			Kit e = unserialize_Kit_Generic(buf);
			value.add(e);
		}

		return value;
	}
	
	
	/**
	 * Writes the entry count and then each key and stack back to back. HashMap iteration order
	 * does not matter here, since the reader rebuilds a map.
	 */
	void serialize_HashMap_of_Int_ItemStack_Generic(HashMap<Integer,ItemStack> value, ByteBuf acc) {
		acc.writeInt(value.size());
		for (Map.Entry<Integer,ItemStack> entry : value.entrySet()) {
			Integer k = entry.getKey();
			ItemStack v = entry.getValue();
			serialize_Int_Generic(k, acc);
			serialize_ItemStack_Generic(v, acc);
		}
	}
	HashMap<Integer,ItemStack> unserialize_HashMap_of_Int_ItemStack_Generic(ByteBuf buf) {
		int size = buf.readInt();
		HashMap value = new HashMap<>();
		for (int i = 0; i < size; i++) {
			// Key and value are read in the order they were written, first the int and then the
			// stack. A repeated key would overwrite the earlier entry.
			Integer k = unserialize_Int_Generic(buf);
			ItemStack v = unserialize_ItemStack_Generic(buf);
			value.put(k, v);
		}

		return value;
	}
	
	
	void serialize_Kit_Generic(Kit value, ByteBuf acc) {
		serialize_Kit_Concretic(value, acc);
	}

	Kit unserialize_Kit_Generic(ByteBuf buf) {
		return unserialize_Kit_Concretic(buf);
	}
	
	
	/**
	 * Field order is id, name, items, price, discount, category. For example, a kit with two items
	 * writes its id and name, then the count 2 and two key-stack pairs, then price, discount and
	 * category.
	 */
	void serialize_Kit_Concretic(Kit value, ByteBuf acc) {
		serialize_Int_Generic(value.getId(), acc);
		serialize_String_Generic(value.getName(), acc);
		serialize_HashMap_of_Int_ItemStack_Generic(value.getItems(), acc);
		serialize_Int_Generic(value.getPrice(), acc);
		serialize_Int_Generic(value.getDiscount(), acc);
		serialize_String_Generic(value.getCategory(), acc);
	}

	/**
	 * Must read in exactly the order of serialize_Kit_Concretic, or every later field is decoded
	 * from the wrong bytes.
	 */
	Kit unserialize_Kit_Concretic(ByteBuf buf) {
		Kit value = new Kit();
		value.setId(unserialize_Int_Generic(buf));
		value.setName(unserialize_String_Generic(buf));
		value.setItems(unserialize_HashMap_of_Int_ItemStack_Generic(buf));
		value.setPrice(unserialize_Int_Generic(buf));
		value.setDiscount(unserialize_Int_Generic(buf));
		value.setCategory(unserialize_String_Generic(buf));
		return value;
	}
	
	
	void serialize_PacketKitDataServer_Generic(PacketKitDataServer value, ByteBuf acc) {
		serialize_PacketKitDataServer_Concretic(value, acc);
	}

	PacketKitDataServer unserialize_PacketKitDataServer_Generic(ByteBuf buf) {
		return unserialize_PacketKitDataServer_Concretic(buf);
	}
	
	
	void serialize_PacketKitDataServer_Concretic(PacketKitDataServer value, ByteBuf acc) {
		serialize_ArrayList_of_Kit_Generic(value.getKits(), acc);
	}

	PacketKitDataServer unserialize_PacketKitDataServer_Concretic(ByteBuf buf) {
		PacketKitDataServer value = new PacketKitDataServer(unserialize_ArrayList_of_Kit_Generic(buf));
		return value;
	}
	
	

}
