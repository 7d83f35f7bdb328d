// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.impl.PacketProviderMark. Only the members the cabinet mod calls.
package hohserg.elegant.networking.impl;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PacketProviderMark {
}
