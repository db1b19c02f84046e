/*
 * Any message that arrives here, whatever it carries, is reported as -200 through the view's
 * showErrorMessage.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

/**
 * The ad id could not be read: reported as a failed request (-200).
 */
class AdIdErrorHandler extends Handler {
	final AdView view;

	AdIdErrorHandler(AdView view) {
		this.view = view;
	}

	@Override
	public void dispatchMessage(Message msg) {
		view.showErrorMessage(-200);
	}
}
