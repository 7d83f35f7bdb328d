/*
 * Converts between millisecond durations and readable text using a table of unit strings built
 * once when the class loads. The static block fills an index table first, then the string table
 * that reads from it, then the millisecond constants. The two formatting methods split a duration
 * into days, hours, minutes and seconds and join the nonzero parts. toMilliSec goes the other way:
 * it parses a count and a unit token and multiplies the count by the matching constant. All state
 * is static and is only written during class initialisation.
 */
package ru.quateria.cabinet.shop;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class TimeUtils {
    /**
     * Thirty days in milliseconds: 30 × 86,400,000 = 2,592,000,000.
     */
    public static long mo;
    /**
     * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    public static long weak;
    public static long day;
    public static long hour;
    public static long minute;
    public static long sec;
    /**
     * Index table. Slots 3 to 23 hold their own index minus one, and slots 0, 1 and 2 hold 0, 1
     * and -1, so every string lookup goes through this table.
     */
    private static int[] ints;
    /**
     * Text table with 22 entries. toMilliSec uses entries 0 to 6, toStringTime uses 7 to 13,
     * toStringTimeEng uses 14 to 20, and the constructor uses 21.
     */
    private static String[] strings;

    static {
        // initInts must run before initStrings, because the string table's length and every slot
        // it writes come from the index table.
        TimeUtils.initInts();
        TimeUtils.initStrings();
        mo = 2592000000L;
        weak = 604800000L;
        day = 86400000L;
        hour = 3600000L;
        minute = 60000L;
        sec = 1000L;
    }

    private static void initStrings() {
        // The length comes from ints[23], which is 22. The writes below cover slots 0 and 1, then
        // 2 to 21 through ints[3] to ints[22].
        TimeUtils.strings = new String[ints[23]];
        TimeUtils.strings[ints[0]] = decryptDesKeyed("", "");
        TimeUtils.strings[ints[1]] = decryptDes("", "");
        TimeUtils.strings[ints[3]] = decryptDes("", "");
        TimeUtils.strings[ints[4]] = decryptDesKeyed("", "");
        TimeUtils.strings[ints[5]] = decryptDes("", "");
        TimeUtils.strings[ints[6]] = decryptDesKeyed("", "");
        TimeUtils.strings[ints[7]] = decryptDes("", "");
        TimeUtils.strings[ints[8]] = decodeXor("", "");
        TimeUtils.strings[ints[9]] = decodeXor("", "");
        TimeUtils.strings[ints[10]] = decodeXor("", "");
        TimeUtils.strings[ints[11]] = decryptDes("", "");
        TimeUtils.strings[ints[12]] = decryptDes("", "");
        TimeUtils.strings[ints[13]] = decodeXor("", "");
        TimeUtils.strings[ints[14]] = decryptDes("", "");
        TimeUtils.strings[ints[15]] = decryptDesKeyed("", "");
        TimeUtils.strings[ints[16]] = decryptDesKeyed("", "");
        TimeUtils.strings[ints[17]] = decryptDesKeyed("", "");
        TimeUtils.strings[ints[18]] = decryptDes("", "");
        TimeUtils.strings[ints[19]] = decryptDesKeyed("", "");
        TimeUtils.strings[ints[20]] = decodeXor("", "");
        TimeUtils.strings[ints[21]] = decryptDesKeyed("", "");
        TimeUtils.strings[ints[22]] = decodeXor("", "");
    }

    private TimeUtils() {
        // The class cannot be instantiated; any constructor call fails with the message from entry
        // 21.
        throw new UnsupportedOperationException(strings[ints[22]]);
    }

    /**
     * Builds the text the same way as toStringTime but reads suffixes from entries 14 to 17, the
     * empty-result text from 18, the prefix from 19 and the separator from 20.
     */
    public static String toStringTimeEng(long time) {
        ArrayList<String> units = new ArrayList<String>();
        int n;
        // Each stage takes the whole count of one unit and keeps only the remainder for the next
        // stage. For example, 90,061,000 ms gives 1 day, then from 3,661,000 ms 1 hour, then from
        // 61,000 ms 1 minute, then from 1,000 ms 1 second.
        if (TimeUtils.compareLong(time, day) >= 0) {
            n = (int) (time / day);
            units.add(String.valueOf(new StringBuilder().append(n).append(strings[ints[15]])));
            time = time % day;
        }
        if (TimeUtils.compareLong(time, hour) >= 0) {
            n = (int) (time / hour);
            time = time % hour;
            units.add(String.valueOf(new StringBuilder().append(n).append(strings[ints[16]])));
        }
        if (TimeUtils.compareLong(time, minute) >= 0) {
            n = (int) (time / minute);
            time = time % minute;
            units.add(String.valueOf(new StringBuilder().append(n).append(strings[ints[17]])));
        }
        String result;
        // The seconds stage does not reduce the remainder, so any leftover below 1,000 ms never
        // appears in the text.
        if (TimeUtils.compareLong(time, sec) >= 0) {
            n = (int) (time / sec);
            units.add(String.valueOf(new StringBuilder().append(n).append(strings[ints[18]])));
        }
        // A duration under one second, including zero or a negative value, adds no parts and
        // returns the fixed empty-result text.
        if (units.isEmpty()) {
            return strings[ints[19]];
        }
        result = strings[ints[20]];
        n = ints[0];
        while (n < units.size()) {
            result = String.valueOf(new StringBuilder().append(result).append(units.get(n)));
            // Adds the separator after every part except the last one, so a single part produces
            // only the prefix followed by that part.
            if (n + ints[1] != units.size()) {
                result = String.valueOf(new StringBuilder().append(result).append(strings[ints[21]]));
            }
            ++n;
        }
        return result;
    }

    /**
     * Splits the time into day, hour, minute and second counts with suffixes from entries 7 to 10.
     * It returns entry 11 when no part is produced, and otherwise returns entry 12 followed by the
     * parts joined with entry 13.
     */
    public static String toStringTime(long time) {
        ArrayList<String> units = new ArrayList<String>();
        int n;
        if (TimeUtils.compareLongValues(time, day) >= 0) {
            n = (int) (time / day);
            units.add(String.valueOf(new StringBuilder().append(n).append(strings[ints[8]])));
            time = time % day;
        }
        if (TimeUtils.compareLongValues(time, hour) >= 0) {
            n = (int) (time / hour);
            time = time % hour;
            units.add(String.valueOf(new StringBuilder().append(n).append(strings[ints[9]])));
        }
        if (TimeUtils.compareLongValues(time, minute) >= 0) {
            n = (int) (time / minute);
            time = time % minute;
            units.add(String.valueOf(new StringBuilder().append(n).append(strings[ints[10]])));
        }
        String result;
        if (TimeUtils.compareLongValues(time, sec) >= 0) {
            n = (int) (time / sec);
            units.add(String.valueOf(new StringBuilder().append(n).append(strings[ints[11]])));
        }
        if (units.isEmpty()) {
            return strings[ints[12]];
        }
        result = strings[ints[13]];
        n = ints[0];
        while (n < units.size()) {
            result = String.valueOf(new StringBuilder().append(result).append(units.get(n)));
            if (n + ints[1] != units.size()) {
                result = String.valueOf(new StringBuilder().append(result).append(strings[ints[14]]));
            }
            ++n;
        }
        return result;
    }

    /**
     * Three-way comparison that returns -1, 0 or 1. It gives the same ordering as Long.compare.
     */
    private static int compareLong(long x, long y) {
        return x < y ? -1 : (x == y ? 0 : 1);
    }

    private static int compareLongValues(long l1, long l2) {
        return l1 < l2 ? -1 : (l1 == l2 ? 0 : 1);
    }

    /**
     * Expects text with a numeric count before the first match of the split pattern and a unit
     * token after it. Fewer than two parts throws ArrayIndexOutOfBoundsException, and a
     * non-numeric count throws NumberFormatException.
     */
    public static long toMilliSec(String strTime) {
        strTime = strTime.toLowerCase();
        String[] parts = strTime.split(strings[ints[0]]);
        long val = Long.parseLong(parts[ints[0]]);
        // Starts at -1, so a token that matches no unit falls through the second switch and the
        // method returns 0.
        int unit = ints[2];
        String s = parts[ints[1]];
        String object = s;
        // The hash-code case only narrows the candidates; the equals check inside each case
        // confirms the exact token before the unit is set. The mapping is: case 115 to seconds,
        // 109 to minutes, 104 to hours, 100 to days, 119 to weeks and 3490 to thirty-day months.
        switch (object.hashCode()) {
            default: {
                break;
            }
            case 100: {
                if (!isNonZero(object.equals(strings[ints[5]]) ? 1 : 0)) break;
                unit = ints[4];
                break;
            }
            case 104: {
                if (!isNonZero(object.equals(strings[ints[4]]) ? 1 : 0)) break;
                unit = ints[3];
                break;
            }
            case 109: {
                if (!isNonZero(object.equals(strings[ints[3]]) ? 1 : 0)) break;
                unit = ints[1];
                break;
            }
            case 115: {
                if (!isNonZero(object.equals(strings[ints[1]]) ? 1 : 0)) break;
                unit = ints[0];
                break;
            }
            case 119: {
                if (!isNonZero(object.equals(strings[ints[6]]) ? 1 : 0)) break;
                unit = ints[5];
                break;
            }
            case 3490: {
                if (!isNonZero(object.equals(strings[ints[7]]) ? 1 : 0)) break;
                unit = ints[6];
            }
        }
        // For example, a count of 3 with unit code 2 returns 3 × 3,600,000 = 10,800,000.
        switch (unit) {
            case 0: {
                return TimeUtils.sec * val;
            }
            case 1: {
                return TimeUtils.minute * val;
            }
            case 2: {
                return TimeUtils.hour * val;
            }
            case 3: {
                return TimeUtils.day * val;
            }
            case 4: {
                return TimeUtils.weak * val;
            }
            case 5: {
                return TimeUtils.mo * val;
            }
        }
        return 0;
    }

    /**
     * Base64-decodes the data as UTF-8, then XORs each character with the key's characters in
     * turn, wrapping back to the start of the key when it runs out.
     */
    private static String decodeXor(String data, String keyStr) {
        StringBuilder result = new StringBuilder();
        char[] key = keyStr.toCharArray();
        int keyIndex = ints[0];
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        for (char c : data.toCharArray()) {
            result.append((char) (c ^ key[keyIndex % key.length]));
            ++keyIndex;
        }
        return String.valueOf(result);
    }

    private static void initInts() {
        TimeUtils.ints = new int[24];
        ints[0] = -(1 - 1);
        ints[1] = 1;
        ints[2] = -1;
        ints[3] = 2;
        ints[4] = 3;
        ints[5] = 4;
        ints[6] = 5;
        ints[7] = 6;
        ints[8] = 7;
        ints[9] = 8;
        ints[10] = 9;
        ints[11] = 10;
        ints[12] = 11;
        ints[13] = 12;
        ints[14] = 13;
        ints[15] = 14;
        ints[16] = 15;
        ints[17] = 16;
        ints[18] = 17;
        ints[19] = 18;
        ints[20] = 19;
        ints[21] = 20;
        ints[22] = 21;
        ints[23] = 22;
    }

    /**
     * Hashes the key text, keeps the first ints[9] = 8 bytes as a DES key, and decrypts the Base64
     * input. Mode value ints[3] = 2 equals Cipher.DECRYPT_MODE.
     */
    private static String decryptDesKeyed(String encrypted, String keyString) {
        try {
            byte[] key = MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(key, ints[9]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(ints[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any failure prints the stack trace and leaves a null entry in the string table
            // instead of stopping class loading.
            e.printStackTrace();
            return null;
        }
    }

    private static boolean isNonZero(int n) {
        return n != 0;
    }

    /**
     * Same as decryptDesKeyed, except that the full digest becomes the key, with the algorithm
     * names given by the strings passed here.
     */
    private static String decryptDes(String encrypted, String keyString) {
        try {
            byte[] key = MessageDigest.getInstance("").digest(keyString.getBytes(StandardCharsets.UTF_8));
            SecretKeySpec keySpec = new SecretKeySpec(key, "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(ints[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
