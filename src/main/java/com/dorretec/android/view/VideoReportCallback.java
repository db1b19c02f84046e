/*
 * Request callback for video view reports that only logs whether the send succeeded, along with
 * the URL from msg.obj; onFailure does nothing.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class VideoReportCallback implements RequestCallback {
	final AdVideoPlayer player;
	VideoReportCallback(AdVideoPlayer player) {
		this.player = player;
	}
	@Override
	public void onFailure(Context arg0, Request2 arg1, Message arg2) {

	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request,
			Message msg) {
		
		// String.valueOf turns a null obj into "null" in the log instead of throwing.
		String url = String.valueOf(msg.obj);
		if(status == Request2.Status.NETWORK_SUCCESS) 
			AdLog.log("sendapi 뷰 리포트 전송 성공 ( " + url + " )");
		else 
			AdLog.log("sendapi 뷰 리포트 전송 실패 ( " + url + " )");
	}
	
	

}
