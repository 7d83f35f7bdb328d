/*
 * A server-to-client packet that carries one category name and the full list of shop items for
 * that category. The serializer writes and reads these two fields, name first. On the client,
 * onReceive finds the ShopClient.shopList entry whose category has that name and replaces its item
 * list with the packet's list. toString joins the three text pieces with the field values, and
 * Lombok builds equals and hashCode from both fields.
 */
package ru.quateria.cabinet.shop.packet;

import cpw.mods.fml.relauncher.Side;
import cpw.mods.fml.relauncher.SideOnly;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import lombok.EqualsAndHashCode;

import net.minecraft.client.Minecraft;

import ru.quateria.cabinet.shop.ShopCategoriesClient;
import ru.quateria.cabinet.shop.ShopClient;
import ru.quateria.cabinet.shop.ShopItem;

@ElegantPacket
@EqualsAndHashCode
public final class PacketSyncShopItem implements ServerToClientPacket {

    // Text pieces placed around the field values in toString, decrypted once at class load
    private static final String[] TO_STRING_PARTS = {
            decrypt("", ""),
            decrypt("", ""),
            decryptDes("", "")
    };

    /**
     * Compared with ShopCategoriesClient.getName() in onReceive to pick the client list to
     * overwrite.
     */
    private final String categories;
    /**
     * Stored as passed, with no copy, so later changes the caller makes to this list show through
     * the getter.
     */
    private final ArrayList<ShopItem> shopItems;

    /**
     * The argument order matches the order in which the serializer reads the fields back.
     */
    public PacketSyncShopItem(String categories, ArrayList<ShopItem> shopItems) {
        this.categories = categories;
        this.shopItems = shopItems;
    }

    public String getCategories() {
        return categories;
    }

    public ArrayList<ShopItem> getShopItems() {
        return shopItems;
    }

    @Override
    public String toString() {
        return String.valueOf(new StringBuilder().append(TO_STRING_PARTS[0]).append(getCategories())
                .append(TO_STRING_PARTS[1]).append(getShopItems()).append(TO_STRING_PARTS[2]));
    }

    @SideOnly(Side.CLIENT)
    @Override
    public void onReceive(Minecraft minecraft) {

        // Only the first key whose name matches is updated, because of the return. If no name
        // matches, the packet leaves shopList unchanged.
        for (ShopCategoriesClient shopCategoriesClient : ShopClient.shopList.keySet()) {
            if (shopCategoriesClient.getName().equals(this.categories)) {
                // Clearing before addAll makes the packet replace the category's items rather than
                // append to them; for example, a category holding 5 items that receives 3 ends up
                // with exactly those 3, in packet order.
                ShopClient.shopList.get(shopCategoriesClient).clear();
                ShopClient.shopList.get(shopCategoriesClient).addAll(this.shopItems);
                return;
            }
        }
    }

    // Decrypts a Base64 text with a DES key taken from the first 8 bytes of the digested key text
    private static String decryptDes(String encoded, String key) {
        try {
            // Arrays.copyOf cuts the digest down to 8 bytes, the key length DES takes.
            SecretKeySpec keySpec = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("")
                    .digest(key.getBytes(StandardCharsets.UTF_8)), 8), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            return new String(cipher.doFinal(Base64.getDecoder()
                    .decode(encoded.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // On any failure this prints the trace and returns null, and toString then appends the
            // text "null" for that piece.
            e.printStackTrace();
            return null;
        }
    }

    // Decrypts a Base64 text with a key made from the full digest of the key text
    private static String decrypt(String encoded, String key) {
        try {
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
