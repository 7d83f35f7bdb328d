// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.gui.drawmodule.ScaleGui. Only the members the cabinet mod calls.
package ru.quateria.Utils.gui.drawmodule;

public class ScaleGui {
}
