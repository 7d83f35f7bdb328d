/*
 * Server-to-client packet that carries a list of CaseClient entries and an open flag. On the
 * client it replaces CaseClientHandler.CASES with the received list.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.util.ArrayList;

import lombok.AllArgsConstructor;
import lombok.Value;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.cases.CaseClient;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;

@ElegantPacket
@Value
@AllArgsConstructor
public class PacketOpenSyncCaseMenuSC implements ServerToClientPacket {
    private ArrayList<CaseClient> caseClients;
    private boolean open;

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(()->{
            // The list is assigned, not copied, so after receipt CASES and this packet share one
            // ArrayList.
            CaseClientHandler.CASES = caseClients;
        });
    }
}
