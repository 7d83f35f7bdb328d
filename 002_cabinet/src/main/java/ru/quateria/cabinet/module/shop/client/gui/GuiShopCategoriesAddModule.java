/*
 * Shows a modal panel where the user types a new shop category name and confirms it, and sends the
 * name to the server as a PacketCreateCategories. func_73866_w_ must run before drawing or
 * updating, because it creates the confirm button and the text field that the other methods use.
 * func_73876_c decides whether the confirm button is visible by checking the typed name against
 * the keys of ShopClient.shopList. Escape, the confirm button and the exit button all clear
 * objects and deactivate the module.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.module.shop.ShopCategories;
import ru.quateria.cabinet.module.shop.ShopCategoriesClient;
import ru.quateria.cabinet.module.shop.ShopClient;
import ru.quateria.cabinet.module.shop.packet.PacketCreateCategories;

public class GuiShopCategoriesAddModule extends GuiModule {
    GuiYesNoCallNew guiYesNoCallback;
    private String message;
    private ArrayList<Object> objects = new ArrayList<>();
    private GuiTextFieldPrefix textName;
    private GuiButtonAdvanced buttonYES;
    private int id;

    public GuiShopCategoriesAddModule(GuiScreen parent, int x, int y, int width, int height, String message) {
        super(parent, x, y, width, height);
        // The parent must be a GuiYesNoCallNew, or this cast throws ClassCastException when the
        // module is built.
        guiYesNoCallback = (GuiYesNoCallNew) parent;
        this.message = message;
    }

    public void func_73866_w_() {
        super.func_73866_w_();
        this.buttonYES = new GuiButtonAdvanced(0, ScaleGui.getCenterX(695.0F), ScaleGui.getCenterY(606.0F), ScaleGui.get(530), ScaleGui.get(75), "добавить");
        this.buttonYES.setColorBackground(0x4FAF3F);
        this.buttonYES.setColorText(0);
        this.buttonYES.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 32));
        this.buttonYES.setTextScale(ScaleGui.get(3.0F));
        // The button starts hidden, and func_73876_c sets its visibility again on each call.
        this.buttonYES.visible = false;
        GuiButtonAdvanced exitB = new GuiButtonAdvanced(1, ScaleGui.getCenterX(1233.0F), ScaleGui.getCenterY(342.0F), ScaleGui.get(31.88F), ScaleGui.get(31.88F), "");
        exitB.setTexture(ResourceVariables.exitbutton);
        this.field_146292_n.add(this.buttonYES);
        this.field_146292_n.add(exitB);
        this.textName = new GuiTextFieldPrefix(ScaleGui.getCenterX(695.0F), ScaleGui.getCenterY(430.0F), ScaleGui.get(530), ScaleGui.get(68));
        textName.setBackgroundText("Введите название категории");
        // Names are capped at 20 characters.
        textName.setMaxStringLength(20);
        textName.setColorTextActive(0xFFFFFF);
        textName.setXPosText(ScaleGui.get(20));
        textName.setColorBackground(0x1E3886);
        textName.setColorText(0xA8A8A8);
        textName.setRounded(0.0F);
        textName.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 18));
        textName.setScaleText(ScaleGui.get(1.8f));
        textName.setDrawLine(false);
    }

    public void keyTypedModify(char c, int key) {
        if (key == Keyboard.KEY_ESCAPE) {
            objects.clear();
            setActive(false);
        } else {
            // Every key except Escape goes to the text field, both as a one-character string and
            // as its key code.
            textName.writeText(String.valueOf(c), key);
        }
    }

    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        textName.mouseClicked(mouseX, mouseY, mouseButton);
    }

    protected void actionPerformedNew(GuiButtonNew guibutton) {
        super.actionPerformedNew(guibutton);
        // Only button id 0 (the confirm button) sends the packet, and it uses the text as it is at
        // the moment of the click. The exit button (id 1) only closes the panel.
        if (guibutton.id == 0){
            new PacketCreateCategories(new ShopCategories(textName.getText())).sendToServer();
        }
        // This runs for either button, so the panel closes after a send as well as after a cancel.
        objects.clear();
        setActive(false);
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // A full-screen black layer at 0.9 opacity dims the screen behind the panel, and the panel
        // is drawn over it.
        GuiUtils.drawRectS(0.0, 0.0, this.field_146297_k.field_71443_c, this.field_146297_k.field_71440_d, 0x000000, 0.9);
        GuiUtils.drawRectS(ScaleGui.getCenterX(628.0F), ScaleGui.getCenterY(315.0F), ScaleGui.get(664), ScaleGui.get(401), 0x101E48, 1.0);
        GuiDrawUtils.drawStringNoScaleGui(FontAPI.getFontContainer(ResourceVariables.sansRegular, 28), message, ScaleGui.getCenterX(695.0F), ScaleGui.getCenterY(350.0F), ScaleGui.get(2.4f), 0xFFFFFF);
        textName.render();
        super.drawButtons(mouseX, mouseY, partialTick);
    }

    public void func_73876_c() {
        // Visibility is reset on each call, so the button shows only while the name is non-empty
        // and unused. For example, if a category "Tools" exists, typing "Tools" hides the button.
        // Typing "tools" shows it, because equals is case-sensitive.
        buttonYES.visible = false;
        if (!textName.getText().isEmpty()) {
            buttonYES.visible = true;
            // A category with this name already exists
            for(ShopCategoriesClient shopCategoriesClient :  ShopClient.shopList.keySet()){
                if(shopCategoriesClient.getName().equals(textName.getText())){
                    buttonYES.visible = false;
                    break;
                }
            }
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the module's own list, so callers that change it change this module's state.
     */
    public ArrayList<Object> getObjects() {
        return objects;
    }


    public void setId(int id) {
        this.id = id;
    }
}
