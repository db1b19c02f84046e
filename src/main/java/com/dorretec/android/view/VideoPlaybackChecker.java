/*
 * Runnable that recomputes the player's surface size, but only when both the surface holder and
 * the media player exist.
 */
package com.dorretec.android.view;

class VideoPlaybackChecker implements Runnable {
	final AdVideoPlayer player;
	VideoPlaybackChecker(AdVideoPlayer player) {
		this.player = player;
	}
	
	@Override
	public void run() {
		if (player.surfaceHolder == null || player.mediaPlayer == null) {
			return;
		}
		player.updateSurfaceSize();
	}
}
