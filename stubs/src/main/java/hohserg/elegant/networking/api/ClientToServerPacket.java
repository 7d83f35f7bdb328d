// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.api.ClientToServerPacket. Only the members the cabinet mod calls.
package hohserg.elegant.networking.api;

public interface ClientToServerPacket {
}
