/*
 * Keeps the client's list of guide entries in one lazily created shared instance, which the guide
 * screens read to build categories and cards.
 */
package ru.quateria.cabinet.module.guide.client;

import java.util.ArrayList;

import ru.quateria.cabinet.module.guide.GuideObject;

public class GuideClientHandler {

    private static GuideClientHandler instance;
    public ArrayList<GuideObject> guideList = new ArrayList<>();

    public static GuideClientHandler getInstance() {
        if (instance == null) {
            instance = new GuideClientHandler();
        }
        return instance;
    }

}
