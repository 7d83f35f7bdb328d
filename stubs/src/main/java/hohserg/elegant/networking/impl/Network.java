// A replacement for the ElegantNetworking packet library's registry and connection, with a stand-in server at its other end.
// Entry points:
// - registerPackets(packageToScan): the host start calls it during the mod's init; it finds the @PacketProviderMark and
//   @SerializerMark classes under that package on the classpath (Launch.classesIn) and registers each provider's
//   packet class under its modid with the serializer marked for it (ids in modid, then packet class name order).
// - connect(playerName): the host start calls it when the client's player joins; the stand-in server then talks to an
//   EntityPlayerMP of that name (serverPlayer()).
// - sendToServer(packet), called by ClientToServerPacket.sendToServer(): the packet is written to a ByteBuf as its id
//   (int) and its serializer's bytes; the stand-in server reads it back, logs it (log4j, logger "ElegantNetworking") as
//   its class's simple name and its fields as JSON, the form the host's "server NAME JSON" input takes,
//   adds it to serverReceived and calls onReceive(serverPlayer()).
// - sendToClient(packet): the stand-in server sends a ServerToClientPacket the same way; the client reads it back and
//   calls onReceive(Minecraft.func_71410_x()).
package hohserg.elegant.networking.impl;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.api.ServerToClientPacket;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.world.World;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class Network {
    private static final Logger LOGGER = LogManager.getLogger("ElegantNetworking");
    /** Every packet the stand-in server received, oldest first. */
    public static final List<ClientToServerPacket> serverReceived = new CopyOnWriteArrayList<>();
    /** The registered packets by "modid:packet class name"; a packet's id is its index here. */
    private static final TreeMap<String, Registration> registered = new TreeMap<>();
    private static final List<Registration> byId = new ArrayList<>();
    private static final Map<Class<?>, Registration> byClass = new HashMap<>();
    private static EntityPlayerMP serverPlayer;

    private static class Registration {
        final Class<?> packetClass;
        final ISerializer<IByteBufSerializable> serializer;
        int id;

        Registration(Class<?> packetClass, ISerializer<IByteBufSerializable> serializer) {
            this.packetClass = packetClass;
            this.serializer = serializer;
        }
    }

    @SuppressWarnings("unchecked")
    public static synchronized void registerPackets(String packageToScan) {
        List<IPacketProvider> providers = new ArrayList<>();
        Map<Class<?>, ISerializer<IByteBufSerializable>> serializers = new HashMap<>();
        try {
            for (Class<?> type : Launch.classesIn(packageToScan)) {
                if (type.isAnnotationPresent(PacketProviderMark.class)) {
                    providers.add((IPacketProvider) type.getDeclaredConstructor().newInstance());
                }
                SerializerMark mark = type.getAnnotation(SerializerMark.class);
                if (mark != null) {
                    serializers.put(mark.packetClass(), (ISerializer<IByteBufSerializable>) type.getDeclaredConstructor().newInstance());
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot register the packets in " + packageToScan, e);
        }
        for (IPacketProvider provider : providers) {
            Class<?> packetClass = provider.getPacketClass();
            ISerializer<IByteBufSerializable> serializer = serializers.get(packetClass);
            if (serializer == null) {
                throw new IllegalStateException("No @SerializerMark serializer for " + packetClass.getName());
            }
            Registration registration = new Registration(packetClass, serializer);
            registered.put(provider.modid() + ":" + packetClass.getName(), registration);
            byClass.put(packetClass, registration);
        }
        byId.clear();
        for (Registration registration : registered.values()) {
            registration.id = byId.size();
            byId.add(registration);
        }
        LOGGER.info("Registered {} packets from {}", providers.size(), packageToScan);
    }

    /** The server's side of the client's player, named as it joined. */
    public static synchronized void connect(String playerName) {
        serverPlayer = new EntityPlayerMP(new World(), playerName);
    }

    public static synchronized EntityPlayerMP serverPlayer() {
        return serverPlayer;
    }

    public static void sendToServer(ClientToServerPacket packet) {
        EntityPlayerMP player = serverPlayer();
        if (player == null) {
            throw new IllegalStateException("No player is connected to the server");
        }
        ByteBuf bytes = write(packet);
        int size = bytes.readableBytes();
        ClientToServerPacket received = (ClientToServerPacket) read(bytes);
        LOGGER.info("Server received {} {} ({} bytes) from {}", received.getClass().getSimpleName(),
                Launch.GSON.toJson(received), size, player.func_70005_c_());
        serverReceived.add(received);
        received.onReceive(player);
    }

    public static void sendToClient(ServerToClientPacket packet) {
        ((ServerToClientPacket) read(write(packet))).onReceive(Minecraft.func_71410_x());
    }

    /** The registered packet class of that simple name (the host's "server" input names packets so). */
    public static synchronized Class<?> packetClass(String simpleName) {
        return byClass.keySet().stream().filter(type -> type.getSimpleName().equals(simpleName)).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("No registered packet " + simpleName));
    }

    private static synchronized Registration registration(Class<?> packetClass) {
        Registration registration = byClass.get(packetClass);
        if (registration == null) {
            throw new IllegalStateException(packetClass.getName() + " is not a registered packet");
        }
        return registration;
    }

    private static ByteBuf write(IByteBufSerializable packet) {
        Registration registration = registration(packet.getClass());
        ByteBuf buf = Unpooled.buffer();
        buf.writeInt(registration.id);
        registration.serializer.serialize(packet, buf);
        return buf;
    }

    private static IByteBufSerializable read(ByteBuf buf) {
        Registration registration;
        synchronized (Network.class) {
            registration = byId.get(buf.readInt());
        }
        IByteBufSerializable packet = registration.serializer.unserialize(buf);
        if (buf.isReadable()) {
            throw new IllegalStateException(registration.packetClass.getName() + " left " + buf.readableBytes() + " bytes unread");
        }
        return packet;
    }
}
