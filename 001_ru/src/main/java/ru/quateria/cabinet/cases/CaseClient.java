/*
 * Client-side view of a case that pairs a Case with an owned amount and a lazily built texture
 * ResourceLocation. Two strings decoded in the static initializer supply the resource domain and a
 * format pattern. getCaseTexture fills the pattern with the case's texture key on first use and
 * then caches the result. The texture field is transient and rebuilt on demand. setTexture can
 * preset the cached location, or clear it so the next getCaseTexture call builds it again.
 */
package ru.quateria.cabinet.cases;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.util.ResourceLocation;

public class CaseClient {
    /**
     * Index 0 is the ResourceLocation domain; index 1 is a format pattern whose single placeholder
     * receives the case's texture key.
     */
    private static String[] strings;

    private int amount;
    private Case caseItem;
    /**
     * Transient so serializers that honour the modifier skip it; getCaseTexture recreates it.
     */
    private transient ResourceLocation texture;

    // Encoded strings are decoded once when the class loads
    static {
        strings = new String[2];
        strings[0] = xorDecode("", "");
        strings[1] = decrypt("", "");
    }

    public CaseClient(Case caseItem) {
        this.caseItem = caseItem;
    }

    public CaseClient() {
    }

    public Case getCaseItem() {
        return caseItem;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ResourceLocation getTexture() {
        return texture;
    }

    public void setCaseItem(Case caseItem) {
        this.caseItem = caseItem;
    }

    public ResourceLocation getCaseTexture() {
        // Requires caseItem to be set, since building the location reads its texture key.
        if(this.texture == null) {
            this.texture = new ResourceLocation(strings[0], String.format(strings[1], this.caseItem.getTexture()));
        }
        return this.texture;
    }

    public void setTexture(ResourceLocation texture) {
        this.texture = texture;
    }

    // Base64-decodes the input and XORs it with the key, repeating the key
    private static String xorDecode(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 text, and the XOR then runs per character rather
        // than per byte.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key index wraps by modulo, so a key "ab" applied to three characters uses key
            // positions 0, 1, 0.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return result.toString();
    }

    // Decrypts a Base64 string with a key derived from the digest of the given key
    private static String decrypt(String encoded, String key) {
        try {
            // The key bytes are the digest of the key's UTF-8 bytes, and the algorithm names come
            // from the string literals.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
