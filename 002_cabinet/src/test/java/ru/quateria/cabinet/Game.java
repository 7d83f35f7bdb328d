package ru.quateria.cabinet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;
import hohserg.elegant.networking.impl.Network;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cpw.mods.fml.common.network.NetworkRegistry;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.ScreenPrinter;

/**
 * The game started once through the host's start, as the player plays it: input lines as typed on stdin, clicks
 * at the boxes the screen print gives, and the stand-in server's side.
 */
public final class Game {
    private static Minecraft mc;

    public static synchronized Minecraft start() {
        if (mc == null) {
            mc = Launch.boot("Player");
        }
        mc.func_147108_a(null);
        mc.field_71439_g.field_71075_bZ.field_75098_d = false;
        return mc;
    }

    /** Lines of input, as typed on the start's stdin. */
    public static void input(String... lines) {
        for (String line : lines) {
            Launch.handle(line);
        }
    }

    public static String print() {
        return ScreenPrinter.print(mc);
    }

    public static GuiScreen screen() {
        return mc.field_71462_r;
    }

    /** Clicks the middle of the n-th (from 0) printed box whose line contains the text. */
    public static void click(String text, int n) {
        Matcher m = Pattern.compile("(?m)^.*" + Pattern.quote(text) + ".*\\[(-?\\d+),(-?\\d+) (\\d+)x(\\d+)\\].*$").matcher(print());
        for (int i = 0; i <= n; i++) {
            if (!m.find()) {
                throw new AssertionError("No box with \"" + text + "\" on the screen:\n" + print());
            }
        }
        int x = Integer.parseInt(m.group(1)) + Integer.parseInt(m.group(3)) / 2;
        int y = Integer.parseInt(m.group(2)) + Integer.parseInt(m.group(4)) / 2;
        input("click " + x + " " + y);
    }

    public static void click(String text) {
        click(text, 0);
    }

    /** Clicks just inside the n-th (from 0) piece of drawn text that reads so, as where a hint or a label stands. */
    public static void clickText(String text, int n) {
        Matcher m = Pattern.compile("text: " + Pattern.quote(text) + " @ (-?\\d+),(-?\\d+)").matcher(print());
        for (int i = 0; i <= n; i++) {
            if (!m.find()) {
                throw new AssertionError("No text \"" + text + "\" on the screen:\n" + print());
            }
        }
        input("click " + (Integer.parseInt(m.group(1)) + 2) + " " + (Integer.parseInt(m.group(2)) + 2));
    }

    public static void clickText(String text) {
        clickText(text, 0);
    }

    /** Clicks the first printed box whose line contains the text, that many times. */
    public static void press(String text, int times) {
        for (int i = 0; i < times; i++) {
            click(text);
        }
    }

    /** How often the text stands in the screen print. */
    public static int count(String text) {
        return print().split(Pattern.quote(text), -1).length - 1;
    }

    /** The stand-in server sends a packet to the player; one tick follows. */
    public static void server(ServerToClientPacket packet) {
        Network.sendToClient(packet);
        mc.runTick();
    }

    /** The stand-in server opens one of the mod's GUI ids on the client, as FML's openGui does. */
    public static void openGui(int id) {
        NetworkRegistry.INSTANCE.openClientGui(Main.Instance, id, 0, 0, 0);
        mc.runTick();
    }

    /** The last packet the stand-in server received. */
    public static ClientToServerPacket received() {
        return Network.serverReceived.isEmpty() ? null : Network.serverReceived.get(Network.serverReceived.size() - 1);
    }
}
