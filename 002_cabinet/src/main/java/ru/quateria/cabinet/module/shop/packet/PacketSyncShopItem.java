/*
 * Server-to-client packet that replaces the item list of one client category, found by its name,
 * with the items the packet carries.
 */
package ru.quateria.cabinet.module.shop.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.quateria.cabinet.module.shop.ShopCategoriesClient;
import ru.quateria.cabinet.module.shop.ShopClient;
import ru.quateria.cabinet.module.shop.ShopItem;

@ElegantPacket
@Data
public final class PacketSyncShopItem implements ServerToClientPacket {



    private final String categories;
    private final ArrayList<ShopItem> shopItems;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft client) {

        // Linear scan over the category keys. The first name match has its list cleared and
        // refilled in place, so the same list object stays in the map. If no category has that
        // name, nothing changes.
        for (ShopCategoriesClient categoriesClient : ShopClient.shopList.keySet()) {
            if (categoriesClient.getName().equals(categories)) {
                ShopClient.shopList.get(categoriesClient).clear();
                ShopClient.shopList.get(categoriesClient).addAll(shopItems);
                return;
            }
        }
    }
}
