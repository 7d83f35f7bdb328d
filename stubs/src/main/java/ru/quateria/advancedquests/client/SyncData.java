// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.client.SyncData, the player's quest progress that
// the server synchronises to the client. There is none until the server sends it (setData, which the host's
// "quests JSON" input calls, stands for that sync). Only the members the cabinet mod calls.
package ru.quateria.advancedquests.client;

import java.util.ArrayList;
import java.util.Collection;

import ru.quateria.advancedquests.data.player.progression.TaskProgression;

public class SyncData {
    private static SyncData data;
    private final Collection<TaskProgression> taskProgressions = new ArrayList<>();

    public static SyncData getData() {
        return data;
    }

    public static void setData(SyncData synced) {
        data = synced;
    }

    public Collection<TaskProgression> getTaskProgressions() {
        return taskProgressions;
    }
}
