// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.common.network.FMLNetworkEvent.
package cpw.mods.fml.common.network;

import cpw.mods.fml.common.eventhandler.Event;

public class FMLNetworkEvent extends Event {
    public static class ClientDisconnectionFromServerEvent extends FMLNetworkEvent {
    }
}
