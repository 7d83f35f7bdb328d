/*
 * Registers the reward-request packet class with the networking library and reports which mod it
 * belongs to. The mod id comes from a one-slot static string table that the static block fills
 * when the class loads. initConstants runs first because the table's size, the slot index and the
 * cipher mode all come from the constants array.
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
public class PacketGetRewardProvider implements IPacketProvider {

	public String modid() {
		// Returns whatever decrypt stored in the table, which is null if decryption failed.
		return strings[constants[0]];
	}

	public Class<? extends IByteBufSerializable> getPacketClass() {
		return PacketGetReward.class;
	}
	private static void initConstants() {
		(constants = new int[3])[0] = (0x4E ^ 0x17) & ~(0xC8 ^ 0x91);
		PacketGetRewardProvider.constants[1] = " ".length();
		PacketGetRewardProvider.constants[2] = "  ".length();
	}
	private static String decrypt(String cipherText, String key) {
		try {
			// The key bytes are a digest of the UTF-8 key text, fed straight into a Blowfish key
			// spec.
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "Blowfish");
			Cipher cipher = Cipher.getInstance("Blowfish");
			// constants[2] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(PacketGetRewardProvider.constants[2], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception is printed and null is returned, never rethrown.
		return null;
	}
	static {
		// This order is required: initStrings reads constants[1] for the array size and decrypt
		// reads constants[2].
		initConstants();
		initStrings();
	}
	private static void initStrings() {
		(strings = new String[PacketGetRewardProvider.constants[1]])[PacketGetRewardProvider.constants[0]] = decrypt("", "");
	}
	private static int[] constants;
	private static String[] strings;
}
