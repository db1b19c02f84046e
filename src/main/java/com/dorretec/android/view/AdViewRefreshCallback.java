/*
 * Request2 answers through one of two methods: onResult with a status, or onFailure with none.
 * Both log the item's id, but only a NETWORK_SUCCESS status changes the view.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.lib.core.net.model.AdItem;
import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

/**
 * The answer to a listed ad's impression: a success counts the display.
 */
class AdViewRefreshCallback implements RequestCallback {
	private final AdItem item;
	final AdView view;

	AdViewRefreshCallback(AdView view, AdItem item) {
		this.view = view;
		this.item = item;
	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		// Any other status, and every onFailure, leaves displayCount unchanged, so the counter
		// only counts impressions the network accepted.
		if (status == Request2.Status.NETWORK_SUCCESS) {
			view.displayCount++;
		}
		AdLog.log("sendapi impression " + item.getId() + " : " + status);
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {
		AdLog.log("sendapi impression " + item.getId() + " : failure");
	}
}
