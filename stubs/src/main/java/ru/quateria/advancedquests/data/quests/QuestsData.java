// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.data.quests.QuestsData, the quest categories by id.
// It starts with none; the host's "quests JSON" input stands for the quests mod's sync. Only the members the cabinet
// mod calls.
package ru.quateria.advancedquests.data.quests;

import java.util.HashMap;

public class QuestsData {
    private static final QuestsData instance = new QuestsData();
    private final HashMap<Integer, Category> categories = new HashMap<>();

    public static QuestsData getInstance() {
        return instance;
    }

    public HashMap<Integer, Category> getCategories() {
        return categories;
    }
}
