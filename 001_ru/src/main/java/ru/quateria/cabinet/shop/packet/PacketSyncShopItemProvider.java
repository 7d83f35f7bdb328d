/*
 * Registers PacketSyncShopItem with the networking library. modid returns a mod id that xorDecode
 * computes once, when the class loads, and getPacketClass names the packet type this provider
 * stands for.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketSyncShopItemProvider implements IPacketProvider {
    private static final String MOD_ID = xorDecode("", "");

    @Override
    public String modid() {
        return MOD_ID;
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncShopItem.class;
    }

    // Base64-decodes the text, then XORs each char with the key chars in turn
    private static String xorDecode(String encoded, String key) {
        // Base64 decoding comes first, so the XOR works on the chars of the decoded UTF-8 text,
        // not on the raw input.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The modulo cycles through the key; with a 3-char key, chars 0, 1, 2 and 3 use key
            // chars 0, 1, 2 and 0.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }
}
