// A stand-in for the AdvancedQuests mod: ru.quateria.advancedquests.client.gui.quests.GuiQuestsMain, the quest book
// screen. An empty screen here. Only the members the cabinet mod calls.
package ru.quateria.advancedquests.client.gui.quests;

import net.minecraft.client.gui.GuiScreen;

public class GuiQuestsMain extends GuiScreen {
}
