/*
 * A server-to-client packet that carries a set of shop categories. When it arrives, the client's
 * shop map is rebuilt with one empty item list per category. If the shop editor screen is open,
 * that screen then reloads its categories. PacketSyncCategoriesSerializer writes and reads the
 * set, and PacketSyncCategoriesProvider registers the packet.
 */
package ru.quateria.cabinet.shop.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;
import java.util.Set;

import lombok.AllArgsConstructor;
import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.shop.ShopCategories;
import ru.quateria.cabinet.shop.ShopCategoriesClient;
import ru.quateria.cabinet.shop.ShopClient;
import ru.quateria.cabinet.shop.ShopItem;
import ru.quateria.cabinet.shop.client.gui.GuiShopEditor;

@Data
@ElegantPacket
@AllArgsConstructor
public final class PacketSyncCategories implements ServerToClientPacket {

    private final Set<ShopCategories> shopCategories;

    @Override
    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft client) {
        Invoke.client(() -> {
            // Clearing first means categories the server no longer sends are dropped, and any
            // items cached under the old keys are dropped with them.
            ShopClient.shopList.clear();
            for (ShopCategories category : shopCategories) {
                ArrayList<ShopItem> shopItems = new ArrayList<>();
                ShopCategoriesClient categoryClient = new ShopCategoriesClient(category);
                ShopClient.shopList.put(categoryClient, shopItems);
            }
            // The exact class comparison means a subclass of GuiShopEditor held in field_71462_r
            // is not refreshed.
            if (client.field_71462_r != null && client.field_71462_r.getClass() == GuiShopEditor.class) {
                GuiShopEditor editor = (GuiShopEditor) client.field_71462_r;
                editor.initCategories();
            }
        });
    }
}
