// A stand-in for LWJGL 2: org.lwjgl.input.Mouse. There is no window: the host stand-in (Launch) queues the
// player's mouse events here, and the game loop reads them one at a time with next().
package org.lwjgl.input;

import java.util.ArrayDeque;
import java.util.Deque;

public class Mouse {
    private static final Deque<int[]> queue = new ArrayDeque<>();
    private static final boolean[] down = new boolean[3];
    private static int x, y, eventX, eventY, eventButton = -1, eventDWheel;
    private static boolean eventButtonState;

    /** Queues one event: display coordinates (origin bottom left), button (-1 for none), pressed, wheel. */
    public static void addEvent(int x, int y, int button, boolean state, int dWheel) {
        queue.add(new int[]{x, y, button, state ? 1 : 0, dWheel});
    }

    public static boolean next() {
        int[] e = queue.poll();
        if (e == null) {
            return false;
        }
        x = eventX = e[0];
        y = eventY = e[1];
        eventButton = e[2];
        eventButtonState = e[3] == 1;
        eventDWheel = e[4];
        if (eventButton >= 0) {
            down[eventButton] = eventButtonState;
        }
        return true;
    }

    public static int getEventX() {
        return eventX;
    }

    public static int getEventY() {
        return eventY;
    }

    public static int getX() {
        return x;
    }

    public static int getY() {
        return y;
    }

    public static int getEventButton() {
        return eventButton;
    }

    public static boolean getEventButtonState() {
        return eventButtonState;
    }

    public static int getEventDWheel() {
        return eventDWheel;
    }

    public static boolean isButtonDown(int button) {
        return button >= 0 && button < down.length && down[button];
    }
}
