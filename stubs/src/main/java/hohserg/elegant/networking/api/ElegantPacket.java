// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.api.ElegantPacket, the mark on a packet class.
// Packets are registered from their @PacketProviderMark classes (hohserg.elegant.networking.impl.Network.registerPackets).
package hohserg.elegant.networking.api;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ElegantPacket {
}
