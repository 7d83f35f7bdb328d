/*
 * Client-to-server packet carrying a ShopItem, a timeEdit flag and a lastCategories string. On
 * receipt, onReceive gets the sending player and passes a lambda to Invoke.server.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.shop.ShopItem;

@ElegantPacket
@Data
public final class PacketEditShopItem implements ClientToServerPacket {
    private final ShopItem shopItem;
    private final boolean timeEdit;
    private final String lastCategories;

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(
                () -> {

                }
        );
    }
}
