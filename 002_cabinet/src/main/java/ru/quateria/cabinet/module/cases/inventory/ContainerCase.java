/*
 * Builds a 279-slot container: a 243-slot InventoryCase grid above the player's main inventory and
 * hotbar, with shift-click moving stacks between the two areas. The case slots are added first, so
 * container slots 0–242 are the case and 243–278 are the player, and the transfer bounds depend on
 * that order. When the world is remote, a lambda passed to Invoke.client copies the case name from
 * CaseClientHandler.caseNameEditor.
 */
package ru.quateria.cabinet.module.cases.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;

public class ContainerCase extends Container {
    InventoryCase inventoryFake = new InventoryCase(27 * 9);
    private String caseName;

    private EntityPlayer player;

    public ContainerCase(InventoryPlayer inventoryPlayer) {
        super();
        player = inventoryPlayer.field_70458_d;
        inventoryPlayer.func_70448_g();

        if (!player.field_70170_p.field_72995_K) {
            Invoke.server(() -> {
            });
        } else {
            Invoke.client(() -> {
                caseName = CaseClientHandler.caseNameEditor;
            });
        }
        Invoke.server(() -> {
        });

        int cl;
        // Row-major grid 27 wide with slots 18 pixels apart; e.g. row 2, column 5 is index 59,
        // drawn at x 98, y 54.
        for (cl = 0; cl < 9; ++cl) {
            for (int column = 0; column < 27; ++column) {
                this.func_75146_a(new Slot(inventoryFake, cl * 27 + column, 8 + 18 * column, 18 + 18 * cl));
            }
        }
        // Player indices 9–35 become container slots 243–269, and the hotbar indices 0–8 that
        // follow become 270–278.
        for (cl = 0; cl < 3; ++cl) {
            for (int column = 0; column < 9; ++column) {
                this.func_75146_a(new Slot(inventoryPlayer, 9 + cl * 9 + column, 170 + 18 * column, 194 + 18 * cl));
            }
        }
        for (int i = 0; i < 9; i++) {
            func_75146_a(new Slot(inventoryPlayer, i, 170 + 18 * i, 252));
        }
    }

    /**
     * Each value is a multiple of the 27-slot row width: 0, 3×27, 5×27 and 7×27.
     */
    static final int common    = 0;
    static final int rare      = 81;
    static final int epic      = 135;
    static final int legendary = 189;

    @Override
    public final boolean func_75145_c(EntityPlayer entityPlayer) {
        return inventoryFake.func_70300_a(entityPlayer);
    }

    @Override
    public final ItemStack func_82846_b(EntityPlayer entityPlayer, int slot) {
        ItemStack itemstack = null;
        Slot actualSlot = (Slot) field_75151_b.get(slot);
        if (actualSlot != null && actualSlot.func_75216_d()) {
            ItemStack itemstack1 = actualSlot.func_75211_c();
            itemstack = itemstack1.func_77946_l();
            // Slots above 242 belong to the player and merge into case slots 0–242 from the front
            // (the end bound 243 is exclusive); case slots merge into 243–278 from the back.
            if (slot > 242) {
                if (!this.func_75135_a(itemstack1, 0, 243, false)) {
                    return null;
                }
            } else if (!this.func_75135_a(itemstack1, 243, 279, true)) {
                return null;
            }
            // A stack size of zero means the merge moved all of it, so the slot is emptied;
            // otherwise it is only marked as changed.
            if (itemstack1.field_77994_a == 0) {
                actualSlot.func_75215_d(null);
            } else {
                actualSlot.func_75218_e();
            }
        }
        return itemstack;
    }

    @Override
    public final void func_75134_a(EntityPlayer entityPlayer) {
        super.func_75134_a(entityPlayer);
    }

    public InventoryCase getInventoryFake() {
        return inventoryFake;
    }

    public String getCaseName() {
        return caseName;
    }
}
