/*
 * Drives the kit and group tabs of the cabinet through Game. Before each test the server syncs two
 * kits: id 7 Start in category pvp with 16 items in slot 0, and id 8 Miner in build with none. It
 * also syncs one group vip with a perk, price 300 and the linked kit vipkit, and makes vip the
 * current group. Tests open a tab with F4 and a category click, then check the print and the last
 * packet the server received.
 */
package ru.quateria.cabinet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.cabinet.container.InventoryFake;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.group.Group;
import ru.quateria.cabinet.module.group.GroupInfo;
import ru.quateria.cabinet.module.group.client.gui.GuiModuleGroup;
import ru.quateria.cabinet.module.group.packet.PacketBuyGroup;
import ru.quateria.cabinet.module.group.packet.PacketSyncCurrentGroup;
import ru.quateria.cabinet.module.group.packet.PacketSyncGroup;
import ru.quateria.cabinet.module.kit.Kit;
import ru.quateria.cabinet.module.kit.KitClientManager;
import ru.quateria.cabinet.module.kit.client.gui.GuiModuleKit;
import ru.quateria.cabinet.module.kit.packet.PacketKitBuyToServer;
import ru.quateria.cabinet.module.kit.packet.PacketKitDataServer;
import ru.quateria.cabinet.module.kit.packet.PacketOpenEditMenu;

/**
 * Kits and groups: the server fills them, the player browses and buys them, and an admin opens a kit's editor.
 */
class KitGroupTest {
    /**
     * Category button indexes, counted from 0 in print order, as Game.click takes them.
     */
    private static final int GROUPS_TAB = 2;
    private static final int KITS_TAB = 3;

    @BeforeEach
    void start() {
        Game.start();
        // Registers an item under id 1 only when func_150899_d(1) returns null, so repeated setups
        // don't register it twice.
        Item stone = Item.func_150899_d(1) != null ? Item.func_150899_d(1) : Item.register(1, new Item("stone"));
        HashMap<Integer, ItemStack> items = new HashMap<>();
        items.put(0, new ItemStack(stone, 16, 0));
        Game.server(new PacketKitDataServer(new ArrayList<>(Arrays.asList(
                new Kit(7, "Start", items, 250, 10, "pvp"), new Kit(8, "Miner", new HashMap<>(), 90, 0, "build")))));
        Game.server(new PacketSyncGroup(new ArrayList<>(Collections.singletonList(new Group("VIP", "vip", 300,
                new ArrayList<>(Collections.singletonList(new GroupInfo("Полёт", "Летайте в лобби"))), 20,
                new ArrayList<>(Collections.singletonList("vipkit")))))));
        Game.server(new PacketSyncCurrentGroup("vip"));
    }

    private static String openTab(int tab) {
        Game.input("key F4");
        Game.click("button GuiButtonCategories", tab);
        return Game.print();
    }

    @Test
    void kitsTabListsCategoriesAndEachKitsPrices() {
        String print = openTab(KITS_TAB);
        assertInstanceOf(GuiModuleKit.class, ((GuiCore) Game.screen()).getActiveModule());
        // Category rows step down 43 px from the active all-kits row, and both kits print with
        // their counts, prices and discounts.
        for (String line : new String[] {"\"Все наборы\" [118,385 360x38] active", "\"build\" [118,428", "\"pvp\" [118,471",
                "Start набор", "Miner набор", "text: 16 @", "text: 250 @", "text: 20 % @", "text: 10% @", "text: 180 @"}) {
            assertTrue(print.contains(line), line + " in\n" + print);
        }

        // Picking pvp narrows the list to Start, so Miner, which is in build, disappears.
        Game.click("\"pvp\"");
        assertFalse(Game.print().contains("Miner набор"), Game.print());
    }

    @Test
    void buyKitSendsItsIdAndClosesTheDialog() {
        openTab(KITS_TAB);
        // Index 1 is Miner's buy button, the second kit's.
        Game.click("\"Купить набор\"", 1);
        Game.input("key ESCAPE");
        // Escape keeps the dialog in the print but drops active after its box.
        assertTrue(Game.print().contains("module GuiConfirmKit [707,373 610x324]\n"), Game.print());
        Game.click("\"Купить набор\"", 1);
        assertTrue(Game.print().contains("module GuiConfirmKit [707,373 610x324] active"), Game.print());
        assertTrue(Game.print().contains("text: Miner @"), Game.print());

        Game.click("\"Купить\"");
        // @Value gives the packet value equality, so this compares only the id 8.
        assertEquals(new PacketKitBuyToServer(8), Game.received());
        assertTrue(Game.print().contains("module GuiConfirmKit [707,373 610x324]\n"), Game.print());
    }

    @Test
    void creativeShiftOnBuyOpensTheKitEditor() {
        openTab(KITS_TAB);
        // Shift is released in finally so it can't stay held on the shared client.
        Game.input("creative", "hold LSHIFT");
        try {
            Game.click("\"Купить набор\"", 1);
        } finally {
            Game.input("release LSHIFT");
        }
        // With creative and shift held, the same button asks for kit 8's editor instead of opening
        // the confirm dialog, and the kit's name is kept on the client.
        assertEquals(new PacketOpenEditMenu(8), Game.received());
        assertEquals("Miner", KitClientManager.kitName);
        assertFalse(Game.print().contains("GuiConfirmKit [707,373 610x324] active"), Game.print());

        // Opening GUI id -5 must show a chest whose InventoryFake reports 27 from func_70302_i_.
        Game.openGui(-5);
        GuiChest chest = assertInstanceOf(GuiChest.class, Game.screen());
        assertEquals(27, assertInstanceOf(InventoryFake.class, chest.getLowerChestInventory()).func_70302_i_());
        assertTrue(Game.print().contains("text: Miner @"), Game.print());
    }

    @Test
    void groupsTabShowsPerksPriceAndLinkedKits() {
        // The cooldown 86400000 ms is 24 × 60 × 60 × 1000, one day, so the print reads 1.
        // premiumkit's 48 must not show because the group links only vipkit.
        Game.input("kits [{\"systemName\":\"vipkit\",\"displayName\":\"VIP-набор\",\"cooldown\":86400000,\"items\":{\"2\":{\"id\":1,\"count\":32}}},"
                + "{\"systemName\":\"premiumkit\",\"items\":{\"2\":{\"id\":1,\"count\":48}}}]");
        try {
            String print = openTab(GROUPS_TAB);
            assertInstanceOf(GuiModuleGroup.class, ((GuiCore) Game.screen()).getActiveModule());
            for (String line : new String[] {"\"VIP\" [118,385 380x38] active", "Ваш статус: vip", "text: Полёт @",
                    "text: Летайте в лобби @", "text: 20% @", "text: 300 @", "text: 32 @",
                    "text: VIP-набор - раз в 1 дней @"}) {
                assertTrue(print.contains(line), line + " in\n" + print);
            }
            assertFalse(print.contains("text: 48 @"), print);

            // Escape closes the cabinet, so the reopened tab is built from the new 36-slot kit
            // with 64 printed in each slot.
            Game.input("kits [{\"systemName\":\"vipkit\",\"items\":{" + IntStream.range(0, 36)
                    .mapToObj(slot -> "\"" + slot + "\":{\"id\":1,\"count\":64}").collect(Collectors.joining(",")) + "}}]", "key ESCAPE");
            assertEquals(36, openTab(GROUPS_TAB).split("text: 64 @").length - 1);
        } finally {
            // Resets the kit data so later tests on the shared client don't see these kits.
            Game.input("kits []");
        }
    }

    @Test
    void buyGroupForOneToTwelveMonths() {
        openTab(GROUPS_TAB);
        Game.click("\"Купить привилегию\"");
        Game.input("key ESCAPE");
        assertTrue(Game.print().contains("module GuiConfirmGroup [707,313 610x445]\n"), Game.print());
        Game.click("\"Купить привилегию\"");
        // Minus at the lowest month count leaves it at 1.
        Game.click("\"-\"");
        assertTrue(Game.print().contains("text: 1 @"), Game.print());
        // Twelve presses from 1 would reach 13, yet 12 shows, so the months stop at 12. The price
        // is 12 × 300 = 3600.
        for (int i = 0; i < 12; i++) {
            Game.click("\"+\"");
        }
        assertTrue(Game.print().contains("text: 12 @"), Game.print());
        assertTrue(Game.print().contains("text: 3600 @"), Game.print());

        Game.click("\"Купить\"");
        // The packet carries the group's system name, not its display name.
        assertEquals(new PacketBuyGroup("vip", 12), Game.received());
        assertTrue(Game.print().contains("module GuiConfirmGroup [707,313 610x445]\n"), Game.print());
    }
}
