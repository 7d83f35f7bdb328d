// A stand-in for Forge Mod Loader (FML) for 1.7.10: cpw.mods.fml.relauncher.SideOnly.
package cpw.mods.fml.relauncher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface SideOnly {
    Side value();
}
