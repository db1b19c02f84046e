/*
 * Task that sets the captured view to View.VISIBLE (value 0) when run.
 */
package com.zenderia.app.read;

import android.view.View;

final
class ShowViewRunnable implements Runnable {

	final View view;

	@Override
	public final void run() {
		this.view.setVisibility(0);
	}

	ShowViewRunnable(View view) {
		this.view = view;
	}
}
