/*
 * Task that makes the captured view non-clickable when run.
 */
package com.zenderia.app.read;

import android.view.View;

final
class DisableClickRunnable implements Runnable {

	final View view;

	@Override
	public final void run() {
		view.setClickable(false);
	}

	DisableClickRunnable(View view) {
		this.view = view;
	}
}
