/*
 * Configurable description of a purchasable group: a display name, a system name, a monthly cost,
 * info lines, a discount and the system names of kits tied to it. Values come in through the full
 * constructor, or through the no-argument constructor followed by setters or config loading, and
 * go out through getters. GroupClientHandler resolves the kit names to Kit objects.
 * GuiConfirmGroup shows the display name and cost, and sends the system name in its purchase
 * packet.
 */
package ru.quateria.cabinet.module.group;

import java.util.ArrayList;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class Group {

    private String displayName;        //Отображаемое название группы
    private String systemName;         //Системное название группы
    /**
     * The default of 100 holds only after the no-argument constructor; the full constructor
     * overwrites it.
     */
    private int monthCost = 100;              //Кол-во Ala Coin'ов за месяц
    private ArrayList<GroupInfo> groupInfoList = new ArrayList<>(); //Строчки описания
    private int discountGroup = 0;      //Скидка
    /**
     * Each entry is compared by equals with every configured kit's system name; a name with no
     * match yields no kit.
     */
    private ArrayList<String> kitNames = new ArrayList<>();   //Системные названия привязанных к группе китов

    public String getDisplayName() {
        return displayName;
    }

    public String getSystemName() {
        return systemName;
    }

    public int getMonthCost() {
        return monthCost;
    }

    /**
     * The getters return the stored lists themselves, so edits by callers change this group.
     */
    public ArrayList<GroupInfo> getGroupInfoList() {
        return groupInfoList;
    }

    public int getDiscountGroup() {
        return discountGroup;
    }

    public ArrayList<String> getKitNames() {
        return kitNames;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public void setMonthCost(int monthCost) {
        this.monthCost = monthCost;
    }

    public void setGroupInfoList(ArrayList<GroupInfo> groupInfoList) {
        this.groupInfoList = groupInfoList;
    }

    public void setDiscountGroup(int discountGroup) {
        this.discountGroup = discountGroup;
    }

    public void setKitNames(ArrayList<String> kitNames) {
        this.kitNames = kitNames;
    }

    /**
     * Stores the given lists by reference; a null kit list would make the kit lookups throw
     * NullPointerException when they iterate it.
     */
    public Group(String displayName, String systemName, int monthCost, ArrayList<GroupInfo> groupInfoList, int discountGroup, ArrayList<String> kits) {
        this.displayName = displayName;
        this.systemName = systemName;
        this.monthCost = monthCost;
        this.groupInfoList = groupInfoList;
        this.discountGroup = discountGroup;
        this.kitNames = kits;
    }

    /**
     * Names stay null and the other fields keep their defaults until set.
     */
    public Group() {
    }
}
