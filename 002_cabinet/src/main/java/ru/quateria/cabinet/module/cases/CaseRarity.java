/*
 * Lists four rarity tiers, and getTextureRarity maps each one to its texture in ResourceVariables.
 */
package ru.quateria.cabinet.module.cases;

import net.minecraft.util.ResourceLocation;

import ru.quateria.cabinet.ResourceVariables;

public enum CaseRarity {
    COMMON,
    RARE,
    EPIC,
    LEGEND;

    public ResourceLocation getTextureRarity(){
        switch (this){
            case COMMON: return ResourceVariables.rarityCommon;
            case RARE: return ResourceVariables.rarityRare;
            case EPIC: return ResourceVariables.rarityEpic;
            case LEGEND: return ResourceVariables.rarityLegend;
        }
        // No declared constant reaches this line, but Java requires a return after the switch, so
        // it falls back to the common texture.
        return ResourceVariables.rarityCommon;
    }
}
