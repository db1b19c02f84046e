/*
 * Request callback that turns the ending-ad server reply into an action on EndingAdView. On
 * network success it stores the AdResponse, records the ad count and maps retCode either to a load
 * step or to a negative failure code. A timeout becomes -2000, other bad statuses -200 and
 * transport failure -100.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.ads.AdManager.AdResponse;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class EndingAdCallback implements RequestCallback {
	final EndingAdView view;

	EndingAdCallback(EndingAdView view) {
		this.view = view;
	}

	@Override
	public void onResult(Context ctx, Request2.Status status, Request2 request, Message msg) {
		if (status == Request2.Status.NETWORK_SUCCESS) {
			AdResponse response = (AdResponse) request.getTag();
			view.adResponse = response;
			// A missing or empty retCode reports -200.
			if ((response.getRetCode() != null) && (response.getRetCode().length() > 0)) {
				String retCode = response.getRetCode();

				// parseInt throws on a non-numeric count such as "3a", and it is not caught here.
				if (response.getAdCount() != null && response.getAdCount().trim().length() > 0)
					view.loadCount = Integer.parseInt(response.getAdCount());

				if ("0".equals(retCode)) {
					String flag = response.getFlag();
					String subFlag = response.getSubFlag();

					// Flag "1" with sub-flag "4" goes through startLoadTask; every other success
					// goes to handleAdResponse.
					if ("1".equals(flag) 	&& "4".equals(subFlag)){
						view.startLoadTask();
					} else {
						view.handleAdResponse();
					}
					
				} else if ("1".equals(retCode)) {
					// Codes 1 to 4 map to -300 through -600 in steps of 100; codes not listed here
					// make no call at all.
					view.failAd(-300);
				} else if ("2".equals(retCode)) {
					view.failAd(-400);
				} else if ("3".equals(retCode)) {
					view.failAd(-500);
				} else if ("4".equals(retCode)) {
					view.failAd(-600);
				} else if ("5".equals(retCode)) {
					// Code 5 still loads when the flag is "1", and otherwise reports -700.
					if("1".equals(response.getFlag())) {
						view.startLoadTask();
					} else {
						view.failAd(-700);
					}
				}
			} else {
				view.failAd(-200);
			}
		} else {
			if (status == Request2.Status.TIMEOUT)
				view.failAd(-2000);
			else
				view.failAd(-200);
		}
	}
	
	@Override
	public void onFailure(Context arg0, Request2 arg1, Message arg2) {
		view.failAd(-100);
	}
}
