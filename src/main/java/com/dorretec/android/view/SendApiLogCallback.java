/*
 * Logs the outcome of an API send under the API name given at construction. NETWORK_SUCCESS logs
 * "success", any other status logs "fail", and onFailure logs "onInternetNotSupport". It changes
 * no state.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class SendApiLogCallback implements RequestCallback {
	final InterstitialView view;
	private final String apiName;

	SendApiLogCallback(InterstitialView view, String s) {
		this.view = view;
		apiName = s;
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {
		AdLog.log("sendapi -->" + apiName + " : " + "onInternetNotSupport");
	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		if (status == Request2.Status.NETWORK_SUCCESS) {
			AdLog.log("sendapi -->" + apiName + " : " + "success");
		} else {
			AdLog.log("sendapi -->" + apiName + " : " + "fail");
		}
	}
}
