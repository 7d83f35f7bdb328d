/*
 * Reward claim states; each draws its day button's frame differently.
 */
package ru.quateria.cabinet.module.reward;

import ru.quateria.Utils.config.Configurable;

@Configurable
public enum RewardItemType {
    TOOK, BLOCK, TAKE
}
