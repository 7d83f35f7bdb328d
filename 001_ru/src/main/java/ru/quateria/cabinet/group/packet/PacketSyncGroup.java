/*
 * A server-to-client packet that carries the full list of groups. When it arrives, the client
 * replaces the contents of GroupClientHandler's list with it. Lombok generates the all-args
 * constructor, getGroups and equality over the groups. The static initializer fills the index
 * table before it decrypts two strings: one comes from decodeDes and one from decodeXor, and
 * toString places them around the group list.
 */
package ru.quateria.cabinet.group.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.group.Group;
import ru.quateria.cabinet.group.client.GroupClientHandler;

@ElegantPacket
@AllArgsConstructor
@Getter
@EqualsAndHashCode
public final class PacketSyncGroup implements ServerToClientPacket {
    private static String[] decodedStrings;
    private static int[] constants;

    static {
        initConstants();
        initStrings();
    }

    /**
     * This is the only instance field, so the generated constructor takes just this list, and
     * equals and hashCode compare only it.
     */
    private final ArrayList<Group> groups;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            // Clearing before adding makes the client list an exact copy, so groups dropped on the
            // server disappear instead of lingering.
            GroupClientHandler.getInstance().groups.clear();
            GroupClientHandler.getInstance().groups.addAll(groups);
        });
    }

    @Override
    public String toString() {
        // constants[1] is 0 and constants[0] is 1, so the string in slot 0 goes before the list
        // and the string in slot 1 goes after it.
        return String.valueOf(new StringBuilder().append(decodedStrings[constants[1]]).append(getGroups())
                .append(decodedStrings[constants[0]]));
    }

    private static void initConstants() {
        constants = new int[5];
        constants[0] = 1;
        constants[1] = 0;
        constants[2] = 59;
        constants[3] = 43;
        constants[4] = 2;
    }

    private static void initStrings() {
        decodedStrings = new String[constants[4]];
        decodedStrings[constants[1]] = decodeDes("", "");
        decodedStrings[constants[0]] = decodeXor("", "");
    }

    // Decodes a Base64 string XOR-ed with the characters of the key.
    private static String decodeXor(String s, String k) {
        s = new String(Base64.getDecoder().decode(s.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        final StringBuilder reverse = new StringBuilder();
        final char[] charArray = k.toCharArray();
        int n2 = "".length();
        for (final char c : s.toCharArray()) {
            // Key characters are reused in a cycle: with a 3-char key, the fifth char (n2 = 4) is
            // XOR-ed with key[1].
            reverse.append((char) (c ^ charArray[n2 % charArray.length]));
            "".length();
            ++n2;
            "".length();
            if (-" ".length() >= "  ".length()) {
                return null;
            }
        }
        return String.valueOf(reverse);
    }

    // Decodes a Base64 encrypted string whose key is a digest of the given key.
    private static String decodeDes(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            // constants[4] holds 2, which is the value of Cipher.DECRYPT_MODE.
            cipher.init(constants[4], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
