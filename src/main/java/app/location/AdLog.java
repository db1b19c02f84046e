/*
 * Writes messages to android.util.Log under one fixed tag, with each level gated by the static
 * enabled switch. The extra method names are aliases for the same levels.
 */
package app.location;

import android.util.Log;

/**
 * The ad SDK's log: every level goes to the Android log under one tag while enabled.
 */
public class AdLog {
	private static final String TAG = "AdSdk";

	/**
	 * Read on every call and false at start, so nothing is written until something sets it true.
	 */
	public static boolean enabled = false;
	public static boolean isDebug = false;

	public static void log(String message) {
		// String.valueOf turns a null message into "null", because Log does not accept a null
		// message.
		if (enabled) Log.d(TAG, String.valueOf(message));
	}

	public static void debug(String message) {
		log(message);
	}

	public static void d(String message) {
		log(message);
	}

	public static void verbose(String message) {
		if (enabled) Log.v(TAG, String.valueOf(message));
	}

	public static void info(String message) {
		if (enabled) Log.i(TAG, String.valueOf(message));
	}

	public static void logEvent(String message) {
		info(message);
	}

	public static void warn(String message) {
		if (enabled) Log.w(TAG, String.valueOf(message));
	}

	public static void e(String message) {
		if (enabled) Log.e(TAG, String.valueOf(message));
	}

	public static void logError(String message) {
		e(message);
	}
}
