/*
 * Lazily created single instance holding the client's reward state: the current day and month, and
 * reward items keyed by day number, which the reward screen and its buttons read.
 */
package ru.quateria.cabinet.module.reward.client;

import java.util.HashMap;

import ru.quateria.cabinet.module.reward.RewardItem;

public class RewardClientHandler {

    private static RewardClientHandler clientHandle;

    public static RewardClientHandler getInstance() {
        if (clientHandle == null) {
            clientHandle = new RewardClientHandler();
        }
        return clientHandle;
    }

    public int currentDay = 1;
    public int currentMonth = 1;
    public HashMap<Integer, RewardItem> rewardItemHashMap = new HashMap<>();

}
