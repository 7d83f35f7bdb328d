// A stand-in for Minecraft 1.7.10: net.minecraft.nbt.NBTTagList, a list of tags.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NBTTagList extends NBTBase {
    private final List<NBTBase> tags = new ArrayList<>();

    @Override
    public byte func_74732_a() {
        return Constants.TAG_LIST;
    }

    public void func_74742_a(NBTBase tag) {
        tags.add(tag);
    }

    public int func_74745_c() {
        return tags.size();
    }

    public NBTTagCompound func_150305_b(int index) {
        NBTBase tag = index >= 0 && index < tags.size() ? tags.get(index) : null;
        return tag instanceof NBTTagCompound ? (NBTTagCompound) tag : new NBTTagCompound();
    }

    @Override
    void write(DataOutput out) throws IOException {
        // Each element carries its own type id here; Minecraft writes one element type for the
        // whole list before the count.
        out.writeInt(tags.size());
        for (NBTBase tag : tags) {
            out.writeByte(tag.func_74732_a());
            tag.write(out);
        }
    }

    @Override
    void read(DataInput in) throws IOException {
        tags.clear();
        for (int i = in.readInt(); i > 0; i--) {
            NBTBase tag = create(in.readByte());
            tag.read(in);
            tags.add(tag);
        }
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagList copy = new NBTTagList();
        tags.forEach(tag -> copy.tags.add(tag.func_74737_b()));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagList && tags.equals(((NBTTagList) o).tags);
    }

    @Override
    public int hashCode() {
        return tags.hashCode();
    }
}
