/*
 * Builds the interstitial ad request URL and hands it on through one of two handlers. It reads the
 * display size in pixels and converts it to dp; view style 1 instead uses sizes that floorMultiple
 * derives from 320 and 480. It then appends the query built from the container's user, publisher,
 * media and slot fields to the SDK interstitial base URL. The result goes to the success handler
 * as the message object, and any exception goes to the failure handler as empty message 0.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import app.ads.AdManager;
import ad.request.AdRequestBuilder;
import ad.request.ServerUrls;
import app.location.AdLog;
import app.core.common.util.DensityUtil;

class RequestBuilderTask implements Runnable {
	final AdContainerView baseView;
	private final Handler successHandler;
	private final Handler failureHandler;

	RequestBuilderTask(AdContainerView view, Handler handler, Handler handler1) {
		baseView = view;
		successHandler = handler;
		failureHandler = handler1;
	}

	@Override
	public void run() {
		try {
			AdLog.log("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605Interstitial");
			// Metrics come from the application context's resources, so this is the display size,
			// not the container view's size.
			DisplayMetrics metrics = baseView.getContext().getApplicationContext().getResources().getDisplayMetrics();
			int widthPixels = metrics.widthPixels;
			int heightPixels = metrics.heightPixels;
			// Sizes are kept as strings because the request builder takes them as text.
			String widthDp = String.valueOf(DensityUtil.toDp(baseView.getContext(), (float) widthPixels));
			String heightDp = String.valueOf(DensityUtil.toDp(baseView.getContext(), (float) heightPixels));

			// View style 1 requests a size based on 320x480
			if (baseView.getViewStyle() == 1) {
				widthDp = String.valueOf(DensityUtil.toDp(
						baseView.getContext(),
						AdManager.getInstance().floorMultiple(320, widthPixels)));
				heightDp = String.valueOf(DensityUtil.toDp(
						baseView.getContext(),
						AdManager.getInstance().floorMultiple(480, heightPixels)));
			}

			Message message = new Message();
			message.obj = ServerUrls.getInstance().getSdkInterUrl(baseView.context)
					+ new AdRequestBuilder(baseView.context).buildMultiInterUrl(
							baseView.userAge,
							baseView.email,
							baseView.account,
							baseView.userGender,
							baseView.publisherId,
							baseView.mediaId,
							baseView.adSlotId,
							"java",
							widthDp,
							heightDp,
							false);
			successHandler.sendMessage(message);
		} catch (Exception e) {
			e.printStackTrace();
			// The failure message carries no data, so its receiver only learns that building
			// failed.
			failureHandler.sendEmptyMessage(0);
		}
	}
}
