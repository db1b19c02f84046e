/*
 * Handles a video ad load result. Success with a VAST model sets ad type "y", stores the model as
 * sspAd and hands it to handleAdResponse. A timeout reports -2000 with no fallback, and onFailure
 * does nothing.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.constants.VastModel;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class VideoAdLoadCallback implements RequestCallback {

	final AdVideoPlayer player;

	VideoAdLoadCallback(AdVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		if (status == Request2.Status.NETWORK_SUCCESS) {
			VastModel vast = (VastModel) request.getTag();
			if (vast != null) {
				AdVideoPlayer.adType = "y";
				player.sspAd = vast;
				AdVideoPlayer.handleAdResponse(player, vast);
			} else {
				// Fall back to the previously loaded ad
				if (player.baseAd != null) {
					AdVideoPlayer.handleAdResponse(player, player.baseAd);
				} else {
					AdVideoPlayer.notifyPlayerEvent(player, -700);
				}
			}
		} else if (status == Request2.Status.TIMEOUT) {
			AdVideoPlayer.notifyPlayerEvent(player, -2000);
		} else {
			// Any status other than success or timeout, such as SERVER_FAIL, also falls back to
			// baseAd, or to -700 when there is none.
			if (player.baseAd != null) {
				AdVideoPlayer.handleAdResponse(player, player.baseAd);
			} else {
				AdVideoPlayer.notifyPlayerEvent(player, -700);
			}
		}
	}
}
