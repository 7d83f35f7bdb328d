// A stand-in for Minecraft 1.7.10: net.minecraft.nbt.CompressedStreamTools: a compound written to a stream and read back.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class CompressedStreamTools {
    public static void func_74800_a(NBTTagCompound compound, DataOutput out) throws IOException {
        compound.write(out);
    }

    public static NBTTagCompound func_74794_a(DataInput in) throws IOException {
        NBTTagCompound compound = new NBTTagCompound();
        compound.read(in);
        return compound;
    }
}
