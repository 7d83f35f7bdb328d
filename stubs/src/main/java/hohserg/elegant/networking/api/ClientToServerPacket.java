// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.api.ClientToServerPacket, a packet the client
// sends. sendToServer() writes it with its serializer to a ByteBuf; the stand-in server
// (hohserg.elegant.networking.impl.Network) reads it back, logs it, adds it to Network.serverReceived and calls
// onReceive with the server's player.
package hohserg.elegant.networking.api;

import hohserg.elegant.networking.impl.Network;

import net.minecraft.entity.player.EntityPlayerMP;

public interface ClientToServerPacket extends IByteBufSerializable {
    void onReceive(EntityPlayerMP player);

    default void sendToServer() {
        Network.sendToServer(this);
    }
}
