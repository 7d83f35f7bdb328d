/*
 * Holds one promotion's settings as public @Configurable fields: a name, start and end strings,
 * category filters, hidden item ids, and discount maps keyed by category name and by item id. The
 * no-arg constructor keeps the field defaults, which are the name "new_promotion", empty strings
 * and empty collections. The all-args constructor and the setters store the given references as
 * they are. The getters return the live collections, so changes made through them alter this
 * instance. copy() is the way to get an instance whose lists and maps can be edited independently.
 */
package ru.quateria.cabinet.module.shop.server;

import java.util.ArrayList;
import java.util.HashMap;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class ShopPromotionWindow {
    @Configurable
    public String name = "new_promotion";
    /**
     * Start and end are kept as raw strings; nothing in this class parses or validates them, and
     * an empty string is the default.
     */
    @Configurable
    public String startAt = "";
    @Configurable
    public String endAt = "";

    @Configurable
    public ArrayList<String> onlyCategories = new ArrayList<>();
    @Configurable
    public ArrayList<String> hiddenCategories = new ArrayList<>();
    @Configurable
    public ArrayList<Integer> hiddenItemIds = new ArrayList<>();
    /**
     * Discount values are per category name here and per item id in itemDiscounts; either map may
     * be empty.
     */
    @Configurable
    public HashMap<String, Integer> categoryDiscounts = new HashMap<>();
    @Configurable
    public HashMap<Integer, Integer> itemDiscounts = new HashMap<>();

    /**
     * Builds new lists and maps so that edits to the copy do not reach this instance. The elements
     * themselves are shared, which is harmless for the immutable Strings and Integers stored here.
     */
    public ShopPromotionWindow copy() {
        return new ShopPromotionWindow(
                name,
                startAt,
                endAt,
                new ArrayList<>(onlyCategories),
                new ArrayList<>(hiddenCategories),
                new ArrayList<>(hiddenItemIds),
                new HashMap<>(categoryDiscounts),
                new HashMap<>(itemDiscounts)
        );
    }

    public String getName() {
        return name;
    }

    public String getStartAt() {
        return startAt;
    }

    public String getEndAt() {
        return endAt;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<String> getOnlyCategories() {
        return onlyCategories;
    }

    public ArrayList<String> getHiddenCategories() {
        return hiddenCategories;
    }

    public ArrayList<Integer> getHiddenItemIds() {
        return hiddenItemIds;
    }

    public HashMap<String, Integer> getCategoryDiscounts() {
        return categoryDiscounts;
    }

    public HashMap<Integer, Integer> getItemDiscounts() {
        return itemDiscounts;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStartAt(String startAt) {
        this.startAt = startAt;
    }

    public void setEndAt(String endAt) {
        this.endAt = endAt;
    }

    public void setOnlyCategories(ArrayList<String> onlyCategories) {
        this.onlyCategories = onlyCategories;
    }

    public void setHiddenCategories(ArrayList<String> hiddenCategories) {
        this.hiddenCategories = hiddenCategories;
    }

    public void setHiddenItemIds(ArrayList<Integer> hiddenItemIds) {
        this.hiddenItemIds = hiddenItemIds;
    }

    public void setCategoryDiscounts(HashMap<String, Integer> categoryDiscounts) {
        this.categoryDiscounts = categoryDiscounts;
    }

    public void setItemDiscounts(HashMap<Integer, Integer> itemDiscounts) {
        this.itemDiscounts = itemDiscounts;
    }

    /**
     * Stores every argument by reference, so callers that keep their collections still share them
     * with this object.
     */
    public ShopPromotionWindow(String name, String startAt, String endAt, ArrayList<String> onlyCategories, ArrayList<String> hiddenCategories, ArrayList<Integer> hiddenItemIds, HashMap<String, Integer> categoryDiscounts, HashMap<Integer, Integer> itemDiscounts) {
        this.name = name;
        this.startAt = startAt;
        this.endAt = endAt;
        this.onlyCategories = onlyCategories;
        this.hiddenCategories = hiddenCategories;
        this.hiddenItemIds = hiddenItemIds;
        this.categoryDiscounts = categoryDiscounts;
        this.itemDiscounts = itemDiscounts;
    }

    public ShopPromotionWindow() {

    }

}
