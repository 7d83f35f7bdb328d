/*
 * Keeps a chance value for each case rarity in a map marked @Configurable, and returns the file
 * passed at construction from getConfigFile for the IConfigGson interface. The constructor puts
 * one shared default into each of the four rarities; that default comes from a static table built
 * during class initialization.
 */
package ru.quateria.cabinet.cases.server;

import java.io.File;
import java.util.HashMap;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;
import ru.quateria.cabinet.cases.CaseRarity;

public class ConfigCaseRarity implements IConfigGson {
    private static int[] defaultChances;
    @Configurable
    private HashMap<CaseRarity, Integer> rarityChance = new HashMap<>();
    private final File file;

    /**
     * Returns the map field itself, not a copy, so a caller's changes alter this config's values.
     */
    public HashMap<CaseRarity, Integer> getRarityChance() {
        return rarityChance;
    }

    @Override
    public File getConfigFile() {
        return file;
    }

    public ConfigCaseRarity(File file) {
        this.file = file;
        this.rarityChance.put(CaseRarity.COMMON, defaultChances[0]);
        this.rarityChance.put(CaseRarity.RARE, defaultChances[0]);
        this.rarityChance.put(CaseRarity.EPIC, defaultChances[0]);
        this.rarityChance.put(CaseRarity.LEGEND, defaultChances[0]);
    }

    private static void initDefaultChances() {
        defaultChances = new int[1];
        defaultChances[0] = 0xC3 ^ 0xB6 ^ (0x3E ^ 0x2F);
    }

    static {
        initDefaultChances();
    }
}
