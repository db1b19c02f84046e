/*
 * Background task that builds the banner ad request URL from the screen size and the view's
 * targeting fields. It sends the URL to successHandler, or an empty message to errorHandler if any
 * exception is thrown.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;

import app.ads.AdManager;
import ad.request.AdRequestBuilder;
import ad.request.ServerUrls;
import app.core.common.util.DensityUtil;

class AdRequestTask implements Runnable {
	private final Handler successHandler;
	private final Handler errorHandler;
	final AdContainerView view;
	AdRequestTask(AdContainerView view, Handler successHandler, Handler errorHandler) {
		this.view = view;
		this.successHandler = successHandler;
		this.errorHandler = errorHandler;
	}
	
	// bind request parameters
	@Override
	public void run() {
		try {
			DisplayMetrics metrics = view.getContext().getApplicationContext()
					.getResources().getDisplayMetrics();
			int widthPixels = metrics.widthPixels;
			int heightMax = metrics.heightPixels;
			// By default the width and height sent are the full screen pixels, converted through
			// DensityUtil.
			String width = String.valueOf(DensityUtil.convert(view.getContext(), widthPixels));
			String height = String.valueOf(DensityUtil.convert(view.getContext(), heightMax));
			
			// Style 1 instead scales a base of 320 by 480 against the screen pixels with
			// AdManager.scaleSize, then converts the result.
			if(view.getViewStyle() == 1){
				width = String.valueOf(DensityUtil.convert(view.getContext(), AdManager.getInstance().scaleSize(320, widthPixels)));
				height = String.valueOf(DensityUtil.convert(view.getContext(), AdManager.getInstance().scaleSize(480, heightMax)));
			}

			String sspUrl = ServerUrls.getInstance().getSspUrl(view.getContext());

			AdRequestBuilder requestBuilder = new AdRequestBuilder(view.getContext());
			
			// The category id is sent as its string form, and "java" is passed as a fixed
			// argument.
			String requestStr = requestBuilder.buildBannerUrl(
					view.publisherId, view.mediaId, view.sectionId, view.adType, view.keyword, view.userAge,
					view.userGender, String.valueOf(view.categoryId), "java", width, height);

			// The request string is concatenated straight onto the SSP base URL, and no separator
			// is added here.
			String adUrl = sspUrl + requestStr;

			Message m = new Message();
			m.obj = adUrl;
			successHandler.sendMessage(m);
		} catch (Exception e) {
			errorHandler.sendEmptyMessage(0);
			e.printStackTrace();
		}
}
}
