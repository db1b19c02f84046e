/*
 * Satisfies the ApiTask listener interface for the video player; its start and show callbacks are
 * left empty.
 */
package com.dorretec.android.view;

import app.constants.ApiTask;

class PlayerDialogListener implements ApiTask.ApiTaskListener {
	final AdVideoPlayer player;

	PlayerDialogListener(AdVideoPlayer player) {
		this.player = player;
	}

	@Override
	public void onStart() {}

	@Override
	public void show() {}
}
