/*
 * Overrides none of ApiTask.Listener's methods, so every step falls to the interface's own
 * behaviour; the view is only held.
 */
package com.dorretec.android.view;

import app.constants.ApiTask;

/**
 * The ending ad's requests show no progress: every step of the listener stays empty.
 */
class EndingAdEmptyCallback implements ApiTask.Listener {
	final EndingAdView view;

	EndingAdEmptyCallback(EndingAdView view) {
		this.view = view;
	}
}
