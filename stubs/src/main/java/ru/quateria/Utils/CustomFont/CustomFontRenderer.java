// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.CustomFont.CustomFontRenderer. Only the members the cabinet mod calls.
package ru.quateria.Utils.CustomFont;

public class CustomFontRenderer {
}
