/*
 * Client-to-server packet carrying a single ShopItem, whose byte layout is defined in
 * PacketAddShopItemSerializer.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.shop.ShopItem;

@ElegantPacket
@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public final class PacketAddShopItem implements ClientToServerPacket {

    /**
     * The only payload; the Lombok equality, hashCode and toString are built from this field
     * alone.
     */
    private final ShopItem shopItem;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {
        });
    }
}
