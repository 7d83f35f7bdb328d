/*
 * Client-to-server packet carrying one ShopCategories value. Its onReceive gets the sending
 * server-side player and passes a lambda to Invoke.server.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.shop.ShopCategories;

@ElegantPacket
@Data
public final class PacketCreateCategories implements ClientToServerPacket {
    private final ShopCategories shopCategories;

    @Override
    public void onReceive(EntityPlayerMP player) {
        Invoke.server(
                () -> {

                }
        );
    }
}
