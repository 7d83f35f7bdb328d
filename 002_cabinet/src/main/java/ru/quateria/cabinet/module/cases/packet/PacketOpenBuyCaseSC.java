/*
 * Handles the server's reply that carries a won case item on the client. It stores the item in
 * CaseClientHandler.WON_ITEM and, when the open screen is a GuiCore whose active module is a
 * GuiModuleCase, calls openCase on that module.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.cases.CaseItem;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;
import ru.quateria.cabinet.module.cases.client.gui.GuiModuleCase;

@ElegantPacket
@Value
@AllArgsConstructor
public class PacketOpenBuyCaseSC implements ServerToClientPacket {
    private CaseItem caseItem;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(()->{
            // The item is stored before the screen checks, so it is kept even when no case screen
            // is open to react to it.
            CaseClientHandler.WON_ITEM = caseItem;
            if (minecraft.field_71462_r instanceof GuiCore) {
                GuiCore guiCore = (GuiCore) minecraft.field_71462_r;
                GuiModule guiModule = guiCore.getActiveModule();
                if (guiModule instanceof GuiModuleCase) {
                    GuiModuleCase guiCaseMenu = (GuiModuleCase) guiModule;
                    guiCaseMenu.openCase();
                }
            }
        });
    }
}
