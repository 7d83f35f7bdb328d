/*
 * Registers a chat command whose name and usage text come from a two-slot string table built by
 * decrypting constants, and whose execution opens the cabinet screen. The static initializer must
 * fill the integer table before the string table, because the string table's size and slot indices
 * are read from the integer table. Name, usage, permission level and access check all read these
 * tables. Execution schedules the screen to open one second later.
 */
package ru.quateria.cabinet;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import ml.luxinfine.helper.utils.SchedulerUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;

import ru.quateria.Utils.LibrariesCore;
import ru.quateria.cabinet.gui.GuiCore;

public class CommandCabinet extends CommandBase {
    private static String[] strings;
    private static int[] ints;

    static   {
        initIntTable();
        initStringTable();
    }

    /**
     * Hashes the key to form the cipher key, Base64-decodes the input and decrypts it. Any failure
     * prints the stack trace and returns null, so a table slot can end up holding null.
     */
    private static String decrypt(String encryptedData, String key)   {
        try   {
            SecretKeySpec keySpec = new SecretKeySpec(
                    MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)),
                    "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encryptedData.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e)  {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String func_71518_a(ICommandSender p_71518_1_) {
        return strings[ints[1]];
    }

    private static void initIntTable() {
        ints = new int[3];
        ints[0] = (0x72 ^ 0x1d ^ (3 ^ 0x2f)) & (90 + 108 - 129 + 151 ^ 98 + 10 - -27 + 24 ^ -" ".length());
        ints[1] = " ".length();
        ints[2] = "  ".length();
    }

    @Override
    public int func_82362_a() {
        return ints[0];
    }

    @Override
    public void func_71515_b(ICommandSender p_71515_1_, String[] p_71515_2_) {
        // Opens the cabinet GUI on the client thread after a one-second delay
        SchedulerUtils.runTaskLater(() -> {
            // The screen is set inside runUsingMainClientThread, so the display change happens on
            // the main client thread rather than on the scheduler's task.
            LibrariesCore.instance.runUsingMainClientThread(() ->    {
                Minecraft.func_71410_x().func_147108_a(new GuiCore());
            });
        }, 1, TimeUnit.SECONDS);

    }

    @Override
    public boolean func_71519_b(ICommandSender p_71519_1_) {
        // Always true, because ints[1] holds 1, so every sender passes this check.
        return ints[1] != 0;
    }

    private static void initStringTable() {
        // The table is sized by ints[2], which is 2. The command name goes in slot ints[0] and the
        // usage text in slot ints[1].
        strings = new String[ints[2]];
        strings[ints[0]] = decrypt("", "");
        strings[ints[1]] = decrypt("", "");
    }

    @Override
    public String func_71517_b() {
        return strings[ints[0]];
    }
}
