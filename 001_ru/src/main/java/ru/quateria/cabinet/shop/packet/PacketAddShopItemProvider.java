/*
 * Registers PacketAddShopItem with the networking library. getPacketClass names the packet type,
 * and modid returns the one string built when the class loads. The static block must run
 * initIntTable before initStringTable, because the string table's size (1) and its slot (0) both
 * come from intTable.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketAddShopItemProvider implements IPacketProvider {
    /**
     * Holds the computed values 0 and 1, which the other members use as the array slot and the
     * array size.
     */
    private static int[] intTable;
    private static String[] stringTable;

    static {
        initIntTable();
        initStringTable();
    }

    private static void initIntTable() {
        intTable = new int[2];
        intTable[0] = (0x1d ^ 0x19) & ~(0x2c ^ 0x38);
        intTable[1] = " ".length();
    }

    private static void initStringTable() {
        stringTable = new String[intTable[1]];
        // Fills slot 0, the slot that modid later returns.
        stringTable[intTable[0]] = decodeXorString("", "");
    }

    @Override
    public String modid() {
        return stringTable[intTable[0]];
    }

    private static boolean lessThan(int n, int n2) {
        return n < n2;
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketAddShopItem.class;
    }

    /**
     * Base64-decodes the first argument as UTF-8, then XORs each character with the key character
     * at position n modulo the key length, so the key repeats. For a 5-character text and a
     * 2-character key, positions 0 to 4 use key characters 0, 1, 0, 1, 0.
     */
    private static String decodeXorString(String string, String string2) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();
        char[] cArray = string2.toCharArray();
        int n = intTable[0];
        char[] cArray2 = string.toCharArray();
        int n2 = cArray2.length;
        int n3 = intTable[0];
        while (PacketAddShopItemProvider.lessThan(n3, n2)) {
            char c = cArray2[n3];
            stringBuilder.append((char)(c ^ cArray[n % cArray.length]));
            "".length();
            ++n;
            ++n3;
            "".length();
            if ("   ".length() <= " ".length()) {
                return null;
            }
        }
        return String.valueOf(stringBuilder);
    }
}
