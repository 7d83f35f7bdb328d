/*
 * Carries one WarpClient from server to client and, on receipt, appends it to the static list held
 * by WarpClientHanlder, which is state shared by every received packet. The warp is fixed at
 * construction, and equality and hashing depend only on it. toString wraps the warp between two
 * strings that are decrypted once, when the class loads.
 */
package ru.quateria.cabinet.warp.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.warp.data.WarpClient;
import ru.quateria.cabinet.warp.event.WarpClientHanlder;

@ElegantPacket
public final class CPacketAddWarp implements ServerToClientPacket {
    // Prefix and suffix used by toString(), stored encrypted
    private static final String[] TO_STRING_PARTS = {decryptXor("", ""), decryptDes("", "")};

    /**
     * Only field and final, so equals and hashCode results never change for a given packet; a null
     * warp is tolerated by both.
     */
    private final WarpClient warpClient;

    public CPacketAddWarp(WarpClient warpClient) {
        this.warpClient = warpClient;
    }

    public WarpClient getWarpClient() {
        return warpClient;
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft minecraft) {
        // The append is passed to Invoke.client as a lambda rather than run inline, and it mutates
        // a list shared across all packets.
        Invoke.client(() -> {
            WarpClientHanlder.warpClientArrayList.add(warpClient);
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CPacketAddWarp)) return false;

        CPacketAddWarp that = (CPacketAddWarp) o;

        // Null-safe comparison: two packets that both hold a null warp count as equal.
        return warpClient != null ? warpClient.equals(that.warpClient) : that.warpClient == null;
    }

    @Override
    public int hashCode() {
        // A null warp hashes to 59 + 43 = 102; equal warps give equal hashes, which keeps this
        // consistent with equals.
        return 59 + (warpClient != null ? warpClient.hashCode() : 43);
    }

    @Override
    public String toString() {
        // A null warp or a failed decryption (null part) is rendered as the text "null" by string
        // concatenation.
        return TO_STRING_PARTS[0] + warpClient + TO_STRING_PARTS[1];
    }

    // Base64-decodes the text and XORs it char by char with the key
    private static String decryptXor(String text, String key) {
        text = new String(Base64.getDecoder().decode(text.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : text.toCharArray()) {
            // The key repeats cyclically: with a 3-char key, the 4th text char is XORed with key
            // char 0.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    private static String decryptDes(String strToDecrypt, String secret) {
        try {
            // The digest is cut to its first 8 bytes because a DES key is exactly 8 bytes long.
            byte[] arrayBytes = Arrays.copyOf(MessageDigest.getInstance("").digest(secret.getBytes(StandardCharsets.UTF_8)), 8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(arrayBytes, "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The plain "DES" transformation leaves the mode and padding to the provider's
            // defaults.
            return new String(cipher.doFinal(Base64.getDecoder().decode(strToDecrypt.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and yields null, which then lands in TO_STRING_PARTS.
            e.printStackTrace();
            return null;
        }
    }
}
