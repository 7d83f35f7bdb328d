/*
 * Registers PacketOpenEditorCase with the networking library. getPacketClass names the packet
 * class, and modid returns one string that is decrypted with DES in the static initializer.
 * Because the decryption runs only once, when the class loads, every modid call returns that same
 * value, including null if decryption failed.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class PacketOpenEditorCaseProvider implements IPacketProvider
{
    private static String[] strings;

    static {
        strings = new String[1];
        // desDecode catches every exception, prints it and returns null, so a failed decryption
        // leaves strings[0] null without stopping class loading.
        strings[0] = desDecode("", "");
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketOpenEditorCase.class;
    }

    @Override
    public String modid() {
        return strings[0];
    }

    // Decrypts a Base64 string constant with DES, keyed by the first 8 bytes of the key's digest.
    private static String desDecode(String data, String key) {
        try {
            // The digest of the key string is cut or zero-padded to 8 bytes by Arrays.copyOf to
            // fit DES, and the same "DES" name picks both the key type and the cipher
            // transformation.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Returns null rather than rethrowing, so callers see only the null value.
            e.printStackTrace();
            return null;
        }
    }
}
