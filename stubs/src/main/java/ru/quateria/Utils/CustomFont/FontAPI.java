// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.CustomFont.FontAPI, the fonts by file
// and size. Only the members the cabinet mod calls.
package ru.quateria.Utils.CustomFont;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class FontAPI {
    private static final Map<String, FontContainer> fonts = new HashMap<>();

    public static FontContainer getFontContainer(ResourceLocation font, int size) {
        return fonts.computeIfAbsent(font + "#" + size, key -> new FontContainer(font, size));
    }
}
