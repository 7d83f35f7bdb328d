// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.data.quests.Category, a category of quests.
// Only the members the cabinet mod calls.
package ru.quateria.advancedquests.data.quests;

import java.util.ArrayList;

public class Category {
    private final ArrayList<Object> quests = new ArrayList<>();

    public ArrayList<Object> getQuests() {
        return quests;
    }
}
