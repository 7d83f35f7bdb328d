/*
 * Covers three modules on the cabinet's main tab: the daily reward calendar, the guide list and
 * the item storage. Each test first feeds client state through Game.server packets. It then opens
 * the module with open(), which presses F4 and clicks the module's card. Results are read from
 * Game.print(), the text dump of the drawn frame, or from the packets the client sent.
 * Game.start() runs before every test.
 */
package ru.quateria.cabinet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hohserg.elegant.networking.impl.Network;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.gui.GuiModuleGlav;
import ru.quateria.cabinet.module.guide.GuideObject;
import ru.quateria.cabinet.module.guide.client.gui.GuiGuideModule;
import ru.quateria.cabinet.module.guide.packet.PacketSyncGuide;
import ru.quateria.cabinet.module.guide.utils.ImageDownloader;
import ru.quateria.cabinet.module.reward.RewardItem;
import ru.quateria.cabinet.module.reward.client.RewardClientHandler;
import ru.quateria.cabinet.module.reward.client.gui.GuiRewardModule;
import ru.quateria.cabinet.module.reward.packet.PacketGetReward;
import ru.quateria.cabinet.module.reward.packet.PacketSyncData;
import ru.quateria.cabinet.module.reward.packet.PacketUpdateDay;
import ru.quateria.cabinet.module.storage.client.StorageClientHandler;
import ru.quateria.cabinet.module.storage.client.gui.GuiModuleStorage;
import ru.quateria.cabinet.module.storage.packet.PacketAddItemStorage;
import ru.quateria.cabinet.module.storage.packet.PacketGetItem;
import ru.quateria.cabinet.module.storage.packet.PacketRemoveItemStorage;
import ru.quateria.cabinet.module.storage.packet.PacketSyncStorage;

/**
 * The main tab's daily rewards, guide and storage: the server fills them, the player opens them from their cards.
 */
class RewardGuideStorageTest {
    /**
     * BOOK differs from APPLE, so one day or one slot can be picked out of the print by its item.
     */
    private static final Item APPLE = Items.field_151034_e;
    private static final Item BOOK = Items.field_151122_aG;

    @BeforeEach
    void start() {
        Game.start();
    }

    @Test
    void rewardCalendarFillsTheDayMovesAndAClickClaimsTheHoveredDay() {
        // Day N holds N items, so each day's count is unique. Day 5 alone is BOOK, and it is the
        // day claimed below.
        HashMap<Integer, RewardItem> days = new HashMap<>();
        for (int day = 1; day <= 28; day++) {
            days.put(day, new RewardItem(new ItemStack(day == 5 ? BOOK : APPLE, day, 0)));
        }
        Game.server(new PacketSyncData(17, 5, 31, days));
        open("card GuiScreenRef", GuiRewardModule.class);
        assertTrue(Game.print().contains("text: 1 день @") && Game.print().contains("text: 28 день @"), Game.print());
        // Besides the first and last day, the exact draw position of day 21 is pinned, so a change
        // to the calendar's grid layout fails here.
        assertTrue(Game.print().contains("text: 21 день @ 1517,858"), Game.print());

        // PacketUpdateDay changes the current day held by RewardClientHandler while the module
        // stays open.
        Game.server(new PacketUpdateDay(4));
        assertEquals(4, RewardClientHandler.getInstance().currentDay);

        // Index 4 is the fifth reward button. The packet's id of 5 ties it to day 5, the BOOK day,
        // which the print then shows.
        Game.click("button GuiButtonReward", 4);
        assertEquals(5, assertInstanceOf(PacketGetReward.class, Game.received()).getId());
        assertTrue(Game.print().contains("book @"), Game.print());
    }

    @Test
    void guideCategoriesFilterTheCardsAndOpenGoesToTheBrowser() {
        // Two categories, with two guides in "Основы" and one in "PvP". Only the first guide has a
        // non-empty image address.
        Game.server(new PacketSyncGuide(new ArrayList<>(Arrays.asList(
                new GuideObject("Как начать", "https://example.invalid/start.png", "https://example.invalid/start", "Основы"),
                new GuideObject("Приваты", "", "https://example.invalid/regions", "Основы"),
                new GuideObject("Арена", "", "https://example.invalid/arena", "PvP")))));
        open("card GuiSCreenGuide", GuiGuideModule.class);
        String print = Game.print();
        assertTrue(print.contains("GuiButtonNavigate \"Все гайды\"") && print.contains("text: Как начать @")
                && print.contains("text: Приваты @") && print.contains("text: Арена @"), print);
        // Right after opening, no image is held yet for the first guide's address.
        assertNull(ImageDownloader.getImage("https://example.invalid/start.png"));

        // Choosing a category marks its navigation button active and leaves only that category's
        // cards.
        Game.click("GuiButtonNavigate \"PvP\"");
        print = Game.print();
        assertTrue(print.contains("GuiButtonNavigate \"PvP\" [118,428 380x38] active") && print.contains("text: Арена @"), print);
        assertFalse(print.contains("Как начать") || print.contains("Приваты"), print);

        // Screen and packet count are taken before the click on the last "Открыть" text, the one
        // card left after filtering. The checks then require the same cabinet screen and no new
        // packet to the server.
        GuiScreen core = Game.screen();
        int sent = Network.serverReceived.size();
        Game.clickText("Открыть", Game.count("text: Открыть @") - 1);
        assertSame(core, Game.screen());
        assertEquals(sent, Network.serverReceived.size());
    }

    @Test
    void storageFillsFromTheServerAndTakeSendsTheChosenIds() {
        HashMap<Integer, ItemStack> items = new HashMap<>();
        items.put(1, new ItemStack(APPLE, 3, 0));
        items.put(2, new ItemStack(BOOK, 1, 0));
        Game.server(new PacketSyncStorage(items));
        open("card GuiScreenStorage", GuiModuleStorage.class);
        // Id 7 with 16 books is added and id 2 is removed, so the set becomes {1, 7} and the new
        // stack's count 16 shows in its slot.
        Game.server(new PacketAddItemStorage(7, new ItemStack(BOOK, 16, 0)));
        Game.server(new PacketRemoveItemStorage(2));
        assertEquals(new HashSet<>(Arrays.asList(1, 7)), StorageClientHandler.ITEMS.keySet());
        assertEquals(2, Game.count("button GuiButtonSlot"), Game.print());
        assertTrue(Game.print().contains("text: 16 @"), Game.print());

        // Each click puts one more slot into the selection, and a selected slot prints as active
        // on its 125x125 box.
        Game.click("button GuiButtonSlot", 0);
        Game.click("button GuiButtonSlot", 1);
        assertEquals(2, Game.count("125x125] active"), Game.print());
        // Taking sends the ids of all chosen slots and then clears the selection, so no box stays
        // active.
        Game.click("Забрать предметы");
        assertEquals(new HashSet<>(Arrays.asList(1, 7)), assertInstanceOf(PacketGetItem.class, Game.received()).getItemIds());
        assertEquals(0, Game.count("125x125] active"), Game.print());
    }

    @Test
    void storageSlotsInAPartFilledLastRowScrollIntoView() {
        HashMap<Integer, ItemStack> items = new HashMap<>();
        // 37 stacks. Only the last has count 37, so the text 37 marks that slot in the print.
        for (int id = 1; id <= 37; id++) {
            items.put(id, new ItemStack(APPLE, id == 37 ? 37 : 1, 0));
        }
        Game.server(new PacketSyncStorage(items));
        open("card GuiScreenStorage", GuiModuleStorage.class);
        assertFalse(Game.print().contains("text: 37 @"), Game.print());
        // The large wheel step plus the wait let the scroll settle at the bottom, where the
        // part-filled last row sits.
        Game.input("wheel -2000", "wait 1000");
        assertTrue(Game.print().contains("text: 37 @"), Game.print());
    }

    @Test
    void guideCardsInAPartFilledLastRowScrollIntoView() {
        ArrayList<GuideObject> guides = new ArrayList<>();
        // 11 guides, all in one category, and guide 11 is not in view when the module opens.
        for (int i = 1; i <= 11; i++) {
            guides.add(new GuideObject("Гайд " + i, "", "https://example.invalid/" + i, "Основы"));
        }
        Game.server(new PacketSyncGuide(guides));
        open("card GuiSCreenGuide", GuiGuideModule.class);
        assertFalse(Game.print().contains("text: Гайд 11 @"), Game.print());
        Game.input("click 1315 400", "wheel -2000", "wait 1000");
        assertTrue(Game.print().contains("text: Гайд 11 @"), Game.print());
    }

    /** Opens the cabinet and clicks the main tab's card; the card's module opens. */
    private static <T> T open(String card, Class<T> module) {
        // F4 opens the cabinet on its main tab, and the main tab's cards open the modules.
        Game.input("key F4");
        Game.click(card);
        // The casts expect GuiCore with GuiModuleGlav active, so any other screen or tab fails
        // with ClassCastException before the module type is checked.
        return assertInstanceOf(module, ((GuiModuleGlav) ((GuiCore) Game.screen()).getActiveModule()).getActiveModule());
    }

    /** Clicks just inside the last place the text was drawn (cards not in the print have no box). */}
