/*
 * Static helper that shares one LocationManager and one listener across all callers. It requests
 * updates from both the network and GPS providers and removes them on stop.
 */
package app.location;

import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

public class LocationHelper {
	private static LocationManager locationManager;
	private static LocationListener locationListener;

	public static String primaryText = "";
	public static String secondaryText = "";
	public static String tertiaryText = "";

	public static void startUpdates(Context context) {
		if (locationManager == null) {
			locationManager = (LocationManager) context
					.getSystemService(Context.LOCATION_SERVICE);
		}

		try {
			locationListener = new GeoListener(context);
			// Each provider delivers at most once per 1000 ms and only after at least 1 meter of
			// movement, and both feed one GeoListener. Any exception, including a missing location
			// permission, is printed and swallowed.
			locationManager.requestLocationUpdates(
					LocationManager.NETWORK_PROVIDER, 1000, 1, locationListener);
			locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
					1000, 1, locationListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void stopUpdates() {
		if (locationManager != null) {
			locationManager.removeUpdates(locationListener);
			// Nulling the manager makes the next startUpdates fetch it again from the context.
			locationManager = null;
		}

		if (locationListener != null) {
			locationListener = null;
		}
	}

	/**
	 * Runs AddressLookupTask for the given coordinates on a new thread instead of the caller's.
	 */
	static void lookupAsync(final Context ctx, double latitude, double longitude) {
		AddressLookupTask task = new AddressLookupTask(ctx, latitude, longitude);
		new Thread(task).start();
	}
}
