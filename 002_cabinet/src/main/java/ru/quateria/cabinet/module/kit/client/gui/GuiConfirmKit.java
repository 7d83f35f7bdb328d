/*
 * Modal confirmation panel for buying a kit. It dims the screen, shows the kit's name and current
 * discounted price, and offers Buy and Close buttons. GuiKitScreen passes a Kit through setKit
 * before activating it. Pressing Buy deactivates the panel and sends the kit id to the server in a
 * PacketKitBuyToServer. The kit must be set before the panel draws or Buy is pressed, since both
 * dereference it directly.
 */
package ru.quateria.cabinet.module.kit.client.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.gui.GuiButtonAnim;
import ru.quateria.cabinet.module.kit.Kit;
import ru.quateria.cabinet.module.kit.packet.PacketKitBuyToServer;

public class GuiConfirmKit extends GuiModule {

    /**
     * Read on every frame and again at purchase time, so replacing it while the panel is open
     * changes both what is shown and what is bought.
     */
    private Kit kit;

    public GuiConfirmKit(GuiScreen parent, float x, float y, float wt, float ht) {
        super(parent, x, y, wt, ht);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();

        GuiButtonAnim buttonBuy = new GuiButtonAnim(0, getX() + ScaleGui.get(59), getY() + ScaleGui.get(244), ScaleGui.get(265), ScaleGui.get(55), "Купить");
        buttonBuy.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular,30));
        buttonBuy.setColorBackground(0x192B62);
        buttonBuy.setAnimColor(0x26408E);
        buttonBuy.setColorText(0xFFFFFF);
        buttonBuy.setOnPress(guiButtonAdvanced -> {
            this.setActive(false);
            // The packet carries only the kit id, not the price shown on the panel.
            new PacketKitBuyToServer(kit.getId()).sendToServer();
        });
        field_146292_n.add(buttonBuy);

        GuiButtonAnim buttonExit = new GuiButtonAnim(0, getX() + ScaleGui.get(338), getY() + ScaleGui.get(244), ScaleGui.get(214), ScaleGui.get(55), "Закрыть");
        buttonExit.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular,30));
        buttonExit.setColorBackground(0x192B62);
        buttonExit.setAnimColor(0x26408E);
        buttonExit.setColorText(0xFFFFFF);
        buttonExit.setOnPress(guiButtonAdvanced -> {
            this.setActive(false);
        });
        field_146292_n.add(buttonExit);
    }

    @Override
    public void func_73869_a(char c, int id) {
        if(id == Keyboard.KEY_ESCAPE)
            setActive(false);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY,float partialTick) {
        // Translucent black over the whole screen dims whatever is behind the panel. The next two
        // rects form a one-pixel 0x192B62 border around a 0x101E48 fill.
        GuiUtils.drawRectS(0,0,field_146294_l,field_146295_m, 0x000000 ,0.7f);
        GuiUtils.drawRectS( getX(), getY(), getWidthTemp(), getHeightTemp(), 0x192B62,1);
        GuiUtils.drawRectS( getX() + 1, getY() + 1, getWidthTemp() - 2, getHeightTemp() - 2, 0x101E48,1);
        GuiDrawUtils.drawCenteredStringNoXYScale( FontAPI.getFontContainer(ResourceVariables.sansRegular,31) , "Подтверждение покупки",getX() + (float) getWidthTemp() / 2, getY() + ScaleGui.get(26), 1f, 0xFFFFFF);
        GuiUtils.drawImageNew(ResourceVariables.vector,getX() + ScaleGui.get(113), getY() + ScaleGui.get(70), ScaleGui.get(383),1,1);
        GuiUtils.drawImageNew(ResourceVariables.vector,getX() + ScaleGui.get(30), getY() + ScaleGui.get(117), ScaleGui.get(550),1,1);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular,23) , "Вы собираетесь купить:",getX() + ScaleGui.get(30),getY() + ScaleGui.get(127), 1f, 0xFFFFFF);
        GuiUtils.drawItemStackIntoGUINew(new ItemStack(Blocks.field_150486_ae),getX() + ScaleGui.get(30),getY() + ScaleGui.get(163), ScaleGui.get(3f));
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular,21) , kit.getName(),getX() + ScaleGui.get(90),getY()  + ScaleGui.get(176), 1f, 0xFFFFFF);


        // The price is recomputed each frame from the current group state. It is right-aligned to
        // end at the same x where the coin icon begins.
        GuiDrawUtils.drawRightStringNoXYScale( FontAPI.getFontContainer(ResourceVariables.sansRegular,21) , kit.getCurrentPriceClient() + "",getX() + (float) getWidthTemp() - ScaleGui.get(49), getY() + ScaleGui.get(176), 1f, 0xF0C000);
        GuiUtils.drawImageNew(ResourceVariables.iconAlaCoin, getX() + (float) getWidthTemp() - ScaleGui.get(49),getY() +   ScaleGui.get(172), ScaleGui.get(31), ScaleGui.get(30), 1);
        GuiUtils.drawImageNew(ResourceVariables.vector,getX() + ScaleGui.get(30), getY() + ScaleGui.get(219), ScaleGui.get(550),1,1);

        // Buttons are drawn last so they sit above the panel graphics.
        super.drawButtons(mouseX, mouseY,partialTick);
    }

    public Kit getKit() {
        return kit;
    }

    public void setKit(Kit kit) {
        this.kit = kit;
    }
}
