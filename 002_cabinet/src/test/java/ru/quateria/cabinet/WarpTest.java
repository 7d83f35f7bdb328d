/*
 * Exercises the warps tab. Server packets build and change the client's warp list. The player
 * teleports, creates, edits, deletes and manages members through dialogs the tab shows as its
 * active module. openWarps() syncs the warps and opens tab 5, warp() builds a warp with one type
 * and fixed coordinates, and rows() reads the listed names from the print. Sent packets come from
 * Game.received() or from comparing Network.serverReceived sizes before and after an action. mc,
 * kept from Game.start(), lets a test run client ticks.
 */
package ru.quateria.cabinet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hohserg.elegant.networking.impl.Network;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.ResourceLocation;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.Utils.gui.GuiButtonAdvanced;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.warp.data.MessageType;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.data.WarpType;
import ru.quateria.cabinet.module.warp.gui.GuiCreateWarp;
import ru.quateria.cabinet.module.warp.gui.GuiEditMember;
import ru.quateria.cabinet.module.warp.gui.GuiEditWarp;
import ru.quateria.cabinet.module.warp.gui.GuiWarp;
import ru.quateria.cabinet.module.warp.gui.WarpResources;
import ru.quateria.cabinet.module.warp.packet.CPacketAddWarp;
import ru.quateria.cabinet.module.warp.packet.CPacketMessage;
import ru.quateria.cabinet.module.warp.packet.CPacketOpenGui;
import ru.quateria.cabinet.module.warp.packet.CPacketRemovePlayer;
import ru.quateria.cabinet.module.warp.packet.CPacketRemoveWarp;
import ru.quateria.cabinet.module.warp.packet.CPacketSyncAll;
import ru.quateria.cabinet.module.warp.packet.CPacketUpdate;
import ru.quateria.cabinet.module.warp.packet.CPacketUpdateMembers;
import ru.quateria.cabinet.module.warp.packet.CPacketUpdateView;
import ru.quateria.cabinet.module.warp.packet.SPacketCreateWarp;
import ru.quateria.cabinet.module.warp.packet.SPacketDeleteWarp;
import ru.quateria.cabinet.module.warp.packet.SPacketTeleport;
import ru.quateria.cabinet.module.warp.packet.SPacketUpdateMember;
import ru.quateria.cabinet.module.warp.packet.SPacketUpdateWarp;

/**
 * The warps tab: browse, teleport, create, edit and delete, members, messages, and the invite button.
 */
class WarpTest {
    private Minecraft mc;

    @BeforeEach
    void start() {
        mc = Game.start();
    }

    @Test
    void serverPacketsFillTheListWhichCategoriesAndPrivacyFilter() {
        // Owner and access decide what is listed. Home (owner Alex, no access) stays out, while
        // Den (owner Player) and the later Vault (access) are listed.
        openWarps(warp(1, "Spawn", WarpType.SHOP, "Alex", false), warp(2, "Home", WarpType.PRIVATE, "Alex", false),
                warp(3, "Den", WarpType.PRIVATE, "Player", false), warp(4, "Arena", WarpType.PVP, "Alex", false));
        Game.server(new CPacketAddWarp(warp(5, "Vault", WarpType.PRIVATE, "Alex", true)));
        // Warp 1 is renamed Market and gets 42 views, and warp 4 is removed, so three rows remain.
        Game.server(new CPacketUpdate(1, "Market", new HashSet<>(EnumSet.of(WarpType.SHOP))));
        Game.server(new CPacketUpdateView(1, 42));
        Game.server(new CPacketRemoveWarp(4));
        assertEquals(Arrays.asList("Market", "Den", "Vault"), rows());
        assertTrue(Game.print().contains("text: 42 @"), Game.print());

        // The shop category leaves only Market.
        Game.click("МАГАЗИН");
        assertEquals(Arrays.asList("Market"), rows());
        // Making Player a member of warp 2 brings Home into the list, and CPacketOpenGui then
        // lists all categories again.
        Game.server(new CPacketUpdateMembers(2, new HashSet<>(Arrays.asList("Player"))));
        Game.server(new CPacketOpenGui(1));
        assertEquals(Arrays.asList("Market", "Home", "Den", "Vault"), rows());

        // Selecting the first row shows its details, with the name at a fixed place and a teleport
        // button.
        Game.click("card GuiWarpScreen", 0);
        assertTrue(Game.print().contains("text: Market @ 321,691"), Game.print());
        assertTrue(Game.print().contains("button GuiButtonAnim \"Телепортироваться\""), Game.print());
    }

    @Test
    void teleportSendsTheWarpAndClosesTheScreen() {
        openWarps(warp(7, "Spawn", WarpType.SHOP, "Alex", false));
        Game.click("card GuiWarpScreen");
        Game.click("Телепортироваться");
        // The teleport packet names warp 7, and the cabinet closes.
        assertEquals(7, ((SPacketTeleport) Game.received()).getId());
        assertNull(Game.screen());
    }

    @Test
    void createSendsTheNameOfUpTo20AndTheTypesOrShowsAMessage() {
        GuiWarp warps = openWarps(warp(1, "Spawn", WarpType.SHOP, "Alex", false));
        Game.click("Создать варп");
        GuiCreateWarp create = assertInstanceOf(GuiCreateWarp.class, warps.getActiveModule());
        assertIcons(create);
        int sent = Network.serverReceived.size();
        // Index 1 is the dialog's create button, the tab's own being index 0. With an empty name
        // nothing is sent and an error text shows.
        Game.click("Создать варп", 1);
        assertEquals(sent, Network.serverReceived.size());
        assertTrue(Game.print().contains("text: Имя не может быть пустым @"), Game.print());

        Game.clickText("введите имя");
        // The name is cut to 20 characters, leaving "Северная ферма у рек".
        Game.input("type Северная ферма у реки и моря");
        Game.click("Магазин");
        Game.click("PVP");
        Game.click("Создать варп", 1);
        SPacketCreateWarp packet = (SPacketCreateWarp) Game.received();
        assertEquals("Северная ферма у рек", packet.getName());
        assertEquals(EnumSet.of(WarpType.SHOP, WarpType.PVP), packet.getWarpType());
        // A successful create closes the dialog, leaving no active module.
        assertNull(warps.getActiveModule());

        // A type chosen before the dialog was left is not sent, and the click that closes it picks no row behind it.
        Game.click("Создать варп");
        Game.click("Магазин");
        Game.input("key ESCAPE");
        Game.click("Создать варп");
        Game.clickText("введите имя");
        Game.input("type Dom2");
        Game.click("Создать варп", 1);
        // With no type chosen in this dialog, PRIVATE alone is sent.
        assertEquals(EnumSet.of(WarpType.PRIVATE), ((SPacketCreateWarp) Game.received()).getWarpType());
        Game.click("Создать варп");
        // A click at this point closes the dialog, and the tab's create button is still drawn at
        // its place.
        Game.input("click 1442 338");
        assertNull(warps.getActiveModule());
        assertTrue(Game.print().contains("\"Создать варп\" [236,902"), Game.print());
    }

    @Test
    void editSendsOnlyAChangeOfTheWarpEditedAndDeleteSendsItsId() {
        GuiWarp warps = openWarps(warp(20, "Mine", WarpType.SHOP, "Player", true), warp(21, "Pit", WarpType.PVP, "Player", true));
        int sent = Network.serverReceived.size();
        Game.click("card GuiWarpScreen", 0);
        // The first unlabeled GuiButtonAnim opens the edit dialog, with the warp's current type
        // shown active.
        Game.click("GuiButtonAnim \"\"", 0);
        assertTrue(Game.print().contains("button GuiButtonCategoriesWarp \"Магазин\" [676,409 184x143] active"), Game.print());
        Game.click("Сохранить");
        // Saving with nothing changed sends no packet but still closes the dialog.
        assertEquals(sent, Network.serverReceived.size());
        assertNull(warps.getActiveModule());

        Game.click("card GuiWarpScreen", 1);
        Game.click("GuiButtonAnim \"\"", 0);
        // The name field is found by its drawn text, and the typed 2 is appended, giving Pit2.
        Game.clickText("Pit_");
        Game.input("type 2");
        Game.click("Сохранить");
        SPacketUpdateWarp update = (SPacketUpdateWarp) Game.received();
        assertEquals(Arrays.asList(21, "Pit2", EnumSet.of(WarpType.PVP)), Arrays.asList(update.getId(), update.getNameNew(), update.getType()));

        // Pit stays selected after saving, so editing again and deleting both act on warp 21.
        Game.click("GuiButtonAnim \"\"", 0);
        assertInstanceOf(GuiEditWarp.class, warps.getActiveModule());
        Game.click("Удалить варп");
        assertEquals(21, ((SPacketDeleteWarp) Game.received()).getId());
    }

    @Test
    void membersAreChosenFromTheOnlinePlayersAndSentWhenChanged() {
        // Sent with false, each name goes into the list the member dialog offers. Eve, sent again
        // with true, does not show there.
        for (String name : Arrays.asList("Player", "Bob", "Carl", "Dan", "Eve")) {
            Game.server(new CPacketRemovePlayer(name, false));
        }
        Game.server(new CPacketRemovePlayer("Eve", true));
        GuiWarp warps = openWarps(warp(30, "Base", WarpType.PRIVATE, "Player", true), warp(31, "Farm", WarpType.PRIVATE, "Player", true));
        Game.server(new CPacketUpdateMembers(30, new HashSet<>(Arrays.asList("Bob"))));
        // The first unlabeled GuiButtonAdvanced opens the member dialog of Base, and its member
        // Bob shows at x 993.
        Game.click("GuiButtonAdvanced \"\"", 0);
        assertInstanceOf(GuiEditMember.class, warps.getActiveModule());
        assertTrue(Game.print().contains("text: Bob @ 993,"), Game.print());
        assertFalse(Game.print().contains("Eve @"), Game.print());
        Game.click("GuiButtonAdvanced \"\"", 2); // the dialog's close, after the two rows' add buttons

        // Button 1 opens Farm's dialog, which has no member card at x 979.
        Game.click("GuiButtonAdvanced \"\"", 1);
        assertFalse(Game.print().contains("card GuiScreenPlayer [979,"), Game.print());
        // The third name at x 490 belongs to a player who is not yet a member. A click at x 709, 9
        // below that row's text, adds that player, as the saved member set shows.
        Matcher third = Pattern.compile("text: (\\w+) @ 490,(\\d+)").matcher(Game.print());
        for (int row = 0; row < 3; row++) {
            assertTrue(third.find(), Game.print());
        }
        Game.input("click 709 " + (Integer.parseInt(third.group(2)) + 9));
        Game.click("Сохранить");
        SPacketUpdateMember farm = (SPacketUpdateMember) Game.received();
        assertEquals(Arrays.asList(31, new HashSet<>(Arrays.asList(third.group(1)))), Arrays.asList(farm.getId(), farm.getMembers()));

        Game.click("GuiButtonAdvanced \"\"", 0);
        // "Удалить всех" sends Base's now empty member set at once, without "Сохранить".
        Game.click("Удалить всех");
        SPacketUpdateMember base = (SPacketUpdateMember) Game.received();
        assertEquals(Arrays.asList(30, new HashSet<>()), Arrays.asList(base.getId(), base.getMembers()));

        Game.server(new CPacketUpdateMembers(30, new HashSet<>(Arrays.asList("Player", "Carl", "Zed"))));
        Game.click("GuiButtonAdvanced \"\"", 0);
        Game.input("key ESCAPE");
        assertNull(warps.getActiveModule());
        Game.click("GuiButtonAdvanced \"\"", 0);
        // Player is not drawn among the members. "Удалить всех" keeps that name in the set it
        // sends while dropping Carl and Zed.
        assertFalse(Game.print().contains("text: Player @ 993,"), Game.print());
        Game.click("Удалить всех");
        assertEquals(new HashSet<>(Arrays.asList("Player")), ((SPacketUpdateMember) Game.received()).getMembers());
    }

    @Test
    void messagesShowInChatAndOnTheTabFor100Ticks() {
        openWarps(warp(40, "Spawn", WarpType.SHOP, "Alex", false));
        // A server message shows as a chat line.
        Game.server(new CPacketMessage(MessageType.SUCCESS, "Варп создан"));
        assertTrue(Game.print().contains("chat: Варп создан"), Game.print());

        Game.click("card GuiWarpScreen");
        // Editing a warp the player has no access to puts the no-access message on the tab.
        Game.click("GuiButtonAnim \"\"", 0);
        assertTrue(Game.print().contains("text: доступа @"), Game.print());
        assertTrue(Game.print().contains("text: У вас нету доступа к данному варпу @"), Game.print());
        // The message is gone after 100 client ticks.
        for (int tick = 0; tick < 100; tick++) {
            mc.runTick();
        }
        assertFalse(Game.print().contains("У вас нету доступа"), Game.print());
    }

    @Test
    void inviteButtonGoesToTheBrowserAndLeavesTheTabAsItIs() {
        GuiWarp warps = openWarps(warp(50, "Spawn", WarpType.SHOP, "Alex", false));
        Game.click("card GuiWarpScreen");
        int sent = Network.serverReceived.size();
        // Button 1 sends nothing and keeps the same GuiWarp as the active module.
        Game.click("GuiButtonAnim \"\"", 1);
        assertEquals(sent, Network.serverReceived.size());
        assertSame(warps, ((GuiCore) Game.screen()).getActiveModule());
    }

    private static WarpClient warp(int id, String name, WarpType type, String owner, boolean access) {
        // Each warp has one type, the given owner and access flag, the same fixed coordinates and
        // an empty member set.
        return new WarpClient(id, name, new HashSet<>(EnumSet.of(type)), owner, access, 10.5, 64, -3.7, 5, new HashSet<>());
    }

    /** The server sends the warps; the player opens the cabinet and its warps tab. */
    private static GuiWarp openWarps(WarpClient... warps) {
        Game.server(new CPacketSyncAll(new ArrayList<>(Arrays.asList(warps))));
        Game.input("key F4");
        // Button 5 is the warps tab.
        Game.click("button GuiButtonCategories \"\"", 5);
        return assertInstanceOf(GuiWarp.class, ((GuiCore) Game.screen()).getActiveModule());
    }

    /** The warp names the list shows, top to bottom. */
    private static List<String> rows() {
        List<String> names = new ArrayList<>();
        // Names drawn at x 745 are the list rows. \S+ takes one word, so these tests use one-word
        // warp names.
        Matcher m = Pattern.compile("text: (\\S+) @ 745,").matcher(Game.print());
        while (m.find()) {
            names.add(m.group(1));
        }
        return names;
    }

    /** Clicks just inside the top left of the drawn text. */
    /** Each type button of the dialog shows the icon of its own type. */
    private static void assertIcons(GuiCreateWarp create) {
        Map<String, ResourceLocation> icons = new HashMap<>();
        icons.put("PVP", WarpResources.pvp_normal);
        icons.put("Магазин", WarpResources.shop_normal);
        icons.put("Ивент", WarpResources.ivent_normal);
        icons.put("Фармилка", WarpResources.farm_normal);
        icons.put("Личные", WarpResources.private_normal);
        // Reads the screen's button list and each button's private texture field through
        // reflection. Labels not in the map are skipped.
        try {
            Field buttons = GuiScreen.class.getDeclaredField("field_146292_n");
            Field texture = GuiButtonAdvanced.class.getDeclaredField("texture");
            buttons.setAccessible(true);
            texture.setAccessible(true);
            for (Object button : (List<?>) buttons.get(create)) {
                String label = ((GuiButtonAdvanced) button).displayString;
                if (icons.containsKey(label)) {
                    assertEquals(icons.get(label), texture.get(button), label);
                }
            }
        } catch (ReflectiveOperationException e) {
            // A reflection failure becomes an AssertionError, so JUnit reports it as a test
            // failure.
            throw new AssertionError(e);
        }
    }
}
