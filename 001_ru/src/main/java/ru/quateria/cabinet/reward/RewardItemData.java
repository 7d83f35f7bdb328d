/*
 * Configuration object that gives its backing file through getConfigFile and exposes itemMap as a
 * configurable field of nested integer-keyed maps of item stacks. Construction fills every slot
 * with a default stack, so lookups within the default key ranges find an entry until loaded data
 * replaces the map.
 */
package ru.quateria.cabinet.reward;

import java.io.File;
import java.util.HashMap;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

public class RewardItemData implements IConfigGson {
    public final File file;

    @Configurable
    public HashMap<Integer, HashMap<Integer, ItemStack>> itemMap = new HashMap<>();
    public RewardItemData(File file) {
        this.file = file;

        // Fill with default items: keys 1..12, each holding entries 1..31
        for (int i = 1; i <= 12; i++) {
            HashMap<Integer, ItemStack> items = new HashMap<>();
            for (int j = 1; j <= 31; j++) {
                // A new ItemStack is created for each slot, so the 12 × 31 = 372 entries never
                // share a mutable stack.
                items.put(j, new ItemStack(Items.field_151034_e));
            }
            itemMap.put(i, items);
        }
    }

    @Override
    public File getConfigFile() {
        return file;
    }
}
