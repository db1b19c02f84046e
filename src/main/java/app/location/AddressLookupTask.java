/*
 * Holds a context and a coordinate pair. When run, it asks the platform Geocoder for at most one
 * address and logs that address's first line; failures are logged, never thrown.
 */
package app.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import java.util.List;
import java.util.Locale;

/**
 * Looks up the address of a fix off the caller's thread and writes it to the ad log.
 */
class AddressLookupTask implements Runnable {
	private final Context context;
	private final double latitude;
	private final double longitude;

	AddressLookupTask(Context context, double latitude, double longitude) {
		this.context = context;
		this.latitude = latitude;
		this.longitude = longitude;
	}

	@Override
	public void run() {
		try {
			// getFromLocation can block on network or disk, which is why this is a Runnable for
			// another thread. The 1 caps the answer at one address.
			List<Address> addresses = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longitude, 1);
			if (addresses != null && !addresses.isEmpty()) {
				AdLog.log("address : " + addresses.get(0).getAddressLine(0));
			}
		} catch (Exception e) {
			AdLog.e("address lookup : " + e);
		}
	}
}
