// A stand-in for Minecraft 1.7.10: net.minecraft.inventory.Container, the slots a container screen shows.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List field_75151_b = new ArrayList();

    protected Slot func_75146_a(Slot slot) {
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int slot) {
        return null;
    }

    public void func_75134_a(EntityPlayer player) {
    }

    /** Moves a stack into the slots from start (inclusive) to end (exclusive): true when some of it moved. */
    protected boolean func_75135_a(ItemStack stack, int start, int end, boolean backwards) {
        boolean moved = false;
        for (int pass = 0; pass < 2 && stack.field_77994_a > 0; pass++) {
            for (int n = 0; n < end - start && stack.field_77994_a > 0; n++) {
                Slot slot = (Slot) field_75151_b.get(backwards ? end - 1 - n : start + n);
                ItemStack there = slot.func_75211_c();
                if (pass == 0 && there != null && there.func_77973_b() == stack.func_77973_b()
                        && there.func_77960_j() == stack.func_77960_j() && there.field_77994_a < stack.func_77976_d()) {
                    int take = Math.min(stack.field_77994_a, stack.func_77976_d() - there.field_77994_a);
                    there.field_77994_a += take;
                    stack.field_77994_a -= take;
                    slot.func_75218_e();
                    moved = true;
                } else if (pass == 1 && there == null) {
                    slot.func_75215_d(stack.func_77946_l());
                    stack.field_77994_a = 0;
                    moved = true;
                }
            }
        }
        return moved;
    }
}
