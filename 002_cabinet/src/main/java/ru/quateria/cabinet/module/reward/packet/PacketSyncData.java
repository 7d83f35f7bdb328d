/*
 * Carries the server's reward calendar to the client: current day, current month, the month's last
 * day and a map of reward items keyed by integer. On receipt it copies the day, month and map into
 * the shared RewardClientHandler singleton inside Invoke.client. It then rebuilds the reward
 * screen if that screen is the one open.
 */
package ru.quateria.cabinet.module.reward.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.HashMap;

import lombok.Data;
import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.gui.GuiModuleGlav;
import ru.quateria.cabinet.module.reward.RewardItem;
import ru.quateria.cabinet.module.reward.client.RewardClientHandler;
import ru.quateria.cabinet.module.reward.client.gui.GuiRewardModule;

@ElegantPacket
@Data
public final class PacketSyncData implements ServerToClientPacket {
    private final int currentDay;
    private final int currentMonth;
    private final int maxMonthDay;
    /**
     * Assigned to the handler by reference, so after onReceive the handler and this packet hold
     * the same map instance.
     */
    private final HashMap<Integer, RewardItem> rewardItemHashMap;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            RewardClientHandler rewardClientHandler = RewardClientHandler.getInstance();
            // The handler fields are written before the screen re-init below, so a re-init that
            // reads the handler sees the new values.
            rewardClientHandler.currentDay = currentDay;
            rewardClientHandler.currentMonth = currentMonth;
            rewardClientHandler.rewardItemHashMap = rewardItemHashMap;

            // Re-init the reward screen if it is currently open
            if (minecraft.field_71462_r instanceof GuiCore) {
                GuiCore guiCore = (GuiCore) minecraft.field_71462_r;
                // The checks walk GuiCore, then GuiModuleGlav, then GuiRewardModule; if any level
                // holds some other screen or module, nothing is re-initialised.
                if (guiCore.getActiveModule() instanceof GuiModuleGlav) {
                    GuiModuleGlav guiModuleGlav = (GuiModuleGlav) guiCore.getActiveModule();
                    if (guiModuleGlav.getActiveModule() instanceof GuiRewardModule) {
                        guiModuleGlav.getActiveModule().func_73866_w_();
                    }
                }
            }
        });
    }
}
