/*
 * Static helpers with no shared state: a random id, a connectivity check through
 * ConnectivityManager, and a colour prefix fix.
 */
package app.location;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.UUID;

/**
 * Request ids, the network check before a request and the colour form the server sends.
 */
public class IdGenerator {

	/** A fresh id for each request, 32 hex digits. */
	public static String generateId() {
		// UUID text is 36 characters including 4 hyphens; removing the hyphens leaves 32.
		return UUID.randomUUID().toString().replace("-", "");
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing manager and no active network both count as offline.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isAvailable(Context context) {
		return isNetworkAvailable(context);
	}

	/** "ff0000" or "#ff0000" gives "#ff0000", ready for Color.parseColor. */
	public static String normalizeColor(String color) {
		// color must not be null. An empty string gives "#", which Color.parseColor rejects.
		return color.startsWith("#") ? color : "#" + color;
	}
}
