/*
 * Checks the cabinet's main tab on the client that Game boots once and reuses. Each test opens the
 * cabinet with F4 and clicks a button or card found in the screen print. It then checks which
 * screen follows, what packet or chat line went out, or what the print shows. Tests that change
 * shared client state, such as the world and player, the integrated server or the loaded quests,
 * restore it in finally so later tests start from the same client.
 */
package ru.quateria.cabinet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import hohserg.elegant.networking.impl.Network;

import java.util.HashMap;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiOptions;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiShareToLan;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.server.integrated.IntegratedServer;
import net.minecraftforge.client.ClientCommandHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import ru.quateria.advancedquests.client.gui.quests.GuiQuestsMain;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.gui.GuiModuleGlav;
import ru.quateria.cabinet.module.group.packet.PacketSyncCurrentGroup;
import ru.quateria.cabinet.module.guide.client.gui.GuiGuideModule;
import ru.quateria.cabinet.module.reward.RewardItem;
import ru.quateria.cabinet.module.reward.client.gui.GuiRewardModule;
import ru.quateria.cabinet.module.reward.packet.PacketSyncData;
import ru.quateria.cabinet.module.storage.client.gui.GuiModuleStorage;
import ru.quateria.cabinet.money.PacketSyncMoney;
import ru.quateria.reportsystem.gui.GuiReportMenu;

/**
 * The main tab: the profile card, the settings, quit, update and LAN buttons, and the cards.
 */
class MainTabTest {
    /**
     * The same Minecraft instance serves every test, since Game.start boots only once.
     */
    private Minecraft mc;

    @BeforeEach
    void start() {
        mc = Game.start();
    }

    @Test
    void profileShowsNameStatusAndBalanceAndTopUpGoesToTheBrowser() {
        // The group default prints as Игрок, while Vip prints under its own name. The name Player
        // sits at a fixed position.
        Game.server(new PacketSyncCurrentGroup("default"));
        Game.server(new PacketSyncMoney(1500));
        Game.input("key F4");
        String print = Game.print();
        assertTrue(print.contains("text: Player @ 259,118"), print);
        assertTrue(print.contains("text: Ваш статус: Игрок @"), print);
        assertTrue(print.contains("text: SkyCoin: 1500 @"), print);

        Game.server(new PacketSyncCurrentGroup("Vip"));
        assertTrue(Game.print().contains("text: Ваш статус: Vip @"), Game.print());

        GuiScreen core = Game.screen();
        // The count is taken before the click, so the check proves the top-up click sent no packet
        // and kept the same screen.
        int sent = Network.serverReceived.size();
        Game.click("Пополнить баланс");
        assertSame(core, Game.screen());
        assertEquals(sent, Network.serverReceived.size());
    }

    @Test
    void settingsOpenOptionsOverANewCabinet() {
        Game.input("key F4");
        GuiScreen core = Game.screen();
        Game.click("Настройки игры");
        GuiOptions options = assertInstanceOf(GuiOptions.class, Game.screen());
        assertInstanceOf(GuiCore.class, options.parentScreen);
        // The options screen's parent is a new GuiCore, not the one clicked, and Done returns to
        // that new one.
        assertNotSame(core, options.parentScreen);
        Game.click("\"Done\"");
        assertSame(options.parentScreen, Game.screen());
    }

    @Test
    void quitLeavesTheServerForTheMainMenu() {
        // World and player are saved because quitting clears both on the client that later tests
        // share. The finally block puts them back through func_71403_a and the field.
        WorldClient world = mc.field_71441_e;
        EntityClientPlayerMP player = mc.field_71439_g;
        try {
            Game.input("key F4");
            Game.click("Выйти из игры");
            assertInstanceOf(GuiMainMenu.class, Game.screen());
            assertNull(mc.field_71441_e);
            assertNull(mc.field_71439_g);
        } finally {
            mc.func_71403_a(world);
            mc.field_71439_g = player;
        }
    }

    @Test
    void serverUpdateRunsUpdatemenuThroughTheClientCommandHandler() {
        Game.input("key F4");
        Game.click("Обновление сервера");
        List<String> lines = ClientCommandHandler.instance.lines;
        // The command ends up as the last line of the client command handler and never reaches the
        // server chat.
        assertEquals("/updatemenu", lines.get(lines.size() - 1));
        assertFalse(Launch.serverChat.contains("/updatemenu"));
    }

    @Test
    void openToLanShowsOnlyInSingleplayerNotYetOpen() {
        Game.input("key F4");
        // Without an integrated server the LAN button is absent. Once one is set, the cabinet is
        // closed and reopened so the button can show.
        assertFalse(Game.print().contains("Открыть для сети"), Game.print());
        mc.setIntegratedServer(new IntegratedServer());
        try {
            Game.input("key ESCAPE", "key F4");
            Game.click("Открыть для сети");
            assertInstanceOf(GuiShareToLan.class, Game.screen());
            Game.click("Start LAN World");
            // After the world is opened to LAN, func_71344_c returns true and the reopened cabinet
            // hides the button again.
            assertTrue(mc.func_71401_C().func_71344_c());
            Game.input("key F4");
            assertFalse(Game.print().contains("Открыть для сети"), Game.print());
        } finally {
            // Clears the integrated server so other tests run without one, as this test began.
            mc.setIntegratedServer(null);
        }
    }

    @Test
    void voteCardGoesToTheBrowser() {
        Game.input("key F4");
        GuiScreen core = Game.screen();
        int sent = Network.serverReceived.size();
        Game.click("card GuiScreenGolos");
        assertSame(core, Game.screen());
        // Like top-up, the vote card neither changes the screen nor sends a packet.
        assertEquals(sent, Network.serverReceived.size());
    }

    @Test
    void reportCardOpensTheReportMenu() {
        Game.input("key F4");
        Game.click("card GuiScreenReport");
        assertInstanceOf(GuiReportMenu.class, Game.screen());
    }

    @Test
    void questCardCountsTheQuestsAndOpensTheQuestBook() {
        // Two categories hold 2 + 1 = 3 quests, and one of the two task progressions is complete,
        // so the card shows 3 and 1. The finally line clears the quest data again.
        Game.input("quests {\"categories\":{\"1\":{\"quests\":[\"daily 1\",\"daily 2\"]},"
                + "\"2\":{\"quests\":[\"story 1\"]}},\"taskProgressions\":[{\"complete\":true},{\"complete\":false}]}");
        try {
            Game.input("key F4");
            String print = Game.print();
            assertTrue(print.contains("text:  3 @"), print);
            assertTrue(print.contains("text: Выполнено: 1 @"), print);
            Game.click("card GuiScreenQuest");
            assertInstanceOf(GuiQuestsMain.class, Game.screen());
        } finally {
            Game.input("quests {}");
        }
    }

    @Test
    void battlePassCardClosesTheScreenAndSendsPassAsChat() {
        Game.input("key F4");
        Game.click("card GuiScreenBattlepass");
        // The battle pass card leaves no screen open, and its /pass goes to the server chat,
        // unlike /updatemenu.
        assertNull(Game.screen());
        assertEquals("/pass", Launch.serverChat.get(Launch.serverChat.size() - 1));
    }

    @Test
    void storageGuideAndRewardCardsSwitchTheSubModule() {
        HashMap<Integer, RewardItem> calendar = new HashMap<>();
        // 28 days of rewards, with each stack's count equal to its day.
        for (int day = 1; day <= 28; day++) {
            calendar.put(day, new RewardItem(new ItemStack(Items.field_151034_e, day, 0)));
        }
        Game.server(new PacketSyncData(1, 1, 28, calendar));
        String[] cards = {"card GuiScreenStorage", "card GuiSCreenGuide", "card GuiScreenRef"};
        Class<?>[] modules = {GuiModuleStorage.class, GuiGuideModule.class, GuiRewardModule.class};
        for (int i = 0; i < cards.length; i++) {
            // Restarting before each card means each card is clicked on a freshly opened cabinet.
            // The module is read from the glav object captured before the click.
            Game.start();
            Game.input("key F4");
            GuiModuleGlav glav = ((GuiCore) Game.screen()).guiModuleGlav;
            Game.click(cards[i]);
            assertInstanceOf(modules[i], glav.getActiveModule());
        }
    }
}
