/*
 * Receives fixes from the platform location service. It copies each fix into LocationHelper's
 * static text fields, then hands the coordinates to LocationHelper.lookupAsync.
 */
package app.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

/**
 * Keeps the last fix in LocationHelper (latitude, longitude, accuracy) and looks up its address.
 */
class GeoListener implements LocationListener {
	private final Context context;

	GeoListener(Context context) {
		this.context = context;
	}

	@Override
	public void onLocationChanged(Location location) {
		// The values are stored as text before the lookup starts, so the new fix is in place even
		// while its address is still pending.
		LocationHelper.primaryText = String.valueOf(location.getLatitude());
		LocationHelper.secondaryText = String.valueOf(location.getLongitude());
		LocationHelper.tertiaryText = String.valueOf(location.getAccuracy());
		LocationHelper.lookupAsync(context, location.getLatitude(), location.getLongitude());
	}

	/**
	 * Left empty, but required because older platform levels declare these listener methods
	 * without defaults.
	 */
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onProviderDisabled(String provider) {
	}
}
