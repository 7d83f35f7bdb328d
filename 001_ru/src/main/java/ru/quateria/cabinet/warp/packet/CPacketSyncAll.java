/*
 * Carries the server's full list of warps to the client and replaces the client's cached list with
 * it. onReceive schedules the swap through Invoke.client, clearing
 * WarpClientHanlder.warpClientArrayList and refilling it from warps. Afterwards the shared static
 * list holds exactly this packet's entries. toString frames the list between two strings decoded
 * once in the static initializer, and equals and hashCode depend only on warps.
 */
package ru.quateria.cabinet.warp.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.warp.data.WarpClient;
import ru.quateria.cabinet.warp.event.WarpClientHanlder;

@ElegantPacket
public final class CPacketSyncAll implements ServerToClientPacket {
    /**
     * Two text pieces placed before and after the list in toString, filled when the class loads.
     */
    private static String[] strings;
    /**
     * The constructor stores the caller's list by reference. That same list is what onReceive
     * copies into the client cache.
     */
    private final ArrayList<WarpClient> warps;

    static {
        strings = new String[2];
        strings[0] = decryptDes("", "");
        strings[1] = decryptXor("", "");
    }

    public CPacketSyncAll(final ArrayList<WarpClient> warps) {
        this.warps = warps;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(final Minecraft minecraft) {
        Invoke.client(() -> {
            // Clearing before addAll makes this a full replacement rather than a merge, so a warp
            // missing from the packet disappears from the client list.
            WarpClientHanlder.warpClientArrayList.clear();
            WarpClientHanlder.warpClientArrayList.addAll(this.warps);
        });
    }

    @Override
    public String toString() {
        // The list is rendered by ArrayList.toString, which gives its elements in brackets, and
        // sits between the two decoded pieces.
        return strings[0] + this.getWarps() + strings[1];
    }

    public ArrayList<WarpClient> getWarps() {
        return this.warps;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final ArrayList<WarpClient> thisWarps = this.getWarps();
        // With one field, the hash is 59 plus the list's hash, or 59 + 43 = 102 for a null list;
        // an empty ArrayList hashes to 1, giving 60.
        result = result * PRIME + ((thisWarps == null) ? 43 : thisWarps.hashCode());
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CPacketSyncAll)) {
            return false;
        }
        final CPacketSyncAll cPacketSyncAll = (CPacketSyncAll)o;
        final ArrayList<WarpClient> thisWarps = this.getWarps();
        final ArrayList<WarpClient> otherWarps = cPacketSyncAll.getWarps();
        if (thisWarps == null) {
            if (otherWarps != null) {
                // Both constants are equal, so their XOR is 0 and this returns false: a null list
                // matches only another null list.
                return (0x28024B87950CC247L ^ 0x28024B87950CC247L) != 0;
            }
        }
        else if (!thisWarps.equals(otherWarps)) {
            return false;
        }
        // The constants differ only in the lowest bit, so the XOR is 1 and this returns true once
        // the lists are equal or both null.
        return (0x9425C22606A88B83L ^ 0x9425C22606A88B82L) != 0;
    }

    // Decodes a DES-encrypted string constant; returns null on failure
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf cuts or zero-pads the digest to exactly 8 bytes, the key size DES
            // requires.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Decodes a Base64 string XOR-ed with the repeating key
    private static String decryptXor(String encoded, String key) {
        // Base64 is decoded and read as UTF-8 first, so the XOR below works on chars rather than
        // raw bytes.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            char c = chars[i];
            // The key repeats by taking keyIndex modulo its length; with a 3-char key, the char at
            // index 3 uses key char 0 again.
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
            i++;
        }
        return String.valueOf(builder);
    }
}
