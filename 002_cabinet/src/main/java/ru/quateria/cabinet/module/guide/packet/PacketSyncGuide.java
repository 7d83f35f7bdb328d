/*
 * Carries the full guide list from server to client. On arrival, a task passed to Invoke.client
 * empties the client handler's guideList and refills it with the received entries.
 */
package ru.quateria.cabinet.module.guide.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.Value;
import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.guide.GuideObject;
import ru.quateria.cabinet.module.guide.client.GuideClientHandler;

@ElegantPacket
@Value
public class PacketSyncGuide implements ServerToClientPacket {
    private ArrayList<GuideObject> guideList;

    @Override
    public void onReceive(Minecraft mc) {
        Invoke.client(() -> {
            // Clearing before addAll replaces the previous sync rather than merging with it, and
            // keeps the handler's existing list object.
            GuideClientHandler.getInstance().guideList.clear();
            GuideClientHandler.getInstance().guideList.addAll(guideList);
        });
    }
}
