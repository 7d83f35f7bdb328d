/*
 * Modal dialog for creating a warp: a name field, five category toggle buttons and a create button
 * that sends an SPacketCreateWarp with the typed name and the chosen categories. Button ids drive
 * all actions: 0 closes, 1 submits, and -1 to -5 toggle categories. The warpType set mirrors which
 * category buttons are active; activateButton flips a button and updates the set, while deactivate
 * syncs one type to its button's current state. Key presses go to the name field while it is
 * focused; Escape first unfocuses the field and, pressed again, closes the dialog.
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
import ru.quateria.cabinet.module.warp.data.WarpType;
import ru.quateria.cabinet.module.warp.packet.SPacketCreateWarp;

public class GuiCreateWarp extends GuiModule {
    /**
     * Created in func_73866_w_, so the click, key and draw handlers depend on that method having
     * run first.
     */
    TextField guiTextFieldV;
    /**
     * Holds only the five category buttons, a subset of field_146292_n, so the exclusion logic can
     * address them without touching exit or create.
     */
    ArrayList<GuiButtonAdvanced> warpTypeButtons = new ArrayList<>();
    /**
     * The categories that will be sent on submit; kept in step with the active state of the
     * category buttons.
     */
    public HashSet<WarpType> warpType = new HashSet<>();

    public GuiCreateWarp(GuiScreen parent, int x, int y, int width, int height) {
        super(parent, x, y, width, height);
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // Id 0 is the close button handled in actionPerformedNew; all positions are
        // ScaleGui-scaled offsets from the dialog's origin.
        GuiButtonAdvanced exit = new GuiButtonAdvanced(0, getX() + ScaleGui.get(975), getY() + ScaleGui.get(25), ScaleGui.get(30), ScaleGui.get(30), "");
        exit.setTexture(ResourceVariables.exitbutton);
        field_146292_n.add(exit);
        // The dialog is reused while the warps tab stays open: the types chosen before are cleared, and PRIVATE is
        // selected by default.
        warpType.clear();
        warpType.add(WarpType.PRIVATE);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansRegular, 24);
        guiTextFieldV = new TextField(getX() + ScaleGui.get(25), getY() + ScaleGui.get(321), ScaleGui.get(980), ScaleGui.get(49));
        guiTextFieldV.setColorText(0x6C809E);
        guiTextFieldV.setColorTextActive(0xFFFFFF);
        guiTextFieldV.setBackgroundText("введите имя");
        guiTextFieldV.setFont(fontContainer);
        guiTextFieldV.setScaleText(ScaleGui.get(2));
        // Caps the warp name at 20 characters.
        guiTextFieldV.setMaxStringLength(20);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 24);
        // Id 1 is the submit button.
        GuiButtonAnim button = new GuiButtonAnim(1,getX() + ScaleGui.get(372),getY() + ScaleGui.get(395),ScaleGui.get(287),ScaleGui.get(56),"Создать варп");
        button.setFont(fontContainer);
        button.setColorBackground(0x192B62);
        button.setAnimColor(0x26408E);
        button.setColorText(0xFFFFFF);
        field_146292_n.add(button);
        initTypeButton();
    }
    /**
     * Builds the five category buttons, ids -1 PVP, -2 shop, -3 event, -4 farm (KA4) and -5
     * private, which deactivate and activateButton map to WarpType. Clearing warpTypeButtons first
     * keeps repeated initialisation from piling up duplicates in that list.
     */
    public void initTypeButton(){
        warpTypeButtons.clear();
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 28);
        // Buttons are 184 wide and spaced 199 apart (15-unit gap), so x offsets 25, 224, 423, 622
        // and 821 put event, shop, private, farm and PVP left to right.
        GuiButtonCategoriesWarp button = new GuiButtonCategoriesWarp(-1, getX() + ScaleGui.get(821), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "PVP");
        button.setTexture(WarpResources.pvp_normal);
        button.setXTexturePos(ScaleGui.get(38));
        button.setWTexture(ScaleGui.get(111));
        button.setHTexture(ScaleGui.get(109));
        button.setFont(fontContainer);
        button.setAnimColor(0x192B62);
        button.setColorActiveBackground(0x192B62);
        button.setColorBackground(0x101E48);
        button.setColorText(0xFFFFFF);
        field_146292_n.add(button);
        warpTypeButtons.add(button);

        button = new GuiButtonCategoriesWarp(-2, getX() + ScaleGui.get(224), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "Магазин");
        button.setTexture(WarpResources.shop_normal);
        button.setFont(fontContainer);
        button.setXTexturePos(ScaleGui.get(38));
        button.setWTexture(ScaleGui.get(111));
        button.setHTexture(ScaleGui.get(109));
        button.setAnimColor(0x192B62);
        button.setColorActiveBackground(0x192B62);
        button.setColorBackground(0x101E48);
        button.setColorText(0xFFFFFF);
        field_146292_n.add(button);
        warpTypeButtons.add(button);

        button = new GuiButtonCategoriesWarp(-3, getX() + ScaleGui.get(25), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "Ивент");
        button.setTexture(WarpResources.ivent_normal);
        button.setFont(fontContainer);
        button.setXTexturePos(ScaleGui.get(38));
        button.setWTexture(ScaleGui.get(111));
        button.setHTexture(ScaleGui.get(109));
        button.setColorActiveBackground(0x192B62);
        button.setAnimColor(0x192B62);
        button.setColorBackground(0x101E48);
        button.setColorText(0xFFFFFF);
        field_146292_n.add(button);
        warpTypeButtons.add(button);

        button = new GuiButtonCategoriesWarp(-4, getX() + ScaleGui.get(622), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "Фармилка");
        button.setTexture(WarpResources.farm_normal);
        button.setFont(fontContainer);
        button.setXTexturePos(ScaleGui.get(38));
        button.setWTexture(ScaleGui.get(111));
        button.setColorActiveBackground(0x192B62);
        button.setHTexture(ScaleGui.get(109));
        button.setAnimColor(0x192B62);
        button.setColorBackground(0x101E48);
        button.setColorText(0xFFFFFF);
        field_146292_n.add(button);
        warpTypeButtons.add(button);

        button = new GuiButtonCategoriesWarp(-5, getX() + ScaleGui.get(423), getY() + ScaleGui.get(111), ScaleGui.get(184), ScaleGui.get(143), "Личные");
        button.setTexture(WarpResources.private_normal);
        button.setFont(fontContainer);
        button.setXTexturePos(ScaleGui.get(38));
        button.setWTexture(ScaleGui.get(111));
        button.setColorActiveBackground(0x192B62);
        button.setHTexture(ScaleGui.get(109));
        button.setAnimColor(0x192B62);
        button.setColorBackground(0x101E48);
        button.setColorText(0xFFFFFF);
        field_146292_n.add(button);
        warpTypeButtons.add(button);
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton) {
        // Closing sends nothing; the current selection is discarded.
        if (guibutton.id == 0) {
            this.setActive(false);
            return;
        } else if(guibutton.id == 1){
            // An empty name shows an error on the parent, which must be a GuiWarp for this cast,
            // and the dialog stays open.
            if(guiTextFieldV.text.isEmpty()){
                GuiWarp guiWarp = (GuiWarp) this.getParentScreen();
                guiWarp.setMessage("создания","Имя не может быть пустым");
                return;
            }
            // The live warpType set is sent; if every category was toggled off it is empty.
            new SPacketCreateWarp(guiTextFieldV.text,warpType).sendToServer();
            this.setActive(false);
            return;
        } else if(guibutton.id >= -5 && guibutton.id <= -1){
            activateButton(guibutton.id);
            return;
        }

    }
    /**
     * Changes no button: it reads the button's current active flag and adds or removes the
     * matching type so the set agrees with it.
     */
    public void deactivate(int id){
        // Every element of field_146292_n is cast to GuiButtonAdvanced, and the id must belong to
        // one of them, since a missing id yields null and the isActive call below would throw.
        GuiButtonAdvanced module = (GuiButtonAdvanced) this.field_146292_n.stream().filter((o)->{
            GuiButtonAdvanced guiModule = (GuiButtonAdvanced) o;
            return guiModule.id == id;
        }).findFirst().orElse(null);
        switch (id){
            case -5:{
                if(module.isActive()){
                    warpType.add(WarpType.PRIVATE);
                }else{
                    warpType.remove(WarpType.PRIVATE);
                }
                break;
            }
            case -4:{
                if(module.isActive()){
                    warpType.add(WarpType.KA4);
                }else{
                    warpType.remove(WarpType.KA4);
                }
                break;
            }
            case -3:{
                if(module.isActive()){
                    warpType.add(WarpType.EVENT);
                }else{
                    warpType.remove(WarpType.EVENT);
                }
                break;
            }
            case -2:{
                if(module.isActive()){
                    warpType.add(WarpType.SHOP);
                }else{
                    warpType.remove(WarpType.SHOP);
                }
                break;
            }
            case -1:{
                if(module.isActive()){
                    warpType.add(WarpType.PVP);
                }else{
                    warpType.remove(WarpType.PVP);
                }
                break;
            }
        }
    }
    // The private category (-5) excludes every other category
    public void activateButton(int id){
        // Same lookup as in deactivate, with the same requirement that the id exists.
        GuiButtonAdvanced module = (GuiButtonAdvanced) this.field_146292_n.stream().filter((o)->{
            GuiButtonAdvanced guiModule = (GuiButtonAdvanced) o;
            return guiModule.id == id;
        }).findFirst().orElse(null);
        // The flip happens before the switch so each case sees the new state: active means the
        // type was just chosen.
        module.setActive(!module.isActive());
        switch (id){
            case -5:{
                if(module.isActive()){
                    warpType.add(WarpType.PRIVATE);
                    // Buttons are switched off before deactivate runs, because deactivate reads
                    // their active flag; in the other order it would add their types back.
                    warpTypeButtons.stream().filter((button)->button.id != -5).forEach((button)->button.setActive(false));
                    warpTypeButtons.stream().filter((button)->button.id != -5).forEach((button)->deactivate(button.id));
                }else{
                    // Turning private off only removes it; no other category is re-enabled.
                    warpType.remove(WarpType.PRIVATE);
                }
                break;
            }
            case -4:{
                if(module.isActive()){
                    warpType.add(WarpType.KA4);
                    // Any non-private choice clears private. Example: set {PRIVATE}, click shop
                    // (-2): shop turns active, SHOP is added, button -5 is set inactive,
                    // deactivate(-5) removes PRIVATE, leaving {SHOP}.
                    warpTypeButtons.stream().filter((button)->button.id == -5).forEach((button)->button.setActive(false));
                    warpTypeButtons.stream().filter((button)->button.id == -5).forEach((button)->deactivate(-5));
                }else{
                    // Untoggling a category just removes its type, so several categories may be
                    // active together as long as private is not.
                    warpType.remove(WarpType.KA4);
                }
                break;
            }
            case -3:{
                if(module.isActive()){
                    warpType.add(WarpType.EVENT);
                    warpTypeButtons.stream().filter((button)->button.id == -5).forEach((button)->button.setActive(false));
                    warpTypeButtons.stream().filter((button)->button.id == -5).forEach((button)->deactivate(-5));
                }else{
                    warpType.remove(WarpType.EVENT);
                }
                break;
            }
            case -2:{
                if(module.isActive()){
                    warpType.add(WarpType.SHOP);
                    warpTypeButtons.stream().filter((button)->button.id == -5).forEach((button)->button.setActive(false));
                    warpTypeButtons.stream().filter((button)->button.id == -5).forEach((button)->deactivate(-5));
                }else{
                    warpType.remove(WarpType.SHOP);
                }
                break;
            }
            case -1:{
                if(module.isActive()){
                    warpType.add(WarpType.PVP);
                    warpTypeButtons.stream().filter((button)->button.id == -5).forEach((button)->button.setActive(false));
                    warpTypeButtons.stream().filter((button)->button.id == -5).forEach((button)->deactivate(-5));
                }else{
                    warpType.remove(WarpType.PVP);
                }
                break;
            }
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.guiTextFieldV.mouseClicked(mouseX, mouseY, mouseButton);
    }

    @Override
    public void func_73869_a(char c, int id) {
        // While the field is focused Escape only unfocuses it, and every other key goes to
        // writeText with both the character and its key code.
        if (guiTextFieldV.isFocused()) {
            if (id == Keyboard.KEY_ESCAPE) {
                this.guiTextFieldV.setFocused(false);
                return;
            }

            this.guiTextFieldV.writeText(String.valueOf(c),id);
            return;
        } else {
            // With the field unfocused only Escape does anything, closing the dialog; other keys
            // are ignored.
            if (id == Keyboard.KEY_ESCAPE) {
                this.setActive(false);
                return;
            }
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        // Full-screen layer first, then the dialog box: a fill in 0x192B62 with a second fill
        // inset by 1 on every side in 0x101E48 leaves a one-pixel frame.
        GuiUtils.drawRectS(0,0,this.field_146294_l,this.field_146295_m,0,0.7f);
        GuiUtils.drawRectS(getX(),getY(),getWidthTemp(),getHeightTemp(),0x192B62,1);
        GuiUtils.drawRectS(getX() + 1,getY() + 1,getWidthTemp() - 2,getHeightTemp() - 2,0x101E48,1);
        FontContainer fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 46);
        GuiDrawUtils.drawCenteredStringNoXYScale(fontContainer,"Создание варпа",getX() + getWidthTemp() / 2f,getY() + ScaleGui.get(25),ScaleGui.get(2),0xFFFFFF);
        GuiUtils.drawImageNew(ResourceVariables.vector,getX() + ScaleGui.get(262),getY() + ScaleGui.get(98),ScaleGui.get(507),1f,1f);
        fontContainer = FontAPI.getFontContainer(ResourceVariables.sansBold, 28);
        GuiDrawUtils.drawStringNoScaleGui(fontContainer,"Название варпа",getX() + ScaleGui.get(25),getY() + ScaleGui.get(287),ScaleGui.get(2),0xFFFFFF);
        this.guiTextFieldV.render(mouseX,mouseY);
        // Buttons are drawn last so they sit on top of the background, title, divider and text
        // field.
        super.drawButtons(mouseX, mouseY, partialTick);
    }
}
