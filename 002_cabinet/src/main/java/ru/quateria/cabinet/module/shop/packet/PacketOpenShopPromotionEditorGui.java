/*
 * Server-to-client packet that opens GuiShopPromotionEditor on the receiving client. The screen is
 * built from the timezone id, the refresh period in ticks and the list of ShopPromotionWindow
 * values that the packet carries.
 */
package ru.quateria.cabinet.module.shop.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.Data;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.shop.client.gui.GuiShopPromotionEditor;
import ru.quateria.cabinet.module.shop.server.ShopPromotionWindow;

@ElegantPacket
@Data
public final class PacketOpenShopPromotionEditorGui implements ServerToClientPacket {
    private final String timezoneId;
    private final int refreshPeriodTicks;
    private final ArrayList<ShopPromotionWindow> windows;

    /**
     * FML's SideOnly(Side.CLIENT) strips this method from dedicated-server builds, where Minecraft
     * and the GUI class are absent.
     */
    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft mc) {
        // The three fields go to the editor's constructor unchanged, and mc.func_147108_a receives
        // the new screen inside Invoke.client.
        Invoke.client(() -> mc.func_147108_a(new GuiShopPromotionEditor(timezoneId, refreshPeriodTicks, windows)));
    }
}
