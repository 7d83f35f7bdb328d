// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.common.SidedProxy. Only the members the cabinet mod calls.
package cpw.mods.fml.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SidedProxy {
}
