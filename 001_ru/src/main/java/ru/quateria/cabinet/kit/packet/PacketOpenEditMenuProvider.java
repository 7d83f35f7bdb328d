/*
 * Registers PacketOpenEditMenu with the networking library by reporting a mod id and the packet
 * class it provides.
 */
package ru.quateria.cabinet.kit.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketOpenEditMenuProvider implements IPacketProvider {
    /**
     * Holds the mod id. The static block fills it once at class load, before modid can be called.
     */
    private static String[] strings;

    static {
        strings = new String[1];
        strings[0] = decrypt("", "");
    }

    // Decodes a Base64 string and XORs it with the repeated key.
    private static String decrypt(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 text. Each char is then XORed with the key char
        // at its index modulo the key length, so a three-char key reuses its first char at index
        // 3.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    public String modid() {
        return strings[0];
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return  PacketOpenEditMenu.class;
    }

}
