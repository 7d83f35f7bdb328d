/*
 * Drives the cabinet's case tab through Game: each test sends server packets to the client, types
 * input lines and clicks boxes found in the screen print, then checks the print, the current
 * screen or the last packet the server received. The helpers build cases from an id, name, price,
 * owned amount and rarity-tagged items. openCaseTab syncs the cases before it opens the tab, so
 * the tab opens already filled. Two helpers read private module fields by reflection where the
 * print shows too little.
 */
package ru.quateria.cabinet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.cases.Case;
import ru.quateria.cabinet.module.cases.CaseClient;
import ru.quateria.cabinet.module.cases.CaseItem;
import ru.quateria.cabinet.module.cases.CaseRarity;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;
import ru.quateria.cabinet.module.cases.client.gui.GuiCase;
import ru.quateria.cabinet.module.cases.client.gui.GuiSlotCase;
import ru.quateria.cabinet.module.cases.packet.CPacketCaseSave;
import ru.quateria.cabinet.module.cases.packet.PacketAddCaseSC;
import ru.quateria.cabinet.module.cases.packet.PacketBuyCaseCS;
import ru.quateria.cabinet.module.cases.packet.PacketOpenBuyCaseSC;
import ru.quateria.cabinet.module.cases.packet.PacketOpenCase;
import ru.quateria.cabinet.module.cases.packet.PacketOpenEditorCase;
import ru.quateria.cabinet.module.cases.packet.PacketOpenSyncCaseMenuSC;
import ru.quateria.cabinet.module.cases.packet.PacketRemoveCaseSC;
import ru.quateria.cabinet.module.cases.packet.PacketUpdateCaseSC;
import ru.quateria.cabinet.module.group.client.GroupClientHandler;

/**
 * Cases: the server fills the case tab, the player buys and opens cases, and an admin edits one.
 */
class CaseTest {
    private static final Item APPLE = Items.field_151034_e;
    private static final Item BOOK = Items.field_151122_aG;

    @BeforeEach
    void start() {
        // Game.start boots the client only on its first call and reuses it afterwards, so state
        // left by one test reaches the next unless it is reset here.
        Game.start();
        // The current group is such shared state, so it is reset before each test.
        GroupClientHandler.getInstance().currentGroup = "";
    }

    @Test
    void serverFillsTheCaseTabAndAClickShowsTheCase() {
        openCaseTab(gold(0), caseClient(2, "Iron", 50, 2, item(APPLE, 1, CaseRarity.COMMON)));
        // Index 1 picks the second case button, Iron. A selected case's name prints twice, while
        // an unselected one, like Stone below, prints once.
        Game.click("button GuiButtonCase", 1);
        assertEquals(2, Game.count("text: Iron @"), Game.print());
        // The available count comes from the amount 2 given to Iron.
        assertTrue(Game.print().contains("text: Доступно кейсов: 2 @"), Game.print());

        Game.click("button GuiButtonCase", 0);
        assertEquals(2, Game.count("text: Gold @"), Game.print());
        assertTrue(Game.print().contains("text: 100 SkyCoin @"), Game.print());
        // The 3 is the count of the BOOK stack in gold().
        assertTrue(Game.print().contains("text: 3 @"), Game.print());
        // Slots keep the case's item order, APPLE then BOOK, and each background follows its
        // item's rarity: RARE maps to rarityRare and LEGEND to rarityLegend.
        assertEquals(Arrays.asList(APPLE, BOOK), slots().stream().map(s -> s.getStack().getItem().func_77973_b()).collect(Collectors.toList()));
        List<ResourceLocation> backgrounds = slots().stream().map(s -> s.getStack().getRarity().getTextureRarity()).collect(Collectors.toList());
        assertEquals(Arrays.asList(ResourceVariables.rarityRare, ResourceVariables.rarityLegend), backgrounds);

        Game.server(new PacketAddCaseSC(caseClient(3, "Stone", 10, 0, item(APPLE, 1, CaseRarity.EPIC))));
        assertEquals(1, Game.count("text: Stone @"), Game.print());
        // The update reuses id 2, so it replaces Iron in place instead of adding a case, and its
        // new amount 4 shows as owned.
        Game.server(new PacketUpdateCaseSC(caseClient(2, "Iron II", 50, 4, item(APPLE, 1, CaseRarity.COMMON))));
        assertTrue(Game.print().contains("text: Iron II @") && Game.print().contains("text: У вас: 4 @"), Game.print());
        Game.server(new PacketRemoveCaseSC(1));
        // Removing id 1 leaves Stone and Iron II, so no Gold text remains and two of the three
        // case buttons are left.
        assertEquals(0, Game.count("Gold"), Game.print());
        assertEquals(2, Game.count("button GuiButtonCase"), Game.print());
    }

    @Test
    void buyingSendsTheCaseAndAmountAndTheServerTurnsTheButtonToOpen() {
        openCaseTab(gold(0));
        Game.click("Купить кейс");
        Game.input("key ESCAPE");
        assertFalse(Game.print().contains("Подтверждение покупки"), Game.print());
        Game.click("Купить кейс");
        assertTrue(Game.print().contains("text: Подтверждение покупки @"), Game.print());
        // The amount starts at 1 and stops at 100. After 105 presses the total reads 10000, which
        // is 100 × price 100. After 105 minus presses it drops back only to 1, and the packet then
        // carries 1.
        Game.press("\"+\"", 105);
        assertTrue(Game.print().contains("text: 10000 @"), Game.print());
        Game.press("\"-\"", 105);
        Game.click("\"Купить\"");
        PacketBuyCaseCS buy = assertInstanceOf(PacketBuyCaseCS.class, Game.received());
        assertEquals(Arrays.asList(1, 1), Arrays.asList(buy.getCaseID(), buy.getAmount()));
        assertFalse(Game.print().contains("Подтверждение покупки"), Game.print());

        Game.server(new PacketUpdateCaseSC(gold(1)));
        assertTrue(Game.print().contains("button GuiButtonAnim \"Открыть кейс\""), Game.print());
        assertFalse(Game.print().contains("Купить кейс"), Game.print());
    }

    @Test
    void openingSendsTheCaseAndTheRollStopsOnTheWonItem() throws Exception {
        openCaseTab(gold(2));
        Game.click("Открыть кейс");
        assertEquals(1, assertInstanceOf(PacketOpenCase.class, Game.received()).getCaseId());

        // The won item is BOOK × 3, the second item of gold(). The roll starts at once and hides
        // the open button until it ends.
        Game.server(new PacketOpenBuyCaseSC(item(BOOK, 3, CaseRarity.LEGEND)));
        assertTrue(CaseClientHandler.isRolling);
        assertFalse(Game.print().contains("Открыть кейс"), Game.print());
        // Polls in 500 ms waits for at most 30 s, so a roll that never stops fails the assertion
        // below instead of hanging.
        for (long end = System.currentTimeMillis() + 30_000; CaseClientHandler.isRolling && System.currentTimeMillis() < end; ) {
            Game.input("wait 500");
        }
        assertFalse(CaseClientHandler.isRolling);
        ItemStack won = (ItemStack) field(((GuiCore) Game.screen()).getActiveModule(), "itemStack");
        assertSame(BOOK, won.func_77973_b());
        assertEquals(3, won.field_77994_a);
        assertTrue(Game.print().contains("text: Открыть кейс @"), Game.print());
    }

    @Test
    void adminShiftClickOpensTheEditorAndSaveReturnsToTheCabinet() {
        Game.input("creative");
        openCaseTab(gold(0));
        // Shift is released in finally because the client is shared, and a failed click must not
        // leave it held for later tests.
        Game.input("hold LSHIFT");
        try {
            Game.click("Открыть кейс");
        } finally {
            Game.input("release LSHIFT");
        }
        assertEquals(1, assertInstanceOf(PacketOpenEditorCase.class, Game.received()).getCaseID());

        // The input line gui -6 has to leave a GuiCase editor titled with the case name Gold.
        Game.input("gui -6");
        assertInstanceOf(GuiCase.class, Game.screen());
        assertTrue(Game.print().contains("text: Редактирование кейса: Gold @"), Game.print());
        Game.click("Сохранить кейс");
        assertInstanceOf(CPacketCaseSave.class, Game.received());
        assertInstanceOf(GuiCore.class, Game.screen());
    }

    @Test
    void casesPastTheSecondRowScrollIntoViewAndTakeClicks() {
        CaseClient[] cases = new CaseClient[5];
        for (int i = 0; i < cases.length; i++) {
            cases[i] = caseClient(i + 1, "Case" + (i + 1), 10, 0, item(APPLE, 1, CaseRarity.COMMON));
        }
        openCaseTab(cases);
        // Case5 isn't printed until the wheel scrolls, and the wait lets the scroll settle.
        assertEquals(0, Game.count("text: Case5 @"), Game.print());

        Game.input("wheel -1000", "wait 1000");
        assertEquals(1, Game.count("text: Case5 @"), Game.print());
        // Index 4 is the fifth button, Case5. After the scroll it takes the click and prints a
        // second time as the selected case.
        Game.click("button GuiButtonCase", 4);
        assertEquals(2, Game.count("text: Case5 @"), Game.print());
    }

    private static CaseClient gold(int amount) {
        // Case id 1, priced 100, holding a RARE APPLE and a LEGEND BOOK × 3. The amount is how
        // many the player owns.
        return caseClient(1, "Gold", 100, amount, item(APPLE, 1, CaseRarity.RARE), item(BOOK, 3, CaseRarity.LEGEND));
    }

    private static CaseClient caseClient(int id, String name, int price, int amount, CaseItem... items) {
        // The price comes from the argument, and the two other constructor values are fixed for
        // every case. The id is set only after construction.
        Case c = new Case(name, new ArrayList<>(Arrays.asList(items)), price, 0, "gold");
        c.setId(id);
        CaseClient caseClient = new CaseClient(c);
        caseClient.setAmount(amount);
        return caseClient;
    }

    private static CaseItem item(Item item, int count, CaseRarity rarity) {
        return new CaseItem(new ItemStack(item, count, 0), rarity);
    }

    /** The server sends the cases, then the player opens the cabinet on its cases tab. */
    private static void openCaseTab(CaseClient... cases) {
        // Cases are synced before F4 opens the cabinet, and category button 1 is the case tab.
        Game.server(new PacketOpenSyncCaseMenuSC(new ArrayList<>(Arrays.asList(cases)), true));
        Game.input("key F4");
        Game.click("button GuiButtonCategories", 1);
    }

    @SuppressWarnings("unchecked")
    private static List<GuiSlotCase> slots() {
        try {
            // Reads the active module's private guiSlotNews list. A reflection failure becomes an
            // AssertionError, so callers need no throws clause.
            return (List<GuiSlotCase>) field(((GuiCore) Game.screen()).getActiveModule(), "guiSlotNews");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static Object field(Object o, String name) throws ReflectiveOperationException {
        // getDeclaredField searches only the runtime class, not its superclasses, so the field
        // must be declared there. setAccessible opens private fields.
        Field field = o.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(o);
    }
}
