/*
 * Opens the player's companion URL in an external activity from the player's context. NEW_TASK is
 * set because that context need not be an activity.
 */
package com.dorretec.android.view;

import android.content.Intent;
import android.net.Uri;

class VideoLinkOpenerTask implements Runnable {

	final AdVideoPlayer player;

	VideoLinkOpenerTask(AdVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void run() {
		Intent intent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse(player.companionUrl));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		player.context.startActivity(intent);
	}
}
