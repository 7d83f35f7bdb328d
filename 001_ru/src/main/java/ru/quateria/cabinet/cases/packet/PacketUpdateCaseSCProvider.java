/*
 * Registers PacketUpdateCaseSC with the networking library: getPacketClass names the packet type,
 * and modid returns a mod id string that the static block decrypts once at class load.
 * decryptString Base64-decodes the text and decrypts it with Blowfish, keyed by a digest of the
 * password. Any exception is printed and gives null, and modid then returns that null.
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
public class PacketUpdateCaseSCProvider implements IPacketProvider {

    private static String[] strings;

    private static int[] ints;

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketUpdateCaseSC.class;
    }

    @Override
    public String modid() {
        return PacketUpdateCaseSCProvider.strings[PacketUpdateCaseSCProvider.ints[0]];
    }

    private static void initIntConstants() {
        final int[] values = new int[3];
        values[0] = (0x9f ^ 0xc4 ^ (0xbf ^ 0xb0)) & (0x33 ^ 0x65 ^ "  ".length() ^ -" ".length());
        values[1] = " ".length();
        values[2] = "  ".length();
        PacketUpdateCaseSCProvider.ints = values;
    }

    /**
     * The strings array has ints[1] slots, that is one, and its single value goes to slot ints[0].
     */
    private static void initStringConstants() {
        (PacketUpdateCaseSCProvider.strings = new String[PacketUpdateCaseSCProvider.ints[1]])[PacketUpdateCaseSCProvider.ints[0]] = decryptString("", "");
    }

    static {
        initIntConstants();
        initStringConstants();
    }

    private static String decryptString(final String encoded, final String password) {
        try {
            // The key bytes are the digest of the password's UTF-8 bytes, so the key length
            // follows the output size of the digest algorithm.
            final SecretKeySpec key = new SecretKeySpec(MessageDigest.getInstance("").digest(password.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            final Cipher cipher = Cipher.getInstance("Blowfish");
            // ints[2] is 2, the value of Cipher.DECRYPT_MODE.
            cipher.init(PacketUpdateCaseSCProvider.ints[2], key);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }
}
