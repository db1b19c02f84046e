/*
 * On a broadcast, reports a true ad result if the static running flag is set, otherwise passes the
 * stored ad response to handleAdResponse. In both cases it then unregisters the charge receiver.
 */
package com.dorretec.android.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenStateReceiver extends BroadcastReceiver {
	final AdContainerView baseView;

	ScreenStateReceiver(AdContainerView view) {
		baseView = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (AdContainerView.sIsRunning) {
			AdContainerView.notifyAdResult(baseView, true);
		} else {
			AdContainerView.handleAdResponse(baseView, baseView.adResponse);
		}
		baseView.unregisterChargeReceiver();
	}
}
