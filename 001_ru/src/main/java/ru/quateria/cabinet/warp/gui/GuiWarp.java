/*
 * Builds the warp browser screen. A 3×2 grid of category buttons filters the client's warp list
 * into a scrolling column of GuiWarpScreen rows. Selecting a warp through initWarpInfo replaces
 * the create button with edit, teleport and link buttons and draws the warp's details. Layout
 * numbers and label texts come from the static tables constants and decodedStrings, which are
 * filled once at class load; the button ids stored there drive the dispatch in actionPerformedNew.
 * Mouse and key input goes first to whichever child module (create, edit, member editor) is
 * active, and the list and scroll bar react only when none is.
 */
package ru.quateria.cabinet.warp.gui;

import java.awt.Desktop;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.gui.GuiScreen;

import org.lwjgl.input.Mouse;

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
import ru.quateria.cabinet.warp.data.WarpClient;
import ru.quateria.cabinet.warp.data.WarpType;
import ru.quateria.cabinet.warp.event.WarpClientHanlder;
import ru.quateria.cabinet.warp.packet.SPacketTeleport;

/**
 * Each list row gets this object through setGuiWarp. The public fields are the state those rows
 * and the child modules can reach: the selected warp, the current category and the action buttons.
 */
public class GuiWarp extends GuiModule {
   /**
    * Ticks left for the pending message. setMessage sets it to 100, and func_73876_c lowers it by
    * one per tick until it reaches zero.
    */
   private int messageTimer;
   private String messageBig;
   private String messageSmall;
   /**
    * Null until initWarpInfo picks a warp, and reset to null on every func_73866_w_. Drawing shows
    * the detail panel only while this is non-null, and the teleport and edit handlers dereference
    * it.
    */
   public WarpClient warpCurrent;
   /**
    * Starts as ALL and is changed only by activateButton, together with the rebuilt list.
    */
   public WarpType warpTypeCurrent;
   /**
    * Rows for the current filter, in the order of WarpClientHanlder.warpClientArrayList;
    * initWarpList clears and refills it.
    */
   public ArrayList<GuiWarpScreen> warpScreens = new ArrayList<>();
   /**
    * initWarpList replaces this with a fresh GuiScroll each time, so every list rebuild starts
    * from a new scroll state.
    */
   private GuiScroll tabScroll;
   /**
    * The six category buttons, with ids -1 through -6 in that order; activateButton walks this
    * list to switch the active one.
    */
   public ArrayList<GuiButtonAdvanced> typeArrayList = new ArrayList<>();
   private GuiButtonAnim createButton;
   public GuiButtonAnim buttonEdit;
   public GuiButtonAnim buttonTP;
   public GuiButtonAnim buttonDelete;
   public GuiCreateWarp moduleCreate;
   public GuiEditWarp moduleEdit;
   public GuiEditMember moduleEditMember;
   /**
    * Layout sizes, colours, button ids and indices into decodedStrings, all read by position.
    */
   private static int[] constants;
   /**
    * Label texts and one URL, indexed through entries of constants, for example
    * decodedStrings[constants[56]].
    */
   private static String[] decodedStrings;

   static {
      // initConstants must run first, because initStrings and every decode helper read their
      // indices and arguments from constants.
      initConstants();
      initStrings();
   }

   public GuiWarp(GuiScreen parent, float x, float y, float width, float height) {
      super(parent, x, y, width, height);
      // Starts with no filter, matching the ALL button that func_73866_w_ marks active.
      this.warpTypeCurrent = WarpType.ALL;
   }

   @Override
   public void func_73866_w_() {
      this.setDefaultScale();
      super.func_73866_w_();
      // Init can run more than once on the same object, for example when the window is resized.
      // Without this clear, old category buttons would stay in the list and activateButton would
      // keep toggling them.
      this.typeArrayList.clear();
      FontContainer font = FontAPI.getFontContainer(ResourceVariables.sansBold, constants[0]);
      this.warpCurrent = null;
      // Create button, id 1, placed at (158, 601) relative to the panel with size 287×56 before
      // scaling. actionPerformedNew opens moduleCreate for this id.
      this.createButton = new GuiButtonAnim(constants[1], this.getX() + ScaleGui.get(constants[2]), this.getY() + ScaleGui.get(constants[3]), ScaleGui.get(constants[4]), ScaleGui.get(constants[5]), decodedStrings[constants[6]]);
      this.createButton.setColorBackground(constants[7]);
      this.createButton.setAnimColor(constants[8]);
      this.createButton.setColorText(constants[9]);
      this.createButton.setFont(font);
      this.field_146292_n.add(this.createButton);
      font = FontAPI.getFontContainer(ResourceVariables.sansBold, constants[10]);
      // First of the six 184×141 category tiles, id -1, at (25, 25). The columns sit at x 25, 234
      // and 443, each 209 wide including a 25-unit gap (25+184+25=234). The rows sit at y 25 and
      // 193: 25+141 plus a 27-unit gap gives 193.
      GuiButtonCategoriesWarp button = new GuiButtonCategoriesWarp(constants[11], this.getX() + ScaleGui.get(constants[12]), this.getY() + ScaleGui.get(constants[12]), ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), decodedStrings[constants[1]]);
      button.setFont(font);
      button.setXTexturePos(ScaleGui.get(constants[15]));
      button.setWTexture(ScaleGui.get(constants[16]));
      button.setHTexture(ScaleGui.get(constants[17]));
      button.setTexture(WarpResources.all_normal);
      button.setColorBackground(constants[7]);
      button.setColorActiveBackground(constants[8]);
      button.setAnimColor(constants[8]);
      button.setColorText(constants[9]);
      // Only the ALL tile starts active. The list is built for ALL right here so the visible rows
      // match that tile.
      button.setActive(constants[1] != 0);
      this.initWarpList(WarpType.ALL);
      this.field_146292_n.add(button);
      this.typeArrayList.add(button);
      // Id -2 maps to PRIVATE in activateButton; this tile sits at column x 234, row y 193.
      button = new GuiButtonCategoriesWarp(constants[18], this.getX() + ScaleGui.get(constants[19]), this.getY() + ScaleGui.get(constants[20]), ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), decodedStrings[constants[21]]);
      button.setFont(font);
      button.setColorActiveBackground(constants[8]);
      button.setXTexturePos(ScaleGui.get(constants[15]));
      button.setWTexture(ScaleGui.get(constants[16]));
      button.setHTexture(ScaleGui.get(constants[17]));
      button.setTexture(WarpResources.private_normal);
      button.setColorBackground(constants[7]);
      button.setAnimColor(constants[8]);
      button.setColorText(constants[9]);
      this.field_146292_n.add(button);
      this.typeArrayList.add(button);
      button = new GuiButtonCategoriesWarp(constants[22], this.getX() + ScaleGui.get(constants[19]), this.getY() + ScaleGui.get(constants[12]), ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), decodedStrings[constants[23]]);
      button.setFont(font);
      button.setColorActiveBackground(constants[8]);
      button.setXTexturePos(ScaleGui.get(constants[15]));
      button.setWTexture(ScaleGui.get(constants[16]));
      button.setHTexture(ScaleGui.get(constants[17]));
      button.setTexture(WarpResources.shop_normal);
      button.setColorBackground(constants[7]);
      button.setAnimColor(constants[8]);
      button.setColorText(constants[9]);
      this.field_146292_n.add(button);
      this.typeArrayList.add(button);
      // Id -4 maps to PVP; this tile sits at column x 25, row y 193.
      button = new GuiButtonCategoriesWarp(constants[24], this.getX() + ScaleGui.get(constants[12]), this.getY() + ScaleGui.get(constants[20]), ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), decodedStrings[constants[25]]);
      button.setFont(font);
      button.setColorActiveBackground(constants[8]);
      button.setXTexturePos(ScaleGui.get(constants[15]));
      button.setWTexture(ScaleGui.get(constants[16]));
      button.setHTexture(ScaleGui.get(constants[17]));
      button.setTexture(WarpResources.pvp_normal);
      button.setColorBackground(constants[7]);
      button.setAnimColor(constants[8]);
      button.setColorText(constants[9]);
      this.field_146292_n.add(button);
      this.typeArrayList.add(button);
      // Id -5 maps to KA4 in activateButton, although this tile uses the farm texture.
      button = new GuiButtonCategoriesWarp(constants[26], this.getX() + ScaleGui.get(constants[27]), this.getY() + ScaleGui.get(constants[20]), ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), decodedStrings[constants[28]]);
      button.setFont(font);
      button.setColorActiveBackground(constants[8]);
      button.setXTexturePos(ScaleGui.get(constants[15]));
      button.setWTexture(ScaleGui.get(constants[16]));
      button.setHTexture(ScaleGui.get(constants[17]));
      button.setTexture(WarpResources.farm_normal);
      button.setColorBackground(constants[7]);
      button.setAnimColor(constants[8]);
      button.setColorText(constants[9]);
      this.field_146292_n.add(button);
      this.typeArrayList.add(button);
      // Id -6 maps to EVENT; this tile sits at column x 443, row y 25.
      button = new GuiButtonCategoriesWarp(constants[29], this.getX() + ScaleGui.get(constants[27]), this.getY() + ScaleGui.get(constants[12]), ScaleGui.get(constants[13]), ScaleGui.get(constants[14]), decodedStrings[constants[30]]);
      button.setFont(font);
      button.setColorActiveBackground(constants[8]);
      button.setXTexturePos(ScaleGui.get(constants[15]));
      button.setWTexture(ScaleGui.get(constants[16]));
      button.setHTexture(ScaleGui.get(constants[17]));
      button.setTexture(WarpResources.ivent_normal);
      button.setColorBackground(constants[7]);
      button.setAnimColor(constants[8]);
      button.setColorText(constants[9]);
      this.field_146292_n.add(button);
      this.typeArrayList.add(button);
      // The three child modules are centred on a 452×298 base point. Create and edit are 1030×476
      // and the member editor is 1030×518. Each one is registered with addModule, so the
      // input-routing loops below can find it while it is active.
      this.moduleCreate = new GuiCreateWarp(this, ScaleGui.getCenterX(452.0F), ScaleGui.getCenterY(298.0F), ScaleGui.get(constants[31]), ScaleGui.get(constants[32]));
      this.moduleCreate.setFocused(constants[1] != 0);
      this.addModule(this.moduleCreate);
      this.moduleEdit = new GuiEditWarp(this, ScaleGui.getCenterX(452.0F), ScaleGui.getCenterY(298.0F), ScaleGui.get(constants[31]), ScaleGui.get(constants[32]));
      this.moduleEdit.setFocused(constants[1] != 0);
      this.addModule(this.moduleEdit);
      this.moduleEditMember = new GuiEditMember(this, ScaleGui.getCenterX(452.0F), ScaleGui.getCenterY(298.0F), ScaleGui.get(constants[31]), ScaleGui.get(constants[33]));
      this.moduleEditMember.setFocused(constants[1] != 0);
      this.addModule(this.moduleEditMember);
   }

   /**
    * Rebuilds warpScreens for one category. A warp is kept if its type set contains the filter or
    * the filter is ALL. Private warps are also dropped unless the client player passes isMember.
    * Each kept warp becomes a 1065×90 row stacked 112 units below the previous one, and the scroll
    * content height is set to fit the rows.
    */
   public void initWarpList(WarpType type) {
      this.warpScreens.clear();
      this.tabScroll = new GuiScroll();
      float xScreen = this.getX() + ScaleGui.get(constants[34]);
      float yScreen = this.getY() + ScaleGui.get(constants[12]);
      float space = 0.0F;
      Iterator iterator = WarpClientHanlder.warpClientArrayList.iterator();

      while(iterator.hasNext()) {
         WarpClient warp = (WarpClient)iterator.next();
         if (warp.getWarpType().contains(type) || type == WarpType.ALL) {
            // private warps are listed only for their members
            if (warp.getWarpType().contains(WarpType.PRIVATE) && !warp.isMember(this.field_146297_k.field_71439_g)) {
               continue;
            }

            // Rows start at (652, 25) relative to the panel; space moves each new row further
            // down.
            GuiWarpScreen screen = new GuiWarpScreen(xScreen, yScreen + space, ScaleGui.get(constants[35]), ScaleGui.get(constants[36]));
            screen.setWarp(warp);
            screen.setGuiWarp(this);
            // A 112 step on a 90-high row leaves a 22-unit gap after each row.
            space += (float)ScaleGui.get(constants[37]);
            this.warpScreens.add(screen);
            screen.initGui();
         }
      }

      if (!this.warpScreens.isEmpty()) {
         // Removes the trailing gap so the total ends at the bottom edge of the last row. For 3
         // rows: 3×112−22 = 314 = 2×112+90. An empty list stays at 0.
         space -= (float)ScaleGui.get(constants[38]);
      }

      this.tabScroll.setScrollTotalHeight(space);
      // Visible height 650, the same as the scissor height used in drawing and the click box in
      // func_73864_a.
      this.tabScroll.setScrollViewHeight(ScaleGui.get(constants[39]));
   }

   /**
    * Selects a warp for the detail panel and puts in its three action buttons. Old edit, teleport
    * and link buttons are removed first, so selecting warp after warp never stacks duplicates. The
    * create button is removed and is only restored when the screen is re-initialised.
    */
   public void initWarpInfo(WarpClient warp) {
      this.field_146292_n.remove(this.createButton);
      this.warpCurrent = warp;
      if (this.buttonEdit != null) {
         this.field_146292_n.remove(this.buttonEdit);
      }

      if (this.buttonTP != null) {
         this.field_146292_n.remove(this.buttonTP);
      }

      if (this.buttonDelete != null) {
         this.field_146292_n.remove(this.buttonDelete);
      }

      // Edit button, id 4 (6^2), at x 485 and 63 wide. The three action buttons sit on the create
      // button's row: x 105–168, 183–470 and 485–548.
      this.buttonEdit = new GuiButtonAnim(constants[25], this.getX() + ScaleGui.get(constants[40]), this.getY() + ScaleGui.get(constants[3]), ScaleGui.get(constants[41]), ScaleGui.get(constants[5]), decodedStrings[constants[42]]);
      this.buttonEdit.setTexture(WarpResources.setting_normal);
      this.buttonEdit.setColorBackground(constants[7]);
      this.buttonEdit.setAnimColor(constants[8]);
      this.buttonEdit.setColorText(constants[43]);
      this.field_146292_n.add(this.buttonEdit);
      // Teleport button, id 5, at x 183 and 287 wide, the same width as the create button.
      this.buttonTP = new GuiButtonAnim(constants[28], this.getX() + ScaleGui.get(constants[44]), this.getY() + ScaleGui.get(constants[3]), ScaleGui.get(constants[4]), ScaleGui.get(constants[5]), decodedStrings[constants[45]]);
      this.buttonTP.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[0]));
      this.buttonTP.setColorBackground(constants[7]);
      this.buttonTP.setAnimColor(constants[8]);
      this.buttonTP.setColorText(constants[43]);
      this.field_146292_n.add(this.buttonTP);
      // Id 6 has the settings texture, but actionPerformedNew opens a URL for it.
      this.buttonDelete = new GuiButtonAnim(constants[30], this.getX() + ScaleGui.get(constants[46]), this.getY() + ScaleGui.get(constants[3]), ScaleGui.get(constants[41]), ScaleGui.get(constants[5]), decodedStrings[constants[47]]);
      this.buttonDelete.setTexture(WarpResources.setting_normal);
      this.buttonDelete.setColorBackground(constants[7]);
      this.buttonDelete.setAnimColor(constants[8]);
      this.buttonDelete.setColorText(constants[43]);
      this.field_146292_n.add(this.buttonDelete);
   }

   @Override
   public void func_146274_d() {
      super.func_146274_d();
      Iterator iterator = this.modules.iterator();

      while(iterator.hasNext()) {
         GuiModule module = (GuiModule)iterator.next();
         if (module.isActive()) {
            return;
         }
      }

      int wheel = Mouse.getEventDWheel();
      if (wheel != 0) {
         // The wheel delta is passed through unchanged; a zero delta, meaning no wheel movement,
         // is ignored.
         this.tabScroll.mouseScroll(wheel);
      }

   }

   @Override
   public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
      // The coordinates are converted at scale 1 and the full-HD scale is restored afterwards, so
      // the layout calls below use the normal scale.
      ScaleGui.update(1.0F);
      int scaledMouseX = Mouse.getEventX();
      // LWJGL reports Y from the bottom edge, so the value is flipped and mapped onto a 1080-high
      // space. With a 720-pixel display and an event Y of 360: 1080 − 360×1080/720 − 1 = 539. X is
      // taken from the event as is.
      int scaledMouseY = (int)ScaleGui.get(1080.0F - Mouse.getEventY() * 1080.0F / this.field_146297_k.field_71440_d - 1.0F);
      ScaleGui.update(ScaleGui.FULL_HD);
      super.func_73863_a(mouseX, mouseY, partialTicks);
      GuiUtils.drawRectS(this.getX(), this.getY(), this.getWidthTemp(), this.getHeightTemp(), constants[52], 1.0);
      // Detail box at (25, 361), 602×314. A second fill inset by 1 and 2 units smaller in each
      // dimension is drawn over it, leaving a one-unit outline in the border colour.
      GuiUtils.drawRectS(this.getX() + ScaleGui.get(constants[12]), this.getY() + ScaleGui.get(constants[53]), ScaleGui.get(constants[54]), ScaleGui.get(constants[55]), constants[7], 1.0);
      GuiUtils.drawRectS(this.getX() + ScaleGui.get(constants[12]) + 1.0F, this.getY() + ScaleGui.get(constants[53]) + 1.0F, ScaleGui.get(constants[54]) - constants[21], ScaleGui.get(constants[55]) - constants[21], constants[52], 1.0);
      // Clips the rows to the 1065×650 list window at (652, 25), so rows scrolled out of view are
      // cut off.
      GuiUtils.glScissorNew((int)this.getX() + ScaleGui.get(constants[34]), (int)this.getY() + ScaleGui.get(constants[12]), ScaleGui.get(constants[35]), ScaleGui.get(constants[39]), constants[6] != 0);
      this.warpScreens.forEach((screen) -> {
         // The scroll offset is negated so a larger scroll value moves the rows upward.
         screen.setScrollY(-this.tabScroll.getScrollAnim());
         screen.drawScreen(scaledMouseX, scaledMouseY, partialTicks);
      });
      GuiUtils.disableGlScissor();
      if (this.warpCurrent != null) {
         float offsetX = 0.0F;
         FontContainer fontRender = FontAPI.getFontContainer(ResourceVariables.sansBold, constants[0]);
         String text = decodedStrings[constants[56]];
         // Each value is drawn right after its label, at x 59 plus the label's width in the bold
         // font. Each value's y is one unit below its label's y: 389/390, 421/422, 453/454 and
         // 485/486.
         offsetX = fontRender.width(text);
         GuiDrawUtils.drawStringNoScale(fontRender, text, this.getX() + ScaleGui.get(constants[57]), this.getY() + ScaleGui.get(constants[58]), 1.0F, constants[9]);
         fontRender = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[38]);
         GuiDrawUtils.drawStringNoScale(fontRender, this.warpCurrent.getName(), this.getX() + ScaleGui.get(constants[57]) + offsetX, this.getY() + ScaleGui.get(constants[59]), 1.0F, constants[9]);
         fontRender = FontAPI.getFontContainer(ResourceVariables.sansBold, constants[0]);
         text = decodedStrings[constants[60]];
         offsetX = fontRender.width(text);
         GuiDrawUtils.drawStringNoScale(fontRender, text, this.getX() + ScaleGui.get(constants[57]), this.getY() + ScaleGui.get(constants[61]), 1.0F, constants[9]);
         fontRender = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[38]);
         GuiDrawUtils.drawStringNoScale(fontRender, this.warpCurrent.getOwner(), this.getX() + ScaleGui.get(constants[57]) + offsetX, this.getY() + ScaleGui.get(constants[62]), 1.0F, constants[9]);
         fontRender = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[0]);
         text = decodedStrings[constants[63]];
         offsetX = fontRender.width(text);
         GuiDrawUtils.drawStringNoScale(fontRender, text, this.getX() + ScaleGui.get(constants[57]), this.getY() + ScaleGui.get(constants[64]), 1.0F, constants[9]);
         fontRender = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[38]);
         // Coordinates are cast to int, which truncates toward zero, so −12.7 is shown as −12.
         text = String.format(decodedStrings[constants[65]], (int)this.warpCurrent.getX(), (int)this.warpCurrent.getY(), (int)this.warpCurrent.getZ());
         GuiDrawUtils.drawStringNoScale(fontRender, text, this.getX() + ScaleGui.get(constants[57]) + offsetX, this.getY() + ScaleGui.get(constants[66]), 1.0F, constants[9]);
         fontRender = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[0]);
         text = decodedStrings[constants[67]];
         offsetX = fontRender.width(text);
         GuiDrawUtils.drawStringNoScale(fontRender, text, this.getX() + ScaleGui.get(constants[57]), this.getY() + ScaleGui.get(constants[40]), 1.0F, constants[9]);
         fontRender = FontAPI.getFontContainer(ResourceVariables.sansRegular, constants[38]);
         // The view count is followed by the fixed suffix at decodedStrings[18].
         GuiDrawUtils.drawStringNoScale(fontRender, this.warpCurrent.getView() + decodedStrings[constants[68]], this.getX() + ScaleGui.get(constants[57]) + offsetX, this.getY() + ScaleGui.get(constants[69]), 1.0F, constants[9]);
      }

      this.tabScroll.drawScrollScaled(1814.0F, 335.0F, 638.0F, 650.0F);
      // Buttons and modules are drawn after the list and panel, so they appear above them, and
      // they get the recomputed mouse position.
      super.drawButtons(scaledMouseX, scaledMouseY, partialTicks);
      super.drawModules(scaledMouseX, scaledMouseY, partialTicks);
      if (this.messageTimer != 0) {
         ;
      }

   }

   @Override
   protected void actionPerformedNew(GuiButtonNew button) {
      super.actionPerformedNew(button);
      // constants[29] is -6 and constants[11] is -1, so this covers all six category tiles.
      if (button.id >= constants[29] && button.id <= constants[11]) {
         this.activateButton(button.id);
         return;
      }

      if (button.id == constants[1]) {
         this.activateModule(this.moduleCreate);
         return;
      }

      if (button.id == constants[28]) {
         (new SPacketTeleport(this.warpCurrent.getId())).sendToServer();
         // Passing null as the new screen closes this GUI once the packet has been queued.
         this.field_146297_k.func_147108_a(null);
      }

      if (button.id == constants[25]) {
         if (this.warpCurrent.isAccess()) {
            this.activateModule(this.moduleEdit);
            // The module is activated first and then given the warp to edit.
            this.moduleEdit.setWarp(this.warpCurrent);
         } else {
            this.setMessage(decodedStrings[constants[49]], decodedStrings[constants[50]]);
         }
         return;
      }

      if (button.id == constants[30]) {
         this.openBrowse(decodedStrings[constants[51]]);
      }

      if (button.id == constants[6]) {
         this.field_146297_k.func_147108_a(null);
      }

   }

   @Override
   public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
      super.func_73864_a(mouseX, mouseY, mouseButton);
      if (this.getActiveModule() == null) {
         if (GuiUtils.isInBox(this.getX() + ScaleGui.get(constants[34]), this.getY() + ScaleGui.get(constants[12]), ScaleGui.get(constants[48]), ScaleGui.get(constants[39]), mouseX, mouseY)) {
            this.warpScreens.forEach((screen) -> {
               screen.mouseClicked(mouseX, mouseY, mouseButton);
            });
         }

         this.tabScroll.mouseClicked(mouseX, mouseY, mouseButton);
      }
   }

   @Override
   public void func_146286_b(int mouseX, int mouseY, int mouseButton) {
      Iterator iterator = this.modules.iterator();

      while(iterator.hasNext()) {
         GuiModule module = (GuiModule)iterator.next();
         if (module.isActive()) {
            module.func_146286_b(mouseX, mouseY, mouseButton);
            return;
         }
      }

      super.func_146286_b(mouseX, mouseY, mouseButton);
      this.tabScroll.mouseMovedOrUp();
   }

   @Override
   public void func_146273_a(int mouseX, int mouseY, int clickedMouseButton, long timeSinceLastClick) {
      Iterator iterator = this.modules.iterator();

      while(iterator.hasNext()) {
         GuiModule module = (GuiModule)iterator.next();
         if (module.isActive()) {
            module.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
            return;
         }
      }

      super.func_146273_a(mouseX, mouseY, clickedMouseButton, timeSinceLastClick);
      this.tabScroll.mouseClickMove(mouseX, mouseY);
   }

   @Override
   public void func_73876_c() {
      if (this.messageTimer != 0) {
         --this.messageTimer;
      }

      Iterator iterator = this.modules.iterator();

      while(iterator.hasNext()) {
         GuiModule module = (GuiModule)iterator.next();
         if (module.isActive()) {
            module.func_73876_c();
         }
      }

   }

   @Override
   public void func_73869_a(char typedChar, int keyCode) {
      Iterator iterator = this.getModules().iterator();

      while(iterator.hasNext()) {
         GuiModule module = (GuiModule)iterator.next();
         if (module.isActive()) {
            module.func_73869_a(typedChar, keyCode);
            return;
         }
      }

      super.func_73869_a(typedChar, keyCode);
   }

   /**
    * Deactivates every category tile, then activates the one whose id matches and rebuilds the
    * list for it. An id with no matching tile leaves every tile inactive and keeps the current
    * list and filter.
    */
   public void activateButton(int id) {
      this.typeArrayList.forEach((button) -> {
         button.setActive(false);
         if (button.id == id) {
            button.setActive(true);
            WarpType type = WarpType.ALL;
            // Id to filter: -6 EVENT, -5 KA4, -4 PVP, -3 SHOP, -2 PRIVATE, -1 ALL. Any other id
            // keeps the ALL default.
            switch(id) {
            case -6:
               type = WarpType.EVENT;
               break;
            case -5:
               type = WarpType.KA4;
               break;
            case -4:
               type = WarpType.PVP;
               break;
            case -3:
               type = WarpType.SHOP;
               break;
            case -2:
               type = WarpType.PRIVATE;
               break;
            case -1:
               type = WarpType.ALL;
            }

            this.warpTypeCurrent = type;
            this.initWarpList(type);
         }

      });
   }

   /**
    * Stores both texts and starts a 100-tick countdown, about five seconds at Minecraft's 20 ticks
    * per second.
    */
   public void setMessage(String big, String small) {
      this.messageBig = big;
      this.messageSmall = small;
      this.messageTimer = constants[70];
   }

   /**
    * Opens the URL with the desktop's default browser. Any exception, from an invalid URL to a
    * platform without browse support, is caught and nothing further happens.
    */
   public void openBrowse(String url) {
      try {
         Desktop.getDesktop().browse((new URL(url)).toURI());
      } catch (Exception e) {
         ;
      }

   }

   private static boolean isLess(int n0, int n1) {
      return n0 < n1;
   }

   /**
    * Fills the 72-slot table. A few entries are written as expressions, for example 6^2 = 4 and
    * 107+63−114+178 = 234.
    */
   private static void initConstants() {
      constants = new int[72];
      constants[0] = 23;
      constants[1] = 1;
      constants[2] = 158;
      constants[3] = 601;
      constants[4] = 287;
      constants[5] = 56;
      constants[6] = 0;
      constants[7] = 0x192B62;
      constants[8] = 0x26408E;
      // Masking -1 with 0xFFFFFF keeps the low 24 bits, giving 0xFFFFFF as the text colour.
      constants[9] = -1 & 16777215;
      constants[10] = 28;
      constants[11] = -1;
      constants[12] = 25;
      // 68+162−110+64 = 184, the category tile width.
      constants[13] = 68 + 162 - 110 + 64;
      constants[14] = 141;
      constants[15] = 37;
      constants[16] = 111;
      constants[17] = 109;
      constants[18] = -2;
      constants[19] = 107 + 63 - 114 + 178;
      constants[20] = 193;
      constants[21] = 2;
      constants[22] = -3;
      constants[23] = 3;
      constants[24] = -4;
      constants[25] = 6 ^ 2;
      constants[26] = -5;
      constants[27] = 443;
      constants[28] = 5;
      constants[29] = -6;
      constants[30] = 6;
      constants[31] = 1030;
      constants[32] = 476;
      constants[33] = 518;
      constants[34] = 652;
      constants[35] = 1065;
      constants[36] = 90;
      constants[37] = 112;
      constants[38] = 22;
      constants[39] = 650;
      constants[40] = 485;
      constants[41] = 63;
      constants[42] = 7;
      constants[43] = 0xF0C000;
      constants[44] = 183;
      constants[45] = 8;
      constants[46] = 105;
      constants[47] = 9;
      constants[48] = 1056;
      constants[49] = 10;
      constants[50] = 11;
      constants[51] = 12;
      constants[52] = 0x101E48;
      constants[53] = 361;
      constants[54] = 602;
      constants[55] = 314;
      constants[56] = 13;
      constants[57] = 59;
      constants[58] = 389;
      constants[59] = 390;
      constants[60] = 14;
      constants[61] = 421;
      constants[62] = 422;
      constants[63] = 15;
      constants[64] = 453;
      constants[65] = 16;
      constants[66] = 454;
      constants[67] = 17;
      constants[68] = 18;
      constants[69] = 486;
      constants[70] = 100;
      constants[71] = 19;
   }

   private static void initStrings() {
      // 19 slots. The calls below fill indices 0 to 18 exactly once each, through indirect
      // constants entries.
      decodedStrings = new String[constants[71]];
      decodedStrings[constants[6]] = decodeXor("", "");
      decodedStrings[constants[1]] = decodeXor("", "");
      decodedStrings[constants[21]] = decryptAes("", "");
      decodedStrings[constants[23]] = decryptDes("", "");
      decodedStrings[constants[25]] = decryptAes("", "");
      decodedStrings[constants[28]] = decodeXor("", "");
      decodedStrings[constants[30]] = decryptDes("", "");
      decodedStrings[constants[42]] = decryptAes("", "");
      decodedStrings[constants[45]] = decryptAes("", "");
      decodedStrings[constants[47]] = decryptDes("", "");
      decodedStrings[constants[49]] = decryptDes("", "");
      decodedStrings[constants[50]] = decodeXor("", "");
      decodedStrings[constants[51]] = decryptAes("", "");
      decodedStrings[constants[56]] = decryptAes("", "");
      decodedStrings[constants[60]] = decryptDes("", "");
      decodedStrings[constants[63]] = decodeXor("", "");
      decodedStrings[constants[65]] = decryptAes("", "");
      decodedStrings[constants[67]] = decodeXor("", "");
      decodedStrings[constants[68]] = decryptDes("", "");
   }

   /**
    * Base64-decodes the data as UTF-8, then XORs each char with the key, cycling through the key
    * by position. With a 3-char key, data positions 0, 1, 2, 3 use key chars 0, 1, 2, 0.
    */
   private static String decodeXor(String data, String key) {
      data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
      StringBuilder result = new StringBuilder();
      char[] keyAsChar = key.toCharArray();
      int keyPosition = constants[6];
      char[] dataChars = data.toCharArray();
      int length = dataChars.length;

      int i;
      for(i = constants[6]; isLess(i, length); ++i) {
         char dataChar = dataChars[i];
         // XOR per char: data 0x41 with key char 0x01 gives 0x40.
         result.append((char)(dataChar ^ keyAsChar[keyPosition % keyAsChar.length]));
         ++keyPosition;
      }

      return String.valueOf(result);
   }

   /**
    * Hashes the key, keeps the first 8 bytes (constants[45]) as the DES key, then Base64-decodes
    * and decrypts the data and reads the result as UTF-8.
    */
   private static String decryptDes(String data, String key) {
      try {
         byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         byte[] byKeys = Arrays.copyOf(digest, constants[45]);
         SecretKeySpec secretKey = new SecretKeySpec(byKeys, "DES");
         Cipher cipher = Cipher.getInstance("DES");
         // constants[21] is 2, the value of Cipher.DECRYPT_MODE.
         cipher.init(constants[21], secretKey);
         byte[] decodedData = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(decodedData), StandardCharsets.UTF_8);
      } catch (Exception e) {
         // On any failure the stack trace is printed and null is returned, so the matching
         // decodedStrings slot holds null.
         e.printStackTrace();
         return null;
      }
   }

   /**
    * Works like decryptDes, except the whole digest is used as the key, so the digest length sets
    * the key size. Failures also print the trace and yield null.
    */
   private static String decryptAes(String data, String key) {
      try {
         byte[] digest = MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8));
         SecretKeySpec secretKey = new SecretKeySpec(digest, "");
         Cipher cipher = Cipher.getInstance("");
         cipher.init(constants[21], secretKey);
         byte[] decodedData = Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
         return new String(cipher.doFinal(decodedData), StandardCharsets.UTF_8);
      } catch (Exception e) {
         e.printStackTrace();
         return null;
      }
   }
}
