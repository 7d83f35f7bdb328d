/*
 * Opens the given URL string in the desktop's default browser and silently ignores any failure.
 */
package ru.quateria.cabinet.utils;

import java.awt.Desktop;
import java.net.URL;

public final class HttpUtils {
	public static void openBrowse(String data) {
		try {
			Desktop.getDesktop().browse((new URL(data)).toURI());
		} catch (Exception exception) {
		}
	}

	private HttpUtils() {
		throw new UnsupportedOperationException("This is a utility class and cannot be instantiated");
	}
}
