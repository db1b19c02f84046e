/*
 * Handles the outcome of a click-tracking request for one AdData. On NETWORK_SUCCESS with a
 * non-null key, the key goes into the static AdView.requestKey, which every AdView shares. Both
 * outcomes are logged with the bean's click tracking URL.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.constants.AdData;
import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

/**
 * The answer to an ad's click tracking: once sent, its request key is kept so the same click is
 * not reported twice.
 */
class AdViewRequestCallback implements RequestCallback {
	private final AdData bean;
	private final String requestKey;
	final AdView view;

	AdViewRequestCallback(AdView view, AdData bean, String requestKey) {
		this.view = view;
		this.bean = bean;
		this.requestKey = requestKey;
	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		if (status == Request2.Status.NETWORK_SUCCESS && requestKey != null) {
			// The field is static, so the last successful key overwrites any earlier one across
			// all views. A failed request, another status or a null key leaves the previous value
			// in place.
			AdView.requestKey = requestKey;
		}
		AdLog.log("sendapi click " + bean.getClickTrackingUrl() + " : " + status);
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {
		AdLog.log("sendapi click " + bean.getClickTrackingUrl() + " : failure");
	}
}
