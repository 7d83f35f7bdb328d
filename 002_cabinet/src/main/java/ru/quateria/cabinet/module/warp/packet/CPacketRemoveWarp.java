/*
 * Tells the client to drop one warp, identified by its int id, from the cached list in
 * WarpClientHanlder. onReceive runs on the client through Invoke.client, searches the shared list
 * for a matching entry and removes it. If GuiCore is open with the warp module active, it then
 * reactivates that module. toString wraps the id in two strings decoded at class load, and equals
 * and hashCode use only id.
 */
package ru.quateria.cabinet.module.warp.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Iterator;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.module.warp.data.WarpClient;
import ru.quateria.cabinet.module.warp.event.WarpClientHanlder;
import ru.quateria.cabinet.module.warp.gui.GuiWarp;

@ElegantPacket
public final class CPacketRemoveWarp implements ServerToClientPacket {
    private static String[] strings;
    /**
     * The only payload, and the only value compared in equals and hashed in hashCode.
     */
    private final int id;

    static {
        strings = new String[2];
        strings[0] = decrypt("", "");
        strings[1] = decrypt("", "");
    }

    public CPacketRemoveWarp(final int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return strings[0] + this.getId() + strings[1];
    }

    public int getId() {
        return this.id;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        // The hash is 59 plus the id; for example, id 7 gives 66.
        result = result * PRIME + this.getId();
        return result;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            // The constants differ only in the lowest bit, so the XOR is 1 and an object always
            // equals itself.
            return (0x54EC4E69AF0DFED7L ^ 0x54EC4E69AF0DFED6L) != 0;
        }
        if (!(o instanceof CPacketRemoveWarp)) {
            return false;
        }
        final CPacketRemoveWarp cPacketRemoveWarp = (CPacketRemoveWarp)o;
        if (this.getId() != cPacketRemoveWarp.getId()) {
            return false;
        }
        // The same lowest-bit XOR yields true, reached only when the ids match.
        return (0x4B01F495BF41C74DL ^ 0x4B01F495BF41C74CL) != 0;
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(final Minecraft minecraft) {
        Invoke.client(() -> {
            WarpClient finded = null;
            final Iterator<WarpClient> iterator = WarpClientHanlder.warpClientArrayList.iterator();
            // The loop does not stop at the first hit, so with duplicate ids the last matching
            // entry is the one chosen, and only that one is removed.
            while (iterator.hasNext()) {
                final WarpClient next = iterator.next();
                if (next.getId() == this.id) {
                    finded = next;
                }
            }
            // When no id matches, finded stays null, and ArrayList.remove(null) removes nothing
            // unless the list holds a null element.
            WarpClientHanlder.warpClientArrayList.remove(finded);
            // The warps tab lives inside GuiCore: it is rebuilt when it is the active module.
            if (minecraft.field_71462_r instanceof GuiCore && ((GuiCore) minecraft.field_71462_r).getActiveModule() instanceof GuiWarp) {
                ((GuiCore) minecraft.field_71462_r).activateModule(((GuiCore) minecraft.field_71462_r).guiWarpModule);
            }
        });
    }

    // Decodes an encrypted string constant; returns null on failure
    private static String decrypt(String encoded, String key) {
        try {
            // The key is the digest of the key string's UTF-8 bytes; the ciphertext is Base64
            // text, and the plaintext is read back as UTF-8.
            SecretKeySpec keySpec = new SecretKeySpec(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), "");
            Cipher cipher = Cipher.getInstance("");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
