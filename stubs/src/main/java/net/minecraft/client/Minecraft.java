// A stand-in for Minecraft 1.7.10: net.minecraft.client.Minecraft, the client. There is no window: the display is
// 1920 x 1080 at GUI scale 1, the player's input comes from the LWJGL Mouse and Keyboard queues, and a frame draws
// the open screen, which keeps only the text it draws. The host stand-in (net.minecraft.launchwrapper.Launch)
// creates it and calls runTick.
package net.minecraft.client;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import net.minecraft.client.audio.SoundHandler;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.server.integrated.IntegratedServer;

import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;

public class Minecraft {
    private static Minecraft instance;

    public int field_71443_c = 1920;
    public int field_71440_d = 1080;
    public FontRenderer field_71466_p = new FontRenderer();
    public GameSettings field_71474_y = new GameSettings();
    public EntityClientPlayerMP field_71439_g;
    public WorldClient field_71441_e;
    public GuiScreen field_71462_r;
    private final TextureManager textureManager = new TextureManager();
    private final SoundHandler soundHandler = new SoundHandler();
    private IntegratedServer integratedServer;
    /** Work handed to the client thread; runTick runs it. */
    public final Queue<Runnable> scheduledTasks = new ConcurrentLinkedQueue<>();
    /** The thread that runs the game loop. */
    public Thread clientThread = Thread.currentThread();

    public Minecraft() {
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    public void func_147108_a(GuiScreen screen) {
        if (field_71462_r != null) {
            field_71462_r.func_146281_b();
        }
        field_71462_r = screen;
        if (screen != null) {
            screen.func_146280_a(this, field_71443_c, field_71440_d);
        }
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public SoundHandler func_147118_V() {
        return soundHandler;
    }

    public IntegratedServer func_71401_C() {
        return integratedServer;
    }

    public void setIntegratedServer(IntegratedServer server) {
        this.integratedServer = server;
    }

    public boolean func_71356_B() {
        return integratedServer != null;
    }

    /** Leaves the world: a null world disconnects. */
    public void func_71403_a(WorldClient world) {
        if (world == null && field_71441_e != null) {
            field_71441_e = null;
            field_71439_g = null;
            integratedServer = null;
            FMLCommonHandler.instance().fireClientDisconnection();
        } else {
            field_71441_e = world;
        }
    }

    /** One tick: the queued input, the screen's update, the work handed to the client thread, then a frame. */
    public void runTick() {
        while (Mouse.next()) {
            if (field_71462_r != null) {
                field_71462_r.func_146274_d();
            }
        }
        while (Keyboard.next()) {
            if (field_71462_r != null) {
                field_71462_r.func_146282_l();
            } else if (Keyboard.getEventKeyState()) {
                if (Keyboard.getEventKey() == Keyboard.KEY_ESCAPE) {
                    continue;
                }
                net.minecraft.client.settings.KeyBinding.onTick(Keyboard.getEventKey());
                FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
            }
        }
        if (field_71462_r != null) {
            field_71462_r.func_73876_c();
        }
        Runnable task;
        while ((task = scheduledTasks.poll()) != null) {
            task.run();
        }
        FontRenderer.drawnText.clear();
        if (field_71462_r != null) {
            int mouseX = Mouse.getX() * field_71462_r.field_146294_l / field_71443_c;
            int mouseY = field_71462_r.field_146295_m - Mouse.getY() * field_71462_r.field_146295_m / field_71440_d - 1;
            field_71462_r.func_73863_a(mouseX, mouseY, 0F);
        }
    }
}
