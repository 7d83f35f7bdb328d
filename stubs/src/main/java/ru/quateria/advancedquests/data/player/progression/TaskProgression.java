// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.data.player.progression.TaskProgression, the
// player's progress in one quest task. Only the members the cabinet mod calls.
package ru.quateria.advancedquests.data.player.progression;

public class TaskProgression {
    private boolean complete;

    public boolean isComplete() {
        return complete;
    }
}
