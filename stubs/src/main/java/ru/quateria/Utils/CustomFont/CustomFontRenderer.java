// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.CustomFont.CustomFontRenderer.
// Only the members the cabinet mod calls.
package ru.quateria.Utils.CustomFont;

public class CustomFontRenderer {

    /** The height of the text at a scale; a negative scale means the font's own size. */
    public static float getStringHeight(FontContainer font, String text, float scale) {
        return font.height(text) * (scale < 0 ? 1F : scale);
    }
}
