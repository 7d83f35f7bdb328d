/*
 * Keeps a static client-side list of Kit objects and a current kit name, with lookup by name
 * ignoring case. The static block fills the constants first, then the string table, then the empty
 * list, and takes kitName from the table's first entry. This order matters because initStrings
 * sizes its array from constants[1].
 */
package ru.quateria.cabinet.module.kit;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

public class KitClientManager {
    public static String kitName;
    public static ArrayList<Kit> kitList;
    private static int[] constants;
    private static String[] strings;

    static {
        initConstants();
        initStrings();
        kitList = new ArrayList<>();
        kitName = strings[constants[0]];
    }

    public static Kit getKitByName(String name) {
        // Returns the first kit whose name matches ignoring case, or null when none does or the
        // list is empty.
        return kitList.stream().filter(kit -> kit.getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    private static String decryptString(String string, String key) {
        string = new String(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder builder = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = constants[0];
        // XORs each decoded char with the key's chars in turn, wrapping the key index by the key
        // length.
        for (char c : string.toCharArray()) builder.append((char) (c ^ keyChars[keyIndex++ % keyChars.length]));
        return String.valueOf(builder);
    }

    private static void initConstants() {
        constants = new int[2];
        constants[0] = 0;
        constants[1] = 1;
    }

    private static void initStrings() {
        strings = new String[constants[1]];
        strings[constants[0]] = decryptString(
                "",
                "");
    }
}
