/*
 * Registers PacketOpenCase with the networking library. getPacketClass names the packet class, and
 * modid returns a string that the static initializer decodes once, when the class loads, and then
 * reuses on every call.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

@PacketProviderMark
public class PacketOpenCaseProvider implements IPacketProvider
{
    private static String[] strings;

    static {
        strings = new String[1];
        strings[0] = xorDecode("", "");
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketOpenCase.class;
    }

    @Override
    public String modid() {
        return strings[0];
    }

    // Decodes a Base64 string constant and XORs it with the repeated key.
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        // The Base64 input is decoded to UTF-8 text first and each char is XORed with the key char
        // at keyIndex modulo the key length, so a three-char key repeats from the fourth char on.
        for (char c : data.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }
}
