/*
 * Registers PacketRemoveCaseSC with the networking library by naming its packet class and a mod
 * id. The mod id is computed once, when the class loads, and modid returns that cached value on
 * every call.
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
public class PacketRemoveCaseSCProvider implements IPacketProvider {

    /**
     * Runs in the static initializer; if decryption fails, decrypt returns null, so MOD_ID ends up
     * null instead of class loading failing.
     */
    private static final String MOD_ID = decrypt("", "");

    public String modid() {
        return MOD_ID;
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketRemoveCaseSC.class;
    }

    // DES-decrypts Base64 ciphertext with a key taken from the first 8 bytes of the key's digest
    private static String decrypt(String encoded, String key) {
        try {
            // A DES key is 8 bytes long, so Arrays.copyOf truncates the longer digest to that
            // length.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any exception is caught here: the stack trace is printed and null is returned to the
            // caller.
            e.printStackTrace();
            return null;
        }
    }
}
