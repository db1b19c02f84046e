/*
 * Opens the ad content of kind 1 from AdView.getAdContent as a URI in an external activity. If
 * parsing or starting throws, the ad view's clicked flag is reset to false.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

class AdLinkOpenerTask implements Runnable {

	final AdView.NativeAdLayout clickOwner;

	AdLinkOpenerTask(AdView.NativeAdLayout layout) {
		clickOwner = layout;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(AdView.getAdContent(clickOwner.adView, 1)));
			// NEW_TASK is needed because the activity is started from the ad view's context, which
			// need not be an activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			clickOwner.adView.context.startActivity(intent);
		} catch (Exception e) {
			clickOwner.adView.clicked = false;
			e.printStackTrace();
		}
	}
}
