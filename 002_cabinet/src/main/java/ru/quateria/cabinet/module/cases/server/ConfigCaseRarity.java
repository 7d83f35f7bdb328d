/*
 * Config object that maps each case rarity to an integer chance and reports the file it belongs
 * to.
 */
package ru.quateria.cabinet.module.cases.server;

import java.io.File;
import java.util.HashMap;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;
import ru.quateria.cabinet.module.cases.CaseRarity;

public class ConfigCaseRarity implements IConfigGson {
    /**
     * The constructor seeds COMMON, RARE, EPIC and LEGEND with 100 each, and the map holds these
     * until its entries are replaced.
     */
    @Configurable
    private HashMap<CaseRarity, Integer> rarityChance = new HashMap<>();
    private final File file;

    public ConfigCaseRarity(File file) {
        this.file = file;
        rarityChance.put(CaseRarity.COMMON, 100);
        rarityChance.put(CaseRarity.RARE, 100);
        rarityChance.put(CaseRarity.EPIC, 100);
        rarityChance.put(CaseRarity.LEGEND, 100);
    }

    @Override
    public File getConfigFile() {
        return file;
    }

    /**
     * Returns the live map, so changes made by callers change this config.
     */
    public HashMap<CaseRarity, Integer> getRarityChance() {
        return rarityChance;
    }
}
