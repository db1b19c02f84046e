/*
 * Follows the same pattern as AdViewRequestCallback, but on EndingAdView. A successful result with
 * a non-null key goes into the static lastRequestKey, which all ending views share, and both
 * callbacks log adData's request URL.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.constants.AdData;
import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

/**
 * The answer to an ending ad's click report: once sent, its request key is kept so the same click
 * is not reported twice.
 */
class RequestKeyCallback implements RequestCallback {
	private final AdData adData;
	private final String requestKey;
	final EndingAdView view;

	RequestKeyCallback(EndingAdView view, AdData adData, String requestKey) {
		this.view = view;
		this.adData = adData;
		this.requestKey = requestKey;
	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		if (status == Request2.Status.NETWORK_SUCCESS && requestKey != null) {
			// A later success overwrites the key. A non-success status, onFailure or a null key
			// keeps the earlier one, so here the stored key is the last one whose report
			// succeeded.
			EndingAdView.lastRequestKey = requestKey;
		}
		AdLog.log("sendapi -->" + adData.getRequestUrl() + " : " + status);
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {
		AdLog.log("sendapi -->" + adData.getRequestUrl() + " : onInternetNotSupport");
	}
}
