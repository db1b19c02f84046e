/*
 * Handler that lays out the AdView background bitmap once it is loaded. It works out a display
 * height that keeps the bitmap's proportions at the shorter screen side, builds the drawable and
 * adds or resizes the ad layouts. msg.arg1 of 2 or 3 selects a fixed-size mode, and arg2 is read
 * but then overwritten. With visibleFlag it prepares two layouts and starts the flip animation;
 * otherwise it shows the drawable directly.
 */
package com.dorretec.android.view;

import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;

class AdImageLayoutHandler extends Handler {
	final AdView view;
	AdImageLayoutHandler(AdView view) {
		this.view = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		int width = msg.arg1;
		int height = msg.arg2;

		if (view.backgroundStretch != 0)
			view.setBackGround(view.backgroundBitmap);

		int bW = view.backgroundBitmap.getWidth();
		int bH = view.backgroundBitmap.getHeight();
		// In modes 2 and 3 the bitmap's own size is ignored, and a box 640 wide and fixedHeight
		// high is used instead.
		if ((width == 2) || (width == 3)) {
			bH = view.fixedHeight;
			bW = 640;
		}

		int scrWidth = view.m_displayWith;
		int scrHeight = view.m_displayHeight;
		// size is the shorter screen side, so the ad width is the same in portrait and landscape.
		int size = scrWidth < scrHeight ? scrWidth : scrHeight;

		
		// Height is scaled by size/bW: bW 640, bH 100 and size 720 give 100*720/640 = 112; bW
		// 1280, bH 200 and size 720 give 200/(1280/720) = 112. A bitmap 100 px wide or less is
		// never enlarged.
		height = bH;
		if (bW < size) {
			if (view.backgroundBitmap.getWidth() > 100)
				height = (int) (height * ((float) size / bW));
		} else if (bW > size) {
			height = (int) (height / ((float) bW / size));
		}
		

		if ((width == 2) || (width == 3))
			view.backgroundDrawable = view.createScaledDrawable(view.backgroundBitmap, scrWidth,
					view.fixedHeight);
		else
			view.backgroundDrawable = new BitmapDrawable(view.backgroundBitmap);
		// With visibleFlag both layouts are kept and sized the same so animateImageChange can swap
		// them; otherwise only the primary layout is used.
		if (view.visibleFlag) {
			if (view.primaryAdLayout == null) {
				if (view.image1 == null)
					view.image1 = view.getImage1();
				view.primaryAdLayout = view.new NativeAdLayout(view.context, null, view.image1, null, "", "",
						size, height, null);
				view.primaryAdLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				view.addView(view.primaryAdLayout);
			}
			if (view.secondaryAdLayout == null) {
				if (view.image2 == null)
					view.image2 = view.getImage2();
				view.secondaryAdLayout = view.new NativeAdLayout(view.context, null, view.image2, null, "", "",
						size, height, null);
				view.secondaryAdLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				view.addView(view.secondaryAdLayout);
			}
			view.primaryAdLayout.setImageSize(size, height);
			view.secondaryAdLayout.setImageSize(size, height);
			if ((view.placeholderImage != null)
					&& (view.placeholderImage.getVisibility() == View.VISIBLE)) {
				view.placeholderImage.setVisibility(View.GONE);
			}
			// Code 0 is reported through failAd before the image is shown.
			view.failAd(0);
			view.animateImageChange(0.0f, 90.0f);
		} else {
			if (view.primaryAdLayout == null) {
				view.primaryAdLayout = view.new NativeAdLayout(view.context, view.backgroundDrawable, view.image1,
						null, "", "", size, height, null);
				view.primaryAdLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
				view.addView(view.primaryAdLayout);
			}
			view.primaryAdLayout.setImageSize(size, height);
			if ((view.placeholderImage != null)
					&& (view.placeholderImage.getVisibility() == View.VISIBLE)) {
				view.placeholderImage.setVisibility(View.GONE);
			}
			view.failAd(0);
			// Unlike the animated branch, this branch schedules the next refresh itself before it
			// sets the drawable.
			view.scheduleRefresh();
			view.primaryAdLayout.setImageDrawable(view.backgroundDrawable);
		}
	}
	
};
