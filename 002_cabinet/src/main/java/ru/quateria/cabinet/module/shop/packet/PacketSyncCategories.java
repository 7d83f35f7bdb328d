/*
 * Client-side handler that replaces the client's category table with the categories sent by the
 * server and gives each category an empty item list. It then refreshes an open GuiShopEditor so
 * that the editor shows the new categories.
 */
package ru.quateria.cabinet.module.shop.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;
import java.util.Set;

import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.shop.ShopCategories;
import ru.quateria.cabinet.module.shop.ShopCategoriesClient;
import ru.quateria.cabinet.module.shop.ShopClient;
import ru.quateria.cabinet.module.shop.ShopItem;
import ru.quateria.cabinet.module.shop.client.gui.GuiShopEditor;

@ElegantPacket
@Data
public final class PacketSyncCategories implements ServerToClientPacket {


    private final Set<ShopCategories> shopCategories;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft client) {

        Invoke.client(() -> {
            // Clearing first drops any category missing from this packet. The empty lists are
            // filled later by PacketSyncShopItem, which matches categories by name.
            ShopClient.shopList.clear();
            for (ShopCategories categories : shopCategories) {
                ArrayList<ShopItem> shopItemArrayList = new ArrayList<>();
                ShopCategoriesClient categoriesClient = new ShopCategoriesClient(categories);

                ShopClient.shopList.put(categoriesClient, shopItemArrayList);
            }


            // Comparing getClass matches GuiShopEditor itself, not its subclasses. The null check
            // skips the refresh when field_71462_r holds no object.
            if (client.field_71462_r != null && client.field_71462_r.getClass() == GuiShopEditor.class) {

                GuiShopEditor shopEditor = (GuiShopEditor) client.field_71462_r;
                shopEditor.initCategories();
            }
        });
    }
}
