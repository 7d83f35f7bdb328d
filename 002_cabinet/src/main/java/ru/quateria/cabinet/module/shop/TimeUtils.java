/*
 * Converts between millisecond durations and text. toMilliSec reads a short form such as "10mo",
 * and the two toStringTime methods split a duration into days, hours, minutes and seconds, in
 * Russian words or in single-letter units.
 */
package ru.quateria.cabinet.module.shop;

import java.util.ArrayList;

public final class TimeUtils {

	/**
	 * 30 days; weak is 7 days.
	 */
	public static long mo = 2592000000L;
	public static long weak = 604800000L;
	public static long day = 86400000;
	public static long hour = 3600000;
	public static long minute = 60000;
	public static long sec = 1000;

	public static long toMilliSec(String s) {
		// Splits wherever digits and non-digits meet, so "10MO" becomes ["10", "mo"]. Only the
		// first number and the first suffix are read, so "5m10s" gives 5 minutes. Input must begin
		// with digits and carry a suffix, or parsing or indexing throws.
		String[] sl = s.toLowerCase().split("(?<=\\D)(?=\\d)|(?<=\\d)(?=\\D)");
		long i = Long.parseLong(sl[0]);
		String s2 = sl[1];
		switch (s2) {
			case "s":
				return i * sec;
			case "m":
				return i * minute;
			case "h":
				return i * hour;
			case "d":
				return i * day;
			case "w":
				return i * weak;
			case "mo":
				return i * mo;
			// Unknown suffixes such as "x" give 0.
			default:
				return 0;
		}
	}

	/**
	 * Takes off the largest units first, so 90061000 gives "1 дней 1 часов 1 минут 1 секунд".
	 * Milliseconds below a second are dropped, and zero or negative input gives "0 секунд".
	 */
	public static String toStringTime(long s) {
		ArrayList<String> formattedTime = new ArrayList<>();
		int time;
		if (s >= day) {
			time = (int) (s / day);
			formattedTime.add(time + " дней");
			s %= day;
		}
		if (s >= hour) {
			time = (int) (s / hour);
			s %= hour;
			formattedTime.add(time + " часов");
		}
		if (s >= minute) {
			time = (int) (s / minute);
			s %= minute;
			formattedTime.add(time + " минут");
		}
		if (s >= sec) {
			time = (int) (s / sec);
			formattedTime.add(time + " секунд");
		}
		if (formattedTime.isEmpty()) {
			return "0 секунд";
		}
		String str = "";
		for (int i = 0; i < formattedTime.size(); i++) {
			str += formattedTime.get(i);
			if (i + 1 != formattedTime.size()) {
				str += " ";
			}
		}
		return str;
	}

	/**
	 * Same breakdown as toStringTime, so 90061000 gives "1d 1h 1m 1s", and values below 1000 give
	 * "0s".
	 */
	public static String toStringTimeEng(long s) {
		ArrayList<String> formattedTime = new ArrayList<>();
		int time;
		if (s >= day) {
			time = (int) (s / day);
			formattedTime.add(time + "d");
			s %= day;
		}
		if (s >= hour) {
			time = (int) (s / hour);
			s %= hour;
			formattedTime.add(time + "h");
		}
		if (s >= minute) {
			time = (int) (s / minute);
			s %= minute;
			formattedTime.add(time + "m");
		}
		if (s >= sec) {
			time = (int) (s / sec);
			formattedTime.add(time + "s");
		}
		if (formattedTime.isEmpty()) {
			return "0s";
		}
		String str = "";
		for (int i = 0; i < formattedTime.size(); i++) {
			str += formattedTime.get(i);
			if (i + 1 != formattedTime.size()) {
				str += " ";
			}
		}
		return str;
	}

	private TimeUtils() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
