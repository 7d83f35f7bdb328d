/*
 * Carries the current day, month, days in the month and a map of reward items from server to
 * client. On receipt, it copies day, month and map into the RewardClientHandler singleton. It then
 * checks a chain of screens: the open screen must be a GuiCore, its active module a GuiModuleGlav,
 * and that module's active module a GuiRewardModule. Only when all three hold does it re-run that
 * module's func_73866_w_. equals, hashCode and toString work from the same four fields, and
 * toString also uses a static string table built in the static block.
 */
package ru.quateria.cabinet.reward.packet;

import hohserg.elegant.networking.api.ElegantPacket;
import hohserg.elegant.networking.api.ServerToClientPacket;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import net.minecraft.client.Minecraft;

import ru.ralnerix.cutter.invoke.Invoke;
import ru.quateria.cabinet.gui.GuiCore;
import ru.quateria.cabinet.gui.GuiModuleGlav;
import ru.quateria.cabinet.reward.RewardItem;
import ru.quateria.cabinet.reward.client.RewardClientHandler;
import ru.quateria.cabinet.reward.client.gui.GuiRewardModule;

@ElegantPacket
public final class PacketSyncData implements ServerToClientPacket {

	private final int currentDay;
	private final int currentMonth;
	private final int maxMonthDay;
	/**
	 * Stored by reference as passed in, so the packet and, after onReceive, the handler hold the
	 * same map instance.
	 */
	private final HashMap<Integer, RewardItem> rewardItemHashMap;

	public PacketSyncData(int currentDay, int currentMonth, int maxMonthDay, HashMap<Integer, RewardItem> rewardItemHashMap) {
		this.currentDay = currentDay;
		this.currentMonth = currentMonth;
		this.maxMonthDay = maxMonthDay;
		this.rewardItemHashMap = rewardItemHashMap;
	}


	public int getCurrentDay() {
		return currentDay;
	}

	public int getCurrentMonth() {
		return currentMonth;
	}

	public int getMaxMonthDay() {
		return maxMonthDay;
	}

	public HashMap<Integer, RewardItem> getRewardItemHashMap() {
		return rewardItemHashMap;
	}

	@Override
	public boolean equals(Object o) {
		if (o == this) return true;
		// Each mismatch branch returns the same constants[1] test. Only the fall-through at the
		// end uses constants[0], which is 1 and so gives true.
		if (!(o instanceof PacketSyncData)) return constants[1] != 0;
		final PacketSyncData other = (PacketSyncData) o;
		if (other.getCurrentDay() != this.getCurrentDay()) return constants[1] != 0;
		if (other.getCurrentMonth() != this.getCurrentMonth()) return constants[1] != 0;
		if (other.getMaxMonthDay() != this.getMaxMonthDay()) return constants[1] != 0;
		final Object rewardItemHashMap = this.getRewardItemHashMap();
		final Object rewardItemHashMap2 = other.getRewardItemHashMap();
		// Null-aware comparison: two null maps count as equal, and a null map never equals a
		// non-null one.
		if (rewardItemHashMap == null) {
			if (rewardItemHashMap2 != null) {
				return constants[1] != 0;
			}
		} else if (!rewardItemHashMap.equals(rewardItemHashMap2)) {
			return constants[1] != 0;
		}
		return constants[0] != 0;
	}
	@Override
	public int hashCode() {
		int prime = constants[2];
		// Starts at constants[0], which is 1. Each field is then folded in by multiplying the
		// running result by constants[2] and adding the field.
		int result = constants[0];
		result = result * constants[2] + this.getCurrentDay();
		result = result * constants[2] + this.getCurrentMonth();
		result = result * constants[2] + this.getMaxMonthDay();
		final Object rewardItemHashMap = this.getRewardItemHashMap();
		int scaled = result * constants[2];
		int n;
		if (isNull(rewardItemHashMap)) {
			// A null map contributes the fixed constants[3] instead of a hash, so hashCode never
			// throws on a null map.
			n = constants[3];
		} else {
			n = rewardItemHashMap.hashCode();
		}
		result = scaled + n;
		return result;
	}
	@Override
	public String toString() {
		// Places the table strings around the field values. A table slot left null by a failed
		// decryption appears as the text "null".
		return strings[constants[1]] + this.getCurrentDay() + strings[constants[0]] + this.getCurrentMonth() + strings[constants[4]] + this.getMaxMonthDay() + strings[constants[5]] + this.getRewardItemHashMap() + strings[constants[6]];
	}

	public void onReceive(Minecraft minecraft) {
		// The handler and screen updates are passed as a lambda to Invoke.client rather than run
		// directly in onReceive.
		Invoke.client(
				() -> {
					RewardClientHandler handler = RewardClientHandler.getInstance();
					handler.currentDay = currentDay;
					handler.currentMonth = currentMonth;
					handler.rewardItemHashMap = rewardItemHashMap;
					// field_71462_r is read as the open screen. If it is any other screen, or
					// null, only the handler fields are updated.
					if (isTrue(minecraft.field_71462_r instanceof GuiCore ? 1 : 0)) {
						GuiCore currentScreen = (GuiCore) minecraft.field_71462_r;
						if (isTrue(currentScreen.getActiveModule() instanceof GuiModuleGlav ? 1 : 0)) {
							GuiModuleGlav moduleGlav = (GuiModuleGlav) currentScreen.getActiveModule();
							if (isTrue(moduleGlav.getActiveModule() instanceof GuiRewardModule ? 1 : 0)) {
								// Reached only when all three instanceof checks pass, so the
								// module is refreshed only while the reward page is showing.
								moduleGlav.getActiveModule().func_73866_w_();
							}
						}
					}
				}
		);
	}
	/**
	 * Base64-decodes the source to UTF-8 text, then XORs each character with the key character at
	 * position j modulo the key length, cycling through the key.
	 */
	private static String xorDecode(String source, String key) {
		source = new String(Base64.getDecoder().decode(source.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);

		StringBuilder sb = new StringBuilder();
		char[] keys = key.toCharArray();
		// The key length is the divisor, so a zero-length key makes the modulo throw
		// ArithmeticException as soon as the source has one character.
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
			// constants[4] is 2, the value of Cipher.DECRYPT_MODE.
			cipher.init(constants[4], secretKey);
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	private static String decryptDes(String cipherText, String key) {
		try {
			// The digest is cut by Arrays.copyOf to constants[8] bytes before it becomes a DES
			// key.
			SecretKeySpec secretKey = new SecretKeySpec(Arrays.copyOf(MessageDigest.getInstance("").digest(key.getBytes(StandardCharsets.UTF_8)), constants[8]), "DES");
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(constants[4], secretKey);
			// On any exception, such as bad Base64, a wrong key or bad padding, the stack trace is
			// printed and null is returned.
			return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText.getBytes(StandardCharsets.UTF_8))), StandardCharsets.UTF_8);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	static {
		// initConstants must come first: initStrings uses constants for the array size and slot
		// indices, and the decrypt helpers use them for the cipher mode.
		initConstants();
		initStrings();
	}
	private static boolean isLess(int first, int second) {
		return first < second;
	}
	/**
	 * Turns the 1/0 ints built from instanceof results in onReceive back into a boolean.
	 */
	private static boolean isTrue(int value) {
		return value != 0;
	}
	private static boolean isNotEqual(int first, int second) {
		return first != second;
	}
	private static boolean isZero(int value) {
		return value == 0;
	}
	/**
	 * Used by hashCode to choose between constants[3] and the map's own hash.
	 */
	private static boolean isNull(Object value) {
		return value == null;
	}
	private static boolean isNotNull(Object value) {
		return value != null;
	}
	private static boolean isSame(Object first, Object second) {
		return first == second;
	}
	private static void initConstants() {
		(constants = new int[9])[0] = " ".length();
		PacketSyncData.constants[1] = (1 ^ 0x2C ^ (0x4E ^ 0x5D)) & (0x64 ^ 0x32 ^ (0x78 ^ 0x10) ^ -" ".length());
		PacketSyncData.constants[2] = 0x6A ^ 0x51;
		PacketSyncData.constants[3] = 0xE9 ^ 0xC2;
		PacketSyncData.constants[4] = "  ".length();
		PacketSyncData.constants[5] = "   ".length();
		PacketSyncData.constants[6] = 0x70 ^ 0x6A ^ (0x8B ^ 0x95);
		PacketSyncData.constants[7] = 0x27 ^ 0x54 ^ (0x24 ^ 0x52);
		PacketSyncData.constants[8] = 0x3B ^ 0x33;
	}
	private static void initStrings() {
		(strings = new String[constants[7]])[constants[1]] = decrypt("", "");
		PacketSyncData.strings[constants[0]] = decryptDes("", "");
		PacketSyncData.strings[constants[4]] = xorDecode("", "");
		PacketSyncData.strings[constants[5]] = decryptDes("", "");
		PacketSyncData.strings[constants[6]] = decryptDes("", "");
	}
	private static int[] constants;
	private static String[] strings;
}
