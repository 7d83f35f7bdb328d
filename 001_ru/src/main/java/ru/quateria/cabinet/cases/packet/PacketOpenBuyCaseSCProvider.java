/*
 * Registers PacketOpenBuyCaseSC with the networking library: getPacketClass names the packet type
 * and modid returns the identifier cached in modId. The static block runs initConstants before
 * initStrings because decryptBlowfish reads constants[2] as its cipher mode. modId is decrypted
 * once at class load. If that fails, it stays null for every later call.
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
public class PacketOpenBuyCaseSCProvider implements IPacketProvider {
    private static String modId;
    /**
     * Only index 2 is read, as the cipher mode; index 1 is 1 and index 2 is 2.
     */
    private static int[] constants;

    private static void initConstants() {
        PacketOpenBuyCaseSCProvider.constants = new int[3];
        PacketOpenBuyCaseSCProvider.constants[0] = (20 + 117 - 106 + 96 ^ (0xe3 ^ 0xb4)) & (0x75 ^ 0x22 ^ 98 + 104 - 198 + 123 ^ -" ".length());
        PacketOpenBuyCaseSCProvider.constants[1] = " ".length();
        PacketOpenBuyCaseSCProvider.constants[2] = "  ".length();
    }

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketOpenBuyCaseSC.class;
    }

    public String modid() {
        // Returns the value set once by the static block, never recomputed.
        return PacketOpenBuyCaseSCProvider.modId;
    }

    private static void initStrings() {
        PacketOpenBuyCaseSCProvider.modId = decryptBlowfish("", "");
    }

    static {
        initConstants();
        initStrings();
    }

    /**
     * Uses the full digest of secretKey as the Blowfish key and decrypts the Base64 input in mode
     * 2 (Cipher.DECRYPT_MODE). On any exception it prints the stack trace and returns null.
     */
    private static String decryptBlowfish(String encodedString, String secretKey) {
        try {
            SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(secretKey.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(PacketOpenBuyCaseSCProvider.constants[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encodedString.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
