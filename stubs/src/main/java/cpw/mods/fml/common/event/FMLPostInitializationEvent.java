// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.common.event.FMLPostInitializationEvent.
package cpw.mods.fml.common.event;

public class FMLPostInitializationEvent {
}
