/*
 * Carries one CaseClient from server to client and, on arrival, appends it to
 * CaseClientHandler.CASES. If the open screen is a GuiCore whose active module is a GuiModuleCase,
 * it then re-runs that module's func_73866_w_. Equality and hashing depend only on the carried
 * caseClient, and toString wraps it between two strings built once in the static block.
 */
package ru.quateria.cabinet.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.Utils.gui.GuiModule;
import ru.quateria.cabinet.cases.CaseClient;
import ru.quateria.cabinet.cases.client.CaseClientHandler;
import ru.quateria.cabinet.cases.client.gui.GuiModuleCase;
import ru.quateria.cabinet.gui.GuiCore;

@ElegantPacket
public final class PacketAddCaseSC implements ServerToClientPacket {

    /**
     * Set once in the constructor and never replaced, so equals and hashCode stay stable for the
     * life of the packet.
     */
    private final CaseClient caseClient;

    // Prefix and suffix of the toString output, decoded at class load
    private static String[] toStringParts;

    static {
        // Element 0 comes from the DES helper and element 1 from the XOR helper; toString reads
        // both by index.
        toStringParts = new String[2];
        toStringParts[0] = decryptDes("", "");
        toStringParts[1] = decryptXor("", "");
    }

    public PacketAddCaseSC(CaseClient caseClient) {
        this.caseClient = caseClient;
    }

    public void onReceive(Minecraft mc) {
        // The list update and the screen check run inside the lambda given to Invoke.client, not
        // directly in onReceive.
        Invoke.client(() -> {
            CaseClientHandler.CASES.add(caseClient);
            GuiScreen screen = mc.field_71462_r;
            if (screen instanceof GuiCore) {
                GuiModule activeModule = ((GuiCore) screen).getActiveModule();
                // Only a GuiModuleCase module is re-initialised; any other screen or module is
                // left untouched even though CASES has grown.
                if (activeModule instanceof GuiModuleCase) {
                    activeModule.func_73866_w_();
                }
            }
        });
    }

    public CaseClient getCaseClient() {
        return caseClient;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance short-circuits to true before any field is compared.
        if (o == this) {
            return true;
        }
        if (!(o instanceof PacketAddCaseSC)) {
            return false;
        }
        PacketAddCaseSC other = (PacketAddCaseSC) o;
        Object thisCaseClient = getCaseClient();
        Object otherCaseClient = other.getCaseClient();
        // Two packets that both carry a null caseClient are equal; one null and one non-null are
        // not.
        if (thisCaseClient == null) {
            if (otherCaseClient != null) {
                return false;
            }
        } else if (!thisCaseClient.equals(otherCaseClient)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        Object caseClientValue = getCaseClient();
        // With a null caseClient the result is 1 * 59 + 43 = 102; otherwise it is 59 plus the
        // caseClient's own hash.
        result = result * 59 + (caseClientValue == null ? 43 : caseClientValue.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // If either stored part is null, StringBuilder appends the text "null" in its place.
        return String.valueOf(new StringBuilder().append(toStringParts[0]).append(getCaseClient())
                .append(toStringParts[1]));
    }

    // Base64-decodes the data and XORs it with the key characters in a cycle
    private static String decryptXor(String data, String key) {
        data = new String(Base64.getDecoder().decode(data.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : data.toCharArray()) {
            // The key index wraps with the modulo, so with a three-character key the fourth data
            // character is XORed with keyChars[0] again, since 3 % 3 = 0.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Decrypts Base64 DES data with a key derived from the digest of the given key string
    private static String decryptDes(String data, String key) {
        try {
            // Arrays.copyOf keeps the first 8 digest bytes, which is the DES key length, and pads
            // with zeros if the digest is shorter.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
