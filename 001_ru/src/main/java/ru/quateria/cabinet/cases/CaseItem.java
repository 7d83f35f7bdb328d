/*
 * One prize in a case, pairing an ItemStack with its CaseRarity. It is marked with DatabaseValue,
 * and the no-arg constructor leaves both fields null.
 */
package ru.quateria.cabinet.cases;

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

    public CaseItem() {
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
}
