/*
 * Logs the outcome of a send-API request for an ad view, keyed by the label given at construction.
 * A network-success status logs success, any other status logs fail, and onFailure logs
 * onInternetNotSupport.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class AdViewSendApiCallback implements RequestCallback {
	
	private final String value;
	final AdView view;
	
	AdViewSendApiCallback(AdView view, String value){
		this.view = view;
		this.value = value;
	}

	@Override
	public void onResult(final Context context, final Request2.Status status, final Request2 request, final Message message) {
		
		if(status == Request2.Status.NETWORK_SUCCESS) {
			
			AdLog.log("sendapi " + value + " : " + "success");
				
		}else {
			AdLog.log("sendapi " + value + " : " + "fail");
		}
	}
	
	@Override
	public void onFailure(final Context context, final Request2 request, final Message message) {
		AdLog.log(value + " : " + "onInternetNotSupport");
	}
};
