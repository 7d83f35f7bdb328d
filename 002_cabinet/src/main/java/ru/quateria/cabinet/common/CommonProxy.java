/*
 * Base proxy whose three lifecycle hooks do nothing; ClientProxy overrides them for client setup.
 */
package ru.quateria.cabinet.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {


    public void preInit(FMLPreInitializationEvent e) {


    }

    public void Init() {
    }

    public void postInit() {

    }


}
