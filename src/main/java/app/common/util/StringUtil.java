/*
 * Null-safe emptiness test for the SDK's strings, without trimming.
 */
package app.common.util;

/**
 * String checks of the ad SDK.
 */
public class StringUtil {
	/** Null and "" are empty; blanks are not. */
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
