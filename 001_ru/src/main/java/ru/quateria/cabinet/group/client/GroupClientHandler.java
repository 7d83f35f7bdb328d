/*
 * Keeps one lazily created client-side holder for a list of groups and the name of the current
 * group. Static initialization fills the index table first and then the string table, whose entry
 * comes from decryptString. The constructor copies that entry into currentGroup, so the static
 * tables must be ready before any instance is built.
 */
package ru.quateria.cabinet.group.client;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

import ru.quateria.cabinet.group.Group;

public class GroupClientHandler {
    public ArrayList<Group> groups;
    public String currentGroup;

    private static GroupClientHandler instance;

    public GroupClientHandler() {
        this.currentGroup = stringConstants[indexConstants[0]];
        this.groups = new ArrayList<>();
    }

    /**
     * Builds the instance on the first call and returns that same object on every later call.
     */
    public static GroupClientHandler getInstance() {
        if (isNull(instance)) {
            instance = new GroupClientHandler();
        }
        return instance;
    }

    private static int[] indexConstants;
    private static String[] stringConstants;

    static {
        // The order is required because initStringConstants and decryptString both read
        // indexConstants.
        initIndexConstants();
        initStringConstants();
    }

    private static void initIndexConstants() {
        indexConstants = new int[2];
        indexConstants[0] = (86 + 99 - 87 + 56 ^ 31 + 63 - 19 + 81) & (6 ^ 0x1e ^ (0 ^ 0x1e) ^ -" ".length());
        indexConstants[1] = " ".length();
    }

    private static boolean isNull(Object obj) { return obj == null; }

    private static String decryptString(String encryptedString, String key) {
        // Base64-decodes the input and reads the bytes as UTF-8 before the XOR pass.
        encryptedString = new String(Base64.getDecoder().decode(encryptedString.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder decryptedString = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = indexConstants[0];
        for (char c : encryptedString.toCharArray()) {
            // XORs each character with the key character at keyIndex modulo the key length, so the
            // key repeats when the text is longer.
            decryptedString.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex = keyIndex + " ".length();
        }

        return String.valueOf(decryptedString);
    }

    private static void initStringConstants() {
        // The table is sized by indexConstants[1], which is one.
        stringConstants = new String[indexConstants[1]];
        stringConstants[indexConstants[0]] = decryptString("" ,
                "");
    }

}
