/*
 * Registers PacketSyncData with the networking library and reports the mod id it belongs to. The
 * id sits in a one-slot string table that the static block fills at class load. It runs
 * initConstants before initStrings, even though initStrings is declared first in the class.
 */
package ru.quateria.cabinet.reward.packet;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.IPacketProvider;
import hohserg.elegant.networking.impl.PacketProviderMark;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@PacketProviderMark
public class PacketSyncDataProvider implements IPacketProvider {

	private static void initStrings() {
		(strings = new String[PacketSyncDataProvider.constants[1]])[PacketSyncDataProvider.constants[0]] = decryptBlowfish("", "");
	}
	private static String decryptBlowfish(String cipherText, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			// constants[2] is 2, which is Cipher.DECRYPT_MODE.
			cipher.init(PacketSyncDataProvider.constants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A failure leaves null in the table, so modid then returns null.
		return null;
	}

	public Class<? extends IByteBufSerializable> getPacketClass() {
		return PacketSyncData.class;
	}
	private static void initConstants() {
		(constants = new int[3])[0] = (0x96 ^ 0xBA) & ~(0x70 ^ 0x5C);
		PacketSyncDataProvider.constants[1] = " ".length();
		PacketSyncDataProvider.constants[2] = "  ".length();
	}

	public String modid() {
		return strings[constants[0]];
	}
	static {
		// Declaration order does not matter here: the static block fixes the call order, and the
		// constants are set before initStrings reads them.
		initConstants();
		initStrings();
	}
	private static int[] constants;
	private static String[] strings;
}
