/*
 * A server-to-client packet that carries a single day number and, on arrival, stores it as the
 * client reward handler's current day. Equality and hashing depend only on that day, and toString
 * places it between two text constants decoded once in the static initializer.
 */
package ru.quateria.cabinet.reward.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.reward.client.RewardClientHandler;

@ElegantPacket
public final class PacketUpdateDay implements ServerToClientPacket {
    private static String[] strings;
    public final int day;

    static {
        // Filled once at class load; if decrypt fails, the slot holds null and toString prints the
        // word null in its place.
        strings = new String[2];
        strings[0] = decrypt("NNcYfES4UWskXRHHwENzOZBNzS5fj+fI", "vBJlN");
        strings[1] = decrypt("vVf4ul9WlQk=", "uzxac");
    }

    public PacketUpdateDay(int day) {
        this.day = day;
    }

    public int getDay() {
        return day;
    }

    @Override
    public void onReceive(Minecraft minecraft) {
        Invoke.client(() -> {
            RewardClientHandler.getInstance().currentDay = day;
        });
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PacketUpdateDay)) return false;
        final PacketUpdateDay other = (PacketUpdateDay) o;
        if (this.getDay() != other.getDay()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // With PRIME 59 and a start of 1 the hash is 59 plus the day, so day 12 gives 71,
        // consistent with equals comparing only the day.
        result = result * PRIME + this.getDay();
        return result;
    }

    @Override
    public String toString() {
        return strings[0] + this.getDay() + strings[1];
    }

    // Decodes an encrypted string constant (Blowfish, key derived from MD5 of the given key).
    private static String decrypt(String data, String key) {
        try {
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("MD5")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
            Cipher cipher = Cipher.getInstance("Blowfish");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Any failure here, such as a wrong key or bad padding, is caught below and turns into
            // a null return.
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(data.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
