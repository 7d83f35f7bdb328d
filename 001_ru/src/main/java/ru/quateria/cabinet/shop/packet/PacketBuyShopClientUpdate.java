/*
 * Server-to-client packet with no fields, whose client-side onReceive body is empty.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.ServerToClientPacket;

import net.minecraft.client.Minecraft;

public class PacketBuyShopClientUpdate implements ServerToClientPacket {
    @Override
    public void onReceive(Minecraft minecraft) {
    }
}
