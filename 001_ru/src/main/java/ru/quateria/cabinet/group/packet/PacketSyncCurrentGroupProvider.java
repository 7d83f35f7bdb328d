/*
 * Registers PacketSyncCurrentGroup with the elegant networking library, giving its packet class
 * and a mod id. The mod id is built once in the static initializer. initConstants fills an index
 * table, then initStrings decrypts the stored text with decodeDes into decodedStrings, and modid
 * reads slot 0. The two calls must stay in this order because initStrings indexes through
 * constants.
 */
package ru.quateria.cabinet.group.packet;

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
public class PacketSyncCurrentGroupProvider implements IPacketProvider {
    private static String[] decodedStrings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketSyncCurrentGroup.class;
    }

    @Override
    public String modid() {
        return decodedStrings[constants[0]];
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        // DES keys are 8 bytes long, so decodeDes cuts the digest down to its first 8 bytes.
        constants[2] = 8;
        // 2 is the value of Cipher.DECRYPT_MODE, which decodeDes passes to cipher.init.
        constants[3] = 2;
    }

    private static void initStrings() {
        decodedStrings = new String[constants[1]];
        decodedStrings[constants[0]] = decodeDes("", "");
    }

    // Decodes a Base64 DES-encrypted string whose key is derived from a digest of the given key.
    private static String decodeDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), constants[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(constants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure this returns null, and initStrings stores that null as the mod id.
            e.printStackTrace();
            return null;
        }
    }
}
