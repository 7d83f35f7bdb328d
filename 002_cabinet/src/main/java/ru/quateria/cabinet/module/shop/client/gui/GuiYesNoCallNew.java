/*
 * Callback through which the confirmation dialog reports a choice, along with its attached objects
 * and id.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

@SideOnly(Side.CLIENT)
public interface GuiYesNoCallNew {
    void confirmClicked(boolean status, ArrayList<Object> objects, int id);
}
