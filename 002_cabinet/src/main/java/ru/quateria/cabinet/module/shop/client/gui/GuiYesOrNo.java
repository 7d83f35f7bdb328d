/*
 * Modal yes/no confirmation panel shown over a parent screen, which must implement GuiYesNoCallNew
 * to receive the answer. On init it creates a yes button and a no button. Each frame it dims its
 * area, draws a panel with the message and a fixed grey notice, then draws the buttons. Pressing
 * yes passes the attached objects and id to the parent and then clears the objects, and pressing
 * either button deactivates the module. Callers fill getObjects and call setId before the user
 * answers.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import java.util.ArrayList;

import net.minecraft.client.gui.GuiScreen;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.CustomFont.FontContainer;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;

public class GuiYesOrNo extends GuiModule {
        GuiYesNoCallNew guiYesNoCallback;
        private String message = "";
        private ArrayList<Object> objects = new ArrayList<>();
        private int id;

        public GuiYesOrNo(GuiScreen parent, int x, int y, int width, int height, String message) {
            super(parent, x, y, width, height);
            // This cast throws ClassCastException if the parent does not implement
            // GuiYesNoCallNew.
            this.guiYesNoCallback = (GuiYesNoCallNew) parent;
            this.message = message;
        }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Both buttons share id 0, so actionPerformedNew tells them apart by their label, not by
        // id.
        GuiButtonAdvanced buttonYES = new GuiButtonAdvanced(0,ScaleGui.getCenterX(592.0F),ScaleGui.getCenterY(603.0F),
                ScaleGui.get(325),ScaleGui.get(75),"Да");
        buttonYES.setColorBackground(0x7AFF);
        buttonYES.setColorHoverBackground(0x7AFF);
        buttonYES.setColorText(0xffffff);
        buttonYES.setColorTextHover(0xffffff);
            buttonYES.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 32));
            buttonYES.setTextScale(ScaleGui.get(3.0F));
        GuiButtonAdvanced buttonNo = new GuiButtonAdvanced(0,ScaleGui.getCenterX(927.0F),ScaleGui.getCenterY(603.0F)
                ,ScaleGui.get(325),ScaleGui.get(75),"Нет");
        buttonNo.setColorBackground(0x22A55);
        buttonNo.setColorHoverBackground(0x7AFF);
        buttonNo.setColorText(0xffffff);
        buttonNo.setColorTextHover(0xffffff);
            buttonNo.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 32));
            buttonNo.setTextScale(ScaleGui.get(3.0F));

        field_146292_n.add(buttonYES);
        field_146292_n.add(buttonNo);
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton) {
        super.actionPerformedNew(guibutton);
        // The case-insensitive label match picks out the "Да" button. The other button skips the
        // callback and only closes the dialog.
        if (guibutton.displayString.equalsIgnoreCase("да")){
            guiYesNoCallback.confirmClicked(true,this.objects,id);
            // The callback receives this live list, which is cleared as soon as it returns, so the
            // callback must copy anything it needs to keep.
            this.objects.clear();
        }
        // Runs for every button press, so the dialog closes after either answer.
        this.setActive(false);
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        super.func_73863_a(mouseX, mouseY, partialTick);
        // Drawn first so that the panel, text and buttons painted afterwards sit on top of this
        // 0.9-alpha dimming layer.
        GuiUtils.drawRectS(this.getX(), this.getY(), this.field_146294_l, this.field_146295_m, 0x1E1E1E, 0.9F);
            GuiUtils.drawRectS(ScaleGui.getCenterX(381.0F),ScaleGui.getCenterY(338.0F),ScaleGui.get(1157),ScaleGui.get(404),0x05162E,1.0);
            FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 52);
        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer,message,this.field_146294_l / 2,ScaleGui.getCenterY(438.0F),2F,0xffffff);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 24);
        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer, "отменить действие будет невозможно",this.field_146294_l / 2, ScaleGui.getCenterY(505.0F),1F,0xA8A8A8);
        // The buttons are drawn last so the panel does not cover them.
        super.drawButtons(mouseX, mouseY, partialTick);
    }


    public String getMessage() {
            return this.message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Returns the live list, so callers add objects to it directly before the dialog is
         * answered.
         */
        public ArrayList<Object> getObjects() {
            return this.objects;
        }

        public void setId(int id) {
            this.id = id;
        }
}
