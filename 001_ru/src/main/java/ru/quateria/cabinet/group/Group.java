/*
 * Holds one group's settings: display and system names, a kit name, a monthly cost, a list of info
 * and description entries, and a discount group number. It is a mutable bean, so it can be built
 * with the no-argument constructor and then filled through setters, or set all at once through the
 * full constructor.
 */
package ru.quateria.cabinet.group;

import java.util.ArrayList;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class Group {

    private String kitName;
    private String displayName;
    private String systemName;
    /**
     * Stays 100 only when the no-argument constructor is used and setMonthCost is never called,
     * because the full constructor always overwrites it.
     */
    private int monthCost = 100;
    /**
     * A default instance starts with an empty list, but the setter and the full constructor store
     * whatever reference they receive, including null.
     */
    private ArrayList<GroupInfo> groupInfoList = new ArrayList<>();
    private int discountGroup = 0;

    public void setGroupInfoList(ArrayList<GroupInfo> groupInfoList) {
        this.groupInfoList = groupInfoList;
    }

    public void setKitName(String kitName) {
        this.kitName = kitName;
    }

    public int getDiscountGroup() {
        return discountGroup;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setMonthCost(int monthCost) {
        this.monthCost = monthCost;
    }

    public void setSystemName(String systemName) {
        this.systemName = systemName;
    }

    public Group(String displayName, String systemName, int monthCost, ArrayList<GroupInfo> groupInfoList, int discountGroup, String kitName) {
        this.displayName = displayName;
        this.systemName = systemName;
        this.monthCost = monthCost;
        this.groupInfoList = groupInfoList;
        this.discountGroup = discountGroup;
        this.kitName = kitName;
    }

    public String getKitName() {
        return kitName;
    }

    public String getSystemName() {
        return systemName;
    }

    public Group() {
    }

    /**
     * Returns the stored list itself, not a copy, so callers that modify it change this group's
     * entries.
     */
    public ArrayList<GroupInfo> getGroupInfoList() {
        return groupInfoList;
    }

    public void setDiscountGroup(int discountGroup) {
        this.discountGroup = discountGroup;
    }

    public int getMonthCost() {
        return monthCost;
    }
}
