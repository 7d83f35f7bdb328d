// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.common.network.IGuiHandler. Only the members the cabinet mod calls.
package cpw.mods.fml.common.network;

public interface IGuiHandler {
}
