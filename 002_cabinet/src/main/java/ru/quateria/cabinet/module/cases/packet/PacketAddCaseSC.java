/*
 * Server-to-client packet carrying one CaseClient. On receipt, a lambda passed to Invoke.client
 * adds the case to CaseClientHandler.CASES. If the open screen is a GuiCore whose active module is
 * a GuiModuleCase, the lambda then calls that module's init method again so it rebuilds from the
 * updated list. Lombok generates the one-argument constructor, the getter the serializer reads,
 * equality and toString.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.cases.CaseClient;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;
import ru.quateria.cabinet.module.cases.client.gui.GuiModuleCase;

@ElegantPacket
@AllArgsConstructor
@Getter
@EqualsAndHashCode
@ToString
public final class PacketAddCaseSC implements ServerToClientPacket {

    private final CaseClient caseClient;

    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            CaseClientHandler.CASES.add(caseClient);
            GuiScreen guiScreen = minecraft.field_71462_r;
            if (guiScreen instanceof GuiCore) {
                GuiModule guiModule = ((GuiCore) guiScreen).getActiveModule();
                if (guiModule instanceof GuiModuleCase) {
                    guiModule.func_73866_w_();
                }
            }
        });
    }
}
