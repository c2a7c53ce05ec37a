/*
 * Writes debug messages to Logcat under one fixed tag, replacing a null message with the text
 * "null".
 */
package com.selvator.magictricks.utils;

import android.util.Log;

public class Logger {
	private static String tag = "AppLog";
	private static int minLevel = Log.DEBUG;

	public static void log(String message) {
		if (isLoggable(Log.DEBUG)) {
			message = message == null ? "null" : message;
			Log.d(tag, message);
		}
	}

	private static  boolean isLoggable(int level) {
		return level >= minLevel;
	}
}
