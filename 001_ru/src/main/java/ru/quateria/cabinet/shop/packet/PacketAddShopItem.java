/*
 * Carries one ShopItem from a client to the server. When the server receives it from a player,
 * onReceive passes a lambda to Invoke.server.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.shop.ShopItem;

@ElegantPacket
@Data
public final class PacketAddShopItem implements ClientToServerPacket {
    private final ShopItem shopItem;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {
        });
    }
}
