// A stand-in for Minecraft 1.7.10: net.minecraft.client.resources.I18n. No language file is loaded, so a key stands for itself,
// formatted with its arguments.
package net.minecraft.client.resources;

public class I18n {
    public static String func_135052_a(String key, Object... args) {
        return args.length == 0 ? key : String.format(key, args);
    }
}
