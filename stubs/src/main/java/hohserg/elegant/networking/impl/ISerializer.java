// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.impl.ISerializer. Only the members the cabinet mod calls.
package hohserg.elegant.networking.impl;

public interface ISerializer {
}
