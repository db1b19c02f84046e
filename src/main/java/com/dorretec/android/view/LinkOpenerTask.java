/*
 * Opens the bridge URL from ServerUrls in an external viewer. The ad view's context is reached
 * through the LinkClickTask and its click listener. NEW_TASK is set because that context need not
 * be an activity.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

import ad.request.ServerUrls;

class LinkOpenerTask implements Runnable {

	final LinkClickTask linkTask;

	LinkOpenerTask(LinkClickTask linkClickTask) {
		linkTask = linkClickTask;
	}

	@Override
	public void run() {
		Intent intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(ServerUrls.getOptBridgeUrl(linkTask.clickListener.clickOwner.adView.context)));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		linkTask.clickListener.clickOwner.adView.context.startActivity(intent);
	}
}
