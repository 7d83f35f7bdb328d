/*
 * Builds a chest-style container: 27 slots backed by an InventoryFake, followed by the player
 * inventory, and shift transfers move stacks between those two regions. The constructor adds slots
 * in a fixed order, so container indices 0–26 are the fake inventory and 27 onward are the
 * player's, which the transfer method relies on. On the client the fake inventory takes its name
 * from KitClientManager.kitName. On close, func_70305_f runs on the fake inventory and save is
 * passed to Invoke.server. Every size and pixel offset comes from the static layout array.
 */
package ru.quateria.cabinet.module.kit;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.container.InventoryFake;

public class ContainerKit extends Container {
    private InventoryFake lowerChestInventory;
    /**
     * This works even though layout is declared below, because the static block runs at class
     * initialization, before any instance field is set.
     */
    private int numRows = layout[0];

    public ContainerKit(InventoryPlayer playerInventory) {
        lowerChestInventory = new InventoryFake(this.numRows * layout[1]);

        Invoke.server(() -> {
        });

        Invoke.client(() -> {
            if (playerInventory.field_70458_d.field_70170_p.field_72995_K){
                lowerChestInventory.setName(KitClientManager.kitName);
            }
        });

        // With three rows, k = (3 - 4) * 18 = -18, so the first player row sits at y = 103 - 18 =
        // 85 and the last row at y = 161 - 18 = 143.
        int k = (this.numRows - layout[2]) * layout[3];

        for (int row = layout[4]; row < this.numRows; ++row) {
            for (int col = layout[4]; col < layout[1]; ++col) {
                // col + row * 9 gives fake inventory indices 0–26, placed at x = 8 + col * 18 and
                // y = 18 + row * 18.
                this.func_75146_a(new Slot(this.lowerChestInventory, col + row * layout[1], layout[5] + col * layout[3], layout[3] + row * layout[3]));
            }
        }

        for (int row = layout[4]; row < layout[0]; ++row) {
            for (int col = layout[4]; col < layout[1]; ++col) {
                // The extra + 9 skips indices 0–8, so these three rows take player inventory
                // indices 9–35 as container slots 27–53.
                this.func_75146_a(new Slot(playerInventory, col + row * layout[1] + layout[1], layout[5] + col * layout[3], layout[6] + row * layout[3] + k));
            }
        }

        for (int autoPath = layout[4]; autoPath < layout[1]; ++autoPath) {
            // Player inventory indices 0–8 are added last, as container slots 54–62.
            this.func_75146_a(new Slot(playerInventory, autoPath, layout[5] + autoPath * layout[3], layout[7] + k));
        }
    }

    @Override
    public void func_75134_a(EntityPlayer player) {
        super.func_75134_a(player);
        this.lowerChestInventory.func_70305_f();
        Invoke.server(this::save);
    }

    public boolean func_75145_c(EntityPlayer player) {
        return this.lowerChestInventory.func_70300_a(player);
    }

    public ItemStack func_82846_b(EntityPlayer player, int slotIndex) {
        ItemStack result = null;
        Slot slot = (Slot) this.field_75151_b.get(slotIndex);

        if (slot != null && slot.func_75216_d()) {
            ItemStack stack = slot.func_75211_c();
            result = stack.func_77946_l();

            // A slot below 27 belongs to the fake inventory, so its stack is offered to range 27
            // to the end; any other slot's stack goes to range 0–26. The boolean is true only in
            // the first case, because layout[8] is 1 and layout[4] is 0.
            if (slotIndex < this.numRows * layout[1]) {
                if (!this.func_75135_a(stack, this.numRows * layout[1], this.field_75151_b.size(), layout[8] != 0)) {
                    return null;
                }
            } else if (!this.func_75135_a(stack, layout[4], this.numRows * layout[1], layout[4] != 0)) {
                return null;
            }

            // A stack size left at 0 clears the slot; otherwise func_75218_e is called on it.
            if (stack.field_77994_a == 0) {
                slot.func_75215_d(null);
            } else {
                slot.func_75218_e();
            }
        }
        return result;
    }

    public InventoryFake getLowerChestInventory() {
        return lowerChestInventory;
    }

    public void save() {

    }


    private static int layout[];
    static{
        layout = new int[9];
        layout[0] = 0x3;
        layout[1] = 0x9;
        layout[2] = 0x4;
        layout[3] = 0x12;
        layout[4] = 0x0;
        layout[5] = 0x8;
        layout[6] = 0x67;
        layout[7] = 0xa1;
        layout[8] = 0x1;
    }
}
