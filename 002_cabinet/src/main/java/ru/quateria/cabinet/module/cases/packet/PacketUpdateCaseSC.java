/*
 * Carries one CaseClient from server to client. On receipt it overwrites the matching local entry
 * in place, found through CaseClientHandler.getCaseByID with the incoming Case id, and ignores the
 * packet if nothing matches. If the screen is a GuiCore whose active module is a GuiModuleCase, it
 * then clears removeLastCase and calls func_73866_w_ on that module.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.Data;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.cases.CaseClient;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;
import ru.quateria.cabinet.module.cases.client.gui.GuiModuleCase;

@ElegantPacket
@Data
public final class PacketUpdateCaseSC implements ServerToClientPacket {
    private final CaseClient caseClient;

    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            CaseClient caseClient1 = CaseClientHandler.getCaseByID(caseClient.getCaseItem().getId());
            if (caseClient1 != null) {
                // Mutating the existing object keeps every other reference to it in step, instead
                // of swapping in the received instance.
                caseClient1.setAmount(caseClient.getAmount());
                caseClient1.setCaseItem(caseClient.getCaseItem());

                GuiScreen screen = minecraft.field_71462_r;

                if (screen instanceof GuiCore) {
                    GuiModule activeModule = ((GuiCore) screen).getActiveModule();
                    if (activeModule instanceof GuiModuleCase) {
                        ((GuiModuleCase) activeModule).removeLastCase = false;
                        activeModule.func_73866_w_();
                    }
                }
            }
        });

    }
}
