/*
 * Maps the ad list request's outcome onto the view. Only a NETWORK_SUCCESS whose tag is an
 * AdverInfo reaches showAdInfo; TIMEOUT becomes -2000, and every other status, including a success
 * with another tag, becomes -200, as does onFailure.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.lib.core.net.model.AdverInfo;
import app.net.request.Request2;
import app.net.request.RequestCallback;

/**
 * The banner's ad list answer: a parsed answer is handed to the view (which checks its code), a
 * timeout reports -2000 and any other failure -200.
 */
class AdInfoResponseHandler implements RequestCallback {
	final AdView view;

	AdInfoResponseHandler(AdView view) {
		this.view = view;
	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		// instanceof also rejects a null tag, so that case falls to -200.
		if (status == Request2.Status.NETWORK_SUCCESS && request.getTag() instanceof AdverInfo) {
			view.showAdInfo((AdverInfo) request.getTag());
		} else if (status == Request2.Status.TIMEOUT) {
			view.showErrorMessage(-2000);
		} else {
			view.showErrorMessage(-200);
		}
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {
		view.showErrorMessage(-200);
	}
}
