// A stand-in for Minecraft 1.7.10: net.minecraftforge.common.util.Constants. Only the members the cabinet mod calls.
package net.minecraftforge.common.util;

public class Constants {
}
