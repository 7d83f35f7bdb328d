// A stand-in for Minecraft 1.7.10: net.minecraft.nbt.NBTTagCompound: named values (byte, short, long, string, nested tags).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

public class NBTTagCompound extends NBTBase {
    /**
     * A LinkedHashMap keeps keys in insertion order, unlike Minecraft's compound, which holds them
     * in a HashMap.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    @Override
    public byte func_74732_a() {
        return Constants.TAG_COMPOUND;
    }

    public boolean func_74764_b(String key) {
        return values.containsKey(key);
    }

    public void func_74782_a(String key, NBTBase tag) {
        values.put(key, tag);
    }

    public void func_74772_a(String key, long value) {
        values.put(key, value);
    }

    public void func_74777_a(String key, short value) {
        values.put(key, value);
    }

    public void func_74774_a(String key, byte value) {
        values.put(key, value);
    }

    public void func_74778_a(String key, String value) {
        values.put(key, value);
    }

    private Number number(String key) {
        Object value = values.get(key);
        return value instanceof Number ? (Number) value : 0;
    }

    public long func_74763_f(String key) {
        return number(key).longValue();
    }

    public short func_74765_d(String key) {
        return number(key).shortValue();
    }

    public byte func_74771_c(String key) {
        return number(key).byteValue();
    }

    public String func_74779_i(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : "";
    }

    public NBTTagCompound func_74775_l(String key) {
        Object value = values.get(key);
        return value instanceof NBTTagCompound ? (NBTTagCompound) value : new NBTTagCompound();
    }

    /**
     * The type argument is ignored here; in Minecraft a stored list with a different element type
     * gives an empty list instead.
     */
    public NBTTagList func_150295_c(String key, int type) {
        Object value = values.get(key);
        return value instanceof NBTTagList ? (NBTTagList) value : new NBTTagList();
    }

    @Override
    void write(DataOutput out) throws IOException {
        // This writes a count, then each key before its type id, so the bytes are not Minecraft's
        // NBT, which writes id, name and payload per entry and ends with an end tag.
        out.writeInt(values.size());
        for (Map.Entry<String, Object> entry : values.entrySet()) {
            out.writeUTF(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof NBTBase) {
                out.writeByte(((NBTBase) value).func_74732_a());
                ((NBTBase) value).write(out);
            } else if (value instanceof Byte) {
                out.writeByte(1);
                out.writeByte((Byte) value);
            } else if (value instanceof Short) {
                out.writeByte(2);
                out.writeShort((Short) value);
            } else if (value instanceof Long) {
                out.writeByte(4);
                out.writeLong((Long) value);
            } else {
                out.writeByte(8);
                out.writeUTF((String) value);
            }
        }
    }

    @Override
    void read(DataInput in) throws IOException {
        values.clear();
        for (int i = in.readInt(); i > 0; i--) {
            String key = in.readUTF();
            byte type = in.readByte();
            switch (type) {
                case 1: values.put(key, in.readByte()); break;
                case 2: values.put(key, in.readShort()); break;
                case 4: values.put(key, in.readLong()); break;
                case 8: values.put(key, in.readUTF()); break;
                default:
                    NBTBase tag = create(type);
                    tag.read(in);
                    values.put(key, tag);
            }
        }
    }

    @Override
    public NBTBase func_74737_b() {
        NBTTagCompound copy = new NBTTagCompound();
        values.forEach((key, value) -> copy.values.put(key, value instanceof NBTBase ? ((NBTBase) value).func_74737_b() : value));
        return copy;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NBTTagCompound && values.equals(((NBTTagCompound) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
