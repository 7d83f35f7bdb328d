/*
 * A client-to-server packet that carries one int id and compares by that id alone. Its toString
 * places the id between two strings that the static block sets once, before any instance exists.
 */
package ru.quateria.cabinet.module.kit.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
public final class PacketOpenEditMenu implements ClientToServerPacket {
    /**
     * Prefix and suffix for toString, filled by the static block.
     */
    private static String[] strings;
    /**
     * The id is final, so once a packet is built its equals and hashCode results stay fixed.
     */
    private final int id;

    static {
        strings = new String[2];
        strings[0] = decrypt("", "");
        strings[1] = decrypt("", "");
    }

    public PacketOpenEditMenu(int id) {
        this.id = id;
    }

    // Decodes a Base64 string and XORs it with the repeated key.
    private static String decrypt(String encoded, String key) {
        // The Base64 bytes are read back as UTF-8 text. Each char is then XORed with the key char
        // at its index modulo the key length.
        encoded = new String(Base64.getDecoder().decode(encoded.getBytes(StandardCharsets.UTF_8)),
                StandardCharsets.UTF_8);
        StringBuilder result = new StringBuilder();
        char[] keyChars = key.toCharArray();
        int keyIndex = 0;
        for (char c : encoded.toCharArray()) {
            result.append((char) (c ^ keyChars[keyIndex % keyChars.length]));
            keyIndex++;
        }
        return String.valueOf(result);
    }

    public int getId() {
        return id;
    }

    public void onReceive(EntityPlayerMP player) {
        Invoke.server(() -> {
        });
    }

    @Override
    public String toString() {
        return strings[0] + getId() + strings[1];
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // instanceof also rejects null, so equals(null) returns false without a separate check.
        if (!(obj instanceof  PacketOpenEditMenu)) {
            return false;
        }

        PacketOpenEditMenu packet = (PacketOpenEditMenu) obj;
        if (getId() != packet.getId()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Equal ids always give equal hashes, which keeps this consistent with equals; for id 7
        // the result is 1 * 59 + 7 = 66.
        hash = hash * 59 + getId();
        return hash;
    }

}
