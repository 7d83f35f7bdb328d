/*
 * One configurable reward entry that pairs an item stack with a reward type. The no-args
 * constructor leaves both fields null, and the one-argument constructor sets the type to BLOCK.
 */
package ru.quateria.cabinet.reward;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import net.minecraft.item.ItemStack;

import ru.quateria.Utils.config.Configurable;

@Configurable
@Getter
@Setter
@NoArgsConstructor
public class RewardItem {
    public ItemStack stack;
    public RewardItemType rewardItemType;

    public RewardItem(ItemStack stack) {
        this.stack = stack;
        this.rewardItemType = RewardItemType.BLOCK;
    }
}
