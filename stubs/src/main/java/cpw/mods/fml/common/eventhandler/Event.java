// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.common.eventhandler.Event, the base of the events on the bus.
package cpw.mods.fml.common.eventhandler;

public class Event {
}
