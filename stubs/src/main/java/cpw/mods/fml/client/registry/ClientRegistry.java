// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.client.registry.ClientRegistry: the key bindings that mods registered.
package cpw.mods.fml.client.registry;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.settings.KeyBinding;

public class ClientRegistry {
    public static final List<KeyBinding> keyBindings = new ArrayList<>();

    public static void registerKeyBinding(KeyBinding key) {
        keyBindings.add(key);
    }
}
