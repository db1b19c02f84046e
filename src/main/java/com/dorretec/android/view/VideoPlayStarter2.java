/*
 * When an ad id arrives, requests an ad for the player's publisher, media and section with the
 * fixed values 2 and "java". The answer is routed to a VideoPlayCallback, and the received id is
 * not used.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class VideoPlayStarter2 implements AdManager.AdIdCallback {
	final AdVideoPlayer player;

	VideoPlayStarter2(AdVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onAdIdReceived(String adId) {
		AdManager.getInstance().requestAd(
				player.context,
				player.publisher,
				player.media,
				player.section,
				2,
				"java",
				new VideoPlayCallback(this));
	}
}
