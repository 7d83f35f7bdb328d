/*
 * Client-side singleton that holds the current group name and the known groups, and turns a
 * group's kit names into Kit objects from the kit config. Both lookups scan every configured kit
 * for each kit name, so the work grows with names times kits.
 */
package ru.quateria.cabinet.module.group.client;

import java.util.ArrayList;
import java.util.HashSet;

import ru.quateria.advancedkits.ConfigKit;
import ru.quateria.advancedkits.Kit;
import ru.quateria.cabinet.module.group.Group;

public class GroupClientHandler {

    private static GroupClientHandler instance;

    public String currentGroup = "";
    public ArrayList<Group> groups = new ArrayList<>();

    public static GroupClientHandler getInstance() {
        if (instance == null)
            instance = new GroupClientHandler();
        return instance;
    }

    public HashSet<Kit> getKitsByGroup(Group group) {//поиск Kits привязанные к данной группе
        // A set keeps a kit only once even if several listed names match it, and it gives no
        // order.
        HashSet<Kit> kitGroupsNew = new HashSet<>();
        for (String kit: group.getKitNames()) {
            for (Kit kit1: ConfigKit.getInstance().getKits()) {
                if (kit1.getSystemName().equals(kit))
                    kitGroupsNew.add(kit1);
            }
        }
        return kitGroupsNew;
    }

    public ArrayList<Kit> getKitsByGroupArray(Group group) {//поиск Kits привязанные к данной группе
        // Unlike the set version, this list keeps every match, so order follows the kit-name list
        // and duplicates stay.
        ArrayList<Kit> kitGroupsNew = new ArrayList<>();
        for (String kit: group.getKitNames()) {
            for (Kit kit1: ConfigKit.getInstance().getKits()) {
                if (kit1.getSystemName().equals(kit))
                    kitGroupsNew.add(kit1);
            }
        }
        return kitGroupsNew;
    }
}
