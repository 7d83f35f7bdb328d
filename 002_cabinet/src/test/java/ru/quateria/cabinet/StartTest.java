/*
 * Checks two things. First, the mod's start registers the cabinet's key binding, GUI handler,
 * command, shop input handler and client events with Forge and the client. Second, each way in
 * reaches the GuiCore screen or the right dialog: F4 at once, the chat command after a delay, the
 * six tabs one at a time, and the GUI ids that open the case editor and the kit contents.
 */
package ru.quateria.cabinet;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import codechicken.nei.guihook.GuiContainerManager;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.network.NetworkRegistry;

import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraftforge.client.ClientCommandHandler;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.cabinet.client.ClientProxy;
import ru.quateria.cabinet.event.ClientEvent;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.gui.GuiModuleGlav;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;
import ru.quateria.cabinet.module.cases.client.gui.GuiCase;
import ru.quateria.cabinet.module.cases.client.gui.GuiModuleCase;
import ru.quateria.cabinet.module.group.client.gui.GuiModuleGroup;
import ru.quateria.cabinet.module.kit.KitClientManager;
import ru.quateria.cabinet.module.kit.client.gui.GuiModuleKit;
import ru.quateria.cabinet.module.shop.client.ShopAddInputHandler;
import ru.quateria.cabinet.module.shop.client.gui.GuiModuleShop;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;
import ru.quateria.cabinet.module.warp.gui.GuiWarp;

/**
 * The start: the mod boots as Forge would, and F4 or /cabinet opens the cabinet.
 */
class StartTest {
    @BeforeEach
    void start() {
        Game.start();
    }

    @Test
    void modStartRegistersKeyHandlerCommandAndEvents() {
        // The binding is registered with F4 as its default key.
        assertTrue(ClientRegistry.keyBindings.contains(ClientProxy.keyCabinet));
        assertEquals(Keyboard.KEY_F4, ClientProxy.keyCabinet.func_151463_i());
        assertSame(GuiHandler.getInstance(), NetworkRegistry.INSTANCE.getGuiHandler(Main.Instance));
        assertInstanceOf(CommandCabinet.class, ClientCommandHandler.instance.func_71555_a().get("cabinet"));
        // GuiContainerManager's input handlers include ShopAddInputHandler.
        assertTrue(GuiContainerManager.inputHandlers.stream().anyMatch(h -> h instanceof ShopAddInputHandler));
        assertTrue(FMLCommonHandler.instance().bus().isRegistered(ClientEvent.class));

        // The player list is filled first, so the disconnection event has something to empty.
        WarpClientHanlder.playerList.add("Alex");
        FMLCommonHandler.instance().fireClientDisconnection();
        assertTrue(WarpClientHanlder.playerList.isEmpty());
    }

    @Test
    void f4OpensTheCabinetOnItsMainTab() {
        Game.input("key F4");
        GuiCore core = assertInstanceOf(GuiCore.class, Game.screen());
        assertInstanceOf(GuiModuleGlav.class, core.getActiveModule());
    }

    @Test
    void cabinetCommandOpensTheCabinetAboutASecondLater() {
        Game.input("chat /cabinet");
        // The command does not open the screen at once, but it is open after 1500 ms of waiting.
        assertNull(Game.screen());
        Game.input("wait 1500");
        assertInstanceOf(GuiCore.class, Game.screen());
    }

    @Test
    void tabsSwitchTheContentAreaWithOneTabHighlighted() {
        Game.input("key F4");
        GuiCore core = (GuiCore) Game.screen();
        // The tab buttons' modules, index 0 to 5.
        List<Class<? extends GuiModule>> modules = Arrays.asList(GuiModuleGlav.class, GuiModuleCase.class,
                GuiModuleGroup.class, GuiModuleKit.class, GuiModuleShop.class, GuiWarp.class);
        // Walking from the last tab down makes every click change the tab, since index 0, the main
        // tab, is active when the cabinet opens.
        for (int tab = modules.size() - 1; tab >= 0; tab--) {
            Game.click("button GuiButtonCategories", tab);
            assertInstanceOf(modules.get(tab), core.getActiveModule());
            String print = Game.print();
            // Splitting with limit -1 keeps trailing empty pieces, so the piece count minus one
            // counts the highlighted tab buttons, and exactly one must be active.
            assertEquals(1, print.split("GuiButtonCategories \"\" \\[\\d+,95 200x156\\] active", -1).length - 1, print);
            // The module objects must agree with the drawing: one active module.
            assertEquals(1, core.getModules().stream().filter(GuiModule::isActive).count());
        }
    }

    @Test
    void serverOpensTheCaseEditorAndTheKitContents() {
        // The case name is set before GUI id -6 opens, and the editor's title shows it. The kit
        // name and id -5 work the same way.
        CaseClientHandler.caseNameEditor = "Gold";
        Game.openGui(-6);
        assertInstanceOf(GuiCase.class, Game.screen());
        assertTrue(Game.print().contains("Редактирование кейса: Gold"), Game.print());

        KitClientManager.kitName = "Start";
        Game.openGui(-5);
        assertInstanceOf(GuiChest.class, Game.screen());
        assertTrue(Game.print().contains("text: Start @"), Game.print());
    }
}
