/*
 * Declares a server-to-client packet type that carries no fields and takes no action on the
 * client.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

public class PacketBuyShopClientUpdate implements ServerToClientPacket {


    @Override
    public void onReceive(Minecraft minecraft) {

    }
}
