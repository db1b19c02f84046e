/*
 * Sets the bitmap carried in a message as the native layout's close button image. Because this
 * runs on the handler's thread, the view is updated there; msg.obj must be a Bitmap or null,
 * otherwise the cast throws.
 */
package com.dorretec.android.view;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

class BitmapHandler extends Handler {
	final AdView.NativeAdLayout clickOwner;

	BitmapHandler(AdView.NativeAdLayout layout) {
		clickOwner = layout;
	}

	@Override
	public void dispatchMessage(Message msg) {
		Bitmap closeBitmap = (Bitmap) msg.obj;
		clickOwner.closeButton.setImageBitmap(closeBitmap);
		super.dispatchMessage(msg);
	}
}
