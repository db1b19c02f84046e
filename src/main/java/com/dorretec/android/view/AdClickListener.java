/*
 * Handles a tap on a native ad layout by posting a LinkClickTask, which holds this listener, to
 * the main thread.
 */
package com.dorretec.android.view;

import android.view.View;

import app.location.MainThreadRunner;

class AdClickListener implements View.OnClickListener {
	final AdView.NativeAdLayout clickOwner;

	AdClickListener(AdView.NativeAdLayout layout) {
		clickOwner = layout;
	}

	@Override
	public void onClick(View v) {
		MainThreadRunner.runOnMainThread(new LinkClickTask(this));
	}
}
