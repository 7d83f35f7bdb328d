// A stand-in for Minecraft 1.7.10: net.minecraft.util.EnumChatFormatting. Only the members the cabinet mod calls.
package net.minecraft.util;

public enum EnumChatFormatting {
}
