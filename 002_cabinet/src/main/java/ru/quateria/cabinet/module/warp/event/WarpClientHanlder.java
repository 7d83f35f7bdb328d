/*
 * Static client-side store for the warp list and a set of player names, shared by every user of
 * the class. On disconnecting from a server the handler empties playerList only;
 * warpClientArrayList keeps its entries.
 */
package ru.quateria.cabinet.module.warp.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.util.ArrayList;
import java.util.HashSet;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.cabinet.module.warp.data.WarpClient;

@RegistryEvent
public class WarpClientHanlder {
    public static ArrayList<WarpClient> warpClientArrayList = new ArrayList<>();
    public static HashSet<String> playerList = new HashSet<>();
    @SubscribeEvent
    public void disconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent e){
        playerList.clear();
    }

}
