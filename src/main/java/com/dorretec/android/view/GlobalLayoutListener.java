/*
 * Waits for the first layout pass of the native layout's main image, detaches itself so it fires
 * only once, then calls updateCloseButton so that runs after the image has been laid out.
 */
package com.dorretec.android.view;

import android.os.Build;
import android.view.ViewTreeObserver;

class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final AdView.NativeAdLayout clickOwner;

	GlobalLayoutListener(AdView.NativeAdLayout layout) {
		clickOwner = layout;
	}

	@Override
	public void onGlobalLayout() {
		// API 16 introduced removeOnGlobalLayoutListener; the older method name is used below that
		// level.
		if (Build.VERSION.SDK_INT >= 16) {
			clickOwner.mainImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
		} else {
			clickOwner.mainImage.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		}
		clickOwner.updateCloseButton();
	}
}
