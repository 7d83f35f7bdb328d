// A stand-in for Minecraft 1.7.10: net.minecraft.util.ChatAllowedCharacters: chat takes no section sign, control character or DEL.
package net.minecraft.util;

public class ChatAllowedCharacters {
    public static boolean func_71566_a(char c) {
        return c != 167 && c >= ' ' && c != 127;
    }

    public static String func_71565_a(String text) {
        StringBuilder allowed = new StringBuilder();
        for (char c : text.toCharArray()) {
            if (func_71566_a(c)) {
                allowed.append(c);
            }
        }
        return allowed.toString();
    }
}
