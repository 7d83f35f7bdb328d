// A stand-in for Minecraft 1.7.10: net.minecraft.client.gui.inventory.GuiChest, a chest screen: the chest's slots over the player's.
package net.minecraft.client.gui.inventory;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;

public class GuiChest extends GuiContainer {
    private final IInventory upperChestInventory;
    private final IInventory lowerChestInventory;

    public GuiChest(IInventory playerInventory, IInventory chestInventory) {
        super(new Container() {
            {
                int rows = chestInventory.func_70302_i_() / 9;
                for (int i = 0; i < rows * 9; i++) {
                    func_75146_a(new Slot(chestInventory, i, 8 + i % 9 * 18, 18 + i / 9 * 18));
                }
                // Hotbar slots come first here; Minecraft's chest container adds them after the
                // main inventory, so container slot numbers differ.
                for (int i = 0; i < 36; i++) {
                    func_75146_a(new Slot(playerInventory, i, 8 + i % 9 * 18, 31 + rows * 18 + (i < 9 ? 58 : (i / 9 - 1) * 18)));
                }
            }

            @Override
            public boolean func_75145_c(EntityPlayer player) {
                return chestInventory.func_70300_a(player);
            }
        });
        this.upperChestInventory = playerInventory;
        this.lowerChestInventory = chestInventory;
        this.field_147000_g = 114 + chestInventory.func_70302_i_() / 9 * 18;
    }

    public IInventory getLowerChestInventory() {
        return lowerChestInventory;
    }

    @Override
    protected void func_146979_b(int mouseX, int mouseY) {
        field_146289_q.func_78276_b(lowerChestInventory.func_145825_b(), 8, 6, 0x404040);
        field_146289_q.func_78276_b(upperChestInventory.func_145825_b(), 8, field_147000_g - 94, 0x404040);
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
    }
}
