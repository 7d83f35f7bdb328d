// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.CustomFont.FontContainer, a font at a
// size. Nothing is rasterised: for layout every glyph is half the size wide and a line is half the size high.
// Only the members the cabinet mod calls.
package ru.quateria.Utils.CustomFont;

import net.minecraft.util.ResourceLocation;

public class FontContainer {
    private final int size;

    public FontContainer(ResourceLocation font, int size) {
        this.size = size;
    }

    public float width(String text) {
        return text == null ? 0F : text.length() * size / 2F;
    }

    public float height(String text) {
        return size / 2F;
    }
}
