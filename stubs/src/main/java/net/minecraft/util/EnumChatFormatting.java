// A stand-in for Minecraft 1.7.10: net.minecraft.util.EnumChatFormatting, the colour codes of chat text.
package net.minecraft.util;

public enum EnumChatFormatting {
    GRAY('7'), WHITE('f');

    private final char code;

    EnumChatFormatting(char code) {
        this.code = code;
    }

    /** The text without its formatting codes. */
    public static String func_110646_a(String text) {
        return text == null ? null : text.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
