/*
 * Wraps the private "ad_data" SharedPreferences file; read and getValue are the same lookup.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own small store of values (the ad id), kept in a preference file of its own.
 */
public class AdDataReader {
	private final SharedPreferences prefs;

	public AdDataReader(Context context) {
		prefs = context.getSharedPreferences("ad_data", Context.MODE_PRIVATE);
	}

	public boolean hasKey(String key) {
		// True even when the stored value is "".
		return prefs.contains(key);
	}

	/** A missing key reads as "". */
	public String getValue(String key) {
		return prefs.getString(key, "");
	}

	public String read(String key) {
		return getValue(key);
	}

	public void putValue(String key, String value) {
		// commit writes to disk before returning, so the value is stored once putValue returns.
		prefs.edit().putString(key, value).commit();
	}
}
