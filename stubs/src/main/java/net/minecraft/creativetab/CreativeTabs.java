// A stand-in for Minecraft 1.7.10: net.minecraft.creativetab.CreativeTabs.
package net.minecraft.creativetab;

public class CreativeTabs {
    public static final CreativeTabs field_78027_g = new CreativeTabs();
}
