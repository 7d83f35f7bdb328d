/*
 * Holds client-wide static lists of warps and player names, and clears the player list whenever
 * the client disconnects from a server; the warp list is left untouched on disconnect.
 */
package ru.quateria.cabinet.warp.event;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.FMLNetworkEvent;

import java.util.ArrayList;
import java.util.HashSet;

import ru.quateria.Utils.eventhandler.RegistryEvent;
import ru.quateria.cabinet.warp.data.WarpClient;

@RegistryEvent
public class WarpClientHanlder {


    public static ArrayList<WarpClient> warpClientArrayList = new ArrayList<>();
    public static HashSet<String> playerList = new HashSet<>();

    @SubscribeEvent
    public void disconnect(FMLNetworkEvent.ClientDisconnectionFromServerEvent event) {
        playerList.clear();
    }

}
