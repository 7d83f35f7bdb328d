/*
 * Pairs an ItemStack with its CaseRarity as one entry of a Case's item list. The empty constructor
 * serves database loading and leaves both fields null until the setters fill them.
 */
package ru.quateria.cabinet.module.cases;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.databases.DatabaseValue;

@DatabaseValue
public class CaseItem {

    private ItemStack item;
    private CaseRarity rarity;

    public CaseItem(ItemStack item, CaseRarity rarity) {
        this.item = item;
        this.rarity = rarity;
    }

    public ItemStack getItem() {
        return item;
    }

    public CaseRarity getRarity() {
        return rarity;
    }

    public void setItem(ItemStack item) {
        this.item = item;
    }

    public void setRarity(CaseRarity rarity) {
        this.rarity = rarity;
    }

    //database
    public CaseItem() {
    }
}
