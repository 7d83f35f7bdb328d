/*
 * Registers CPacketUpdate with the networking library by returning its packet class and mod id.
 * MOD_ID is computed once, when the class initializes, by decode.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class CPacketUpdateProvider implements IPacketProvider {
    private static final String MOD_ID = decode("", "");

    // Decodes a Base64 string constant and XORs it with the characters of the key
    private static String decode(String encoded, String key) {
        // The Base64 bytes become UTF-8 text first, so the XOR below works on chars rather than
        // raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key repeats by modulo. With a 5-char key, the char at index 7 is XORed with key
            // char 2.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketUpdate.class;
    }

    @Override
    public String modid() {
        return MOD_ID;
    }
}
