/*
 * Reacts to an ad error broadcast: for a nonzero "aderror_type" it also unregisters the
 * container's finish and click receivers, then reports the type to the container and unregisters
 * itself.
 */
package com.dorretec.android.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class AdErrorReceiver extends BroadcastReceiver {
	final AdContainerView baseView;

	AdErrorReceiver(AdContainerView view) {
		baseView = view;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// A missing extra yields -800, which is nonzero, so the other receivers are dropped as
		// well.
		int errorType = intent.getIntExtra("aderror_type", -800);
		if (errorType != 0) {
			baseView.unregisterFinishReceiver();
			baseView.unregisterClickReceiver();
		}
		AdContainerView.notifyAdError(baseView, errorType);
		baseView.unregisterErrorReceiver();
	}
}
