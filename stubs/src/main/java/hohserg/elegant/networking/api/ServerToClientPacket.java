// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.api.ServerToClientPacket, a packet the server
// sends. The stand-in server's Network.sendToClient(packet) writes it with its serializer to a ByteBuf; the client reads
// it back and calls onReceive with Minecraft.func_71410_x().
package hohserg.elegant.networking.api;

import net.minecraft.client.Minecraft;

public interface ServerToClientPacket extends IByteBufSerializable {
    void onReceive(Minecraft minecraft);
}
