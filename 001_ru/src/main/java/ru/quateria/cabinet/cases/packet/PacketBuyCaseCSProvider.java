/*
 * Registers PacketBuyCaseCS with the networking library: getPacketClass names the packet type and
 * modid returns the identifier cached in modId. The static block runs initConstants before
 * initStrings because decryptBlowfish reads constants[2] as its cipher mode. modId is computed
 * once at class load. If decryption fails, it holds null for every later call.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class PacketBuyCaseCSProvider implements IPacketProvider {
    private static String modId;
    /**
     * Only index 2 is read, as the cipher mode; index 1 is 1 and index 2 is 2.
     */
    private static int[] constants;

    private static void initConstants() {
        PacketBuyCaseCSProvider.constants = new int[3];
        PacketBuyCaseCSProvider.constants[0] = (((88 + 122 - 129 + 93 ^ 188 + 110 - 76 + 14) & 164 + 75 - 238 + 189 ^ 21 + 44 - 35 + 132) & -" ".length());
        PacketBuyCaseCSProvider.constants[1] = " ".length();
        PacketBuyCaseCSProvider.constants[2] = "  ".length();
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketBuyCaseCS.class;
    }

    public String modid() {
        // Returns the cached value without recomputing, so every call sees the same string or
        // null.
        return PacketBuyCaseCSProvider.modId;
    }

    private static void initStrings() {
        PacketBuyCaseCSProvider.modId = decryptBlowfish("", "HDcor");
    }

    static {
        initConstants();
        initStrings();
    }

    /**
     * Uses the whole digest of secretKey as the Blowfish key, then decrypts the Base64 input in
     * mode 2 (Cipher.DECRYPT_MODE). It prints any exception and returns null.
     */
    private static String decryptBlowfish(String encodedString, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(PacketBuyCaseCSProvider.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
