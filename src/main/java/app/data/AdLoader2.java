/*
 * Binds to the advertising id service, waits for its binder, then makes two raw binder calls: one
 * reads the id as a string, the other reads the limit-ad-tracking flag as an int. The binder
 * passes from the connection callback to the waiting thread through a one-slot queue, and after a
 * successful bind the service is unbound on every path before load returns or throws.
 */
package app.data;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Parcel;

import java.io.IOException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Reads the device's advertising id from the Google Play services ad id service. Blocks, so it
 * runs on a worker thread (AdInfoTask); a device without the service throws.
 */
public class AdLoader2 {
	private static final String SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
	private static final String SERVICE_PACKAGE = "com.google.android.gms";
	private static final String DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";

	public static final class AdLoadResult {
		private final String adId;
		private final boolean limitAdTracking;

		public AdLoadResult(String adId, boolean limitAdTracking) {
			this.adId = adId;
			this.limitAdTracking = limitAdTracking;
		}

		public String getAdId() {
			return adId;
		}

		public boolean isLimitAdTrackingEnabled() {
			return limitAdTracking;
		}
	}

	public static AdLoadResult load(Context context) throws Exception {
		// Capacity 1: the first binder is kept and any later offer is dropped.
		final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<IBinder>(1);
		ServiceConnection connection = new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder service) {
				binders.offer(service);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		};
		Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
		if (!context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
			throw new IOException("no advertising id service");
		}
		try {
			// The connection callback arrives on the main thread, so calling load there would wait
			// the full 10 seconds and then throw TimeoutException.
			IBinder binder = binders.poll(10, TimeUnit.SECONDS);
			if (binder == null) {
				throw new TimeoutException("advertising id service");
			}
			String id = call(binder, 1, false).readString();
			// Any nonzero reply counts as limited.
			boolean limited = call(binder, 2, true).readInt() != 0;
			return new AdLoadResult(id, limited);
		} finally {
			context.unbindService(connection);
		}
	}

	private static Parcel call(IBinder binder, int code, boolean withFlag) throws Exception {
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		try {
			data.writeInterfaceToken(DESCRIPTOR);
			// Only the flag call writes this extra int after the interface token.
			if (withFlag) data.writeInt(1);
			binder.transact(code, data, reply, 0);
			// readException rethrows an exception the service wrote into the reply, before any
			// result is read.
			reply.readException();
			return reply;
		} finally {
			// Only the request parcel is recycled here; the reply goes back to the caller to be
			// read.
			data.recycle();
		}
	}
}
