// A replacement for the maker's GUI library (ru.quateria.Utils): ru.quateria.Utils.MouseUtils. Only the members the
// cabinet mod calls.
package ru.quateria.Utils;

import org.lwjgl.input.Mouse;

public class MouseUtils {

    /** The wheel movement of the mouse event now in the queue. */
    public static int getEventDWheel() {
        return Mouse.getEventDWheel();
    }
}
