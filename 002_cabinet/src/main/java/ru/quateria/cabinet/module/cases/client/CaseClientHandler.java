/*
 * Client-side static state for cases: the list of known cases, the open case, the won item, a
 * rolling flag and an editor name. The lookups scan CASES and return the first match, or null if
 * none matches. getRandomItemsForRoll needs CURRENT_CASE and WON_ITEM set first.
 */
package ru.quateria.cabinet.module.cases.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.cabinet.module.cases.CaseClient;
import ru.quateria.cabinet.module.cases.CaseItem;

@RegistryEvent
public class CaseClientHandler {

    public static ArrayList<CaseClient> CASES = new ArrayList<>();
    public static CaseClient CURRENT_CASE;
    public static CaseItem WON_ITEM;
    public static boolean isRolling = false;
    public static String caseNameEditor = "";

    public static List<CaseItem> getCaseItemsList() {
        return CURRENT_CASE.getCaseItem().getItems();
    }

    public static CaseClient getCaseByName(String name) {
        return CASES.stream().filter(case1 -> case1.getCaseItem().getName().equals(name)).findAny().orElse(null);
    }

    public static CaseClient getCaseByID(int id) {
        return CASES.stream().filter(case1 -> case1.getCaseItem().getId() == id).findAny().orElse(null);
    }

    /**
     * Builds a 60-entry roll strip: 59 random picks from the open case, shuffled, with WON_ITEM
     * added last.
     */
    public static List<CaseItem> getRandomItemsForRoll() {
        List<CaseItem> itemsFin = new ArrayList<>();
        for (int i = 0; i < 59; i++) {
            // randInt bounds are inclusive, so any item can be picked; an empty item list makes
            // nextInt(0) throw IllegalArgumentException.
            itemsFin.add(getCaseItemsList().get(randInt(0, getCaseItemsList().size() - 1)));
        }

        Collections.shuffle(itemsFin);
        // Inserting at 55 shifts the last four picks up by one, so the list has 60 entries and the
        // won item always sits at index 55.
        itemsFin.add(55, WON_ITEM);
        return itemsFin;
    }


    private static int randInt(int min, int max) {
        int randomNum = new Random().nextInt((max - min) + 1) + min;
        return randomNum;
    }

}
