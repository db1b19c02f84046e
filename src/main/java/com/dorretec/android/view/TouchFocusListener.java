/*
 * On touch down it records the layout's isTouchBlocked result in the interactive field. On down or
 * up it gives the touched view focus if the view lacks it. It always returns false, so the touch
 * still reaches the view's own handling.
 */
package com.dorretec.android.view;

import android.view.MotionEvent;
import android.view.View;

class TouchFocusListener implements View.OnTouchListener {
	final AdView.WebAdLayout clickOwner;

	TouchFocusListener(AdView.WebAdLayout layout) {
		clickOwner = layout;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				clickOwner.interactive = clickOwner.isTouchBlocked();
				break;
			case MotionEvent.ACTION_UP:
				break;
			default:
				// Moves, cancels and other actions return here and skip the focus request.
				return false;
		}

		// Make sure the touched view can receive key input
		if (!v.hasFocus()) {
			v.requestFocus();
		}
		return false;
	}
}
