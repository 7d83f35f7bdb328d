// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.api.IByteBufSerializable. Only the members the cabinet mod calls.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
