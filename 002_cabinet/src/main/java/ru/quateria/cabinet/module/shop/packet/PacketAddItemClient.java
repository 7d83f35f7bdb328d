/*
 * Server-to-client packet that adds one ShopItem to the client's shop list, under the category
 * whose name matches the given string.
 */
package ru.quateria.cabinet.module.shop.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;

import ru.quateria.cabinet.module.shop.ShopCategoriesClient;
import ru.quateria.cabinet.module.shop.ShopClient;
import ru.quateria.cabinet.module.shop.ShopItem;

@ElegantPacket
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public final class PacketAddItemClient implements ServerToClientPacket {
    private final String categories;
    private final ShopItem shopItem;

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft minecraft) {
        // Linear scan over the category keys: only the first name match receives the item, and if
        // nothing matches, the item is dropped without any error.
        for (ShopCategoriesClient shopCategoriesClient : ShopClient.shopList.keySet()) {
            if (shopCategoriesClient.getName().equals(categories)){
                ShopClient.shopList.get(shopCategoriesClient).add(shopItem);
                return;
            }
        }
    }
}
