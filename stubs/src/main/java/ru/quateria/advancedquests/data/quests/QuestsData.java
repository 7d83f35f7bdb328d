// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.data.quests.QuestsData. Only the members the cabinet mod calls.
package ru.quateria.advancedquests.data.quests;

public class QuestsData {
}
