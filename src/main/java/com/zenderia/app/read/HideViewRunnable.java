/*
 * Task that sets the captured view to View.GONE (value 8) when run.
 */
package com.zenderia.app.read;

import android.view.View;

final
class HideViewRunnable implements Runnable {

	final View view;

	@Override
	public final void run() {
		this.view.setVisibility(8);
	}

	HideViewRunnable(View view) {
		this.view = view;
	}
}
