// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.data.player.progression.TaskProgression. Only the members the cabinet mod calls.
package ru.quateria.advancedquests.data.player.progression;

public class TaskProgression {
}
