// A replacement for the ElegantNetworking packet library: hohserg.elegant.networking.impl.ISerializer, the writer and reader of one
// packet class. The defaults write real bytes: Int, Long, Double and Boolean as netty writes them; a String as its UTF-8
// byte count (int) and bytes; an ItemStack (null allowed) as a present flag, then item id (int), size (int), damage
// (int), an NBT flag and the stack's NBTTagCompound in CompressedStreamTools' format.
package hohserg.elegant.networking.impl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompressedStreamTools;

public interface ISerializer<Packet> {
    void serialize(Packet value, ByteBuf acc);

    Packet unserialize(ByteBuf buf);

    default void serialize_Int_Generic(int value, ByteBuf acc) {
        acc.writeInt(value);
    }

    default int unserialize_Int_Generic(ByteBuf buf) {
        return buf.readInt();
    }

    default void serialize_Long_Generic(long value, ByteBuf acc) {
        acc.writeLong(value);
    }

    default long unserialize_Long_Generic(ByteBuf buf) {
        return buf.readLong();
    }

    default void serialize_Double_Generic(double value, ByteBuf acc) {
        acc.writeDouble(value);
    }

    default double unserialize_Double_Generic(ByteBuf buf) {
        return buf.readDouble();
    }

    default void serialize_Boolean_Generic(boolean value, ByteBuf acc) {
        acc.writeBoolean(value);
    }

    default boolean unserialize_Boolean_Generic(ByteBuf buf) {
        return buf.readBoolean();
    }

    default void serialize_String_Generic(String value, ByteBuf acc) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        acc.writeInt(bytes.length);
        acc.writeBytes(bytes);
    }

    default String unserialize_String_Generic(ByteBuf buf) {
        byte[] bytes = new byte[buf.readInt()];
        buf.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    default void serialize_ItemStack_Generic(ItemStack value, ByteBuf acc) {
        acc.writeBoolean(value != null);
        if (value == null) {
            return;
        }
        acc.writeInt(Item.func_150891_b(value.func_77973_b()));
        acc.writeInt(value.field_77994_a);
        acc.writeInt(value.func_77960_j());
        acc.writeBoolean(value.field_77990_d != null);
        if (value.field_77990_d != null) {
            try {
                CompressedStreamTools.func_74800_a(value.field_77990_d, new ByteBufOutputStream(acc));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    default ItemStack unserialize_ItemStack_Generic(ByteBuf buf) {
        if (!buf.readBoolean()) {
            return null;
        }
        ItemStack stack = new ItemStack(Item.func_150899_d(buf.readInt()), buf.readInt(), buf.readInt());
        if (buf.readBoolean()) {
            try {
                stack.field_77990_d = CompressedStreamTools.func_74794_a(new ByteBufInputStream(buf));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return stack;
    }
}
