/*
 * Server-to-client packet that carries a case id. On receipt, the lambda passed to Invoke.client
 * finds the matching case, removes it from CaseClientHandler.CASES and, when the current screen is
 * a GuiCore whose active module is a GuiModuleCase, calls func_73866_w_ on that module. toString
 * places the id between a prefix and a suffix that are computed once, when the class loads.
 */
package ru.quateria.cabinet.module.cases.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.val;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.module.cases.client.CaseClientHandler;
import ru.quateria.cabinet.module.cases.client.gui.GuiModuleCase;
import ru.quateria.cabinet.gui.GuiCore;

@ElegantPacket
@Data
@AllArgsConstructor
public final class PacketRemoveCaseSC implements ServerToClientPacket {

    private static final String TO_STRING_PREFIX = xorDecrypt("", "");
    private static final String TO_STRING_SUFFIX = cipherDecrypt("", "");

    private final int id;

    public void onReceive(Minecraft client) {
        Invoke.client(() -> {
            val caseClient = CaseClientHandler.getCaseByID(this.id);
            // An unknown id gives null and the packet has no effect, so a repeated or late removal
            // changes nothing.
            if (caseClient != null) {
                CaseClientHandler.CASES.remove(caseClient);
                // The current screen is read from client.field_71462_r; it may be any screen or
                // none.
                GuiScreen screen = client.field_71462_r;
                if (screen instanceof GuiCore) {
                    val module = ((GuiCore) screen).getActiveModule();
                    // Only the case module is refreshed; any other active module is left
                    // untouched.
                    if(module instanceof GuiModuleCase){
                        module.func_73866_w_();
                    }
                }
            }
        });
    }

    @Override
    public String toString() {
        // Replaces the toString that Lombok's @Data would generate.
        return TO_STRING_PREFIX + getId() + TO_STRING_SUFFIX;
    }

    // Base64-decodes the text and XORs it with the key characters
    private static String xorDecrypt(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key index wraps with the modulo, so a five-character text with a two-character
            // key uses key characters 0, 1, 0, 1, 0.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    // Decrypts Base64 ciphertext with a key derived from the digest of the given key
    private static String cipherDecrypt(String encoded, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // As in decrypt elsewhere, any failure prints the trace and yields null, which leaves
            // the static field null.
            e.printStackTrace();
            return null;
        }
    }
}
