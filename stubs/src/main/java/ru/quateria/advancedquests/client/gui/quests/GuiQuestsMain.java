// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.client.gui.quests.GuiQuestsMain. Only the members the cabinet mod calls.
package ru.quateria.advancedquests.client.gui.quests;

public class GuiQuestsMain {
}
