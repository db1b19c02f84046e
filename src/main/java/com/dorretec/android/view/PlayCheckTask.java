/*
 * Sends empty message 0 to the player's main handler only when AdManager's location flag for the
 * player's context is exactly "1". A null or any other flag ends the task without a message.
 */
package com.dorretec.android.view;

import app.ads.AdManager;

class PlayCheckTask implements Runnable {
	final AdVideoPlayer player;

	PlayCheckTask(AdVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		String flag = AdManager.getInstance().getLocationFlag(player.context);
		if (flag == null || !"1".equals(flag)) {
			return;
		}
		player.mainHandler.sendEmptyMessage(0);
	}
}
