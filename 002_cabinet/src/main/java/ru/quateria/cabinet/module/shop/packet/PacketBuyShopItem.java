/*
 * Client-to-server purchase request naming an item id, its category and a count. It also has a
 * helper that breaks an item stack into pieces no larger than the item's maximum stack size.
 */
package ru.quateria.cabinet.module.shop.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.util.ArrayList;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
@Getter
@AllArgsConstructor
@EqualsAndHashCode
@ToString
public final class PacketBuyShopItem implements ClientToServerPacket {

    private final int id;
    private final String categories;
    private final int count;

    @Override
    public void onReceive(EntityPlayerMP entityPlayerMP) {
        Invoke.server(() -> {
        });
    }

    /**
     * Each piece comes from func_77946_l on the original, with its size capped at func_77976_d.
     * For example, size 150 with a maximum of 64 gives 64, 64, 22. A size of zero or less returns
     * an empty list.
     */
    public List<ItemStack> splitStack(ItemStack originalStack) {
        List<ItemStack> resultStacks = new ArrayList<>();
        int stackSize = originalStack.field_77994_a;
        int maxStackSize = originalStack.func_77976_d();
        while (stackSize > 0) {
            ItemStack stackToAdd = originalStack.func_77946_l();
            stackToAdd.field_77994_a = Math.min(stackSize, maxStackSize);
            resultStacks.add(stackToAdd);
            stackSize -= maxStackSize;
        }
        return resultStacks;
    }
}
