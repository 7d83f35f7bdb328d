// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.common.network.NetworkRegistry: the GUI handlers of the mods. openClientGui does on the
// client what FML does when the server opens a mod's GUI id for the player.
package cpw.mods.fml.common.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

public class NetworkRegistry {
    public static final NetworkRegistry INSTANCE = new NetworkRegistry();
    private final Map<Object, IGuiHandler> handlers = new HashMap<>();

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        handlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return handlers.get(mod);
    }

    /** Shows the client element of the mod's GUI id on the client, as FML's openGui does. */
    public void openClientGui(Object mod, int id, int x, int y, int z) {
        Minecraft mc = Minecraft.func_71410_x();
        Object gui = handlers.get(mod).getClientGuiElement(id, mc.field_71439_g, mc.field_71441_e, x, y, z);
        if (gui instanceof GuiScreen) {
            mc.func_147108_a((GuiScreen) gui);
        }
    }
}
