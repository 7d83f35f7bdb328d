/*
 * Runs the shop module end to end. Server packets fill categories and items, and the player opens
 * the shop tab, browses, searches and buys. A creative player uses the grave key or a shift-click
 * to open the item editor, and its saves are read back from the packets the server got. A last
 * test covers the promotion editor that a server packet opens. openShop() and openShopTab() give
 * the common order: categories and items arrive first, then the cabinet opens on the shop tab.
 * labels(), cardXs() and subtypes() parse Game.print(), so they depend on its line format.
 */
package ru.quateria.cabinet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.impl.Network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;
import ru.quateria.cabinet.module.shop.ShopCategories;
import ru.quateria.cabinet.module.shop.ShopItem;
import ru.quateria.cabinet.module.shop.TimeUtils;
import ru.quateria.cabinet.module.shop.client.gui.GuiShopEditor;
import ru.quateria.cabinet.module.shop.client.gui.GuiShopPromotionEditor;
import ru.quateria.cabinet.module.shop.packet.PacketAddItemClient;
import ru.quateria.cabinet.module.shop.packet.PacketAddShopItem;
import ru.quateria.cabinet.module.shop.packet.PacketBuyShopItem;
import ru.quateria.cabinet.module.shop.packet.PacketCreateCategories;
import ru.quateria.cabinet.module.shop.packet.PacketEditShopItem;
import ru.quateria.cabinet.module.shop.packet.PacketOpenShopPromotionEditorGui;
import ru.quateria.cabinet.module.shop.packet.PacketRemoveShopItem;
import ru.quateria.cabinet.module.shop.packet.PacketSaveShopPromotionConfig;
import ru.quateria.cabinet.module.shop.packet.PacketSyncCategories;
import ru.quateria.cabinet.module.shop.packet.PacketSyncShopItem;
import ru.quateria.cabinet.module.shop.server.ShopPromotionWindow;

/**
 * The shop: the server fills it, the player browses and buys, and an admin adds, edits and removes items and edits the
 * promotions.
 */
class ShopTest {
    /**
     * Each item is registered under its own id, and the grave-key test's give command names WOOL
     * by 6003. WOOL has three subtypes, damages 0 to 2, which the editor lists as three buttons.
     */
    private static final Item APPLE = Item.register(6001, new Item("Яблоко"));
    private static final Item STONE = Item.register(6002, new Item("Камень"));
    private static final Item WOOL = Item.register(6003, new Item("Шерсть")).setSubtypes(3);

    @BeforeEach
    void start() {
        Game.start();
        // The group held by GroupClientHandler.getInstance() is set to the same value before every
        // test, so no group from an earlier test carries over.
        GroupClientHandler.getInstance().currentGroup = "";
    }

    @Test
    void serverFillsTheShopAndTheGridListsSearchesAndScrolls() {
        ArrayList<ShopItem> food = new ArrayList<>();
        // Item 1 has a 10% discount ending 2 h 30 min 30 s from now. Its price button shows 225
        // (250 less 10%), with 250 as the old price and a timer of 02:30.
        food.add(new ShopItem(1, "Еда", new ItemStack(APPLE, 3, 0), 10, System.currentTimeMillis() + 2 * TimeUtils.hour + 30 * TimeUtils.minute + 30_000, 250));
        // Items 2 to 11 are stone with count i and price 100 + i and no discount, so item 2 prints
        // as 102 and item 11 as 111.
        for (int i = 2; i <= 11; i++) {
            food.add(new ShopItem(i, "Еда", new ItemStack(STONE, i, 0), 0, 0, 100 + i));
        }
        openShop(food);
        // Item 12 goes to "Блоки" after the sync, so the all-items view holds 12 cards.
        Game.server(new PacketAddItemClient("Блоки", new ShopItem(12, "Блоки", new ItemStack(WOOL, 64, 2), 0, 0, 500)));
        openShopTab();
        assertEquals(Arrays.asList("Все предметы", "Блоки", "Еда"), labels("GuiButtonNavigate"));
        assertEquals(12, Game.count("card GuiScreenShopItem"));

        Game.click("\"Еда\"");
        Game.input("wait 200");
        // Cards sit 255 apart starting at x 558, and five fit in a row, so the sixth card returns
        // to 558 on the next row.
        assertEquals(Arrays.asList(558, 813, 1068, 1323, 1578, 558), cardXs().subList(0, 6), Game.print());
        assertTrue(Game.print().contains("text: Яблоко @") && Game.print().contains("text: 3 @"), Game.print());
        assertTrue(Game.print().contains("button GuiButtonAnim \"225\"") && Game.print().contains("text: 250 @"), Game.print());
        assertTrue(Game.print().contains("text: -10% @") && Game.print().contains("text: 02:30 @"), Game.print());
        assertTrue(Game.print().contains("button GuiButtonAnim \"102\""), Game.print());

        // A click on a card brings up its tooltip, whose name line carries the formatting prefix.
        // The stone card without a discount gets one too.
        Game.click("card GuiScreenShopItem");
        assertTrue(Game.print().contains("text: \u00a7fЯблоко @"), "the card's tooltip:\n" + Game.print());
        Game.click("card GuiScreenShopItem", 1);
        assertTrue(Game.print().contains("text: \u00a7fКамень @"), "a card without a discount has its tooltip too:\n" + Game.print());

        assertFalse(Game.print().contains("text: 111 @"), Game.print());
        // 11 food cards make rows of 5, 5 and 1. Item 11 (111) is on that last part-filled row,
        // which the wheel brings into view.
        Game.input("wheel -1000", "wait 1000");
        assertTrue(Game.print().contains("text: 111 @"), "the last partial row scrolls into view:\n" + Game.print());
        // A drag at x 1830 from y 900 up to y 100 puts the grid back at its top, where the apple
        // card is again.
        Game.input("drag 1830 900 1830 100", "wait 1000");
        assertFalse(Game.print().contains("text: 111 @"), Game.print());
        assertTrue(Game.print().contains("text: Яблоко @"), Game.print());

        Game.clickText("Поиск...");
        // The search ignores case, so "яБЛ" matches only "Яблоко", the 225 card.
        Game.input("type яБЛ");
        assertEquals(1, Game.count("card GuiScreenShopItem"), Game.print());
        assertTrue(Game.print().contains("button GuiButtonAnim \"225\""), Game.print());
    }

    @Test
    void priceOpensTheConfirmDialogAndBuySendsIdCategoryAndAmount() {
        // Item 8 has a null stack but still gets a card, so two cards show.
        openShop(new ArrayList<>(Arrays.asList(new ShopItem(7, "Еда", new ItemStack(APPLE, 3, 0), 0, 0, 100), new ShopItem(8, "Еда", null, 0, 0, 50))));
        openShopTab();
        assertEquals(2, Game.count("card GuiScreenShopItem"), Game.print());
        // The first dialog is closed with ESCAPE to check that no dialog is left before it is
        // opened again.
        Game.click("button GuiButtonAnim \"100\"");
        Game.input("key ESCAPE");
        assertFalse(Game.print().contains("Подтверждение покупки"), Game.print());
        Game.click("button GuiButtonAnim \"100\"");
        assertTrue(Game.print().contains("text: Подтверждение покупки @"), Game.print());
        // From 1, seventy presses would reach 71, but the total of 6400 is 100 x 64, so the amount
        // stops at 64.
        Game.press("\"+\"", 70);
        assertTrue(Game.print().contains("text: 6400 @"), Game.print());
        // Seventy presses down reach the floor, then two up give 300 = 100 x 3, so the floor is 1
        // and the amount is now 3.
        Game.press("\"-\"", 70);
        Game.press("\"+\"", 2);
        assertTrue(Game.print().contains("text: 300 @"), Game.print());
        Game.click("\"Купить\"");
        PacketBuyShopItem buy = assertInstanceOf(PacketBuyShopItem.class, Game.received());
        assertEquals(Arrays.asList(7, "Еда", 3), Arrays.asList(buy.getId(), buy.getCategories(), buy.getCount()));
        assertFalse(Game.print().contains("Подтверждение покупки"), Game.print());

        Game.click("button GuiButtonAnim \"50\"");
        // The dialog for the card without a stack shows ID -1.
        assertTrue(Game.print().contains("text: ID -1 @"), Game.print());
        Game.input("key ESCAPE");
        Game.clickText("Поиск...");
        Game.input("type я");
        // Search "я" matches the apple but not the stackless item, so one card of two remains.
        assertEquals(1, Game.count("card GuiScreenShopItem"), Game.print());
    }

    @Test
    void graveKeyOverAnItemOpensTheEditorAndSavingAddsEachChosenSubtype() {
        openShop(new ArrayList<>());
        // The player gets 5 wool of damage 1 and switches to creative before hovering the stack.
        Game.input("give {\"id\":6003,\"count\":5,\"damage\":1}", "gui -5", "creative");
        Game.click("slot 5xШерсть #1@1");
        // GRAVE after the click on the wool slot opens the editor with that stack's subtype,
        // damage 1, preselected alone.
        Game.input("key GRAVE");
        assertInstanceOf(GuiShopEditor.class, Game.screen());
        assertEquals(Arrays.asList(false, true, false), subtypes());

        // Clicking subtype 0 shows its tooltip with the subtype's name.
        Game.click("GuiButtonSubItem", 0);
        assertTrue(Game.print().contains("text: \u00a7fШерсть #0 @"), "the subtype's tooltip:\n" + Game.print());
        // The unlabeled GuiButtonAdvanced selects all three subtypes. A later click on one subtype
        // deselects just that one.
        Game.click("button GuiButtonAdvanced \"\"");
        assertEquals(Arrays.asList(true, true, true), subtypes());
        Game.click("GuiButtonSubItem", 2);
        assertEquals(Arrays.asList(true, true, false), subtypes());

        Game.click("Добавить категорию");
        Game.clickText("Введите название категории");
        Game.input("type Лето");
        // Creating a category sends it to the server. The test then syncs the categories including
        // "Лето" before selecting that button.
        Game.click("\"добавить\"");
        assertEquals("Лето", assertInstanceOf(PacketCreateCategories.class, Game.received()).getShopCategories().getName());
        Game.server(categories("Еда", "Блоки", "Лето"));
        Game.click("\"Лето\"");

        // Count 16, price 250, discount 10, and a duration of 2 measured in months.
        Game.click("\"16\"");
        Game.clickText("Стоимость товара...");
        Game.input("type 250");
        Game.clickText("Размер скидки...");
        Game.input("type 10");
        Game.clickText("Кол-во д/н/м");
        Game.input("type 2");
        Game.click("\"Месяцев\"");
        // One PacketAddShopItem goes out for each selected subtype, in damage order 0 then 1. Each
        // carries the same category, count, price, discount and a time discount of 2 x
        // TimeUtils.mo.
        List<ClientToServerPacket> sent = save("Добавить предмет");
        assertEquals(2, sent.size(), sent.toString());
        for (int damage = 0; damage < 2; damage++) {
            ShopItem item = assertInstanceOf(PacketAddShopItem.class, sent.get(damage)).getShopItem();
            assertEquals(Arrays.asList("Лето", WOOL, damage, 16, 250, 10, 2 * TimeUtils.mo),
                    Arrays.asList(item.getCategories(), item.getStack().func_77973_b(), item.getStack().func_77960_j(),
                            item.getStack().field_77994_a, item.getMoneyCost(), item.getSkidka(), item.getTimeSkidka()));
        }
    }

    @Test
    void shiftClickOnThePriceEditsTheItemAndRemoveReturnsToTheCabinet() {
        openShop(new ArrayList<>(Collections.singletonList(new ShopItem(9, "Еда", new ItemStack(APPLE, 3, 0), 0, 0, 100))));
        Game.input("creative");
        openShopTab();
        // The finally releases LSHIFT even if the click throws, so the key is not left held.
        Game.input("hold LSHIFT");
        try {
            Game.click("button GuiButtonAnim \"100\"");
        } finally {
            Game.input("release LSHIFT");
        }
        assertInstanceOf(GuiShopEditor.class, Game.screen());
        assertTrue(Game.print().contains("text: 3 @") && Game.print().contains("text: 100 @"), Game.print());

        // Three BACK presses clear the three digits of 100 before 120 is typed.
        Game.clickText("100");
        Game.input("key BACK", "key BACK", "key BACK", "type 120");
        // With no discount change, isTimeEdit is false and the last category equals the current
        // one.
        PacketEditShopItem edit = assertInstanceOf(PacketEditShopItem.class, save("Сохранить").get(0));
        assertEquals(Arrays.asList(9, "Еда", 3, 120, "Еда", false), Arrays.asList(edit.getShopItem().getId(),
                edit.getShopItem().getCategories(), edit.getShopItem().getStack().field_77994_a,
                edit.getShopItem().getMoneyCost(), edit.getLastCategories(), edit.isTimeEdit()));
        Game.clickText("Размер скидки...");
        Game.input("type 10");
        // A discount set without a duration sends skidka 10 with time 0, and isTimeEdit becomes
        // true.
        edit = assertInstanceOf(PacketEditShopItem.class, save("Сохранить").get(0));
        assertEquals(Arrays.asList(10, 0L, true), Arrays.asList(edit.getShopItem().getSkidka(), edit.getShopItem().getTimeSkidka(), edit.isTimeEdit()));

        // Removal needs the "Да" confirmation, sends the category and id, and returns to the
        // cabinet screen.
        Game.click("Удалить предмет");
        Game.click("\"Да\"");
        PacketRemoveShopItem remove = assertInstanceOf(PacketRemoveShopItem.class, Game.received());
        assertEquals(Arrays.asList("Еда", 9), Arrays.asList(remove.getCategories(), remove.getId()));
        assertInstanceOf(GuiCore.class, Game.screen());
    }

    @Test
    void serverOpensThePromotionEditorAndSaveSendsTheWindows() {
        ShopPromotionWindow summer = new ShopPromotionWindow();
        summer.name = "summer";
        // The server packet itself opens the editor, with a timezone, a refresh period of 200 and
        // one window named summer.
        Game.server(new PacketOpenShopPromotionEditorGui("Europe/Moscow", 200, new ArrayList<>(Collections.singletonList(summer))));
        assertInstanceOf(GuiShopPromotionEditor.class, Game.screen());
        assertEquals(Collections.singletonList("summer"), labels("GuiButtonCategories"));

        // A new window is added under the name new_promotion.
        Game.click("Новая витрина");
        assertEquals(Arrays.asList("summer", "new_promotion"), labels("GuiButtonCategories"));
        // The empty discount field is found by its hint text, and 42:35 typed there ends up in
        // new_promotion's saved discounts.
        Game.clickText("42:35, 77:10");
        Game.input("type 42:35");
        Game.click("\"summer\"");
        // Typing 0 after the existing 200 makes the refresh period 2000.
        Game.clickText("200");
        Game.input("type 0");
        // Deleting summer leaves only new_promotion, whose field still shows 42:35.
        Game.click("\"Удалить\"");
        assertEquals(Collections.singletonList("new_promotion"), labels("GuiButtonCategories"));
        assertTrue(Game.print().contains("text: 42:35 @"), Game.print());

        Game.click("Сохранить акции");
        PacketSaveShopPromotionConfig save = assertInstanceOf(PacketSaveShopPromotionConfig.class, Game.received());
        // The saved config holds the timezone as received, the period 2000 and the one remaining
        // window.
        assertEquals(Arrays.asList("Europe/Moscow", 2000, 1), Arrays.asList(save.getTimezoneId(), save.getRefreshPeriodTicks(), save.getWindows().size()));
        HashMap<Integer, Integer> discounts = new HashMap<>();
        discounts.put(42, 35);
        assertEquals("new_promotion", save.getWindows().get(0).name);
        // The text 42:35 is saved as item 42 with a discount of 35.
        assertEquals(discounts, save.getWindows().get(0).itemDiscounts);
    }

    /** The server sends the categories "Еда" and "Блоки", with the items in "Еда". */
    private static void openShop(ArrayList<ShopItem> food) {
        // Categories are sent first, then the items of "Еда".
        Game.server(categories("Еда", "Блоки"));
        Game.server(new PacketSyncShopItem("Еда", food));
    }

    private static PacketSyncCategories categories(String... names) {
        // A HashSet keeps no order, so the label order the tests assert is what the GUI draws, not
        // this set's order.
        return new PacketSyncCategories(Arrays.stream(names).map(ShopCategories::new).collect(Collectors.toCollection(HashSet::new)));
    }

    /** The player opens the cabinet on its shop tab; the cards show after two ticks in view. */
    private static void openShopTab() {
        Game.input("key F4");
        // Categories button 4 is the shop tab, matching GuiModuleShop at index 4 in StartTest's
        // tab list.
        Game.click("button GuiButtonCategories", 4);
        // The wait gives the cards time to show before the test reads the print.
        Game.input("wait 200");
    }

    /** Presses the editor's save button and says yes: the packets the server got on the way. */
    private static List<ClientToServerPacket> save(String button) {
        // The size before the click marks where this save's packets start. The slice is copied
        // because subList is only a view of the live list.
        int before = Network.serverReceived.size();
        Game.click(button);
        Game.click("\"Да\"");
        return new ArrayList<>(Network.serverReceived.subList(before, Network.serverReceived.size()));
    }

    /** Clicks just inside the start of a text drawn in the last frame, such as a text field's hint. */
    private static List<Boolean> subtypes() {
        // Gives one entry per subtype button in print order, true when that button's line ends
        // with active.
        Matcher m = Pattern.compile("button GuiButtonSubItem .*").matcher(Game.print());
        List<Boolean> active = new ArrayList<>();
        while (m.find()) {
            active.add(m.group().endsWith("active"));
        }
        return active;
    }

    private static List<String> labels(String button) {
        // Collects the quoted label of each button of the given class in print order. An unlabeled
        // button yields an empty string.
        Matcher m = Pattern.compile("button " + button + " \"([^\"]*)\"").matcher(Game.print());
        List<String> labels = new ArrayList<>();
        while (m.find()) {
            labels.add(m.group(1));
        }
        return labels;
    }

    private static List<Integer> cardXs() {
        // Takes the x of each shop card's box, the first number inside its brackets.
        Matcher m = Pattern.compile("card GuiScreenShopItem \\[(\\d+),").matcher(Game.print());
        List<Integer> xs = new ArrayList<>();
        while (m.find()) {
            xs.add(Integer.parseInt(m.group(1)));
        }
        return xs;
    }
}
