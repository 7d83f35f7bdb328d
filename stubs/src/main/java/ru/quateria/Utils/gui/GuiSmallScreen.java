// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.GuiSmallScreen. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui;

public class GuiSmallScreen {
}
