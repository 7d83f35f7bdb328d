/*
 * Keeps one lazily created shared instance whose guide list other code fills and reads.
 */
package ru.quateria.cabinet.guide.client;

import java.util.ArrayList;

import ru.quateria.cabinet.guide.GuideObject;

public class GuideClientHandler {

    private static GuideClientHandler ownInstance = null;

    /**
     * The instance is created on the first call and every later call returns that same object.
     */
    public static GuideClientHandler getInstance() {
        if (isNull(ownInstance)) {
            ownInstance = new GuideClientHandler();
        }
        return ownInstance;
    }
    private static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * Public and mutable, so holders of the instance add or remove guides directly.
     */
    public ArrayList<GuideObject> guideList = new ArrayList<>();
}
