/*
 * Logs the outcome of an API send, tagging each line with the interstitial's sspClick value. Only
 * a NETWORK_SUCCESS result also records the API name in lastRequestKey. Any other status logs
 * "fail", and onFailure logs "onInternetNotSupport".
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class SendApiCallback implements RequestCallback {
	final InterstitialView view;
	private final String apiName;

	SendApiCallback(InterstitialView view, String s) {
		this.view = view;
		apiName = s;
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {
		AdLog.log("sendapi -->" + view.sspClick + " : " + "onInternetNotSupport");
	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		if (status == Request2.Status.NETWORK_SUCCESS) {
			AdLog.log("sendapi -->" + view.sspClick + " : " + "success");
			// lastRequestKey is static, so each success from any interstitial overwrites it.
			InterstitialView.lastRequestKey = apiName;
		} else {
			AdLog.log("sendapi -->" + view.sspClick + " : " + "fail");
		}
	}
}
