// A stand-in for the AdvancedKits mod: ru.quateria.advancedkits.ConfigKit, the kits the server is configured with. It
// starts with none; the host's "kits JSON" input stands for the kits mod's sync. Only the members the cabinet mod
// calls.
package ru.quateria.advancedkits;

import java.util.ArrayList;

public class ConfigKit {
    private static final ConfigKit instance = new ConfigKit();
    private final ArrayList<Kit> kits = new ArrayList<>();

    public static ConfigKit getInstance() {
        return instance;
    }

    public ArrayList<Kit> getKits() {
        return kits;
    }
}
