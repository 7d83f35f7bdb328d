// A stand-in for the AdvancedKits mod: ru.quateria.advancedkits.Kit, a kit of items by slot that can be taken once per
// cooldown. Only the members the cabinet mod calls, plus a constructor.
package ru.quateria.advancedkits;

import java.util.HashMap;

import net.minecraft.item.ItemStack;

public class Kit {
    private final String systemName;
    private final String displayName;
    private final long cooldown;
    private final HashMap<Integer, ItemStack> items;

    public Kit(String systemName, String displayName, long cooldown, HashMap<Integer, ItemStack> items) {
        this.systemName = systemName;
        this.displayName = displayName;
        this.cooldown = cooldown;
        this.items = items;
    }

    public String getSystemName() {
        return systemName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public long getCooldown() {
        return cooldown;
    }

    public HashMap<Integer, ItemStack> getItems() {
        return items;
    }
}
