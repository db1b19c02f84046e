/*
 * Expects a Bitmap in msg.obj; any other object fails the cast. Every message, whatever its what,
 * puts the bitmap into adImage on adLayout as a BitmapDrawable and gives adImage an
 * EndingCloseListener built on this handler.
 */
package com.dorretec.android.view;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

/**
 * The close icon arrived: it is placed on the ad layout, and a tap on it closes the interstitial.
 */
class InterstitialImageHandler2 extends Handler {
	private final RelativeLayout adLayout;
	final InterstitialView interstitialView;

	InterstitialImageHandler2(InterstitialView interstitialView, RelativeLayout adLayout) {
		this.interstitialView = interstitialView;
		this.adLayout = adLayout;
	}

	@Override
	public void dispatchMessage(Message msg) {
		interstitialView.addLoadedImageToLayout(adLayout, interstitialView.adImage,
				new BitmapDrawable(interstitialView.getResources(), (Bitmap) msg.obj));
		// Set after the image is added. setOnClickListener replaces any earlier listener, so
		// repeated messages leave just one attached.
		interstitialView.adImage.setOnClickListener(new EndingCloseListener(this));
	}
}
