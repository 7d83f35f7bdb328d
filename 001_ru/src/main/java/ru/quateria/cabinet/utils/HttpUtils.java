/*
 * Opens a URL in the desktop's default browser and keeps private tables of integer constants and
 * messages, which the static initializer fills when the class loads. The one message comes from
 * decrypting a Base64 string at load time. The private constructor throws with that message, so
 * any attempt to create an instance fails.
 */
package ru.quateria.cabinet.utils;

import java.awt.Desktop;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class HttpUtils {
    private HttpUtils() {
        throw new UnsupportedOperationException(messages[constants[0]]);
    }

    /**
     * The string is parsed as a java.net.URL first, so it needs a scheme such as http; otherwise
     * the MalformedURLException lands in the catch below and nothing opens.
     */
    public static void openBrowse(String url) {
        try {
            Desktop.getDesktop().browse((new URL(url)).toURI());
        } catch (Exception ignored) {
            // failures to open the browser are silently ignored
        }
    }

    private static int[] constants;
    private static String[] messages;

    static {
        // Constants must be filled first because initMessages sizes and indexes the messages array
        // with them; swapping these two calls would throw NullPointerException while the class
        // initializes.
        HttpUtils.initConstants();
        HttpUtils.initMessages();
    }

    private static void initMessages() {
        (messages = new String[constants[1]])[constants[0]] = HttpUtils.decrypt("vUDb7v/VPvGJiLQiughj4xALCBEZcwxgf4/GwIHAVS/IfdpL1II80ARutzfeuwTjD7+wp3zkOjU=", "aJaFB");
    }

    private static void initConstants() {
        constants = new int[4];
        constants[0] = 0;
        constants[1] = 1;
        constants[2] = 8;
        constants[3] = 2;
    }

    // DES-decrypts Base64 text with a key taken from the first 8 bytes of the password's MD5 digest
    private static String decrypt(final String encryptedText, final String password) {
        try {
            final SecretKeySpec key = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("MD5").digest(password.getBytes(StandardCharsets.UTF_8)), HttpUtils.constants[2]), "DES");
            final Cipher cipher = Cipher.getInstance("DES");
            cipher.init(HttpUtils.constants[3], key);
            // The input is Base64-decoded before decryption, and the resulting plaintext bytes are
            // read back as UTF-8.
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception exception) {
            exception.printStackTrace();
            // Returning null lets class loading finish with a null message instead of propagating
            // the exception.
            return null;
        }
    }
}
