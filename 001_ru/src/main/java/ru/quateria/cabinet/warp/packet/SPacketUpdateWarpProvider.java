/*
 * Registers SPacketUpdateWarp with the networking library by giving its packet class and a mod id.
 * The static block must fill intConstants before stringConstants, because the string setup and
 * decodeXor both index through intConstants. modid() then returns the one stored string.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class SPacketUpdateWarpProvider implements IPacketProvider {
    /**
     * Filled once in the static block. Later code reads these values as array indexes, the loop
     * start and the string array size.
     */
    private static int[] intConstants;
    private static String[] stringConstants;

    static {
        initIntConstants();
        initStringConstants();
    }

    public String modid() {
        return stringConstants[intConstants[0]];
    }

    /**
     * The cast through the raw Class lets the class literal be returned as the bounded wildcard
     * type without depending on how the packet's type hierarchy is declared.
     */
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return (Class<? extends IByteBufSerializable>) (Class) SPacketUpdateWarp.class;
    }

    /**
     * Base64-decodes the input as UTF-8, then XORs each char with the key char at the same
     * position modulo the key length. A key shorter than the text therefore repeats over it.
     */
    private static String decodeXor(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = intConstants[0];
        char[] cs = encoded.toCharArray();
        int length = cs.length;
        int i = intConstants[0];
        while (isLessThan(i, length)) {
            char c = cs[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            keyIndex++;
            i++;
            "".length();
            if ((0x8A ^ 0x8E) != (0x7A ^ 0x7E)) {
                return null;
            }
        }
        return String.valueOf(result);
    }

    private static void initIntConstants() {
        intConstants = new int[2];
        intConstants[0] = (0x45 ^ 0x6F) & ~(0x25 ^ 0xF);
        intConstants[1] = " ".length();
    }

    private static boolean isLessThan(int i, int i1) {
        return i < i1;
    }

    private static void initStringConstants() {
        // The array length comes from intConstants[1], so initIntConstants has to run before this
        // method.
        stringConstants = new String[intConstants[1]];
        stringConstants[intConstants[0]] = decodeXor("", "");
    }
}
