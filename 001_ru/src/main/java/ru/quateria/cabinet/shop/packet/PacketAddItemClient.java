/*
 * Adds one shop item, sent by the server, to the client's shop list. onReceive walks the keys of
 * ShopClient.shopList, finds the category whose name equals the packet's categories string, and
 * appends the ShopItem to the list mapped to that category.
 */
package ru.quateria.cabinet.shop.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.Iterator;

import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.quateria.cabinet.shop.ShopCategoriesClient;
import ru.quateria.cabinet.shop.ShopClient;
import ru.quateria.cabinet.shop.ShopItem;

@ElegantPacket
@Data
public final class PacketAddItemClient implements ServerToClientPacket {
    private final String categories;
    private final ShopItem shopItem;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft mc) {
        for (Iterator<ShopCategoriesClient> iterator = ShopClient.shopList.keySet().iterator(); iterator.hasNext(); ) {
            ShopCategoriesClient shopCategoriesClient = iterator.next();
            // The match is exact and case-sensitive, and the loop stops at the first hit. If no
            // category has this name, the item is dropped without any error.
            if (shopCategoriesClient.getName().equals(categories)) {
                ShopClient.shopList.get(shopCategoriesClient).add(shopItem);
                break;
            }
        }
    }
}
