/*
 * Decides on each message whether video playback may begin. A disabled player reports -1000, and
 * no network reports -100. Otherwise it signals playback start with 0 and begins the VAST load.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import app.location.IdGenerator;

class PlaybackHandler extends Handler {
	final AdVideoPlayer player;

	PlaybackHandler(AdVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void dispatchMessage(Message msg) {
		// The enabled flag is set in VideoPlayCallback.onCheckResult before that method calls
		// sendStartMessage.
		if (!player.enabled) {
			AdVideoPlayer.notifyPlayerEvent(player, -1000);
			return;
		}

		if (IdGenerator.isNetworkAvailable(player.context)) {
			player.notifyPlaybackStart(0);
			player.startVastLoad();
		} else {
			AdVideoPlayer.notifyPlayerEvent(player, -100);
		}
	}
}
