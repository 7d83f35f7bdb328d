// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.relauncher.Side.
package cpw.mods.fml.relauncher;

public enum Side {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }

    public boolean isServer() {
        return this == SERVER;
    }
}
