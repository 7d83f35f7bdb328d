/*
 * Gives the networking library the packet class CPacketCaseSave and a mod id. The mod id is
 * stringPool[0], which the two static blocks produce by filling intPool and then DES-decoding one
 * constant. The blocks run in source order, so intPool is ready before initStringPool uses it for
 * the array size, the key length and the cipher mode.
 */
package ru.quateria.cabinet.cases.packet;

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
public class CPacketCaseSaveProvider implements IPacketProvider {

	@Override
	public Class<? extends IByteBufSerializable> getPacketClass() {
		return CPacketCaseSave.class;
	}
	
    @Override
    public String modid() {
        return stringPool[intPool[0]];
    }

    private static final int[] intPool = new int[4];

    static {
        initIntPool();
    }

    private static String[] stringPool;

    private static String decryptDes(String value, String key) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("");
            // The digest is cut to intPool[2] = 8 bytes to match the DES key length. Mode
            // intPool[3] is 2, which is Cipher.DECRYPT_MODE. Failures print the trace and return
            // null.
            SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(md5.digest(key.getBytes(StandardCharsets.UTF_8)), intPool[2]), "DES");
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(intPool[3], secretKey);
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static void initIntPool() {
        // Evaluates to 0, since 215 ^ 156 is 75, 57 ^ 102 is 95, and 75 & ~95 is 0. So modid reads
        // stringPool[0].
        intPool[0] = (215 ^ 156) & ~(57 ^ 102);
        intPool[1] = 1;
        intPool[2] = 8;
        intPool[3] = 2;
    }

    static {
        initStringPool();
    }

    private static void initStringPool() {
        // One slot, because intPool[1] is 1, and it holds the decoded mod id.
        stringPool = new String[intPool[1]];

        stringPool[intPool[0]] = decryptDes("", "");
    }
}
