/*
 * Server-to-client packet holding one int id. On the client, an id of one while a GuiCore screen
 * is open leads to gui.activateModule(gui.guiWarpModule) when the active module passes the GuiWarp
 * check. equals and hashCode look only at id, and toString wraps it in two table strings. A static
 * block builds intConstants before stringTable, whose two slots come from xorDecode and
 * decryptCipher.
 */
package ru.quateria.cabinet.module.warp.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.warp.gui.GuiWarp;

@ElegantPacket
public final class CPacketOpenGui implements ServerToClientPacket
{
    private final int id;
    private static String[] stringTable;
    private static int[] intConstants;

    public CPacketOpenGui(int id) {
        this.id = id;
    }

    @SideOnly(Side.CLIENT)
    public void onReceive(Minecraft mcInstance) {
        Invoke.client(() -> {
            // intConstants[0] is one, so only id 1 qualifies; the && skips the screen test for any
            // other id.
            if (isEqual(this.id , intConstants[0]) && isNonZero(mcInstance.field_71462_r instanceof GuiCore ? intConstants[0] : intConstants[1])) {
                GuiCore gui = (GuiCore)mcInstance.field_71462_r;
                // Passes when getActiveModule() is a GuiWarp, because that branch yields
                // intConstants[0], which is one.
                if (isNonZero(gui.getActiveModule() instanceof GuiWarp ? intConstants[0] : intConstants[1])) {
                    gui.activateModule(gui.guiWarpModule);
                }
            }
        });
    }

    public int getId() {
        return this.id;
    }

    @Override
    public String toString() {
        return stringTable[intConstants[1]] + this.getId() + stringTable[intConstants[0]];
    }

    @Override
    public boolean equals(Object obj) {
        if (isSame(obj, this)) return true;
        if (isZero(obj instanceof CPacketOpenGui ? intConstants[0] : intConstants[1])) return false;
        final CPacketOpenGui other = (CPacketOpenGui)obj;
        // Only id is compared, so two packets with the same id are equal.
        if (isNotEqual(this.getId() , other.getId())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int primeResult = intConstants[2];
        int result = intConstants[0];
        // Folds a start value of one with the id, giving intConstants[2] + id; for id 1 that is
        // intConstants[2] + 1.
        return result * intConstants[2] + this.getId();
    }

    private static void initIntConstants() {
        intConstants = new int[4];
        intConstants[0] = " ".length();
        intConstants[1] = (0xba ^ 0xc3 ^ (0x2c ^ 0x60)) & (0x1e ^ 0x38 ^ (0x95 ^ 0x86) ^ -" ".length());
        intConstants[2] = 0x1a ^ 0x3f ^ (0xa6 ^ 0xb8);
        intConstants[3] = "  ".length();
    }

    private static boolean isEqual(final int n, final int n2) {
        return n == n2;
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isSame(final Object lhs, final Object rhs) {
        return lhs == rhs;
    }

    private static boolean isNotEqual(final int n, final int n2) {
        return n != n2;
    }

    private static boolean isLess(final int n, final int n2) {
        return n < n2;
    }

    static {
        initIntConstants();
        initStringTable();
    }

    private static void initStringTable() {
        // Two slots, since intConstants[3] is 2; toString reads both.
        stringTable = new String[intConstants[3]];
        stringTable[intConstants[1]] = xorDecode("", "");
        stringTable[intConstants[0]] = decryptCipher("", "");
    }

    private static String decryptCipher(final String encrypted, final String key) {
        try {
            final SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
            final Cipher cipher = Cipher.getInstance("");
            // intConstants[3] doubles as the cipher mode here, 2 being Cipher.DECRYPT_MODE; on any
            // exception the slot gets null.
            cipher.init(intConstants[3], keySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception e2) {
            e2.printStackTrace();
            return null;
        }
    }

    private static String xorDecode(String encrypted, final String key) {
        // Decoding yields UTF-8 text first, so the XOR below works on chars.
        encrypted = new String(Base64.getDecoder().decode(encrypted.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder result = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int i = intConstants[1];
        final char[] charArray;
        final int length = (charArray = encrypted.toCharArray()).length;
        int j = intConstants[1];
        while (isLess(j, length)) {
            final char c = charArray[j];
            // i and j step together, so the key repeats every keyChars.length chars.
            result.append((char)(c ^ keyChars[i % keyChars.length]));
            ++i;
            ++j;
        }
        return String.valueOf(result);
    }
}
