// A stand-in for the ReportSystem mod: ru.quateria.reportsystem.gui.GuiReportMenu, the report screen, which the cabinet
// mod loads by reflection (GuiScreenReport). An empty screen here with the public no-argument constructor it needs.
package ru.quateria.reportsystem.gui;

import net.minecraft.client.gui.GuiScreen;

public class GuiReportMenu extends GuiScreen {
    public GuiReportMenu() {
    }
}
