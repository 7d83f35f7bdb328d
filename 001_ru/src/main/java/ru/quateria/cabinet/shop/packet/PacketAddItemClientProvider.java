/*
 * Registers PacketAddItemClient with the networking library. getPacketClass names the packet type
 * this provider handles, and modid builds the mod id by passing string literals through
 * decryptXor.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketAddItemClientProvider implements IPacketProvider {
    public String modid() {
        return decryptXor("", "");
    }

    /**
     * Base64-decodes the input into UTF-8 text, then XORs each character with the key character at
     * index j modulo the key length, so the key repeats. With a three-character key, the fifth
     * character (i = 4) uses key index 4 % 3 = 1.
     */
    private static String decryptXor(String encrypted, String key) {
        byte[] decoded = Base64.getDecoder().decode(encrypted.getBytes(
                StandardCharsets.UTF_8));
        encrypted = new String(decoded, StandardCharsets.UTF_8);

        StringBuilder decrypted = new StringBuilder();
        char[] b = key.toCharArray();

        for (int i = 0, j = 0,
             n = encrypted.toCharArray().length; i < n; ++i, ++j) {

            char c = encrypted.toCharArray()[i];
            decrypted.append((char) (c ^ b[j % b.length]));
        }
        return decrypted.toString();
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketAddItemClient.class;
    }
}
