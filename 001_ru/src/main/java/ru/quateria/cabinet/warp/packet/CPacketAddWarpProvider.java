/*
 * Registers CPacketAddWarp with the networking library by naming the packet class and the mod it
 * belongs to. The mod id is Blowfish-decrypted once, when the class loads, and cached in a static
 * field.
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
public class CPacketAddWarpProvider implements IPacketProvider {
    // Mod id, stored encrypted
    private static final String MOD_ID = decryptBlowfish("", "");

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        // Casting through the raw Class type turns the generic bound check into an unchecked cast.
        return (Class<? extends IByteBufSerializable>) (Class) CPacketAddWarp.class;
    }

    @Override
    public String modid() {
        // Returns the cached id, which is null if decryption failed.
        return MOD_ID;
    }

    private static String decryptBlowfish(String strToDecrypt, String secret){
        try {
            // Unlike the DES variant, the whole digest is used as the key, since Blowfish accepts
            // variable key lengths.
            byte[] arrayBytes = MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec secretKeySpec = new SecretKeySpec(arrayBytes, "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Failure is printed and leaves MOD_ID null.
            e.printStackTrace();
            return null;
        }
    }
}
