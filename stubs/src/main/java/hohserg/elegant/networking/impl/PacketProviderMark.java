// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.impl.PacketProviderMark, the mark on an
// IPacketProvider class; Network.registerPackets finds these classes.
package hohserg.elegant.networking.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PacketProviderMark {
}
