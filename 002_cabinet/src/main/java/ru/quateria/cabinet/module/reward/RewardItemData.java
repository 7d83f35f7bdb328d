/*
 * Config holder keying item stacks by month 1 to 12, then by day 1 to 31; getConfigFile returns
 * the file given at construction.
 */
package ru.quateria.cabinet.module.reward;

import java.io.File;
import java.util.HashMap;

import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.config.Configurable;
import ru.quateria.Utils.config.IConfigGson;

public class RewardItemData implements IConfigGson {

    @Configurable
    public HashMap<Integer, HashMap<Integer, ItemStack>> itemMap = new HashMap<>();

    public final File file;

    public RewardItemData(File file) {
        this.file = file;
        // Every month gets all 31 days, even short months, each filled with its own stack of the
        // same default item.
        for (int i=1;i<=12;i++) {
            HashMap<Integer, ItemStack> hashMap = new HashMap<>();
            for (int j=1;j<=31;j++) {
                hashMap.put(j, new ItemStack(Items.field_151034_e));
            }
            itemMap.put(i, hashMap);
        }
    }

    @Override
    public File getConfigFile() {
        return file;
    }
}
