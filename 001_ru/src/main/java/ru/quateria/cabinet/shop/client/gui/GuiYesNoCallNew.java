/*
 * Callback that a client-side screen implements so that GuiShopCategoriesAddModule can be
 * constructed with it.
 */
package ru.quateria.cabinet.shop.client.gui;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import java.util.ArrayList;

@SideOnly(Side.CLIENT)
public interface GuiYesNoCallNew
{
    void confirmClicked(boolean result, ArrayList<Object> objects, int id);
}
