/*
 * Mutable reward entry pairing an item stack with its claim state; the no-argument constructor
 * leaves both fields null, while the stack constructor sets the state.
 */
package ru.quateria.cabinet.module.reward;

import net.minecraft.item.ItemStack;

import ru.quateria.Utils.config.Configurable;

@Configurable
public class RewardItem {

    public ItemStack stack;
    public RewardItemType rewardItemType;

    /**
     * New entries start as BLOCK.
     */
    public RewardItem(ItemStack stack) {
        this.stack = stack;
        this.rewardItemType = RewardItemType.BLOCK;
    }

    public ItemStack getStack() {
        return stack;
    }

    public RewardItemType getRewardItemType() {
        return rewardItemType;
    }

    public void setStack(ItemStack stack) {
        this.stack = stack;
    }

    public void setRewardItemType(RewardItemType rewardItemType) {
        this.rewardItemType = rewardItemType;
    }

    public RewardItem() {}
}
