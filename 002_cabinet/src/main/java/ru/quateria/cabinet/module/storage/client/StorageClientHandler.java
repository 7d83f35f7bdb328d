/*
 * Static client-side map from item id to ItemStack that GuiModuleStorage reads to build slots.
 */
package ru.quateria.cabinet.module.storage.client;

import java.util.HashMap;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.eventhandler.RegistryEvent;

@RegistryEvent
public class StorageClientHandler {

    public static HashMap<Integer, ItemStack> ITEMS = new HashMap<>();
}
