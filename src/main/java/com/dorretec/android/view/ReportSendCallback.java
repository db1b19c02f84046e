/*
 * Only logs. onResult writes "success" for NETWORK_SUCCESS and "fail" for any other status, and
 * onFailure writes onInternetNotSupport, each with the URL given at construction. It changes
 * nothing on the view.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

/**
 * Logs the outcome of an ending ad's report (impression or tracking URL).
 */
class ReportSendCallback implements RequestCallback {
	private final String url;
	final EndingAdView view;

	ReportSendCallback(EndingAdView view, String url) {
		this.view = view;
		this.url = url;
	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		AdLog.log("sendapi -->" + url + " : " + (status == Request2.Status.NETWORK_SUCCESS ? "success" : "fail"));
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {
		AdLog.log("sendapi -->" + url + " : onInternetNotSupport");
	}
}
