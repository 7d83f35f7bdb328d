/*
 * A server-to-client packet that carries a player name and a remove flag, and adds or removes that
 * name in WarpClientHanlder.playerList when it arrives. equals and hashCode compare both fields,
 * and toString places them between three stored text fragments. Numeric constants come from the
 * ints table and text from the strings table, both filled by the static initializer. ints must be
 * filled first, because initStrings indexes by its values and the decrypt helpers read ints[6] and
 * ints[8].
 */
package ru.quateria.cabinet.warp.packet;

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
import ru.quateria.cabinet.warp.event.WarpClientHanlder;

@ElegantPacket
public final class CPacketRemovePlayer implements ServerToClientPacket {

    /**
     * The list update is wrapped in a lambda passed to Invoke.client. A true flag deletes the name
     * and a false flag adds it, so one packet type serves both changes.
     */
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            if (remove) {
                WarpClientHanlder.playerList.remove(this.player);
            } else {
                WarpClientHanlder.playerList.add(this.player);
            }
        });
    }

    public boolean isRemove() {
        return this.remove;
    }

    public String getPlayer() {
        return this.player;
    }

    @Override
    public String toString() {
        // Builds strings[0] + player + strings[1] + remove + strings[2].
        return String.valueOf(new StringBuilder().append(strings[0]).append(this.getPlayer()).append(strings[1]).append(this.isRemove()).append(strings[2]));
    }

    @Override
    public int hashCode() {
        // Starts from ints[0]=1 and folds in each field with multiplier 59. A null name adds 43,
        // and the flag adds 79 when true or 97 when false. Example: null name with remove true
        // gives (1*59+43)*59+79 = 6097.
        int result = ints[0];
        result = result * ints[2];
        Object playerName = this.getPlayer();
        result = result + (CPacketRemovePlayer.isNull(playerName) ? ints[3] : playerName.hashCode());
        result = result * ints[2];
        int removeHash = this.isRemove() ? ints[4] : ints[5];
        result = result + removeHash;
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once, since ints[0] is 1.
        if (CPacketRemovePlayer.isSame(other, this)) {
            return ints[0] != 0;
        }
        // A null or foreign object fails instanceof and maps to ints[1]=0, so isZero holds and
        // false is returned before the cast below.
        if (CPacketRemovePlayer.isZero(other instanceof CPacketRemovePlayer ? ints[0] : ints[1])) {
            return ints[1] != 0;
        }
        CPacketRemovePlayer packet = (CPacketRemovePlayer) other;
        Object thisPlayer = this.getPlayer();
        Object otherPlayer = packet.getPlayer();
        // Two null names count as equal, while a null name against a non-null one does not.
        if (CPacketRemovePlayer.isNull(thisPlayer)) {
            if (CPacketRemovePlayer.isNotNull(otherPlayer)) {
                return ints[1] != 0;
            }
        } else {
            if (CPacketRemovePlayer.isZero(thisPlayer.equals(otherPlayer) ? ints[0] : ints[1])) {
                return ints[1] != 0;
            }
        }
        // Each flag is mapped to 1 or 0 before comparison, so differing flags return false.
        if (CPacketRemovePlayer.notEqual(this.isRemove() ? ints[0] : ints[1], packet.isRemove() ? ints[0] : ints[1])) {
            return ints[1] != 0;
        }
        return ints[0] != 0;
    }

    static {
        CPacketRemovePlayer.initInts();
        CPacketRemovePlayer.initStrings();
    }

    /**
     * Hashes the key, uses the digest bytes as the secret key, and decrypts the Base64 payload in
     * mode ints[6]=2, which is Cipher.DECRYPT_MODE, then reads the result as UTF-8. On any
     * exception it prints the trace and returns null, and that null is stored as the fragment.
     */
    private static String decryptWithKey(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static boolean isSame(Object first, Object second) {
        return first == second;
    }

    private static void initInts() {
        // By use: 1 and 0 stand for true and false, 59 is the hash multiplier, 43 is the null-name
        // hash, 79 and 97 are the flag hashes, 2 is the cipher mode, 3 is the strings length, and
        // 8 is the DES key length.
        ints = new int[9];
        CPacketRemovePlayer.ints[0] = 1;
        CPacketRemovePlayer.ints[1] = 0;
        CPacketRemovePlayer.ints[2] = 59;
        CPacketRemovePlayer.ints[3] = 43;
        CPacketRemovePlayer.ints[4] = 79;
        CPacketRemovePlayer.ints[5] = 97;
        CPacketRemovePlayer.ints[6] = 2;
        CPacketRemovePlayer.ints[7] = 3;
        CPacketRemovePlayer.ints[8] = 8;
    }

    // Base64-decodes the input and XORs it with the repeating key
    private static String decodeXorBase64(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        int i = 0;
        while (CPacketRemovePlayer.isLess(i, length)) {
            char c = chars[i];
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            ++keyIndex;
            ++i;
        }
        return String.valueOf(result);
    }

    private static String decryptDes(String encoded, String key) {
        try {
            // The digest is cut to its first 8 bytes (ints[8]) because a DES key is 8 bytes long.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), ints[8]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[6], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    public CPacketRemovePlayer(String player, boolean remove) {
        this.player = player;
        this.remove = remove;
    }

    private static boolean isNull(Object value) {
        return value == null;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static void initStrings() {
        // Three slots: index ints[1]=0 is filled by XOR, ints[0]=1 by the digest-keyed cipher, and
        // ints[6]=2 by DES.
        strings = new String[ints[7]];
        CPacketRemovePlayer.strings[ints[1]] = CPacketRemovePlayer.decodeXorBase64("", "");
        CPacketRemovePlayer.strings[ints[0]] = CPacketRemovePlayer.decryptWithKey("", "");
        CPacketRemovePlayer.strings[ints[6]] = CPacketRemovePlayer.decryptDes("", "");
    }

    private static boolean notEqual(int left, int right) {
        return left != right;
    }

    private static boolean isZero(int value) {
        return value == 0;
    }

    private static boolean isNotNull(Object value) {
        return value != null;
    }

    private static int[] ints;

    /**
     * Both fields are final and set only in the constructor, so equals and hashCode stay stable
     * for the object's lifetime.
     */
    private final boolean remove;
    private final String player;
    private static String[] strings;
}
