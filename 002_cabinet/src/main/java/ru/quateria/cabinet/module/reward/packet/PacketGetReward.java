/*
 * Client-to-server packet carrying a single integer id. equals, hashCode and toString are all
 * based on that id alone. toString wraps the id in two strings from a static table that the static
 * block fills at class load, and onReceive passes a lambda to Invoke.server. initConstants must
 * run before initStrings, which takes its table size, slot indices and cipher mode from the
 * constants array.
 */
package ru.quateria.cabinet.module.reward.packet;

import hohserg.elegant.networking.api.ClientToServerPacket;
import hohserg.elegant.networking.api.ElegantPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.entity.player.EntityPlayerMP;

import ru.ralnerix.cutter.invoke.Invoke;

@ElegantPacket
public final class PacketGetReward implements ClientToServerPacket {

	private final int id;

	public PacketGetReward(int id) {
		this.id = id;
	}


	public int getId() {
		return id;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// Every mismatch returns the constants[1] test. Equality falls through to constants[0],
		// which is 1, giving true.
		if (!(o instanceof PacketGetReward)) return constants[1] != 0;
		final PacketGetReward other = (PacketGetReward) o;
		if (other.getId() != this.getId()) return constants[1] != 0;
		return constants[0] != 0;
	}
	@Override
	public int hashCode() {
		int prime = constants[2];
		int result = constants[0];
		// The result is 1 times constants[2] plus id, so packets with equal ids always hash the
		// same.
		result = result * constants[2] + this.getId();
		return result;
	}
	@Override
	public String toString() {
		// A slot left null by a failed decryption prints as the text "null" around the id.
		return strings[constants[1]] + this.getId() + strings[constants[0]];
	}
	public void onReceive(EntityPlayerMP player) {

		Invoke.server(() -> {
		});
	}
	/**
	 * Base64-decodes the source, then XORs each character with the key character at j modulo the
	 * key length. An empty key makes that modulo throw for any non-empty source.
	 */
	private static String xorDecode(String source, String key) {
		source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();
		char[] keys = key.toCharArray();
		int mask = keys.length, i = constants[1], j = constants[1];

		for (char c : source.toCharArray()) {
			sb.append((char) (c ^ keys[j % mask]));
			j++;
			i++;
		}

		return sb.toString();
	}
	private static String decrypt(String cipherText, String key) {
		try {
			SecretKeySpec secretKey = new SecretKeySpec(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), "");
			Cipher cipher = Cipher.getInstance("");
			// constants[3] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(constants[3], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Exceptions are printed and swallowed, and null is returned.
		return null;
	}
	static {
		initConstants();
		initStrings();
	}
	private static boolean isSame(Object first, Object second) {
		return first == second;
	}
	private static boolean isLess(int first, int second) {
		return first < second;
	}
	private static boolean isNotEqual(int first, int second) {
		return first != second;
	}
	private static boolean isZero(int value) {
		return value == 0;
	}
	private static void initConstants() {
		(constants = new int[4])[0] = " ".length();
		PacketGetReward.constants[1] = (2 ^ 0x31 ^ (0x94 ^ 0xB3)) & (105 + 17 - -9 + 29 ^ 22 + 163 - 150 + 145 ^ -" ".length());
		PacketGetReward.constants[2] = 0x37 ^ 0x53 ^ (0x2A ^ 0x75);
		PacketGetReward.constants[3] = "  ".length();
	}
	private static void initStrings() {
		(strings = new String[PacketGetReward.constants[3]])[PacketGetReward.constants[1]] = decrypt("", "");
		PacketGetReward.strings[PacketGetReward.constants[0]] = xorDecode("", "");
	}
	private static int[] constants;
	private static String[] strings;
}
