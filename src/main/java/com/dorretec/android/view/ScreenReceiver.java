/*
 * On any broadcast it receives, tells the container the ad finished and unregisters all of the
 * container's receivers, whatever the intent's action or extras.
 */
package com.dorretec.android.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ScreenReceiver extends BroadcastReceiver {
	final AdContainerView baseView;

	ScreenReceiver(AdContainerView view) {
		baseView = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		baseView.notifyAdFinished();
		baseView.unregisterAllReceivers();
	}
}
