/*
 * Registers the CPacketOpenGui packet type with the networking library by naming its packet class
 * and reporting a mod id. The mod id is held in a one-slot strings table that the static
 * initializer builds, not in a literal. initInts must run before initStrings because the table's
 * size is read from ints[1]. modid then returns that single decoded entry.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class CPacketOpenGuiProvider implements IPacketProvider {
    /**
     * Returns the value decoded once during class initialization; it is not recomputed on each
     * call.
     */
    public String modid() {
        return strings[0];
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketOpenGui.class;
    }

    static {
        CPacketOpenGuiProvider.initInts();
        CPacketOpenGuiProvider.initStrings();
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (CPacketOpenGuiProvider.isLess(i, length)) {
            char c = chars[i];
            // The key index wraps with the modulo, so the key repeats along the input: with a
            // 3-char key, the char at index 4 is XORed with keyChars[1]. keyIndex always equals i
            // in this loop.
            result.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(result);
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static void initInts() {
        ints = new int[2];
        CPacketOpenGuiProvider.ints[0] = 0;
        CPacketOpenGuiProvider.ints[1] = 1;
    }

    private static void initStrings() {
        // ints[1] is 1, so the table has exactly one slot, the one modid reads.
        strings = new String[ints[1]];
        strings[0] = CPacketOpenGuiProvider.decodeXorBase64("", "");
    }

    private static int[] ints;

    private static String[] strings;
}
