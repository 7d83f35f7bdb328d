/*
 * Client-to-server packet that carries a timezone id, a refresh period counted in ticks and a list
 * of promotion windows. Lombok @Data on final fields gives the getters and the all-fields
 * constructor that its serializer relies on.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.ArrayList;

import lombok.Data;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.shop.server.ShopPromotionWindow;

@ElegantPacket
@Data
public final class PacketSaveShopPromotionConfig implements ClientToServerPacket {



    private final String timezoneId;
    private final int refreshPeriodTicks;
    private final ArrayList<ShopPromotionWindow> windows;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {

        Invoke.server(() -> {});

    }

}
