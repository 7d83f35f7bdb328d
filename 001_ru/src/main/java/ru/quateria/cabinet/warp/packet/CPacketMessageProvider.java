/*
 * Names CPacketMessage as the packet class of this IPacketProvider and reports the mod id for it.
 * A static block first fills a small int table, then a one-slot string table whose only entry
 * comes from Blowfish decryption; modid returns that entry.
 */
package ru.quateria.cabinet.warp.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class CPacketMessageProvider implements IPacketProvider {
    private static String[] stringTable;
    private static int[] intConstants;

    public Class<? extends IByteBufSerializable> getPacketClass() {
        return CPacketMessage.class;
    }

    public String modid() {
        // Returns null if decryption failed at class load, because decryptBlowfish stores null on
        // any exception.
        return stringTable[intConstants[0]];
    }

    private static void initIntConstants() {
        intConstants = new int[3];
        intConstants[0] = (0x16 ^ 0x3d ^ (0x1d ^ 0x2b)) & (172 + 100 - 115 + 16 ^ 173 + 112 - 133 + 24 ^ -" ".length());
        intConstants[1] = " ".length();
        intConstants[2] = "  ".length();
    }

    static {
        // Must run first, since the string table's size and index and the cipher mode all come
        // from intConstants.
        initIntConstants();
        initStringTable();
    }

    private static void initStringTable() {
        stringTable = new String[intConstants[1]];
        stringTable[intConstants[0]] = decryptBlowfish("", "");
    }

    private static String decryptBlowfish(final String encrypted, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // intConstants[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(intConstants[2], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e3) {
            e3.printStackTrace();
            return null;
        }
    }
}
