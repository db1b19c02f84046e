/*
 * Waits for the first global layout, when the close icon has a measured size. It then gets params
 * for closePosition inside adLayout from getLayoutParamsForPosition and makes the icon visible.
 */
package com.dorretec.android.view;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Once laid out, the close icon is moved to the interstitial's close position and shown.
 */
class ImageLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	private final ImageView imageView;
	private final RelativeLayout adLayout;
	final InterstitialView view;

	ImageLayoutListener(InterstitialView view, ImageView imageView, RelativeLayout adLayout) {
		this.view = view;
		this.imageView = imageView;
		this.adLayout = adLayout;
	}

	@Override
	public void onGlobalLayout() {
		// Removed first so this runs once; otherwise setLayoutParams would start another layout
		// pass that calls it again and again.
		imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		// Width and height are read only now because before layout both are 0.
		imageView.setLayoutParams(view.getLayoutParamsForPosition(adLayout, view.closePosition,
				imageView.getWidth(), imageView.getHeight()));
		imageView.setVisibility(View.VISIBLE);
	}
}
