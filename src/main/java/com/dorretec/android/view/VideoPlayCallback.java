/*
 * Receives the outcome of the video ad request. A check result stores the enabled flag on the
 * player before sending the start message, so the flag is already set when that message is
 * handled. A load status reports -2000 for a timeout and -200 for any other status.
 */
package com.dorretec.android.view;

import app.ads.AdManager;
import app.net.request.Request2;

class VideoPlayCallback implements AdManager.AdListener2 {
	final VideoPlayStarter2 starter;

	VideoPlayCallback(VideoPlayStarter2 starter) {
		this.starter = starter;
	}

	@Override
	public void onCheckResult(boolean enabled) {
		starter.player.enabled = enabled;
		starter.player.sendStartMessage();
	}

	@Override
	public void onAdLoaded(Request2.Status status) {
		if (status == Request2.Status.TIMEOUT) {
			AdVideoPlayer.notifyPlayerEvent(starter.player, -2000);
		} else {
			AdVideoPlayer.notifyPlayerEvent(starter.player, -200);
		}
	}
}
