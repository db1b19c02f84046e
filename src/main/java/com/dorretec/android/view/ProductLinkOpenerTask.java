/*
 * Opens the current ad bean's landing URL in an external activity from the ad view's context. If
 * parsing or starting throws, for example on a null URL or when no activity matches, the clicked
 * flag is reset to false.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

class ProductLinkOpenerTask implements Runnable {

	final AdView.NativeAdLayout clickOwner;

	ProductLinkOpenerTask(AdView.NativeAdLayout layout) {
		clickOwner = layout;
	}

	@Override
	public void run() {
		try {
			Intent intent = new Intent(
					Intent.ACTION_VIEW,
					Uri.parse(clickOwner.adView.currentAdBean.getLandingUrl()));
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			clickOwner.adView.context.startActivity(intent);
		} catch (Exception e) {
			clickOwner.adView.clicked = false;
			e.printStackTrace();
		}
	}
}
