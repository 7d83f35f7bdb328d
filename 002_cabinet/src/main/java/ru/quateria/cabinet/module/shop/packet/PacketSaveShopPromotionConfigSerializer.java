/*
 * Writes PacketSaveShopPromotionConfig into a Netty ByteBuf and rebuilds it on the other side. The
 * packet goes out as timezone id, then refresh period, then the window list. Each window is
 * written field by field, and every list and map inside it is written as an int count followed by
 * its elements. Reading mirrors writing call for call, so the byte layout rests entirely on the
 * order of calls in each paired Concretic method. Any change to one side must be made to the other
 * as well.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.impl.ISerializer;
import hohserg.elegant.networking.impl.SerializerMark;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ru.quateria.cabinet.module.shop.server.ShopPromotionWindow;

@SerializerMark(packetClass = PacketSaveShopPromotionConfig.class)
public class PacketSaveShopPromotionConfigSerializer implements ISerializer<PacketSaveShopPromotionConfig> {
    @Override
    public void serialize(PacketSaveShopPromotionConfig message, ByteBuf acc) {
        serialize_PacketSaveShopPromotionConfig_Generic(message, acc);
    }

    @Override
    public PacketSaveShopPromotionConfig unserialize(ByteBuf buf) {
        return unserialize_PacketSaveShopPromotionConfig_Generic(buf);
    }

    /**
     * Writes a 4-byte count, then each element. For example, [5, 7] becomes the int 2 followed by
     * 5 and 7 through serialize_Int_Generic. An empty list writes only the count 0, and a null
     * list throws NullPointerException at size().
     */
    void serialize_ArrayList_of_Int_Generic(ArrayList<Integer> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (Integer e : value) {
            serialize_Int_Generic(e, acc);
        }
    }

    /**
     * Reads the count, then that many ints in order. A count of 0, or a negative count, skips the
     * loop and yields an empty list.
     */
    ArrayList<Integer> unserialize_ArrayList_of_Int_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList<Integer> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            Integer e = unserialize_Int_Generic(buf);
            value.add(e);
        }
        return value;
    }

    /**
     * Uses the same count-then-elements layout as the int list, with each element written by
     * serialize_String_Generic.
     */
    void serialize_ArrayList_of_String_Generic(ArrayList<String> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (String e : value) {
            serialize_String_Generic(e, acc);
        }
    }

    ArrayList<String> unserialize_ArrayList_of_String_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList<String> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            String e = unserialize_String_Generic(buf);
            value.add(e);
        }
        return value;
    }

    /**
     * Each window is written in full after the count, so windows follow one another with no
     * separator or per-window length.
     */
    void serialize_ArrayList_of_ShopPromotionWindow_Generic(ArrayList<ShopPromotionWindow> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (ShopPromotionWindow e : value) {
            serialize_ShopPromotionWindow_Generic(e, acc);
        }
    }

    ArrayList<ShopPromotionWindow> unserialize_ArrayList_of_ShopPromotionWindow_Generic(ByteBuf buf) {
        int size = buf.readInt();
        ArrayList<ShopPromotionWindow> value = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            ShopPromotionWindow e = unserialize_ShopPromotionWindow_Generic(buf);
            value.add(e);
        }
        return value;
    }

    /**
     * Writes the entry count, then the key followed by the value for each entry, so {10=15}
     * becomes 1, 10, 15. Entries follow HashMap iteration order, so maps with equal contents can
     * produce bytes in a different order.
     */
    void serialize_HashMap_of_Int_Int_Generic(HashMap<Integer, Integer> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (Map.Entry<Integer, Integer> entry : value.entrySet()) {
            Integer k = entry.getKey();
            Integer v = entry.getValue();
            serialize_Int_Generic(k, acc);
            serialize_Int_Generic(v, acc);
        }
    }

    /**
     * Reads the key, then the value, for each entry. If the stream held a repeated key, put keeps
     * the later value and the map ends up smaller than the count.
     */
    HashMap<Integer, Integer> unserialize_HashMap_of_Int_Int_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashMap<Integer, Integer> value = new HashMap<>();
        for (int i = 0; i < size; i++) {
            Integer k = unserialize_Int_Generic(buf);
            Integer v = unserialize_Int_Generic(buf);
            value.put(k, v);
        }
        return value;
    }

    /**
     * Uses the same entry layout as the int map, with a string key before each int value.
     */
    void serialize_HashMap_of_String_Int_Generic(HashMap<String, Integer> value, ByteBuf acc) {
        acc.writeInt(value.size());
        for (Map.Entry<String, Integer> entry : value.entrySet()) {
            String k = entry.getKey();
            Integer v = entry.getValue();
            serialize_String_Generic(k, acc);
            serialize_Int_Generic(v, acc);
        }
    }

    HashMap<String, Integer> unserialize_HashMap_of_String_Int_Generic(ByteBuf buf) {
        int size = buf.readInt();
        HashMap<String, Integer> value = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String k = unserialize_String_Generic(buf);
            Integer v = unserialize_Int_Generic(buf);
            value.put(k, v);
        }
        return value;
    }

    void serialize_PacketSaveShopPromotionConfig_Generic(PacketSaveShopPromotionConfig value, ByteBuf acc) {
        serialize_PacketSaveShopPromotionConfig_Concretic(value, acc);
    }

    PacketSaveShopPromotionConfig unserialize_PacketSaveShopPromotionConfig_Generic(ByteBuf buf) {
        return unserialize_PacketSaveShopPromotionConfig_Concretic(buf);
    }

    /**
     * The field order here must match the constructor argument order in the reader below: string,
     * then int, then the window list.
     */
    void serialize_PacketSaveShopPromotionConfig_Concretic(PacketSaveShopPromotionConfig value, ByteBuf acc) {
        serialize_String_Generic(value.getTimezoneId(), acc);
        serialize_Int_Generic(value.getRefreshPeriodTicks(), acc);
        serialize_ArrayList_of_ShopPromotionWindow_Generic(value.getWindows(), acc);
    }

    /**
     * Constructor arguments are evaluated left to right, so the three reads happen in the same
     * order as the writes above.
     */
    PacketSaveShopPromotionConfig unserialize_PacketSaveShopPromotionConfig_Concretic(ByteBuf buf) {
        PacketSaveShopPromotionConfig value = new PacketSaveShopPromotionConfig(
            unserialize_String_Generic(buf),
            unserialize_Int_Generic(buf),
            unserialize_ArrayList_of_ShopPromotionWindow_Generic(buf));

        return value;
    }

    void serialize_ShopPromotionWindow_Generic(ShopPromotionWindow value, ByteBuf acc) {
        serialize_ShopPromotionWindow_Concretic(value, acc);
    }

    ShopPromotionWindow unserialize_ShopPromotionWindow_Generic(ByteBuf buf) {
        return unserialize_ShopPromotionWindow_Concretic(buf);
    }

    /**
     * Writes the window's eight fields in a fixed order: three strings, two string lists, the int
     * list, then the string-keyed map and the int-keyed map.
     */
    void serialize_ShopPromotionWindow_Concretic(ShopPromotionWindow value, ByteBuf acc) {
        serialize_String_Generic(value.name, acc);
        serialize_String_Generic(value.startAt, acc);
        serialize_String_Generic(value.endAt, acc);
        serialize_ArrayList_of_String_Generic(value.onlyCategories, acc);
        serialize_ArrayList_of_String_Generic(value.hiddenCategories, acc);
        serialize_ArrayList_of_Int_Generic(value.hiddenItemIds, acc);
        serialize_HashMap_of_String_Int_Generic(value.categoryDiscounts, acc);
        serialize_HashMap_of_Int_Int_Generic(value.itemDiscounts, acc);
    }

    /**
     * Builds an empty window with the no-argument constructor, then assigns each field with one
     * read in the same order it was written.
     */
    ShopPromotionWindow unserialize_ShopPromotionWindow_Concretic(ByteBuf buf) {
        ShopPromotionWindow value = new ShopPromotionWindow();
        value.name = unserialize_String_Generic(buf);
        value.startAt = unserialize_String_Generic(buf);
        value.endAt = unserialize_String_Generic(buf);
        value.onlyCategories = unserialize_ArrayList_of_String_Generic(buf);
        value.hiddenCategories = unserialize_ArrayList_of_String_Generic(buf);
        value.hiddenItemIds = unserialize_ArrayList_of_Int_Generic(buf);
        value.categoryDiscounts = unserialize_HashMap_of_String_Int_Generic(buf);
        value.itemDiscounts = unserialize_HashMap_of_Int_Int_Generic(buf);

        return value;
    }
}
