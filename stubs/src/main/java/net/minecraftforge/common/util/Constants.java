// A stand-in for Minecraft Forge 1.7.10: net.minecraftforge.common.util.Constants, the NBT tag ids.
package net.minecraftforge.common.util;

public class Constants {
    public static class NBT {
        public static final int TAG_LIST = 9;
        public static final int TAG_COMPOUND = 10;
    }
}
