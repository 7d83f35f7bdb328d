// A stand-in for LWJGL 2: org.lwjgl.input.Keyboard. There is no window: the host stand-in (Launch) queues the
// player's key events here, and the game loop reads them one at a time with next().
package org.lwjgl.input;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.Deque;

public class Keyboard {
    public static final int KEY_ESCAPE = 1, KEY_BACK = 14, KEY_TAB = 15, KEY_RETURN = 28, KEY_LCONTROL = 29,
            KEY_A = 30, KEY_GRAVE = 41, KEY_LSHIFT = 42, KEY_RSHIFT = 54, KEY_SPACE = 57, KEY_F4 = 62,
            KEY_HOME = 199, KEY_LEFT = 203, KEY_RIGHT = 205, KEY_END = 207, KEY_DELETE = 211;

    private static final Deque<Object[]> queue = new ArrayDeque<>();
    private static final boolean[] down = new boolean[256];
    private static int eventKey;
    private static char eventCharacter;
    private static boolean eventKeyState;

    /** Queues one key event. */
    public static void addEvent(int key, char character, boolean state) {
        queue.add(new Object[]{key, character, state});
    }

    /** Holds a key down (or lets it go) without an event, as a modifier such as shift is held. */
    public static void setKeyDown(int key, boolean state) {
        down[key] = state;
    }

    public static boolean next() {
        Object[] e = queue.poll();
        if (e == null) {
            return false;
        }
        eventKey = (Integer) e[0];
        eventCharacter = (Character) e[1];
        eventKeyState = (Boolean) e[2];
        down[eventKey] = eventKeyState;
        return true;
    }

    public static int getEventKey() {
        return eventKey;
    }

    public static char getEventCharacter() {
        return eventCharacter;
    }

    public static boolean getEventKeyState() {
        return eventKeyState;
    }

    public static boolean isKeyDown(int key) {
        return down[key];
    }

    /** The code of a key by its name ("F4", "ESCAPE"), or 0 when there is none. */
    public static int getKeyIndex(String name) {
        try {
            Field field = Keyboard.class.getField("KEY_" + name.toUpperCase());
            return field.getInt(null);
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }
}
