// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.impl.IPacketProvider. Only the members the cabinet mod calls.
package hohserg.elegant.networking.impl;

public interface IPacketProvider {
}
