/*
 * Registers PacketBuyShopItem with the networking library. getPacketClass returns the packet type,
 * and modid returns the single string decrypted when the class loads. initIntTable must run before
 * initStringTable, because the table size, the slot, the key length and the cipher mode all come
 * from intTable.
 */
package ru.quateria.cabinet.shop.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class PacketBuyShopItemProvider implements IPacketProvider {
    private static int[] intTable;
    private static String[] stringTable;

    static {
        PacketBuyShopItemProvider.initIntTable();
        PacketBuyShopItemProvider.initStringTable();
    }

    /**
     * Hashes the key text and keeps the first 8 bytes (intTable[2]), since a DES key is 8 bytes
     * long. It then decrypts the Base64-decoded text with Cipher mode 2, which is decryption. Any
     * failure is printed and gives null, and modid would then return that null.
     */
    private static String decryptDesString(String string, String string2) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(string2.getBytes(StandardCharsets.UTF_8)), intTable[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intTable[3], secretKeySpec);
            return new String(cipher.doFinal(Base64.getDecoder().decode(string.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        }
        catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    private static void initIntTable() {
        intTable = new int[4];
        // Evaluates to 0, the slot that initStringTable fills and modid reads.
        intTable[0] = (0x10 ^ 0x59) & ~0x49;
        intTable[1] = " ".length();
        intTable[2] = 8;
        intTable[3] = "  ".length();
    }

    @Override
    public String modid() {
        return stringTable[intTable[0]];
    }

    private static void initStringTable() {
        stringTable = new String[intTable[1]];
        stringTable[intTable[0]] = PacketBuyShopItemProvider.decryptDesString("", "");
    }

    @Override
    public Class<? extends IByteBufSerializable> getPacketClass() {
        return PacketBuyShopItem.class;
    }
}
