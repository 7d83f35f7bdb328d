// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.api.ElegantPacket. Only the members the cabinet mod calls.
package hohserg.elegant.networking.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ElegantPacket {
}
