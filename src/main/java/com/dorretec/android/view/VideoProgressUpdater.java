/*
 * Polling runnable that reads the media position every 150 ms. It fires the start tracker and
 * listener once, sends VAST events for each new second, and shows the more-info button and
 * countdown once their thresholds pass.
 */
package com.dorretec.android.view;

import android.view.View;

class VideoProgressUpdater implements Runnable {
	final AdVideoPlayer player;

	VideoProgressUpdater(AdVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		if (player.mediaPlayer != null) {
			try {
				int currentPosition = player.mediaPlayer.getCurrentPosition();

				int mediaPlayerSec = currentPosition / 1000;

				// flagF makes the tracker 7 call and onVideoStart fire only on the first tick with
				// a positive position.
				if (player.flagF == false && currentPosition > 0) {
					player.handleTracker(7);
					player.listener.onVideoStart(player, player.mediaPlayer.getDuration());
					player.flagF = true;
				}

				// Events go out once for each new whole second; flagE sends a single extra event
				// for a second that already equals playbackSecond.
				if (mediaPlayerSec != player.playbackSecond) {
					player.playbackSecond = mediaPlayerSec;
					player.sendVastEvents(player.playbackSecond);
				} else if (!player.flagE) {
					player.flagE = true;
					player.sendVastEvents(mediaPlayerSec);
				}

				if (mediaPlayerSec >= player.lengthMs) {
					player.moreInfoButton.setVisibility(View.VISIBLE);
				}

				// Reaching totalSecond sets finished, which VideoCountdownUpdater reads to switch
				// its label.
				if (mediaPlayerSec >= player.totalSecond) {
					player.finished = true;
					player.countdownView.setVisibility(View.VISIBLE);

					int orientation = AdVideoPlayer.getOrientationCode(player.context);
					if (player.countdownView != null) {
						player.applyOrientation(orientation, 0);
					}
				}

				// poll the playback position again shortly
				if (currentPosition > 0) {
					player.surfaceView.removeCallbacks(player.progressRunnable);
					player.surfaceView.postDelayed(player.progressRunnable, 150);
				} else {
					player.surfaceView.removeCallbacks(player.progressRunnable);
					player.surfaceView.postDelayed(player.progressRunnable, 150);
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
