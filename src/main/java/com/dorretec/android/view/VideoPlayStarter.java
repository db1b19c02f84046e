/*
 * Runnable that only asks the player to recompute its surface size.
 */
package com.dorretec.android.view;

class VideoPlayStarter implements Runnable {
	final AdVideoPlayer player;
	VideoPlayStarter(AdVideoPlayer player) {
		this.player = player;
	}
	
	@Override
	public void run() {
		player.updateSurfaceSize();
	}
}
