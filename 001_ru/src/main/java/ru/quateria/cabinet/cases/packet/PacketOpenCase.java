/*
 * Client-to-server packet carrying one case id as an int. A static initializer decodes two string
 * constants into the strings array once, when the class loads, and toString puts the id between
 * them. equals and hashCode use only caseId, so packets with the same id count as equal.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.Getter;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
public final class PacketOpenCase implements ClientToServerPacket
{
    private static String[] strings;

    static {
        // strings[0] is the text before the id in toString and strings[1] the text after it;
        // cipherDecode returns null on failure, and toString then prints "null" in that place.
        strings = new String[2];
        strings[0] = xorDecode("", "");
        strings[1] = cipherDecode("", "");
    }

    @Getter
    private final int caseId;

    public PacketOpenCase(int caseId) {
        this.caseId = caseId;
    }

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {
        });
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) returns false without a cast.
        if (!(o instanceof PacketOpenCase)) return false;

        PacketOpenCase that = (PacketOpenCase) o;

        return caseId == that.caseId;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts at 1, multiplies by 59 and adds the id, so caseId 7 gives 66; large ids wrap on
        // overflow, but equal ids still give equal hashes.
        result = result * 59 + caseId;
        return result;
    }

    @Override
    public String toString() {
        return strings[0] + caseId + strings[1];
    }

    // Decodes a Base64 string constant and XORs it with the repeated key.
    private static String xorDecode(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        // The Base64 bytes are first turned into UTF-8 text, so the XOR runs over chars rather
        // than raw bytes; the key index wraps by modulo, so with a three-char key the fourth char
        // reuses keyChars[0].
        for (char c : data.toCharArray()) {
            builder.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(builder);
    }

    // Decrypts a Base64 string constant with a key derived from the digest of the given key.
    private static String cipherDecode(String data, String key) {
        try {
            // The key bytes are the digest of the key string; any failure in digest, key setup or
            // decryption is caught, its stack trace printed and null returned.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
