// A stand-in for Minecraft 1.7.10: net.minecraft.nbt.NBTBase, a tag that can be written to a stream and read back.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase {
    public abstract byte func_74732_a();

    abstract void write(DataOutput out) throws IOException;

    abstract void read(DataInput in) throws IOException;

    public abstract NBTBase func_74737_b();

    static NBTBase create(byte id) {
        if (id == Constants.TAG_COMPOUND) {
            return new NBTTagCompound();
        }
        if (id == Constants.TAG_LIST) {
            return new NBTTagList();
        }
        throw new IllegalArgumentException("Unknown tag " + id);
    }

    /** The tag ids, as net.minecraftforge.common.util.Constants.NBT names them. */
    static class Constants {
        static final byte TAG_COMPOUND = 10, TAG_LIST = 9;
    }
}
