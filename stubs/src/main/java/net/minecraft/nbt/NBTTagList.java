// A stand-in for Minecraft 1.7.10: net.minecraft.nbt.NBTTagList. Only the members the cabinet mod calls.
package net.minecraft.nbt;

public class NBTTagList {
}
