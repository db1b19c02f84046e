/*
 * Plays the click sound on the native layout and then routes the click: a banner state ending in
 * "y" goes to onAdLinkClick, any other state to onAdClick. It always returns true.
 */
package com.dorretec.android.view;

import android.view.SoundEffectConstants;

import java.util.concurrent.Callable;

class ClickSoundTask implements Callable<Boolean> {
	final AdView.NativeAdLayout clickOwner;

	ClickSoundTask(AdView.NativeAdLayout layout) {
		clickOwner = layout;
	}

	@Override
	public Boolean call() {
		clickOwner.playSoundEffect(SoundEffectConstants.CLICK);
		if (AdView.bannerState.endsWith("y")) {
			clickOwner.onAdLinkClick();
		} else {
			clickOwner.onAdClick();
		}
		return true;
	}
}
