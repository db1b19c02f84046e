/*
 * Task that makes the captured view clickable again when run.
 */
package com.zenderia.app.read;

import android.view.View;

final
class EnableClickRunnable implements Runnable {

	final View view;

	@Override
	public final void run() {
		view.setClickable(true);
	}

	EnableClickRunnable(View view) {
		this.view = view;
	}
}
