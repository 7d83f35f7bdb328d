/*
 * Carries a warp's id, new name and new set of types from server to client, and applies them to
 * the client's warp list. The warp is dropped locally when it turns private and the receiving
 * player is neither its owner nor a member. A static block fills an int table and then a string
 * table that toString reads through it. equals and hashCode compare and hash the three fields,
 * reading true, false and the hash multipliers from the same int table.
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
import java.util.HashSet;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.warp.data.WarpClient;
import ru.quateria.cabinet.warp.data.WarpType;
import ru.quateria.cabinet.warp.event.WarpClientHanlder;

@ElegantPacket
public final class CPacketUpdate implements ServerToClientPacket {

    /**
     * Holds the four text pieces that toString places around the field values. It is indexed only
     * through constants, so it can be built only after initConstants.
     */
    private static String[] strings;

    static {
        // initConstants must come first: initStrings sizes and indexes the string array through
        // constants, which is null until it is filled here.
        initConstants();
        initStrings();
    }

    private final int id;
    private final String newName;
    /**
     * Replacement type set; whether it contains PRIVATE decides if the receiving client keeps the
     * warp.
     */
    private final HashSet<WarpType> newType;

    public CPacketUpdate(int id, String newName, HashSet<WarpType> newType) {
        this.id = id;
        this.newName = newName;
        this.newType = newType;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft e) {
        // The list update runs inside the lambda passed to Invoke.client rather than directly in
        // onReceive.
        Invoke.client(() -> {
            // Removal is deferred until the loop ends, because removing from the list inside the
            // for-each would break the iteration.
            WarpClient deleted = null;
            for (WarpClient warpClient : WarpClientHanlder.warpClientArrayList) {
                // Only the first warp with a matching id is updated; the break below stops the
                // search.
                if (warpClient.getId() == id) {
                    warpClient.setName(newName);
                    warpClient.setWarpType(newType);
                    // A warp that became private stays visible only to its owner and members
                    if (newType.contains(WarpType.PRIVATE)) {
                        // The owner keeps the warp. Otherwise each member name is compared against
                        // the same name, and a match returns from the lambda, leaving the warp in
                        // place.
                        if (!warpClient.getOwner().equals(e.field_71439_g.func_70005_c_())) {
                            for (String string : warpClient.getMembers()) {
                                if (string.equals(e.field_71439_g.func_70005_c_())) {
                                    return;
                                }
                            }
                            deleted = warpClient;
                        }
                    }
                    break;
                }
            }
            // Still null when no warp matched, the warp did not become private, or the player owns
            // it or is a member.
            if (deleted != null) {
                WarpClientHanlder.warpClientArrayList.remove(deleted);
            }
        });
    }

    public int getId() {
        return id;
    }

    public String getNewName() {
        return newName;
    }

    public HashSet<WarpType> getNewType() {
        return newType;
    }

    @Override
    public String toString() {
        // Output order is strings[0], id, strings[1], name, strings[2], types, strings[3].
        return strings[constants[1]] + getId() + strings[constants[0]] + getNewName() + strings[constants[4]] + getNewType() + strings[constants[5]];
    }

    private static void initStrings() {
        // constants[6] is 4, one slot per piece; the indexes used below, 0, 1, 2 and 3, come from
        // constants[1], [0], [4] and [5].
        strings = new String[constants[6]];
        strings[constants[1]] = decodeXorString("", "");
        strings[constants[0]] = decryptWithDigestKey("", "");
        strings[constants[4]] = decodeXorString("", "");
        strings[constants[5]] = decryptDes("", "");
    }

    @Override
    public boolean equals(Object o) {
        // constants[0] is 1 and constants[1] is 0, so these returns read as true and false. The
        // same instance is equal at once, and anything that is not a CPacketUpdate, including
        // null, is not equal.
        if (isSame(o, this)) return constants[0] != 0;
        if (isFalse(o instanceof CPacketUpdate ? 1 : 0)) return constants[1] != 0;

        CPacketUpdate that = (CPacketUpdate) o;

        if (isNotEqual(getId(), that.getId())) return constants[1] != 0;
        Object this$newName = this.getNewName();
        Object that$newName = that.getNewName();
        // Two null names count as equal; a null name against a non-null one does not.
        if (isNull(this$newName)) {
            if (isNotNull(that$newName)) return constants[1] != 0;
        } else if (isFalse(this$newName.equals(that$newName) ? 1 : 0)) return constants[1] != 0;
        Object this$newType = this.getNewType();
        Object that$newType = that.getNewType();
        if (isNull(this$newType)) {
            if (isNotNull(that$newType)) return constants[1] != 0;
        } else if (isFalse(this$newType.equals(that$newType) ? 1 : 0)) return constants[1] != 0;
        return constants[0] != 0;
    }

    @Override
    public int hashCode() {
        int result = constants[2];
        int hash0 = constants[0];
        // Each step multiplies the running hash by 59 and adds the next field, using 43 for a null
        // field. For id 5 with both other fields null: 1*59+5=64, 64*59+43=3819,
        // 3819*59+43=225364.
        hash0 = hash0 * constants[2] + getId();
        Object n = getNewName();
        int hash1 = hash0 * constants[2];
        int hash2 = isNull(n) ? constants[3] : n.hashCode();
        hash0 = hash1 + hash2;
        Object m = getNewType();
        int hash3 = hash0 * constants[2];
        int hash4 = isNull(m) ? constants[3] : m.hashCode();
        hash0 = hash3 + hash4;
        return hash0;
    }

    private static boolean isSame(Object left, Object right) {
        return left == right;
    }

    private static void initConstants() {
        // Slots 0 and 1 serve as true and false, 2 and 3 as hash multiplier and null hash, 4 and 5
        // as string indexes, with 4 also the cipher mode, 6 as the string count and 7 as the DES
        // key length in bytes.
        constants = new int[8];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 59;
        constants[3] = 43;
        constants[4] = 2;
        constants[5] = 3;
        constants[6] = 4;
        constants[7] = 8;
    }

    private static int[] constants;

    private static boolean isFalse(int i) {
        return i == 0;
    }

    private static boolean isNull(Object left) {
        return left == null;
    }

    private static boolean isNotNull(Object left) {
        return left != null;
    }

    private static boolean isNotEqual(int left, int right) {
        return left != right;
    }

    private static boolean isLess(int left, int right) {
        return left < right;
    }

    private static String decodeXorString(String st1, String key) {
        // The input is Base64-decoded to text first. Each character is then XORed with the key
        // character at the same position modulo the key length, so the key repeats over longer
        // text.
        st1 = new String(Base64.getDecoder().decode(st1.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder stringBuilder = new StringBuilder();

        char[] keyArray = key.toCharArray();

        for (int i = constants[1], j = 0; isLess(i, st1.toCharArray().length); i++, j++) {
            stringBuilder.append((char) (st1.toCharArray()[i] ^ keyArray[j % keyArray.length]));
        }

        return String.valueOf(stringBuilder);
    }

    private static String decryptDes(String st, String key) {
        try {
            SecretKeySpec keySpec;

            // The key text is hashed and the digest cut to its first 8 bytes, the length a DES key
            // takes.
            keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[7]), "DES");

            Cipher cipher = Cipher.getInstance("DES");
            // Mode 2 is Cipher.DECRYPT_MODE; the Base64-decoded input is decrypted and read as
            // UTF-8.
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(st.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception er) {
            er.printStackTrace();
        }
        return null;
    }

    private static String decryptWithDigestKey(String st, String key) {
        try {
            SecretKeySpec keySpec;

            // Unlike decryptDes, the whole digest becomes the key, so the key length is whatever
            // the digest produces.
            keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");

            Cipher cipher = Cipher.getInstance("");
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(st.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception er) {
            er.printStackTrace();
        }
        return null;
    }
}
