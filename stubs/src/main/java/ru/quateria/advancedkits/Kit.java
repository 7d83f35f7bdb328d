// A stand-in for the AdvancedKits mod: ru.quateria.advancedkits.Kit, a kit of items by slot that can be taken once per
// cooldown. Only the members the cabinet mod calls; the host's "kits JSON" input fills the fields.
package ru.quateria.advancedkits;

import java.util.HashMap;

import net.minecraft.item.ItemStack;

public class Kit {
    private String systemName;
    private String displayName;
    private long cooldown;
    private HashMap<Integer, ItemStack> items;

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
