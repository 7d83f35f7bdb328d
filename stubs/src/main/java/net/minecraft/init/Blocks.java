// A stand-in for Minecraft 1.7.10: net.minecraft.init.Blocks. Only the members the cabinet mod calls.
package net.minecraft.init;

public class Blocks {
}
