/*
 * Empty lifecycle hooks that ClientProxy overrides to add client-side setup.
 */
package ru.quateria.cabinet.common;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

public class CommonProxy {

	public void Init() {}
	public void preInit(FMLPreInitializationEvent event) {}
	public void postInit() {}
}
