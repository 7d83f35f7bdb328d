/*
 * Registers SPacketDeleteWarp with the networking library and exposes a mod id string decoded once
 * at class load. initIndices must run first, because the string table's size and slot come from
 * it.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class SPacketDeleteWarpProvider implements IPacketProvider {
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return SPacketDeleteWarp.class;
    }

private static int[] indices;


private static void initIndices() {
    indices = new int[2];
    // Both sides reduce to 0x61, the right one complemented by the XOR with -1, so the result is
    // 0x61 & ~0x61, zero.
    indices[0] = (0xA2 ^ 0x9F ^ (0x55 ^ 0x9)) & (0x2d + 0xa6 - 0x9e + 0xb6 ^
            0x15 + 0x87 - 0x49 + 0x37 ^ -" ".length());
    indices[1] = " ".length();
}

public String modid() {
    return strings[indices[0]];
}

/**
 * Base64-decodes the input, then XORs each character with the key character at the same position
 * modulo the key length; with a three-character key, character 4 uses key character 1.
 */
private static String decodeXorString(String input, String key) {
    input = new String(Base64.getDecoder().decode(input.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    StringBuilder result = new StringBuilder();
    char[] keyChars = key.toCharArray();
    for (int i = indices[0], keyPos = i; isLessThan(i, input.toCharArray().length); i++, keyPos++)
        result.append((char) (input.toCharArray()[i] ^ keyChars[keyPos % keyChars.length]));
    return result.toString();
}

private static boolean isLessThan(int left, int right) {
    return left < right;
}

private static String[] strings;
private static void initStrings() {
    strings = new String[indices[1]];
    strings[indices[0]] = decodeXorString("", "");
}

	static {
		initIndices();
		initStrings();
	}
}
