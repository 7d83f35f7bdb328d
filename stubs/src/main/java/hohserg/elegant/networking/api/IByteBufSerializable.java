// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.api.IByteBufSerializable, what every packet
// is: a value its @SerializerMark serializer writes to a netty ByteBuf and reads back.
package hohserg.elegant.networking.api;

public interface IByteBufSerializable {
}
