/*
 * Lets a user edit a list of shop promotion windows and send them to the server. The windows share
 * one timezone and one refresh period. The constructor keeps copies of the windows, and init
 * builds the buttons and text fields. selectWindow fills the fields from one window, and
 * saveCurrentWindowLocally parses them back into it. That save must run before any switch, add,
 * delete or send, or the typed edits are lost. Lists and maps are shown as comma-separated text
 * and parsed back leniently, dropping tokens that fail to parse.
 */
package ru.quateria.cabinet.module.shop.client.gui;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.CustomFont.FontAPI;
import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.Utils.gui.GuiButtonNew;
import ru.quateria.Utils.gui.GuiExtended;
import ru.quateria.Utils.gui.drawmodule.GuiDrawUtils;
import ru.quateria.Utils.gui.drawmodule.GuiUtils;
import ru.quateria.Utils.gui.drawmodule.ScaleGui;
import ru.quateria.cabinet.ResourceVariables;
import ru.quateria.cabinet.module.shop.packet.PacketSaveShopPromotionConfig;
import ru.quateria.cabinet.module.shop.server.ShopPromotionWindow;

public class GuiShopPromotionEditor extends GuiExtended {
    /**
     * Working list of windows, holding copy() results rather than the caller's objects. Every path
     * through the constructor and the delete action leaves at least one entry.
     */
    private final ArrayList<ShopPromotionWindow> windows = new ArrayList<>();
    /**
     * Every text field on the screen, used for rendering, focus checks and key and mouse dispatch.
     * It is cleared on each init so the fields are not added twice.
     */
    private final ArrayList<GuiTextFieldPrefix> textFields = new ArrayList<>();

    private String timezoneId;
    private int refreshPeriodTicks;
    /**
     * Index into windows of the window shown in the fields, or -1 when there is none.
     */
    private int selectedWindow = -1;

    private GuiTextFieldPrefix timezoneField;
    private GuiTextFieldPrefix refreshField;
    private GuiTextFieldPrefix nameField;
    private GuiTextFieldPrefix startAtField;
    private GuiTextFieldPrefix endAtField;
    private GuiTextFieldPrefix onlyCategoriesField;
    private GuiTextFieldPrefix hiddenCategoriesField;
    private GuiTextFieldPrefix hiddenItemIdsField;
    private GuiTextFieldPrefix categoryDiscountsField;
    private GuiTextFieldPrefix itemDiscountsField;

    public GuiShopPromotionEditor(String timezoneId, int refreshPeriodTicks, ArrayList<ShopPromotionWindow> windows) {
        // A null timezone falls back to the same default the save path uses for a blank field.
        this.timezoneId = timezoneId == null ? "Europe/Kiev" : timezoneId;
        // The refresh period is clamped to at least 20, so an input of 5 is stored as 20.
        this.refreshPeriodTicks = Math.max(20, refreshPeriodTicks);
        if (windows != null) {
            for (ShopPromotionWindow window : windows) {
                this.windows.add(window.copy());
            }
        }
        // An empty or null input still gives the user one blank window to edit, so selectedWindow
        // 0 is always valid here.
        if (this.windows.isEmpty()) {
            this.windows.add(new ShopPromotionWindow());
        }
        this.selectedWindow = 0;
    }

    @Override
    public void func_73866_w_() {
        // The order matters. textFields is emptied before initFields refills it, and selectWindow
        // runs last because it writes into fields that must already exist.
        this.setDefaultScale();
        super.func_73866_w_();
        this.textFields.clear();
        this.initButtons();
        this.initFields();
        this.selectWindow(this.selectedWindow);
    }

    private void initButtons() {
        // Clears the whole button list, including anything the superclass init may have added,
        // before adding this screen's buttons. The ids are 1 close, 2 new window, 3 delete, 4
        // send, and 1000 plus the index for window buttons.
        this.field_146292_n.clear();

        this.field_146292_n.add(this.createActionButton(1, ScaleGui.getCenterX(1540), ScaleGui.getCenterY(120), ScaleGui.get(220), ScaleGui.get(54), "Закрыть"));

        this.field_146292_n.add(this.createActionButton(2, ScaleGui.getCenterX(100), ScaleGui.getCenterY(880), ScaleGui.get(200), ScaleGui.get(54), "Новая витрина"));
        this.field_146292_n.add(this.createActionButton(3, ScaleGui.getCenterX(320), ScaleGui.getCenterY(880), ScaleGui.get(200), ScaleGui.get(54), "Удалить"));

        this.field_146292_n.add(this.createActionButton(4, ScaleGui.getCenterX(1330), ScaleGui.getCenterY(880), ScaleGui.get(430), ScaleGui.get(54), "Сохранить акции"));

        this.rebuildWindowButtons();
    }

    private GuiButtonAdvanced createActionButton(int id, float x, float y, float w, float h, String text) {
        GuiButtonAdvanced button = new GuiButtonAdvanced(id, x, y, w, h, text);
        button.setColorBackground(1980550);
        button.setColorHoverBackground(31487);
        button.setColorActiveBackground(31487);
        button.setColorText(0xFFFFFF);
        button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 18));
        button.setTextScale(ScaleGui.get(1.6F));
        return button;
    }

    private void rebuildWindowButtons() {
        // Old window buttons are collected first and removed afterwards, because removing them
        // inside the for-each would break the iteration.
        ArrayList<Object> removeList = new ArrayList<>();
        for (Object button : this.field_146292_n) {
            if (button instanceof GuiButtonCategories) {
                removeList.add(button);
            }
        }
        this.field_146292_n.removeAll(removeList);

        float x = ScaleGui.getCenterX(100);
        float y = ScaleGui.getCenterY(180);
        float width = ScaleGui.get(420);
        float height = ScaleGui.get(56);
        float offset = 0;

        // Window buttons use ids from 1000 upward, offset by the window index
        for (int i = 0; i < this.windows.size(); i++) {
            ShopPromotionWindow window = this.windows.get(i);
            GuiButtonCategories button = new GuiButtonCategories(1000 + i, x, y + offset, width, height, this.getWindowTitle(window, i));
            button.setColorBackground(1980550);
            button.setColorHoverBackground(31487);
            button.setColorActiveBackground(31487);
            button.setColorText(0xFFFFFF);
            button.setColorTextActive(0xFFFFFF);
            button.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 18));
            button.setTextScale(ScaleGui.get(1.6F));
            // Only the selected window's button is drawn active, which is why selectWindow
            // rebuilds these buttons after every change.
            button.setActive(i == this.selectedWindow);
            this.field_146292_n.add(button);
            // Each window button sits one height plus a 10-unit gap below the previous one. Index
            // 2 lands at y + 2 * (56 + 10) = y + 132 scaled units.
            offset += height + ScaleGui.get(10);
        }
    }

    private void initFields() {
        // Each field is placed 28 units below its label drawn in func_73863_a, for example the
        // label at 152 and the field at 180. The last argument is the maximum text length.
        this.timezoneField = this.createField(ScaleGui.getCenterX(580), ScaleGui.getCenterY(180), ScaleGui.get(280), "Europe/Kiev", 64);
        this.refreshField = this.createField(ScaleGui.getCenterX(880), ScaleGui.getCenterY(180), ScaleGui.get(180), "100", 16);
        this.nameField = this.createField(ScaleGui.getCenterX(580), ScaleGui.getCenterY(280), ScaleGui.get(620), "summer_sale", 64);
        this.startAtField = this.createField(ScaleGui.getCenterX(580), ScaleGui.getCenterY(380), ScaleGui.get(300), "2026-06-01 00:00", 32);
        this.endAtField = this.createField(ScaleGui.getCenterX(900), ScaleGui.getCenterY(380), ScaleGui.get(300), "2026-06-15 23:59", 32);
        this.onlyCategoriesField = this.createField(ScaleGui.getCenterX(580), ScaleGui.getCenterY(480), ScaleGui.get(620), "Кейсы, Лето", 256);
        this.hiddenCategoriesField = this.createField(ScaleGui.getCenterX(580), ScaleGui.getCenterY(580), ScaleGui.get(620), "Архив", 256);
        this.hiddenItemIdsField = this.createField(ScaleGui.getCenterX(580), ScaleGui.getCenterY(680), ScaleGui.get(620), "17, 25", 256);
        this.categoryDiscountsField = this.createField(ScaleGui.getCenterX(580), ScaleGui.getCenterY(780), ScaleGui.get(620), "Кейсы:15, Лето:25", 256);
        this.itemDiscountsField = this.createField(ScaleGui.getCenterX(580), ScaleGui.getCenterY(880), ScaleGui.get(620), "42:35, 77:10", 256);
    }

    private GuiTextFieldPrefix createField(float x, float y, float width, String hint, int maxLength) {
        GuiTextFieldPrefix field = new GuiTextFieldPrefix(x, y, width, ScaleGui.get(56));
        field.setBackgroundText(hint);
        field.setXPosText(ScaleGui.get(16));
        field.setColorBackground(1980550);
        field.setColorText(11053224);
        field.setColorTextActive(0xFFFFFF);
        field.setColor2(1056328);
        field.setRounded(ScaleGui.get(6));
        field.setFont(FontAPI.getFontContainer(ResourceVariables.sansRegular, 16));
        field.setScaleText(ScaleGui.get(1.5F));
        field.setDrawLine(false);
        field.setMaxStringLength(maxLength);
        this.textFields.add(field);
        return field;
    }

    private void selectWindow(int index) {
        if (this.windows.isEmpty()) {
            this.selectedWindow = -1;
            this.clearWindowFields();
            this.rebuildWindowButtons();
            return;
        }

        // Clamps the index into range. With 3 windows, 5 becomes 2 and -1 becomes 0.
        this.selectedWindow = Math.max(0, Math.min(index, this.windows.size() - 1));
        ShopPromotionWindow window = this.windows.get(this.selectedWindow);
        // Timezone and refresh are shared by all windows, so they are refilled from the screen
        // state on every selection.
        this.timezoneField.setText(this.timezoneId);
        this.refreshField.setText(String.valueOf(this.refreshPeriodTicks));
        this.nameField.setText(safe(window.name));
        this.startAtField.setText(safe(window.startAt));
        this.endAtField.setText(safe(window.endAt));
        // Lists are shown joined with ", ", the same separator the parsers split on, so unchanged
        // text parses back to the same values.
        this.onlyCategoriesField.setText(String.join(", ", window.onlyCategories));
        this.hiddenCategoriesField.setText(String.join(", ", window.hiddenCategories));
        this.hiddenItemIdsField.setText(joinIntegers(window.hiddenItemIds));
        this.categoryDiscountsField.setText(joinStringIntegerMap(window.categoryDiscounts));
        this.itemDiscountsField.setText(joinIntegerMap(window.itemDiscounts));
        this.rebuildWindowButtons();
    }

    private void clearWindowFields() {
        this.nameField.setText("");
        this.startAtField.setText("");
        this.endAtField.setText("");
        this.onlyCategoriesField.setText("");
        this.hiddenCategoriesField.setText("");
        this.hiddenItemIdsField.setText("");
        this.categoryDiscountsField.setText("");
        this.itemDiscountsField.setText("");
    }

    private void saveCurrentWindowLocally() {
        // Shared settings are saved even when no window is selected. A blank timezone falls back
        // to the default.
        this.timezoneId = this.timezoneField.getText().trim().isEmpty() ? "Europe/Kiev" : this.timezoneField.getText().trim();
        try {
            this.refreshPeriodTicks = Math.max(20, Integer.parseInt(this.refreshField.getText().trim()));
        } catch (Exception ignore) {
            // Unparseable refresh text becomes 100, while a parsed value below 20 is raised to 20.
            this.refreshPeriodTicks = 100;
        }

        // With no valid selection the window fields have no target, so only the shared settings
        // are kept.
        if (this.selectedWindow < 0 || this.selectedWindow >= this.windows.size()) {
            return;
        }

        ShopPromotionWindow window = this.windows.get(this.selectedWindow);
        // A blank name is stored as "new_promotion". A saved window therefore never has an empty
        // name, so getWindowTitle's numbered fallback only shows for windows that have not yet
        // been saved from the fields.
        window.name = this.nameField.getText().trim().isEmpty() ? "new_promotion" : this.nameField.getText().trim();
        window.startAt = this.startAtField.getText().trim();
        window.endAt = this.endAtField.getText().trim();
        window.onlyCategories = parseStringList(this.onlyCategoriesField.getText());
        window.hiddenCategories = parseStringList(this.hiddenCategoriesField.getText());
        window.hiddenItemIds = parseIntegerList(this.hiddenItemIdsField.getText());
        window.categoryDiscounts = parseStringIntegerMap(this.categoryDiscountsField.getText());
        window.itemDiscounts = parseIntegerMap(this.itemDiscountsField.getText());
    }

    /**
     * Builds a new list of copy() results, so the packet gets window objects separate from the
     * ones this screen keeps editing.
     */
    private ArrayList<ShopPromotionWindow> copyWindows() {
        ArrayList<ShopPromotionWindow> copy = new ArrayList<ShopPromotionWindow>();
        for (ShopPromotionWindow window : this.windows) {
            copy.add(window.copy());
        }
        return copy;
    }

    @Override
    protected void actionPerformedNew(GuiButtonNew guibutton) {
        // Window buttons are checked first because their ids are 1000 and up. The current fields
        // are saved into the old window before the switch.
        if (guibutton.id >= 1000) {
            this.saveCurrentWindowLocally();
            this.selectWindow(guibutton.id - 1000);
            return;
        }

        // The button labelled "Закрыть" (Close).
        if (guibutton.id == 1) {
            this.field_146297_k.func_147108_a(null);
            return;
        }

        if (guibutton.id == 2) {
            // The current window is saved before the new blank one is appended and selected, so
            // its edits survive the switch.
            this.saveCurrentWindowLocally();
            this.windows.add(new ShopPromotionWindow());
            this.selectWindow(this.windows.size() - 1);
            return;
        }

        if (guibutton.id == 3) {
            // The shared timezone and refresh are stored first. The removed window's unsaved
            // edits are dropped along with it.
            this.saveCurrentWindowLocally();
            if (!this.windows.isEmpty() && this.selectedWindow >= 0) {
                this.windows.remove(this.selectedWindow);
                // A blank window is put back so the list is never empty after a delete.
                if (this.windows.isEmpty()) {
                    this.windows.add(new ShopPromotionWindow());
                }
                // The window just before the removed one is selected. Removing index 2 selects 1,
                // and removing index 0 selects the new index 0, the former second window.
                this.selectWindow(Math.max(0, this.selectedWindow - 1));
            }
            return;
        }

        if (guibutton.id == 4) {
            // The fields are parsed into the windows first, so the packet carries what is
            // currently typed.
            this.saveCurrentWindowLocally();
            new PacketSaveShopPromotionConfig(this.timezoneId, this.refreshPeriodTicks, this.copyWindows()).sendToServer();
            return;
        }

        super.actionPerformedNew(guibutton);
    }

    @Override
    protected void func_73869_a(char c, int key) {
        // When a field has focus, Escape only clears focus and returns before the superclass
        // handler, so the superclass handler never sees that key press.
        if (key == Keyboard.KEY_ESCAPE && this.isAnyFieldFocused()) {
            for (GuiTextFieldPrefix field : this.textFields) {
                field.setFocused(false);
            }
            return;
        }

        super.func_73869_a(c, key);

        // Every field receives every key. Each field's writeText decides what to do with it.
        for (GuiTextFieldPrefix field : this.textFields) {
            field.writeText(String.valueOf(c), key);
        }
    }

    @Override
    public void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);

        // Fields get the click after the superclass has handled the buttons.
        for (GuiTextFieldPrefix field : this.textFields) {
            field.mouseClicked(mouseX, mouseY, mouseButton);
        }
    }

    @Override
    public void func_73863_a(int mouseX, int mouseY, float partialTick) {
        super.func_73863_a(mouseX, mouseY, partialTick);
        // Layers are drawn back to front: full-screen backdrop, outer frame, the left panel for
        // the window list, then the right panel for the form.
        GuiUtils.drawRectS(0, 0, this.field_146294_l, this.field_146295_m, 333358, 1.0D);
        GuiUtils.drawRectS(ScaleGui.getCenterX(60), ScaleGui.getCenterY(110), ScaleGui.get(1740), ScaleGui.get(860), 1056328, 1.0D);
        GuiUtils.drawRectS(ScaleGui.getCenterX(80), ScaleGui.getCenterY(150), ScaleGui.get(460), ScaleGui.get(760), 1649506, 1.0D);
        GuiUtils.drawRectS(ScaleGui.getCenterX(560), ScaleGui.getCenterY(150), ScaleGui.get(1220), ScaleGui.get(760), 1649506, 1.0D);

        GuiDrawUtils.drawStringNoScaleGui(
                FontAPI.getFontContainer(ResourceVariables.sansBold, 30),
                "Редактор витрин и акций",
                ScaleGui.getCenterX(100),
                ScaleGui.getCenterY(120),
                ScaleGui.get(2.1F),
                0xFFFFFF
        );
        GuiDrawUtils.drawStringNoScaleGui(
                FontAPI.getFontContainer(ResourceVariables.sansBold, 22),
                "Окна акций",
                ScaleGui.getCenterX(100),
                ScaleGui.getCenterY(150),
                ScaleGui.get(1.6F),
                0xFFFFFF
        );

        drawLabel("Timezone", ScaleGui.getCenterX(580), ScaleGui.getCenterY(152));
        drawLabel("Refresh ticks", ScaleGui.getCenterX(880), ScaleGui.getCenterY(152));
        drawLabel("Имя витрины", ScaleGui.getCenterX(580), ScaleGui.getCenterY(252));
        drawLabel("Начало yyyy-MM-dd HH:mm", ScaleGui.getCenterX(580), ScaleGui.getCenterY(352));
        drawLabel("Конец yyyy-MM-dd HH:mm", ScaleGui.getCenterX(900), ScaleGui.getCenterY(352));
        drawLabel("Only categories через запятую", ScaleGui.getCenterX(580), ScaleGui.getCenterY(452));
        drawLabel("Hidden categories через запятую", ScaleGui.getCenterX(580), ScaleGui.getCenterY(552));
        drawLabel("Hidden item ids через запятую", ScaleGui.getCenterX(580), ScaleGui.getCenterY(652));
        drawLabel("Category discounts формат name:15, name:20", ScaleGui.getCenterX(580), ScaleGui.getCenterY(752));
        drawLabel("Item discounts формат id:35, id:10", ScaleGui.getCenterX(580), ScaleGui.getCenterY(852));

        // Fields and buttons are drawn after the panels and labels so they appear on top of them.
        for (GuiTextFieldPrefix field : this.textFields) {
            field.render();
        }

        super.drawButtons(mouseX, mouseY, partialTick);
    }

    private void drawLabel(String text, float x, float y) {
        GuiDrawUtils.drawStringNoScaleGui(
                FontAPI.getFontContainer(ResourceVariables.sansRegular, 16),
                text,
                x,
                y,
                ScaleGui.get(1.4F),
                0xFFFFFF
        );
    }

    private boolean isAnyFieldFocused() {
        for (GuiTextFieldPrefix field : this.textFields) {
            if (field.isFocused()) {
                return true;
            }
        }
        return false;
    }

    private String getWindowTitle(ShopPromotionWindow window, int index) {
        // Unnamed windows are titled by their one-based position, so index 0 shows "promotion_1".
        String name = safe(window.name);
        if (name.isEmpty()) {
            name = "promotion_" + (index + 1);
        }
        return name;
    }

    /**
     * Turns a null string into an empty one so text fields and name checks never receive null.
     */
    private String safe(String value) {
        return value == null ? "" : value;
    }

    /**
     * Splits on commas, trims each token and skips empty ones. "Кейсы, , Лето" gives [Кейсы,
     * Лето], and blank or null input gives an empty list.
     */
    private ArrayList<String> parseStringList(String value) {
        ArrayList<String> list = new ArrayList<String>();
        if (value == null || value.trim().isEmpty()) {
            return list;
        }

        for (String token : value.split(",")) {
            String trimmed = token.trim();
            if (!trimmed.isEmpty()) {
                list.add(trimmed);
            }
        }
        return list;
    }

    /**
     * Tokens that are not integers are silently dropped. "17, x, 25" gives [17, 25]. Duplicates
     * are kept.
     */
    private ArrayList<Integer> parseIntegerList(String value) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        if (value == null || value.trim().isEmpty()) {
            return list;
        }

        for (String token : value.split(",")) {
            try {
                list.add(Integer.parseInt(token.trim()));
            } catch (Exception ignore) {
            }
        }
        return list;
    }

    /**
     * Each comma token must split on ':' into exactly two parts, or it is skipped. "Кейсы:15,
     * Лето:abc, bad, a:b:c" gives {Кейсы=15}. A repeated name keeps the last value, and values are
     * not range-checked.
     */
    private HashMap<String, Integer> parseStringIntegerMap(String value) {
        HashMap<String, Integer> map = new HashMap<String, Integer>();
        if (value == null || value.trim().isEmpty()) {
            return map;
        }

        for (String token : value.split(",")) {
            String[] pair = token.split(":");
            if (pair.length != 2) {
                continue;
            }

            try {
                String key = pair[0].trim();
                int discount = Integer.parseInt(pair[1].trim());
                if (!key.isEmpty()) {
                    // An empty name such as ":15" is not stored.
                    map.put(key, discount);
                }
            } catch (Exception ignore) {
            }
        }
        return map;
    }

    /**
     * Works like parseStringIntegerMap but both sides must parse as integers. "42:35, 77:10, x:5"
     * gives {42=35, 77=10}.
     */
    private HashMap<Integer, Integer> parseIntegerMap(String value) {
        HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
        if (value == null || value.trim().isEmpty()) {
            return map;
        }

        for (String token : value.split(",")) {
            String[] pair = token.split(":");
            if (pair.length != 2) {
                continue;
            }

            try {
                map.put(Integer.parseInt(pair[0].trim()), Integer.parseInt(pair[1].trim()));
            } catch (Exception ignore) {
            }
        }
        return map;
    }

    /**
     * Writes the list with ", " between items, so [17, 25] becomes "17, 25". That text is the
     * format parseIntegerList reads back.
     */
    private String joinIntegers(ArrayList<Integer> values) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < values.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(values.get(i));
        }
        return builder.toString();
    }

    /**
     * Writes name:value pairs in HashMap iteration order, which need not match the order the user
     * typed. A save and reselect can reorder the text without changing the map.
     */
    private String joinStringIntegerMap(HashMap<String, Integer> values) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Map.Entry<String, Integer> entry : values.entrySet()) {
            if (index++ > 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return builder.toString();
    }

    /**
     * Same format and ordering as joinStringIntegerMap, with integer keys. {42=35} becomes
     * "42:35".
     */
    private String joinIntegerMap(HashMap<Integer, Integer> values) {
        StringBuilder builder = new StringBuilder();
        int index = 0;
        for (Map.Entry<Integer, Integer> entry : values.entrySet()) {
            if (index++ > 0) {
                builder.append(", ");
            }
            builder.append(entry.getKey()).append(':').append(entry.getValue());
        }
        return builder.toString();
    }
}
