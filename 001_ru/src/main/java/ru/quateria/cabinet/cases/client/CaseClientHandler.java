/*
 * Keeps static client state for case opening: known cases, the selected case, the item won, a
 * rolling flag and a decoded editor name. getRandomItemsForRoll builds the reel from the selected
 * case's items and places the won item at slot 55. The lookups by name and by id scan CASES.
 * CURRENT_CASE must be set before getCaseItemsList or a roll, and WON_ITEM before a roll.
 */
package ru.quateria.cabinet.cases.client;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.cabinet.cases.CaseClient;
import ru.quateria.cabinet.cases.CaseItem;

@RegistryEvent
public class CaseClientHandler {

    public static CaseItem WON_ITEM;
    public static CaseClient CURRENT_CASE;
    public static ArrayList<CaseClient> CASES = new ArrayList<>();
    public static boolean isRolling = false;
    /**
     * Decrypted once during class initialization; it stays null if decryption fails.
     */
    public static String caseNameEditor = decrypt("", "");

    public static List<CaseItem> getRandomItemsForRoll() {
        List<CaseItem> items = new ArrayList<>();
        // Draws 59 picks with replacement. An empty item list makes randInt call nextInt(0), which
        // throws IllegalArgumentException.
        for (int i = 0; i < 59; i++) {
            items.add(getCaseItemsList().get(randInt(0, getCaseItemsList().size() - 1)));
        }
        Collections.shuffle(items);
        // The insertion shifts later entries, so the reel has 60 entries with WON_ITEM always at
        // index 55.
        items.add(55, WON_ITEM);
        return items;
    }

    public static CaseClient getCaseByName(String caseName) {
        // With duplicate names any matching case may be returned; with no match the result is
        // null.
        return CASES.stream().filter(c -> c.getCaseItem().getName().equals(caseName)).findAny().orElse(null);
    }

    public static List<CaseItem> getCaseItemsList() {
        return CURRENT_CASE.getCaseItem().getItems();
    }

    private static int randInt(int min, int max) {
        Random rand = new Random();
        // The bounds are inclusive: min 0 and max 4 call nextInt(5), giving 0 to 4.
        int randomNum = rand.nextInt((max - min) + 1) + min;
        return randomNum;
    }

    public static CaseClient getCaseByID(int id) {
        return CASES.stream().filter(caseClient -> caseClient.getCaseItem().getId() == id).findAny().orElse(null);
    }

    // Decrypts a Base64 string with DES, keyed by the first 8 bytes of the key's digest
    private static String decrypt(String encoded, String key) {
        try {
            // The digest is cut to its first 8 bytes, the key length DES expects.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure is printed and returns null.
            e.printStackTrace();
            return null;
        }
    }
}
