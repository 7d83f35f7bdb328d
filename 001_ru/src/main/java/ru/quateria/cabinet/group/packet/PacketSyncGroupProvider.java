/*
 * Registers PacketSyncGroup with the elegant networking library and supplies its mod id. The id is
 * built once in the static initializer. initConstants sets the index table that initStrings
 * depends on. The stored text is then Base64-decoded and XOR-ed with a key by decodeXor, and the
 * result is kept in slot 0, which modid returns.
 */
package ru.quateria.cabinet.group.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketSyncGroupProvider implements IPacketProvider {
    private static String[] decodedStrings;
    private static int[] constants;
    static {
        initConstants();
        initStrings();
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncGroup.class;
    }

    @Override
    public String modid() {
        return decodedStrings[constants[0]];
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    private static void initStrings() {
        decodedStrings = new String[constants[1]];
        decodedStrings[constants[0]] = decodeXor("", "");
    }

    // Decodes a Base64 string XOR-ed with the characters of the key.
    private static String decodeXor(String s, String k) {
        // The Base64 bytes are read as UTF-8 before the XOR, so the XOR works on chars, not on raw
        // bytes.
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder reverse = new StringBuilder();
        final char[] charArray = k.toCharArray();
        int n2 = "".length();
        for (final char c : s.toCharArray()) {
            // Taking n2 modulo the key length wraps the key around; with a 2-char key, chars 0, 1
            // and 2 use key[0], key[1] and key[0].
            reverse.append((char) (c ^ charArray[n2 % charArray.length]));
            "".length();
            ++n2;
            "".length();
            if (-" ".length() > 0) {
                return null;
            }
        }
        return String.valueOf(reverse);
    }
}
