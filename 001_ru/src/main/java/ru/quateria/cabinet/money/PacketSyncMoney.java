/*
 * Carries one int amount from server to client and, on receipt, stores it in the
 * ClientMoneyHandler singleton's money field. PacketSyncMoneySerializer writes and reads the
 * amount. Equality and hashing depend only on the amount. The text used by toString is decoded
 * once when the class is first loaded.
 */
package ru.quateria.cabinet.money;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import lombok.AllArgsConstructor;
import net.minecraft.client.Minecraft;

@ElegantPacket
@AllArgsConstructor
public final class PacketSyncMoney implements ServerToClientPacket {
    /**
     * Filled by the static initializer before any instance exists; toString reads both slots.
     */
    private static String[] stringConstants;
    private final int money;

    static {
        initStrings();
    }

    private static void initStrings() {
        stringConstants = new String[2];
        stringConstants[0] = xorDecode("", "");
        stringConstants[1] = xorDecode("", "");
    }

    // Base64-decodes the text, then XORs each char with the repeating key
    private static String xorDecode(String encoded, String key) {
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            // The key index wraps with modulo, so a three-char key is applied as key chars 0, 1,
            // 2, 0, 1, … across the decoded text.
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    public int getMoney() {
        return money;
    }

    @Override
    public void onReceive(Minecraft mcClientInstance) {
        // Plain overwrite: when several packets arrive, the last one received sets the value the
        // client sees.
        ClientMoneyHandler.getInstance().money = money;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof PacketSyncMoney)) {
            return false;
        }
        PacketSyncMoney packet = (PacketSyncMoney) other;
        if (getMoney() != packet.getMoney()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Matches equals, which compares only the amount; for example, money 5 gives 1 * 59 + 5 =
        // 64.
        result = result * 59 + getMoney();
        return result;
    }

    @Override
    public String toString() {
        // The amount is placed between the two decoded constants.
        return stringConstants[0] + getMoney() + stringConstants[1];
    }
}
