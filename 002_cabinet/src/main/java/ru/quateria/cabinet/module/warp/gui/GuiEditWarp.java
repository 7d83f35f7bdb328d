/*
 * Dialog for editing one warp's name and set of categories and sending the result to the server.
 * The host calls setWarp only after the screen's init has built the text field and buttons;
 * setWarp copies the warp's name into the field and switches on one category button per stored
 * type. Category clicks go through activateButton, which toggles the button and keeps the shared
 * warpType set in step with the buttons. deactivate re-syncs any button that was switched off as a
 * side effect. Save sends an update packet only when the name or the type set differs from the
 * warp, delete sends a delete packet, and both close the dialog.
 */
package ru.quateria.cabinet.module.warp.gui;

import java.util.ArrayList;
import java.util.HashSet;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.data.WarpType;
import ru.quateria.cabinet.module.warp.packet.SPacketDeleteWarp;
import ru.quateria.cabinet.module.warp.packet.SPacketUpdateWarp;

public class GuiEditWarp extends GuiModule
{
    /**
     * Name input. It is created in init, so it is null until the dialog has been initialised;
     * setWarp writes to it and therefore needs init to have run first.
     */
    TextField guiTextFieldV;
    /**
     * The five category toggles, with ids -5 to -1. They are rebuilt on every init, and
     * activateButton uses them to switch off categories that conflict with the one just chosen.
     */
    ArrayList<GuiButtonAdvanced> warpTypeButtons = new ArrayList<>();
    /**
     * Types currently chosen in the dialog. On save they are compared with the warp's own set to
     * decide whether an update is sent at all.
     */
    public HashSet<WarpType> warpType = new HashSet<>();
    /**
     * Warp being edited. Save and delete read its id and name, so it must be set before either
     * button is pressed.
     */
    public WarpClient warpClient;

    public GuiEditWarp(GuiScreen parent, int x, int y, int width, int height)
    {
        super(parent, x, y, width, height);
    }

    public void setWarp(WarpClient warpClient)
    {
        this.warpClient = warpClient;
        // The dialog's init has just filled the set from the warp edited before, so it is
        // cleared and filled again from this warp's types through the toggles below.
        warpType.clear();
        // Iterates a copy of the warp's types. Each type is turned on by simulating a click on its
        // button, and that click also adds the type to warpType.
        HashSet<WarpType> warpTypes = new HashSet<>(warpClient.getWarpType());
        for (WarpType type : warpTypes)
        {
            // Button id for each type: PVP -1, SHOP -2, EVENT -3, KA4 -4, PRIVATE -5.
            // initTypeButton and the switches in activateButton and deactivate use the same
            // numbers.
            switch (type)
            {
                case PRIVATE:
                    activateButton(-5);
                    break;
                case PVP:
                    activateButton(-1);
                    break;
                case SHOP:
                    activateButton(-2);
                    break;
                case EVENT:
                    activateButton(-3);
                    break;
                case KA4:
                    activateButton(-4);
                    break;
            }
        }
        guiTextFieldV.setText(warpClient.getName());
    }

    @Override
    public void func_73866_w_()
    {
        super.func_73866_w_();

        // Close button, id 0, at the panel's top right. Every offset is a design unit passed
        // through ScaleGui, so the layout scales together with the panel.
        GuiButtonAdvanced exit = new GuiButtonAdvanced(0, getX() + ScaleGui.get(975), getY() + ScaleGui.get(25), ScaleGui.get(30), ScaleGui.get(30), "");
        exit.setTexture(ResourceVariables.exitbutton);
        field_146292_n.add(exit);

        // If init runs again with a warp already set, the chosen types are reset to that warp's
        // stored types.
        if (warpClient != null)
        {
            warpType.clear();
            warpType.addAll(warpClient.getWarpType());
        }

        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 24);

        guiTextFieldV = new TextField(getX() + ScaleGui.get(25), getY() + ScaleGui.get(321), ScaleGui.get(980), ScaleGui.get(49));
        guiTextFieldV.setColorText(0x6c809e);
        guiTextFieldV.setColorTextActive(0xffffff);
        guiTextFieldV.setBackgroundText("введите имя");
        guiTextFieldV.setFont(fontContainer);
        guiTextFieldV.setScaleText(ScaleGui.get(2));
        // Names are capped at 20 characters.
        guiTextFieldV.setMaxStringLength(20);

        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 24);

        // Save is id 1 and delete is id 2; actionPerformedNew branches on these ids.
        GuiButtonAnim buttonCreate = new GuiButtonAnim(1, getX() + ScaleGui.get(221), getY() + ScaleGui.get(395), ScaleGui.get(287), ScaleGui.get(56), "Сохранить");
        buttonCreate.setFont(fontContainer);
        buttonCreate.setColorBackground(0x192b62);
        buttonCreate.setAnimColor(0x26408e);
        buttonCreate.setColorText(0xffffff);
        field_146292_n.add(buttonCreate);

        GuiButtonAnim buttonRemove = new GuiButtonAnim(2, getX() + ScaleGui.get(523), getY() + ScaleGui.get(395), ScaleGui.get(287), ScaleGui.get(56), "Удалить варп");
        buttonRemove.setFont(fontContainer);
        buttonRemove.setColorBackground(0x192b62);
        buttonRemove.setAnimColor(0x26408e);
        buttonRemove.setColorText(0xffffff);
        field_146292_n.add(buttonRemove);

        // Category buttons are added to the shared button list after close, save and delete.
        initTypeButton();
    }

    public void initTypeButton()
    {
        warpTypeButtons.clear();
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 28);

        // The buttons sit in one row at y 111 with a 199-unit step (184 wide plus a 15 gap): PVP
        // at 25, shop at 224, event at 423, KA4 at 622 and private at 821. They are created in a
        // different order from the row's order.
        GuiButtonCategoriesWarp buttonPriv = new GuiButtonCategoriesWarp(-5, getX() + ScaleGui.get(821), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "Личные");
        buttonPriv.setTexture(WarpResources.private_normal);
        buttonPriv.setFont(fontContainer);
        buttonPriv.setXTexturePos(ScaleGui.get(38));
        buttonPriv.setWTexture(ScaleGui.get(111));
        buttonPriv.setHTexture(ScaleGui.get(109));
        buttonPriv.setColorActiveBackground(0x192b62);
        buttonPriv.setAnimColor(0x192b62);
        buttonPriv.setColorBackground(0x101e48);
        buttonPriv.setColorText(0xffffff);
        field_146292_n.add(buttonPriv);
        warpTypeButtons.add(buttonPriv);

        GuiButtonCategoriesWarp buttonShop = new GuiButtonCategoriesWarp(-2, getX() + ScaleGui.get(224), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "Магазин");
        buttonShop.setTexture(WarpResources.shop_normal);
        buttonShop.setFont(fontContainer);
        buttonShop.setXTexturePos(ScaleGui.get(38));
        buttonShop.setWTexture(ScaleGui.get(111));
        buttonShop.setHTexture(ScaleGui.get(109));
        buttonShop.setColorActiveBackground(0x192b62);
        buttonShop.setAnimColor(0x192b62);
        buttonShop.setColorBackground(0x101e48);
        buttonShop.setColorText(0xffffff);
        field_146292_n.add(buttonShop);
        warpTypeButtons.add(buttonShop);

        GuiButtonCategoriesWarp buttonPvp = new GuiButtonCategoriesWarp(-1, getX() + ScaleGui.get(25), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "PVP");
        buttonPvp.setTexture(WarpResources.pvp_normal);
        buttonPvp.setFont(fontContainer);
        buttonPvp.setXTexturePos(ScaleGui.get(38));
        buttonPvp.setWTexture(ScaleGui.get(111));
        buttonPvp.setColorActiveBackground(0x192b62);
        buttonPvp.setHTexture(ScaleGui.get(109));
        buttonPvp.setAnimColor(0x192b62);
        buttonPvp.setColorBackground(0x101e48);
        buttonPvp.setColorText(0xffffff);
        field_146292_n.add(buttonPvp);
        warpTypeButtons.add(buttonPvp);

        GuiButtonCategoriesWarp buttonKa4 = new GuiButtonCategoriesWarp(-4, getX() + ScaleGui.get(622), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "Фармилка");
        buttonKa4.setTexture(WarpResources.farm_normal);
        buttonKa4.setFont(fontContainer);
        buttonKa4.setXTexturePos(ScaleGui.get(38));
        buttonKa4.setWTexture(ScaleGui.get(111));
        buttonKa4.setHTexture(ScaleGui.get(109));
        buttonKa4.setColorActiveBackground(0x192b62);
        buttonKa4.setAnimColor(0x192b62);
        buttonKa4.setColorBackground(0x101e48);
        buttonKa4.setColorText(0xffffff);
        field_146292_n.add(buttonKa4);
        warpTypeButtons.add(buttonKa4);

        GuiButtonCategoriesWarp buttonEvent = new GuiButtonCategoriesWarp(-3, getX() + ScaleGui.get(423), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "Ивент");
        buttonEvent.setTexture(WarpResources.ivent_normal);
        buttonEvent.setFont(fontContainer);
        buttonEvent.setXTexturePos(ScaleGui.get(38));
        buttonEvent.setWTexture(ScaleGui.get(111));
        buttonEvent.setColorActiveBackground(0x192b62);
        buttonEvent.setHTexture(ScaleGui.get(109));
        buttonEvent.setAnimColor(0x192b62);
        buttonEvent.setColorBackground(0x101e48);
        buttonEvent.setColorText(0xffffff);
        field_146292_n.add(buttonEvent);
        warpTypeButtons.add(buttonEvent);
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton)
    {
        // Closes without sending anything, so unsaved changes are dropped.
        if (guibutton.id == 0)
        {
            setActive(false);
            return;
        }
        if (guibutton.id == 1)
        {
            // An empty name keeps the dialog open and reports the error through the parent, which
            // must be a GuiWarp for the cast to succeed.
            if (guiTextFieldV.text.isEmpty())
            {
                GuiWarp guiWarp = (GuiWarp) getParentScreen();
                guiWarp.setMessage("изменения", "Имя не может быть пустым");
                return;
            }

            // Sends no packet when neither the type set nor the name changed. For example, a warp
            // {PVP} named "a" saved with the same choices just closes the dialog.
            if (!warpType.equals(warpClient.getWarpType()) || !warpClient.getName().equals(guiTextFieldV.text))
            {
                new SPacketUpdateWarp(warpClient.getId(), guiTextFieldV.text, warpType).sendToServer();
            }
            setActive(false);
            return;
        }
        if (guibutton.id == 2)
        {
            // Deletes at once; this dialog has no confirmation step.
            new SPacketDeleteWarp(warpClient.getId()).sendToServer();
            setActive(false);
            return;
        }


        // Any of the five category ids toggles that category.
        if (guibutton.id >= -5 && guibutton.id <= -1)
        {
            activateButton(guibutton.id);
            return;
        }
    }

    /**
     * Despite its name, brings warpType in line with the button's current active flag: it adds the
     * type if the button is active and removes it otherwise. activateButton calls it right after
     * switching a button off, so in those calls it always removes. The lookup casts every entry of
     * the button list to GuiButtonAdvanced and expects a button with this id to exist; otherwise
     * the switch dereferences null.
     */
    public void deactivate(int id)
    {
        GuiButtonAdvanced buttonAdvanced = (GuiButtonAdvanced) field_146292_n.stream().filter(o ->
        {
            GuiButtonAdvanced button = (GuiButtonAdvanced) o;
            return button.id == id;
        }).findFirst().orElse(null);

        switch (id)
        {
            case -5:
                if (buttonAdvanced.isActive())
                {
                    warpType.add(WarpType.PRIVATE);
                } else
                {
                    warpType.remove(WarpType.PRIVATE);
                }
                break;
            case -4:
                if (buttonAdvanced.isActive())
                {
                    warpType.add(WarpType.KA4);
                } else
                {
                    warpType.remove(WarpType.KA4);
                }
                break;
            case -3:
                if (buttonAdvanced.isActive())
                {
                    warpType.add(WarpType.EVENT);
                } else
                {
                    warpType.remove(WarpType.EVENT);
                }
                break;
            case -2:
                if (buttonAdvanced.isActive())
                {
                    warpType.add(WarpType.SHOP);
                } else
                {
                    warpType.remove(WarpType.SHOP);
                }
                break;
            case -1:
                if (buttonAdvanced.isActive())
                {
                    warpType.add(WarpType.PVP);
                } else
                {
                    warpType.remove(WarpType.PVP);
                }
                break;
        }
    }

    /**
     * Handles a click on a category button: it flips the button's active flag, then adds or
     * removes the matching type. PRIVATE excludes the others. Turning it on switches off all four
     * other buttons and drops their types, and turning any other category on switches off PRIVATE.
     * Example: with {PVP, SHOP} chosen, clicking private gives {PRIVATE}; clicking PVP next gives
     * {PVP}.
     */
    public void activateButton(int id)
    {
        GuiButtonAdvanced module = (GuiButtonAdvanced) field_146292_n.stream().filter(o ->
        {
            GuiButtonAdvanced button = (GuiButtonAdvanced) o;
            return button.id == id;
        }).findFirst().orElse(null);
        // This toggles rather than sets, so a second call with the same id turns the button back
        // off.
        module.setActive(!module.isActive());

        switch (id)
        {
            case -5:
                if (module.isActive())
                {
                    warpType.add(WarpType.PRIVATE);
                    // Every button except private is switched off, and deactivate then removes its
                    // type from the set.
                    warpTypeButtons.stream().filter(button -> button.id != -5).forEach(button ->
                    {
                        button.setActive(false);
                        deactivate(button.id);
                    });
                } else
                {
                    warpType.remove(WarpType.PRIVATE);
                }
                break;
            case -4:
                if (module.isActive())
                {
                    warpType.add(WarpType.KA4);
                    // Only the private button is switched off here; other categories may stay on
                    // together.
                    warpTypeButtons.stream().filter(button -> button.id == -5).forEach(button ->
                    {
                        button.setActive(false);
                        deactivate(-5);
                    });
                } else
                {
                    warpType.remove(WarpType.KA4);
                }
                break;
            case -3:
                if (module.isActive())
                {
                    warpType.add(WarpType.EVENT);
                    warpTypeButtons.stream().filter(button -> button.id == -5).forEach(button ->
                    {
                        button.setActive(false);
                        deactivate(-5);
                    });
                } else
                {
                    warpType.remove(WarpType.EVENT);
                }
                break;
            case -2:
                if (module.isActive())
                {
                    warpType.add(WarpType.SHOP);
                    warpTypeButtons.stream().filter(button -> button.id == -5).forEach(button ->
                    {
                        button.setActive(false);
                        deactivate(-5);
                    });
                } else
                {
                    warpType.remove(WarpType.SHOP);
                }
                break;
            case -1:
                if (module.isActive())
                {
                    warpType.add(WarpType.PVP);
                    warpTypeButtons.stream().filter(button -> button.id == -5).forEach(button ->
                    {
                        button.setActive(false);
                        deactivate(-5);
                    });
                } else
                {
                    warpType.remove(WarpType.PVP);
                }
                break;
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton)
    {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        // The field is passed every click as well, after the buttons have had it.
        guiTextFieldV.mouseClicked(mouseX, mouseY, mouseButton);
    }


    @Override
    public void func_73869_a(char c, int id)
    {
        // While the name field has focus, Escape only unfocuses it, so the first Escape leaves the
        // dialog open; other keys go to the field. Without focus, Escape closes the dialog and all
        // other keys are ignored.
        if (guiTextFieldV.isFocused())
        {
            if (id == Keyboard.KEY_ESCAPE)
            {
                guiTextFieldV.setFocused(false);
                return;
            }

            guiTextFieldV.writeText(String.valueOf(c), id);
        } else
        {
            if (id == Keyboard.KEY_ESCAPE)
            {
                setActive(false);
            }
        }
    }


    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick)
    {
        // Dims the whole screen with 70% black, then draws a 1-pixel border by filling the panel
        // in the lighter colour and an inset rectangle in the darker one.
        GuiUtils.drawRectS(0, 0, field_146294_l, field_146295_m, 0x000000, 0.7f);
        GuiUtils.drawRectS(getX(), getY(), getWidthTemp(), getHeightTemp(), 0x192b62, 1);
        GuiUtils.drawRectS(getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, 0x101e48, 1);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 46);

        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, "Настройки варпа", getX() + getWidthTemp() / 2f, getY() + ScaleGui.get(25), ScaleGui.get(2), 0xffffff);

        GuiUtils.drawImageNew(ResourceVariables.vector, getX() + ScaleGui.get(262), getY() + ScaleGui.get(98), ScaleGui.get(507), 1, 1);

        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 28);

        GuiDrawUtils.drawStringNoScaleGui(fontContainer, "Название варпа", getX() + ScaleGui.get(25), getY() + ScaleGui.get(287), ScaleGui.get(2), 0xffffff);

        guiTextFieldV.render(mouseX, mouseY);
        // Buttons are drawn last so they sit above the panel and the text field.
        super.drawButtons(mouseX, mouseY, partialTick);
    }
}
