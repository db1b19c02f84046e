/*
 * Reacts to an ad finish broadcast by reading "adfinish_value": 0 logs a close and tells the
 * container the ad was shown, 1 only logs, and other values do nothing. In every case all of the
 * container's receivers are unregistered afterwards.
 */
package com.dorretec.android.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.location.AdLog;

class AdFinishReceiver extends BroadcastReceiver {
	final AdContainerView baseView;

	AdFinishReceiver(AdContainerView view) {
		baseView = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra defaults to 1, the logging-only path.
		int finishType = intent.getIntExtra("adfinish_value", 1);
		switch (finishType) {
			case 1:
				AdLog.log("ONDESTROY event");
				break;

			case 0:
				AdLog.log("close event");
				baseView.notifyAdShown();
				break;

			default:
				break;
		}
		baseView.unregisterAllReceivers();
	}
}
