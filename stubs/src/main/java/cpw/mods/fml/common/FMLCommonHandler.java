// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.common.FMLCommonHandler: the side (the client here) and the FML event bus.
package cpw.mods.fml.common;

import cpw.mods.fml.common.eventhandler.EventBus;
import cpw.mods.fml.common.network.FMLNetworkEvent;
import cpw.mods.fml.relauncher.Side;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public Side getSide() {
        return Side.CLIENT;
    }

    public EventBus bus() {
        return bus;
    }

    /** Tells the bus that the client left its server, as FML's network handler does. */
    public void fireClientDisconnection() {
        bus.post(new FMLNetworkEvent.ClientDisconnectionFromServerEvent());
    }
}
