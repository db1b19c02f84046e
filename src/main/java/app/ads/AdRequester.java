/*
 * Adapts AdManager's callback to the SDK's RequestCallback and forwards every stored-value call to
 * the manager. A completed gating request reaches the caller as onFallback, while any status the
 * manager reports arrives as onAdLoaded with that status. The get and put pairs under different
 * names reach the same manager methods, so they read and write the same values.
 */
package app.ads;

import android.content.Context;

import app.net.request.Request2;

/**
 * The gating requests of AdManager.requestAd (config, package list) and the SDK's stored values
 * they work on, kept in AdManager's preference store.
 */
public class AdRequester {

	/** How a gating request ends: an ad may be asked for (onFallback), or a failure status. */
	public interface RequestCallback {
		void onAdLoaded(Request2.Status status);

		void onFallback();
	}

	/**
	 * Fetched once when the requester is built; every method below delegates to this instance.
	 */
	private final AdManager manager = AdManager.getInstance();

	/** The full request: the config, then the package list when it targets. */
	public void requestAd(Context context, String section, String media, String slot, int placement, String key, RequestCallback callback) {
		manager.loadConfig(context, section, media, slot, placement, key, toAdCallback(callback));
	}

	/** The request without slot: the package list of the manager's current section and media. */
	public void requestAd(Context context, String section, String media, String key, RequestCallback callback) {
		manager.loadAd(context, key, toAdCallback(callback));
	}

	/**
	 * onComplete maps to onFallback and onStatus to onAdLoaded; the callback is used as given, so
	 * it must not be null when the manager reports.
	 */
	private static AdManager.AdCallback toAdCallback(final RequestCallback callback) {
		return new AdManager.AdCallback() {
			@Override
			public void onComplete() {
				callback.onFallback();
			}

			@Override
			public void onStatus(Request2.Status status) {
				callback.onAdLoaded(status);
			}
		};
	}

	/** A missing value reads as "". */
	public String getCacheValue(Context context, String key) {
		return manager.getString(context, key);
	}

	/**
	 * Writes the same value that getString and getCacheValue read back.
	 */
	public void setCacheValue(Context context, String key, String value) {
		manager.putString(context, key, value);
	}

	public String getString(Context context, String key) {
		return manager.getString(context, key);
	}

	public void putString(Context context, String key, String value) {
		manager.putString(context, key, value);
	}

	public boolean getBoolean(Context context, String key) {
		return manager.getBoolean(context, key);
	}

	/**
	 * Reads the same stored boolean as getBoolean.
	 */
	public boolean isFlagSet(Context context, String key) {
		return manager.getBoolean(context, key);
	}

	public String getIntervalValue(Context context, String section, String media, String slot, int placement, String key) {
		return manager.getIntervalValue(context, section, media, slot, placement, key);
	}
}
