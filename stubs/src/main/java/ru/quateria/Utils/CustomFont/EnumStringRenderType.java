// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.CustomFont.EnumStringRenderType, how
// the lines of a text are aligned. Only the members the cabinet mod calls.
package ru.quateria.Utils.CustomFont;

public enum EnumStringRenderType {
    DEFAULT,
    CENTERED
}
