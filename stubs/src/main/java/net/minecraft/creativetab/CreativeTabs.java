// A stand-in for Minecraft 1.7.10: net.minecraft.creativetab.CreativeTabs. Only the members the cabinet mod calls.
package net.minecraft.creativetab;

public class CreativeTabs {
}
