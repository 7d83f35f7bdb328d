// A stand-in for Minecraft 1.7.10: net.minecraft.init.Items. Only the members the cabinet mod calls.
package net.minecraft.init;

public class Items {
}
