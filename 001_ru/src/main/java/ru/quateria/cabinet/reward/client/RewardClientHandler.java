/*
 * Holds client-side reward state in one lazily created shared instance: a map of reward items
 * keyed by integer, plus the current day and month, both starting at 1.
 */
package ru.quateria.cabinet.reward.client;

import java.util.HashMap;

import ru.quateria.cabinet.reward.RewardItem;

public class RewardClientHandler {
    private static RewardClientHandler clientHandle;
    public HashMap<Integer, RewardItem> rewardItemHashMap;
    public int currentDay = 0 + 1;
    public int currentMonth = 0 + 1;

    public static RewardClientHandler getInstance() {
        if (clientHandle == null)
            clientHandle = new RewardClientHandler();
        return clientHandle;
    }

    public RewardClientHandler() {
        rewardItemHashMap = new HashMap<>();
    }


}
