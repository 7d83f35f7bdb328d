/*
 * Carries one CaseClient from server to client and, on arrival, refreshes the client's copy of
 * that case and the open case screen. The serializer rebuilds an instance through the constructor,
 * and onReceive hands the update to Invoke.client. There it looks up the local case by the
 * received case id and copies the amount and case data into it. If a GuiModuleCase is the active
 * module of an open GuiCore, it also sets that module's removeLastCase flag and calls
 * func_73866_w_. toString, hashCode and equals depend only on caseClient, with their text and
 * numbers taken from static tables built in the static block.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.cabinet.cases.CaseClient;
import ru.quateria.cabinet.cases.client.CaseClientHandler;
import ru.quateria.cabinet.cases.client.gui.GuiModuleCase;
import ru.quateria.cabinet.gui.GuiCore;

@ElegantPacket
public final class PacketUpdateCaseSC implements ServerToClientPacket {

    /**
     * The only instance state: set once by the constructor, then read by the serializer through
     * getCaseClient and by onReceive.
     */
    private final CaseClient caseClient;

    /**
     * Text pieces for toString, filled by initStringConstants; the array has two slots because its
     * length is ints[4], the length of a two-space string.
     */
    private static String[] strings;

    /**
     * Shared numeric table of indexes, array sizes and hash factors used across the class; it must
     * be filled before strings is built.
     */
    private static int[] ints;

    /**
     * Sizes the strings array from ints[4] and stores the two toString parts at slots ints[1] and
     * ints[0], so it reads ints and cannot run before initIntConstants.
     */
    private static void initStringConstants() {
        (PacketUpdateCaseSC.strings = new String[PacketUpdateCaseSC.ints[4]])[PacketUpdateCaseSC.ints[1]] = decodeString("", "");
        PacketUpdateCaseSC.strings[PacketUpdateCaseSC.ints[0]] = decodeString("", "");
    }

    // Base64-decodes the text, then XORs it with the repeating key
    private static String decodeString(String encoded, final String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        final StringBuilder sb = new StringBuilder();
        final char[] keyChars = key.toCharArray();
        int keyIndex = PacketUpdateCaseSC.ints[1];
        final char[] chars = encoded.toCharArray();
        for (int length = chars.length, i = PacketUpdateCaseSC.ints[1]; isLessThan(i, length); ++i) {
            final char c = chars[i];
            // keyIndex % keyChars.length wraps the key: with a three-char key, text chars 0, 1, 2
            // and 3 use key chars 0, 1, 2 and then 0 again.
            sb.append((char)(c ^ keyChars[keyIndex % keyChars.length]));
            "".length();
            ++keyIndex;
            "".length();
            if ((0x78 ^ 0x24 ^ (0x4d ^ 0x15)) < "   ".length()) {
                return null;
            }
        }
        return String.valueOf(sb);
    }

    private static boolean isLessThan(final int n, final int n2) {
        return n < n2;
    }

    /**
     * Builds the table every other member reads; values[0] is 1 and values[4] is 2 from the
     * lengths of one- and two-space strings, while the rest come from fixed XOR expressions.
     */
    private static void initIntConstants() {
        final int[] values = new int[5];
        values[0] = " ".length();
        values[1] = (0xaf ^ 0xa3 ^ (0x7f ^ 0x38)) & (0x3d ^ 0x58 ^ (0x1a ^ 0x34) ^ -" ".length())
                & ((0x1d ^ 0x43 ^ (0xed ^ 0x97)) & (0xc8 ^ 0x87 ^ (0x76 ^ 0x1d) ^ -" ".length()) ^ -" ".length());
        values[2] = 0x6b ^ 0x50;
        values[3] = 0xb5 ^ 0x86 ^ (0x9d ^ 0x85);
        values[4] = "  ".length();
        PacketUpdateCaseSC.ints = values;
    }

    static {
        // Order matters: initStringConstants reads ints for the array size and slot indexes, so
        // the int table has to exist first.
        initIntConstants();
        initStringConstants();
    }

    @Override
    public String toString() {
        // Places the case text between the two stored pieces, so the output changes only with
        // caseClient.
        return PacketUpdateCaseSC.strings[PacketUpdateCaseSC.ints[1]] + this.getCaseClient() + PacketUpdateCaseSC.strings[PacketUpdateCaseSC.ints[0]];
    }

    @Override
    public int hashCode() {
        // Starts from ints[2], multiplies by ints[0] and adds the CaseClient hash, or ints[3] when
        // caseClient is null, so packets that equals treats alike hash alike as long as
        // CaseClient's own equals and hashCode agree.
        int n = PacketUpdateCaseSC.ints[2];
        final CaseClient value = this.getCaseClient();
        final int valueHash;
        if (isNull(value)) {
            valueHash = PacketUpdateCaseSC.ints[3];
            "".length();
            if ("  ".length() <= ((0 ^ 0x15) & ~(0xd7 ^ 0xc2))) {
                return (0x18 ^ 0x52) & ~(0xc ^ 0x46);
            }
        }
        else {
            valueHash = value.hashCode();
        }
        n = n * PacketUpdateCaseSC.ints[0] + valueHash;
        return n;
    }

    private static boolean isNull(final Object o) {
        return o == null;
    }

    @Override
    public boolean equals(final Object o) {
        // The same reference gives the ints[0] result, which is true because ints[0] is 1; objects
        // of another class give the ints[1] result.
        if (isSame(o, this)) {
            return PacketUpdateCaseSC.ints[0] != 0;
        }
        if (isZero((o instanceof PacketUpdateCaseSC) ? 1 : 0)) {
            return PacketUpdateCaseSC.ints[1] != 0;
        }
        final PacketUpdateCaseSC packetUpdateCaseSC = (PacketUpdateCaseSC)o;
        final CaseClient caseClient = this.getCaseClient();
        final CaseClient otherCaseClient = packetUpdateCaseSC.getCaseClient();
        // A null caseClient matches only a null on the other side; otherwise CaseClient.equals
        // decides.
        if (isNull(caseClient)) {
            if (isNotNull(otherCaseClient)) {
                "".length();
                if (((21 + 90 - -88 + 43 ^ 151 + 11 - 3 + 10) & ("  ".length() ^ (0x39 ^ 0x60) ^ -" ".length())) > "  ".length()) {
                    return ((0x43 ^ 0x3e ^ (0x70 ^ 0x40)) & (0x90 ^ 0x99 ^ (0xfd ^ 0xb9) ^ -" ".length()) & 1) != 0;
                }
                return PacketUpdateCaseSC.ints[1] != 0;
            }
        }
        else if (isZero(caseClient.equals(otherCaseClient) ? 1 : 0)) {
            return PacketUpdateCaseSC.ints[1] != 0;
        }
        return PacketUpdateCaseSC.ints[0] != 0;
    }

    private static boolean isNotNull(final Object o) {
        return o != null;
    }

    private static boolean isZero(final int n) {
        return n == 0;
    }

    private static boolean isSame(final Object o, final Object o2) {
        return o == o2;
    }

    public CaseClient getCaseClient() {
        return this.caseClient;
    }

    /**
     * The update runs through Invoke.client, and a case id that CaseClientHandler.getCaseByID does
     * not find leaves everything unchanged. The found CaseClient is changed in place, so any code
     * holding that object sees the new amount and case.
     */
    public void onReceive(final Minecraft minecraft) {
        Invoke.client(() -> {
            final CaseClient caseByID = CaseClientHandler.getCaseByID(this.caseClient.getCaseItem().getId());
            if (isNotNull(caseByID)) {
                caseByID.setAmount(this.caseClient.getAmount());
                caseByID.setCaseItem(this.caseClient.getCaseItem());
                // field_71462_r is read as the current GuiScreen; only a GuiCore whose active
                // module is a GuiModuleCase gets refreshed.
                final GuiScreen currentScreen = minecraft.field_71462_r;
                if (isNonZero((currentScreen instanceof GuiCore) ? 1 : 0)) {
                    final GuiModule activeModule = ((GuiCore)currentScreen).getActiveModule();
                    if (isNonZero((activeModule instanceof GuiModuleCase) ? 1 : 0)) {
                        ((GuiModuleCase)activeModule).removeLastCase = (PacketUpdateCaseSC.ints[1] != 0);
                        activeModule.func_73866_w_();
                    }
                }
            }
        });
    }

    private static boolean isNonZero(final int n) {
        return n != 0;
    }

    /**
     * Called by the serializer after it has read the CaseClient; it stores the reference as given.
     */
    public PacketUpdateCaseSC(final CaseClient caseClient) {
        this.caseClient = caseClient;
    }
}
