/*
 * Handler for a failed refresh. It retries once after retryDelay, and on the second failure it
 * reports -900 and stops the ad.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

class AdRefreshHandler extends Handler {
	final AdView view;
	AdRefreshHandler(AdView view) {
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		// handle refresh retry
		view.clickLocked = true;
		view.failCount++;
		// only retry once
		if (view.failCount == 1) {
			// retryDelay is cut to whole seconds as a string, so 30000 becomes "30".
			view.adverInfoBean.setRefreshInterval(Long.toString(view.retryDelay / 1000));
			view.scheduleRefresh();
		} else {
			view.failAd(-900);// refresh : failed to retry
			view.stopAd();
		}
	}
}
