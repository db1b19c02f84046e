/*
 * Handles the base video ad response. On success with a VAST model it stores the model as baseAd,
 * sets ad type "n", and chooses the next step from duration, play flag and sub code. Other
 * statuses map to error codes: no data -3000, code or server error -200, and any other status
 * -800. onFailure reports -100.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;

import app.constants.VastModel;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class VideoAdResponseCallback implements RequestCallback {
	final AdVideoPlayer player;

	VideoAdResponseCallback(AdVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onFailure(Context context, Request2 request, Message message) {
		AdVideoPlayer.notifyPlayerEvent(player, -100);
	}

	@Override
	public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
		if (status == Request2.Status.NETWORK_SUCCESS) {
			VastModel vast = (VastModel) request.getTag();
			if (vast != null) {
				player.baseAd = vast;
				AdVideoPlayer.adType = "n";
				String playFlag = vast.getPlayFlag();
				String subCode = vast.getSubCode();
				// With a positive duration the ad is handled directly unless play flag "1" and sub
				// code "4" call for a background load. For example, duration 15, flag "1" and sub
				// code "2" goes to handleAdResponse.
				if (vast.getDuration() > 0) {
					if ("1".equals(playFlag) && "4".equals(subCode)) {
						player.startBackgroundLoad();
					} else {
						AdVideoPlayer.handleAdResponse(player, player.baseAd);
					}
				} else {
					// With a duration of zero or less, flag "1" still starts a background load,
					// and any other flag reports -700.
					if ("1".equals(playFlag)) {
						player.startBackgroundLoad();
					} else {
						AdVideoPlayer.notifyPlayerEvent(player, -700);
					}
				}
			} else {
				// A successful status whose tag holds no model is reported as -800.
				AdVideoPlayer.notifyPlayerEvent(player, -800);
			}
		} else if (status == Request2.Status.NETWORK_DATA_NULL) {
			AdVideoPlayer.notifyPlayerEvent(player, -3000);
		} else if (status == Request2.Status.CODE_ERROR) {
			AdVideoPlayer.notifyPlayerEvent(player, -200);
		} else if (status == Request2.Status.SERVER_FAIL) {
			AdVideoPlayer.notifyPlayerEvent(player, -200);
		} else {
			AdVideoPlayer.notifyPlayerEvent(player, -800);
		}
	}
}
